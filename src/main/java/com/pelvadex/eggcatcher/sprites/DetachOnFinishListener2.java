package com.pelvadex.eggcatcher.sprites;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * Modifier listener that, when the modifier finishes, asks the entity the modifier ran on to
 * detach the stored splash sprite.
 */
final class DetachOnFinishListener2 implements IEntityModifierListener {
	final BonusSplashSprite sprite;

	DetachOnFinishListener2(final BonusSplashSprite sprite) {
		this.sprite = sprite;
	}

	@Override
	public final void onModifierStarted(final IModifier<IEntity> arg0, final IEntity arg1) {
		
	}

	@Override
	public final void onModifierFinished(final IModifier<IEntity> arg0, final IEntity arg1) {
		// arg1 is the entity that carried the modifier, so this only takes effect if the sprite is
		// a child of that entity.
		arg1.detachChild(this.sprite);
	}
}

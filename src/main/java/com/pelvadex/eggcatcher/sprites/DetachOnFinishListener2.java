package com.pelvadex.eggcatcher.sprites;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * Modifier listener that, when the modifier finishes, asks the stored splash sprite's parent to
 * detach it.
 */
final class DetachOnFinishListener2 implements IEntityModifierListener {
	final BonusSplashSprite sprite;

	DetachOnFinishListener2(final BonusSplashSprite sprite) {
		this.sprite = sprite;
	}

	@Override
	public final void onModifierStarted(final IModifier<IEntity> modifier, final IEntity item) {
		
	}

	@Override
	public final void onModifierFinished(final IModifier<IEntity> modifier, final IEntity item) {
		// item is the entity that carried the modifier, the sprite itself, so the sprite's parent
		// detaches it.
		this.sprite.getParent().detachChild(this.sprite);
	}
}

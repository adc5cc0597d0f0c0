/*
 * SpinningEggSprite passes this listener to its ParallelEntityModifier, so it fires once the spin
 * and the scale have both ended. The removal happens immediately inside the callback, not through
 * a handler.
 */
package com.pelvadex.eggcatcher.sprites;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * Modifier listener that, on finish, asks the stored egg sprite's parent to detach it.
 */
final class SpinDetachListener implements IEntityModifierListener {
	final SpinningEggSprite sprite;

	SpinDetachListener(final SpinningEggSprite sprite) {
		this.sprite = sprite;
	}

	@Override
	public final void onModifierStarted(final IModifier<IEntity> modifier,
			final IEntity item) {

	}

	@Override
	public final void onModifierFinished(final IModifier<IEntity> modifier,
			final IEntity item) {
		// getParent must not be null; if the sprite has already been detached, this throws.
		this.sprite.getParent().detachChild(this.sprite);
	}
}

/*
 * Egg sprite that plays its frames once and fades, then removes itself through the handler-based
 * detach it inherits from DetachableAnimatedSprite. The constructor registers the fade with this
 * sprite as its own listener, so onModifierFinished ends the sprite's life on screen.
 */
package com.pelvadex.eggcatcher.sprites;

import com.pelvadex.eggcatcher.sprites.detachable.DetachableAnimatedSprite;

import org.anddev.andengine.engine.handler.runnable.RunnableHandler;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.modifier.IModifier;

public final class FadingEggSprite extends DetachableAnimatedSprite implements IEntityModifierListener {
	
	public FadingEggSprite(final float x, final float y, final TiledTextureRegion texture, final Scene scene, final RunnableHandler handler) {
		super(x, y, texture, scene, handler);
		// Four-second fade from alpha 1 to 0.5, so the sprite is still half visible when it is
		// detached.
		final AlphaModifier fadeOutModifier = new AlphaModifier(4, 1, 0.5f, this);
		// 50 ms per frame and not looped, so the animation stops on the last tile.
		this.animate(50, false);
		this.registerEntityModifier(fadeOutModifier);
	}
	
	@Override
	public final void onModifierFinished(final IModifier<IEntity> pEntityModifier, final IEntity pEntity) {
		// The removal is queued through the handler, not done here inside the modifier callback.
		detachShape(this);
	}

	@Override
	public final void onModifierStarted(final IModifier<IEntity> pEntityModifier, final IEntity pEntity) {
		
	}
}

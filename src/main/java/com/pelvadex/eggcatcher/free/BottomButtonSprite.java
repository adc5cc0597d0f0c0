/*
 * Home-screen button at (225, 750). When the finger lifts, it plays its press animation at 100 ms
 * per frame with a loop count of 1, and a BottomButtonListener acts when that animation ends.
 */
package com.pelvadex.eggcatcher.free;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

final class BottomButtonSprite extends AnimatedSprite {
	final HomeActivity activity;
	
	BottomButtonSprite(HomeActivity activity, TiledTextureRegion textureRegion) {
		super(225, 750, textureRegion);
		this.activity = activity;
	}
	
	@Override
	public final boolean onAreaTouched(TouchEvent touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
		if (touchEvent.isActionUp())
			this.animate(100, 1, new BottomButtonListener(this));
		// Returning true claims every touch action, including down and move, though only the
		// release starts the animation.
		return true;
	}
}

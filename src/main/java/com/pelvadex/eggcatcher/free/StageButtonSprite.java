/*
 * Home-screen button at (225, 470) that plays its press animation at 100 ms per frame on release;
 * StageButtonListener starts the stage when that animation ends.
 */
package com.pelvadex.eggcatcher.free;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

final class StageButtonSprite extends AnimatedSprite {
	final HomeActivity activity;
	
	StageButtonSprite(HomeActivity activity, TiledTextureRegion textureRegion) {
		super(225, 470, textureRegion);
		this.activity = activity;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
		if (touchEvent.isActionUp()) {
			this.animate(100, 1, new StageButtonListener(this));
		}
		// Every touch action is consumed here, not only the release.
		return true;
	}
}

/*
 * Button at (100, 400) that, on release, mutes or unmutes through the activity according to the
 * global flag. It mirrors the result on gameOverSoundButton's tile.
 */
package com.pelvadex.eggcatcher.free;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

import com.pelvadex.eggcatcher.core.GameParameters;

final class MainSoundToggleSprite extends AnimatedSprite {
	final MainActivity activity;
	
	MainSoundToggleSprite(MainActivity activity, TiledTextureRegion texture) {
		super(100, 400, texture);
		this.activity = activity;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent touchEvent, float x, float y) {
		if (touchEvent.isActionUp()) {
			// Only the game-over sound button tile changes here; tile 1 means muted.
			if (!GameParameters.isSoundMuted()) {
				this.activity.muteSound();
				this.activity.gameOverSoundButton.setCurrentTileIndex(1);
			} else {
				this.activity.unmuteSound();
				this.activity.gameOverSoundButton.setCurrentTileIndex(0);
			}
		}
		// The superclass result is returned, so the base AnimatedSprite decides whether the touch
		// is consumed.
		return super.onAreaTouched(touchEvent, x, y);
	}
}

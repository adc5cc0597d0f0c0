/*
 * Top-edge toggle at (btnX, 5). On release it flips the global muted flag, switches the activity's
 * soundButton tile between 1 (muted) and 0, pauses or resumes the music, and saves the new state.
 */
package com.pelvadex.eggcatcher.free;

import android.content.SharedPreferences;

import com.pelvadex.eggcatcher.core.GameParameters;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

final class HomeSoundToggleSprite extends AnimatedSprite {
	final HomeActivity activity;
	
	HomeSoundToggleSprite(HomeActivity activity, float btnX, TiledTextureRegion textureRegion) {
		super(btnX, 5, textureRegion);
		this.activity = activity;
	}
	
	@Override
	public final boolean onAreaTouched(TouchEvent touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
		if (touchEvent.isActionUp()) {
			// Muted shows tile 1 with the music paused.
			if (!GameParameters.isSoundMuted()) {
				GameParameters.setSoundMuted(true);
				this.activity.soundButton.setCurrentTileIndex(1);
				this.activity.music.pause();
			} else {
				GameParameters.setSoundMuted(false);
				this.activity.soundButton.setCurrentTileIndex(0);
				this.activity.music.resume();
			}
			// The flag is written after the toggle, so "SOUND_MUTE" holds the new state. commit()
			// writes it synchronously before returning.
			final SharedPreferences.Editor editor = this.activity.preferences.edit();
			editor.putBoolean("SOUND_MUTE", GameParameters.isSoundMuted());
			editor.commit();
		}
		// Every touch action is consumed, not only the release.
		return true;
	}
}

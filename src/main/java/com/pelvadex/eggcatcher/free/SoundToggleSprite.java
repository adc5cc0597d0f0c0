/*
 * Sound button at (100, 400) on MainActivity's scene. It switches sound through MainActivity's
 * muteSound and unmuteSound and keeps the activity's soundButton tile in step with the new state.
 */
package com.pelvadex.eggcatcher.free;

import com.pelvadex.eggcatcher.core.GameParameters;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

final class SoundToggleSprite extends AnimatedSprite {
	final MainActivity activity;

	SoundToggleSprite(final MainActivity mainActivity,
			final TiledTextureRegion soundTextureRegion) {
		super(100, 400, soundTextureRegion);
		this.activity = mainActivity;
	}

	@Override
	public final boolean onAreaTouched(final TouchEvent touchEvent,
			final float touchAreaLocalX, final float touchAreaLocalY) {
		// Only release acts. Mute or unmute is chosen by isSoundMuted(): false mutes and
		// shows tile 1, true unmutes and shows tile 0.
		if (touchEvent.isActionUp()) {
			// The state is read before it is changed, so each release moves exactly one step, from
			// sound on to muted or back.
			if (!GameParameters.isSoundMuted()) {
				this.activity.muteSound();
				this.activity.soundButton.setCurrentTileIndex(1);
			} else {
				this.activity.unmuteSound();
				this.activity.soundButton.setCurrentTileIndex(0);
			}
		}
		// Every action still reaches AnimatedSprite's handler, and its result is returned
		// unchanged.
		return super.onAreaTouched(touchEvent, touchAreaLocalX,
				touchAreaLocalY);
	}
}

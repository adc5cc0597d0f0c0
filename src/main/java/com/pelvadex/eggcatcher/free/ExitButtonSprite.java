/*
 * Button sprite at (280, 560) on MainActivity's game scene. A release sets spawnEnabled, resumes
 * scene updates, clears the child scene and finishes the activity. Any other action shows pressed
 * tile 1.
 */
package com.pelvadex.eggcatcher.free;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

final class ExitButtonSprite extends AnimatedSprite {
	final MainActivity activity;

	ExitButtonSprite(final MainActivity mainActivity,
			final TiledTextureRegion exitTextureRegion) {
		super(280, 560, exitTextureRegion);
		this.activity = mainActivity;
	}

	@Override
	public final boolean onAreaTouched(final TouchEvent touchEvent,
			final float touchAreaLocalX, final float touchAreaLocalY) {
		if (touchEvent.isActionUp()) {
			this.activity.spawnEnabled = true;
			this.activity.gameScene.setIgnoreUpdate(false);
			this.activity.gameScene.clearChildScene();
			// Tile 0 is set before finish, so the button never stays on its pressed look.
			this.setCurrentTileIndex(0);
			this.activity.finish();
		} else {
			this.setCurrentTileIndex(1);
		}
		return super.onAreaTouched(touchEvent, touchAreaLocalX,
				touchAreaLocalY);
	}
}

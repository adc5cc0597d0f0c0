package com.pelvadex.eggcatcher.free;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

final class SceneCloseSprite extends AnimatedSprite {
	final MainActivity activity;

	SceneCloseSprite(final MainActivity mainActivity, final TiledTextureRegion closeTextureRegion) {
		super(280, 400, closeTextureRegion);
		this.activity = mainActivity;
	}
	
	@Override
	public final boolean onAreaTouched(final TouchEvent touchEvent, final float touchAreaLocalX, final float touchAreaLocalY) {
		// Any action except release shows pressed tile 1; release sets spawnEnabled, resumes scene
		// updates, closes the child scene and restores tile 0.
		if(touchEvent.isActionUp()) {
			this.activity.spawnEnabled = true;
			this.activity.gameScene.setIgnoreUpdate(false);
			this.activity.gameScene.clearChildScene();
			this.setCurrentTileIndex(0);
		} else {
			this.setCurrentTileIndex(1);
		}
		return super.onAreaTouched(touchEvent, touchAreaLocalX, touchAreaLocalY);
	}
}

/*
 * Overlay button at (280, 560) that shows tile 1 while touched. On release it undoes the overlay
 * pause (spawning on, updates on, child scene cleared), resets its tile and finishes MainActivity.
 */
package com.pelvadex.eggcatcher.free;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

final class ExitGameButtonSprite extends AnimatedSprite {
	final MainActivity activity;
	
	ExitGameButtonSprite(MainActivity activity, TiledTextureRegion texture) {
		super(280, 560, texture);
		this.activity = activity;
	}
	
	@Override
	public final boolean onAreaTouched(TouchEvent touchEvent, float x, float y) {
		if (touchEvent.isActionUp()) {
			this.activity.spawnEnabled = true;
			this.activity.gameScene.setIgnoreUpdate(false);
			this.activity.gameScene.clearChildScene();
			setCurrentTileIndex(0);
			this.activity.finish();
		} else {
			setCurrentTileIndex(1);
		}
		// The base AnimatedSprite result is passed through, so the superclass decides whether the
		// touch is consumed.
		return super.onAreaTouched(touchEvent, x, y);
	}
}

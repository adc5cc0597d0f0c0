/*
 * Overlay button at (280, 480) that shows tile 1 while touched. On release it resumes the game the
 * same way the exit button does, then opens the store details page for this app's own package
 * through an ACTION_VIEW intent.
 */
package com.pelvadex.eggcatcher.free;

import android.content.Intent;
import android.net.Uri;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

final class RateButtonSprite extends AnimatedSprite {
	final MainActivity activity;
	
	RateButtonSprite(MainActivity activity, TiledTextureRegion texture) {
		super(280, 480, texture);
		this.activity = activity;
	}
	
	@Override
	public final boolean onAreaTouched(TouchEvent touchEvent, float x, float y) {
		if (touchEvent.isActionUp() ) {
			// Spawning, updates and the overlay are restored first, the same three steps
			// SceneResumeTouchListener performs.
			this.activity.spawnEnabled = true;
			this.activity.gameScene.setIgnoreUpdate(false);
			this.activity.gameScene.clearChildScene();
			setCurrentTileIndex(0);
			final Intent marketLink = new Intent(Intent.ACTION_VIEW);
			marketLink.setData(Uri.parse("market://details?id=" + this.activity.getPackageName()));
			this.activity.startActivity(marketLink);
		} else {
			setCurrentTileIndex(1);
		}
		return super.onAreaTouched(touchEvent, x, y);
	}
}

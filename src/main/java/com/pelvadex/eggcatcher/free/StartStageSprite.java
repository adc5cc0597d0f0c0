/*
 * Start button at (280, 480) on MainActivity's scene. A release sets spawnEnabled, resumes game
 * scene updates, clears the child scene and finishes MainActivity. It then resets GameParameters
 * while keeping the best score and opens StageActivity2. Any other action shows pressed tile 1.
 */
package com.pelvadex.eggcatcher.free;

import android.content.Intent;

import com.pelvadex.eggcatcher.core.GameParameters;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

final class StartStageSprite extends AnimatedSprite {
	
	final MainActivity activity;
	
	StartStageSprite(final MainActivity mainActivity,final TiledTextureRegion gameTextureRegion) {
		super(280, 480, gameTextureRegion);
		this.activity = mainActivity;
	}
	
	@Override
	public final boolean onAreaTouched(final TouchEvent touchEvent, final float touchAreaLocalX, final float touchAreaLocalY) {
		if(touchEvent.isActionUp()) {
			this.activity.spawnEnabled = true;
			this.activity.gameScene.setIgnoreUpdate(false);
			this.activity.gameScene.clearChildScene();
			this.setCurrentTileIndex(0);
			// finish only asks for the activity to close. The lines after it still run in this
			// call, so the reset and startActivity still happen.
			this.activity.finish();
			// The best score outlives the reset: onDestroy runs after it and saves BEST_SCORE.
			final int bestScore = GameParameters.getBestScore();
			GameParameters.initializeParameters();
			GameParameters.setBestScore(bestScore);
			this.activity.startActivity(new Intent(this.activity, StageActivity2.class));
		} else {
			this.setCurrentTileIndex(1);
		}
		return super.onAreaTouched(touchEvent, touchAreaLocalX, touchAreaLocalY);
	}
}

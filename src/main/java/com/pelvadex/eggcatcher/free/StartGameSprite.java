package com.pelvadex.eggcatcher.free;

import android.content.Intent;

import com.pelvadex.eggcatcher.core.GameParameters;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

final class StartGameSprite extends AnimatedSprite {
	
	final MainActivity activity;
	
	StartGameSprite(final MainActivity mainActivity,
			final TiledTextureRegion gameTextureRegion) {
		super(280, 400, gameTextureRegion);
		this.activity = mainActivity;
	}
	
	@Override
	public final boolean onAreaTouched(final TouchEvent touchEvent, final float touchAreaLocalX, final float touchAreaLocalY) {
		// Same flow as StartStageSprite but at y 400: release finishes MainActivity, calls
		// initializeParameters, then opens StageActivity2.
		if(touchEvent.isActionUp()) {
			this.activity.spawnEnabled = true;
			this.activity.gameScene.setIgnoreUpdate(false);
			this.activity.gameScene.clearChildScene();
			this.setCurrentTileIndex(0);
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

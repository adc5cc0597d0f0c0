/*
 * Runs when the stage button's press animation ends: resets the tile, reinitializes
 * GameParameters, launches StageActivity2 with request code 11, and increments the game count. The
 * reset comes before the launch, so the new stage starts from fresh parameters.
 */
package com.pelvadex.eggcatcher.free;

import android.content.Intent;

import com.pelvadex.eggcatcher.core.GameParameters;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

final class StageButtonListener implements AnimatedSprite.IAnimationListener {
	final StageButtonSprite sprite;
	
	StageButtonListener(StageButtonSprite sprite) { this.sprite = sprite; }
	
	@Override
	public final void onAnimationEnd(AnimatedSprite animatedSprite) {
		sprite.setCurrentTileIndex(0);
		GameParameters.initializeParameters();
		this.sprite.activity.startActivityForResult(new Intent(this.sprite.activity, StageActivity2.class), 11);
		SettingsHelper.incrementGameCount(this.sprite.activity.getApplicationContext());
	}
}

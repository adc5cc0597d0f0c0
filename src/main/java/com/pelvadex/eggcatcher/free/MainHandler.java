package com.pelvadex.eggcatcher.free;

import android.os.Handler;
import android.os.Message;

import com.pelvadex.eggcatcher.core.GameParameters;

final class MainHandler extends Handler {
	final MainActivity activity;
	
	MainHandler(MainActivity activity) { this.activity = activity; }
	
	@Override
	public final void handleMessage(Message msg) {
		// Each overlay freezes scene updates and sets spawnEnabled to false, which stops
		// EggSpawnTask from spawning while it shows.
		switch (msg.what) {
			case 1:								//Show tips one scene
				this.activity.gameScene.setIgnoreUpdate(true);
				this.activity.spawnEnabled = false;
				this.activity.gameScene.setChildScene(this.activity.tipsOneScene);
				break;
			case 3:								//Show pause scene
				this.activity.gameScene.setIgnoreUpdate(true);
				// Syncs the sound button tile with the mute flag before showing, since the flag
				// can change elsewhere. Tile 1 means muted.
				if (GameParameters.isSoundMuted())	//Check sound state
					this.activity.soundButton.setCurrentTileIndex(1);
				else
					this.activity.soundButton.setCurrentTileIndex(0);
				this.activity.gameScene.setChildScene(this.activity.pauseScene);
				this.activity.spawnEnabled = false;
				break;
			case 4:								//Show game over scene
				// Same sync for the separate game-over sound button.
				if (GameParameters.isSoundMuted())	//Check sound state
					this.activity.gameOverSoundButton.setCurrentTileIndex(1);
				else
					this.activity.gameOverSoundButton.setCurrentTileIndex(0);
				this.activity.spawnEnabled = false;
				this.activity.gameScene.setIgnoreUpdate(true);
				this.activity.gameScene.setChildScene(this.activity.gameOverScene);
				break;
		}
	}
}

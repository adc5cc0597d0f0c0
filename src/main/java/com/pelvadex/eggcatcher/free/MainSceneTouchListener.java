/*
 * On release, swaps whatever child scene the game scene shows for tipsTwoScene, without touching
 * spawnEnabled or the update freeze. Returning false leaves the touch unconsumed for other
 * handlers.
 */
package com.pelvadex.eggcatcher.free;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

final class MainSceneTouchListener implements Scene.IOnSceneTouchListener {
	final MainActivity activity;
	
	MainSceneTouchListener(MainActivity activity) { this.activity = activity; }
	
	@Override
	public final boolean onSceneTouchEvent(Scene pScene, TouchEvent touchEvent) {
		if (touchEvent.isActionUp()) {
			this.activity.gameScene.clearChildScene();
			this.activity.gameScene.setChildScene(this.activity.tipsTwoScene);
		}
		return false;
	}
}

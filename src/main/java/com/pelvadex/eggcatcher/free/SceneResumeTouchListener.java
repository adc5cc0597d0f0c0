/*
 * Undoes the freeze MainHandler applies: on release it drops the child scene, re-enables spawning
 * and unfreezes scene updates. Returning false leaves the touch unconsumed.
 */
package com.pelvadex.eggcatcher.free;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

final class SceneResumeTouchListener implements org.anddev.andengine.entity.scene.Scene.IOnSceneTouchListener {
	final MainActivity activity;
	
	SceneResumeTouchListener(MainActivity activity) { this.activity = activity; }
	
	@Override
	public final boolean onSceneTouchEvent(Scene pScene, TouchEvent touchEvent) {
		if (touchEvent.isActionUp()) {
			this.activity.gameScene.clearChildScene();
			this.activity.spawnEnabled = true;
			this.activity.gameScene.setIgnoreUpdate(false);
		}
		return false;
	}
}

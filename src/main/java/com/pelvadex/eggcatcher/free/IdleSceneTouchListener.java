/*
 * Scene touch listener holding MainActivity that leaves every event unhandled. onSceneTouchEvent
 * always returns false, so touches are not consumed here.
 */
package com.pelvadex.eggcatcher.free;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnSceneTouchListener;
import org.anddev.andengine.input.touch.TouchEvent;

final class IdleSceneTouchListener implements IOnSceneTouchListener {
	final MainActivity activity;

	IdleSceneTouchListener(final MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final boolean onSceneTouchEvent(final Scene scene,
			final TouchEvent touchEvent) {
		return false;
	}
}

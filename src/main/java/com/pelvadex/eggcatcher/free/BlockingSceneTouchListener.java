/*
 * Scene touch listener for MainActivity that handles nothing. onSceneTouchEvent returns false for
 * every event, so the touch is not consumed here.
 */
package com.pelvadex.eggcatcher.free;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnSceneTouchListener;
import org.anddev.andengine.input.touch.TouchEvent;

final class BlockingSceneTouchListener implements IOnSceneTouchListener {
	final MainActivity activity;

	BlockingSceneTouchListener(final MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final boolean onSceneTouchEvent(final Scene pScene,
			final TouchEvent pSceneTouchEvent) {
		return false;
	}
}

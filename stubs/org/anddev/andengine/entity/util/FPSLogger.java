/* Stand-in for the 2D engine (org.anddev.andengine, GLES1 line), written from the game's calls: no GL, nothing drawn. See README. */
package org.anddev.andengine.entity.util;

import android.util.Log;

import org.anddev.andengine.engine.handler.IUpdateHandler;

/** Logs the frames per second once a second. */
public class FPSLogger implements IUpdateHandler {
	private float mSeconds;
	private int mFrames;

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mSeconds += pSecondsElapsed;
		this.mFrames++;
		if (this.mSeconds >= 1) {
			Log.d("AndEngine", "FPS: " + this.mFrames / this.mSeconds);
			this.mSeconds = 0;
			this.mFrames = 0;
		}
	}
}

/* Stand-in for the 2D engine (org.anddev.andengine, GLES1 line), written from the game's calls: no GL, nothing drawn. See README. */
package org.anddev.andengine.engine.handler.runnable;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.handler.IUpdateHandler;

/** Runnables posted from any thread run at its next step. */
public class RunnableHandler implements IUpdateHandler {
	private final List<Runnable> mRunnables = new ArrayList<Runnable>();

	public synchronized void postRunnable(final Runnable pRunnable) {
		this.mRunnables.add(pRunnable);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		final List<Runnable> runnables;
		synchronized (this) {
			runnables = new ArrayList<Runnable>(this.mRunnables);
			this.mRunnables.clear();
		}
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
	}
}

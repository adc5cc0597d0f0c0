/*
 * Waits about 2000 ms on the thread that runs it, then sends empty message 1 to MainActivity's
 * messageHandler. An interrupt only ends the wait early, and the message is still sent.
 */
package com.pelvadex.eggcatcher.free;

final class SplashDelayRunnable implements Runnable {
	final MainActivity activity;

	SplashDelayRunnable(final MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final void run() {
		try {
			Thread.sleep(2000);
		} catch (final InterruptedException e) {
			e.printStackTrace();
		}
		this.activity.messageHandler.sendEmptyMessage(1);
	}
}

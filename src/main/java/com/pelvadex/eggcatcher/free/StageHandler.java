/*
 * Message handler for StageActivity2. what 121 shows the banner; any other value, such as the
 * delayed 100, opens MainActivity and finishes the stage screen.
 */
package com.pelvadex.eggcatcher.free;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class StageHandler extends Handler {

	final StageActivity2 activity;

	StageHandler(final StageActivity2 stageActivity2) {
		this.activity = stageActivity2;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
		case 121:
			this.activity.showAd();
			break;
		default:
			this.activity.startActivity(new Intent(this.activity,
					MainActivity.class));
			this.activity.finish();
			break;
		}
		super.handleMessage(msg);
	}
}

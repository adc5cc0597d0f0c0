/*
 * Message handler for HomeActivity: what 112 shows dialog 112 and what 201 adds the ad view. Any
 * other code reaches only the base handleMessage.
 */
package com.pelvadex.eggcatcher.free;

import android.os.Handler;
import android.os.Message;

final class HomeHandler extends Handler {
	final HomeActivity activity;
	
	HomeHandler(HomeActivity activity) { this.activity = activity; }
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {	
			case 112:
				this.activity.showDialog(112);
				break;
			case 201:
				this.activity.addAdView();
		}
		super.handleMessage(msg);
	}
}

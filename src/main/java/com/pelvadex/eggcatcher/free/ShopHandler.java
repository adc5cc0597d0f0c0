/*
 * Message handler for ShopActivity2. what 121 calls addAdView; any other value only reaches the
 * base handleMessage.
 */
package com.pelvadex.eggcatcher.free;

import android.os.Handler;
import android.os.Message;

final class ShopHandler extends Handler {

	final ShopActivity2 activity;

	ShopHandler(final ShopActivity2 shopActivity2) {
		this.activity = shopActivity2;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
		case 121:
			this.activity.addAdView();
			break;
		}
		super.handleMessage(msg);
	}
}

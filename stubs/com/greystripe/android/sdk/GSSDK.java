/* Stand-in for the Greystripe interstitial SDK: there is no ad network, so no ad is ever ready. See README. */
package com.greystripe.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class GSSDK {
	private final String appId;

	private GSSDK(final String appId) {
		this.appId = appId;
	}

	public static GSSDK initialize(final Context context, final String appId) {
		return new GSSDK(appId);
	}

	public boolean isAdReady() {
		return false;
	}

	public void displayAd(final Activity activity) {
		Log.i("Greystripe", "interstitial shown for " + this.appId);
	}
}

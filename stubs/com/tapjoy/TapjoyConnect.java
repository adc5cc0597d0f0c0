/* Stand-in for the Tapjoy SDK: logs the connect request and reaches no server. See README. */
package com.tapjoy;

import android.content.Context;
import android.util.Log;

public final class TapjoyConnect {
	private TapjoyConnect() {
	}

	public static void requestTapjoyConnect(final Context context, final String appId, final String secretKey) {
		Log.i("Tapjoy", "connect requested for " + appId);
	}
}

/* Stand-in for the OpenFeint leaderboard SDK: keeps what it is given and reaches no server. See README. */
package com.openfeint.api;

import android.content.Context;

public final class OpenFeint {
	static Context context;
	static OpenFeintSettings settings;
	static OpenFeintDelegate delegate;

	private OpenFeint() {
	}

	public static void initialize(final Context ctx, final OpenFeintSettings openFeintSettings, final OpenFeintDelegate openFeintDelegate) {
		context = ctx;
		settings = openFeintSettings;
		delegate = openFeintDelegate;
	}
}

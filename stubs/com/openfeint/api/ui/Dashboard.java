/* Stand-in for the OpenFeint leaderboard SDK: keeps what it is given and reaches no server. See README. */
package com.openfeint.api.ui;

import android.util.Log;

public final class Dashboard {
	private Dashboard() {
	}

	public static void open() {
		// Logs only; OpenFeint's Dashboard.open shows its dashboard screen.
		Log.i("OpenFeint", "dashboard asked for");
	}
}

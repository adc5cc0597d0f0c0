/* Stand-in for the OpenFeint leaderboard SDK: keeps what it is given and reaches no server. See README. */
package com.openfeint.api;

public class OpenFeintDelegate {
	public OpenFeintDelegate() {
	}
}

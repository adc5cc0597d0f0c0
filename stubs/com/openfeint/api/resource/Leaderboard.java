/* Stand-in for the OpenFeint leaderboard SDK: keeps what it is given and reaches no server. See README. */
package com.openfeint.api.resource;

public class Leaderboard {
	final String id;

	public Leaderboard(final String id) {
		this.id = id;
	}
}

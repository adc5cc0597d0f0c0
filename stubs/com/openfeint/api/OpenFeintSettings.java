/* Stand-in for the OpenFeint leaderboard SDK: keeps what it is given and reaches no server. See README. */
package com.openfeint.api;

public class OpenFeintSettings {
	final String name, key, secret, appId;

	public OpenFeintSettings(final String name, final String key, final String secret, final String appId) {
		this.name = name;
		this.key = key;
		this.secret = secret;
		this.appId = appId;
	}
}

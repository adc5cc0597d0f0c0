/* Stand-in for the AdMob SDK: an empty banner area; no ad is fetched or shown. See README. */
package com.google.ads;

public final class AdSize {
	/** The banner size, under the name the game uses. */
	public static final AdSize BANNER = new AdSize(320, 50);

	final int width, height;

	private AdSize(final int width, final int height) {
		this.width = width;
		this.height = height;
	}
}

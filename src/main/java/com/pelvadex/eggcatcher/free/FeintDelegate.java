/*
 * OpenFeint delegate that keeps the application it was created for and overrides no callbacks.
 */
package com.pelvadex.eggcatcher.free;

import com.openfeint.api.OpenFeintDelegate;

final class FeintDelegate extends OpenFeintDelegate {
	final EggCatcherApplication application;

	FeintDelegate(final EggCatcherApplication app) {
		super();
		this.application = app;
	}
}

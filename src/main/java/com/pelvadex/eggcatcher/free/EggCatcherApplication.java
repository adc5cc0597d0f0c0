/*
 * Application subclass that, when the process starts and before any activity is created,
 * initializes OpenFeint with the game's name, product key, secret and client id, plus a
 * FeintDelegate built on this application.
 */
package com.pelvadex.eggcatcher.free;

import android.app.Application;

import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintSettings;

public class EggCatcherApplication extends Application {
	@Override
	public void onCreate() {
		OpenFeintSettings settings = new OpenFeintSettings(
		            "Egg Catcher",
		            "YOUR_OPENFEINT_PRODUCT_KEY",
		            "YOUR_OPENFEINT_PRODUCT_SECRET",
		            "YOUR_OPENFEINT_CLIENT_APP_ID");
		
		OpenFeint.initialize(this,settings,new FeintDelegate(this));
		
		super.onCreate();
	}
}

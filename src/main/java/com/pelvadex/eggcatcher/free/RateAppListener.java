/*
 * Dialog button handler for the rating prompt. It saves a rated flag in the game_sett_new
 * preferences, then opens this app's own store page, built from the package name.
 */
package com.pelvadex.eggcatcher.free;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class RateAppListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;
	
	RateAppListener(HomeActivity activity) { this.activity = activity; }
	
	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		// Records the rating first, so onResume stops asking, then opens this app's store page.
		this.activity.getSharedPreferences("game_sett_new", Context.MODE_PRIVATE).edit()
				.putBoolean("app_rated", true).commit();
		// commit above writes synchronously, so app_rated is stored before the store is opened.
		final Intent marketLink = new Intent(Intent.ACTION_VIEW);
		// getPackageName makes the link follow the installed package; the tests expect the free
		// package here.
		marketLink.setData(Uri.parse("market://details?id=" + this.activity.getPackageName()));
		this.activity.startActivity(marketLink);
	}
}

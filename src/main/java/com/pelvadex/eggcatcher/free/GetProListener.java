/*
 * Dialog button handler that opens the store page of the pro package, started from the home
 * activity.
 */
package com.pelvadex.eggcatcher.free;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class GetProListener implements DialogInterface.OnClickListener {
	/**
	 * Supplies the Context for startActivity. onClick ignores which button fired, so every button
	 * this listener is set on acts the same.
	 */
	final HomeActivity activity;
	
	GetProListener(HomeActivity activity) { this.activity = activity; }
	
	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		// Opens the store page of the paid edition, which has no ads.
		final Intent marketLink = new Intent(Intent.ACTION_VIEW);
		marketLink.setData(Uri.parse("market://details?id=com.pelvadex.eggcatcher.pro"));
		this.activity.startActivity(marketLink);
	}
}

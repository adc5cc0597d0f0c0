/*
 * Dialog button handler that sends the player to the store search for the publisher's games. It
 * ignores which dialog and which button fired it.
 */
package com.pelvadex.eggcatcher.free;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class MoreGamesListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;
	
	MoreGamesListener(HomeActivity activity) { this.activity = activity; }
	
	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		// Opens the store's list of the publisher's other games.
		final Intent marketLink = new Intent(Intent.ACTION_VIEW);
		marketLink.setData(Uri.parse("market://search?q=pub:Pelvadex"));
		// The home activity is the Context that starts the store, so the store opens on top of the
		// menu.
		this.activity.startActivity(marketLink);
	}
}

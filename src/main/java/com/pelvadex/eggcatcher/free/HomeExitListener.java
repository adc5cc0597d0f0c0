/*
 * Click handler that finishes HomeActivity for whichever dialog button is pressed, ignoring the
 * button index just as ExitDialogListener does.
 */
package com.pelvadex.eggcatcher.free;

import android.content.DialogInterface;

final class HomeExitListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;
	
	HomeExitListener(HomeActivity activity) { this.activity = activity; }
	
	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		this.activity.finish();
	}
}

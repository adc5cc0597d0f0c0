/*
 * Dialog click handler that finishes HomeActivity for any button, because the button index i is
 * ignored.
 */
package com.pelvadex.eggcatcher.free;

import android.content.DialogInterface;

final class ExitDialogListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;
	
	ExitDialogListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		this.activity.finish();
	}
}

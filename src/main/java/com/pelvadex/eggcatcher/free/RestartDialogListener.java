/*
 * Dialog click handler whose only effect is adding one to the game count kept by SettingsHelper;
 * it neither finishes nor starts any activity.
 */
package com.pelvadex.eggcatcher.free;

import android.content.DialogInterface;

final class RestartDialogListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;
	
	RestartDialogListener(HomeActivity activity) { this.activity = activity; }
	
	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		SettingsHelper.incrementGameCount(this.activity);
	}
}

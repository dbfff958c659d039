/*
 * Preference click handler that asks DailyActivity to show its managed dialog with the
 * REQUEST_START_TIME id.
 */
package com.yash.importantcallinformer;

import android.preference.Preference;

/**
 * Opens the start-time picker dialog.
 */
class ShowStartTimeDialogListener implements Preference.OnPreferenceClickListener {
	final DailyActivity activity;

	ShowStartTimeDialogListener(DailyActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {

		activity.showDialog(DailyActivity.REQUEST_START_TIME);
		// False reports the click as not consumed.
		return false;
	}
}

/*
 * Preference click handler that asks DailyActivity to show its managed dialog with the
 * REQUEST_STOP_TIME id.
 */
package com.yash.importantcallinformer;

import android.preference.Preference;

/**
 * Opens the stop-time picker dialog.
 */
class ShowStopTimeDialogListener implements Preference.OnPreferenceClickListener {
	final DailyActivity activity;

	ShowStopTimeDialogListener(DailyActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {

		activity.showDialog(DailyActivity.REQUEST_STOP_TIME);

		// False reports the click as not consumed.
		return false;
	}
}

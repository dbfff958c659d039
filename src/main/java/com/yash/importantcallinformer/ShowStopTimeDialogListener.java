package com.yash.importantcallinformer;

import android.preference.Preference;

/**
 * Opens the stop-time picker dialog, which has id 3.
 */
class ShowStopTimeDialogListener implements Preference.OnPreferenceClickListener {
	final DailyActivity activity;

	ShowStopTimeDialogListener(DailyActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {

		activity.showDialog(3);

		// Returning false leaves the default preference handling in place.
		return false;
	}
}

package com.yash.importantcallinformer;

import android.preference.Preference;

/**
 * Opens the start-time picker dialog, which has id 2.
 */
class ShowStartTimeDialogListener implements Preference.OnPreferenceClickListener {
	final DailyActivity activity;

	ShowStartTimeDialogListener(DailyActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {

		activity.showDialog(2);

		// Returning false leaves the default preference handling in place.
		return false;
	}
}

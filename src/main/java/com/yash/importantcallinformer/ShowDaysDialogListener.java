package com.yash.importantcallinformer;

import android.preference.Preference;

/**
 * Opens the day-selection dialog, which has id 1.
 */
class ShowDaysDialogListener implements Preference.OnPreferenceClickListener {
	final DailyActivity activity;

	ShowDaysDialogListener(DailyActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {

		activity.showDialog(1);
		// Returning false lets the default preference click handling continue.
		return false;
	}
}

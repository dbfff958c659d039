/*
 * Preference click handler that asks DailyActivity to show its managed dialog with the
 * REQUEST_DAYS id.
 */
package com.yash.importantcallinformer;

import android.preference.Preference;

/**
 * Opens the day-selection dialog.
 */
class ShowDaysDialogListener implements Preference.OnPreferenceClickListener {
	final DailyActivity activity;

	ShowDaysDialogListener(DailyActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {

		activity.showDialog(DailyActivity.REQUEST_DAYS);

		// False reports the click as not consumed.
		return false;
	}
}

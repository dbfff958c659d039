package com.yash.importantcallinformer;

import android.content.DialogInterface;

/**
 * Saves all seven day flags when the day dialog is confirmed.
 */
class SaveDaysListener implements DialogInterface.OnClickListener {
	final DailyActivity activity;

	SaveDaysListener(DailyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Values are stored as the strings "true" and "false".
		activity.dailyPrefsEditor = activity.dailyPrefs.edit();

		// The keys run from vald1 for Monday to vald7 for Sunday. Readers must use the same
		// numbering.
		activity.dailyPrefsEditor.putString("vald1", new StringBuilder()
				.append(activity.mondaySelected).toString());
		activity.dailyPrefsEditor.putString("vald2", new StringBuilder()
				.append(activity.tuesdaySelected).toString());
		activity.dailyPrefsEditor.putString("vald3", new StringBuilder()
				.append(activity.wednesdaySelected).toString());
		activity.dailyPrefsEditor.putString("vald4", new StringBuilder()
				.append(activity.thursdaySelected).toString());
		activity.dailyPrefsEditor.putString("vald5", new StringBuilder()
				.append(activity.fridaySelected).toString());
		activity.dailyPrefsEditor.putString("vald6", new StringBuilder()
				.append(activity.saturdaySelected).toString());
		activity.dailyPrefsEditor.putString("vald7", new StringBuilder()
				.append(activity.sundaySelected).toString());
		// This is one commit for all seven keys, so they are written together.
		activity.dailyPrefsEditor.commit();
	}
}

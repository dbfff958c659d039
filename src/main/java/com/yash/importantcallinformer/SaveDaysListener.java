/*
 * Saves DailyActivity's seven day flags to its dailyPrefs when the dialog button is clicked. Each
 * flag is stored as the string "true" or "false", under vald1 for Monday through vald7 for Sunday.
 */
package com.yash.importantcallinformer;

import android.content.DialogInterface;

class SaveDaysListener implements DialogInterface.OnClickListener {
	final DailyActivity activity;

	SaveDaysListener(DailyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// A fresh editor is taken on each click and kept on the activity, and the single commit
		// writes all seven values together.
		activity.dailyPrefsEditor = activity.dailyPrefs.edit();

		activity.dailyPrefsEditor.putString("vald1", String.valueOf(activity.mondaySelected));
		activity.dailyPrefsEditor.putString("vald2", String.valueOf(activity.tuesdaySelected));
		activity.dailyPrefsEditor.putString("vald3", String.valueOf(activity.wednesdaySelected));
		activity.dailyPrefsEditor.putString("vald4", String.valueOf(activity.thursdaySelected));
		activity.dailyPrefsEditor.putString("vald5", String.valueOf(activity.fridaySelected));
		activity.dailyPrefsEditor.putString("vald6", String.valueOf(activity.saturdaySelected));
		activity.dailyPrefsEditor.putString("vald7", String.valueOf(activity.sundaySelected));
		activity.dailyPrefsEditor.commit();
	}
}

/*
 * Handles the start-time picker result by recording the hour and minute on DailyActivity and
 * labelling the start_time preference in 12-hour form, such as "Start time : 3:05 PM". The label
 * goes to startPrefs under startval, with the bare hour text under tempval1, and the hour and
 * minute go to hourMinutePrefs under hr and min. Every time is first written as AM. Hours 12 to 23
 * then have 12 subtracted and the title and startPrefs values rewritten with PM, and the 12-hour
 * text is also stored under hour. ServiceToggleListener reads tempval1 to check that a start time
 * was chosen.
 */
package com.yash.importantcallinformer;

import android.app.TimePickerDialog;
import android.preference.Preference;
import android.widget.TimePicker;

class StartTimeListener implements TimePickerDialog.OnTimeSetListener {
	final DailyActivity activity;

	StartTimeListener(DailyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		// Every branch below sets this preference's title, so the screen must have a start_time
		// entry.
		Preference startPref = activity.findPreference("start_time");
		activity.startHour = hourOfDay;
		activity.startMinute = minute;
		String myminute = String.valueOf(activity.startMinute);
		activity.startText = String.valueOf(activity.startHour);

			// The label's minute is padded, so 7 becomes "07" and the label reads 9:07, while min
			// keeps the unpadded 7.
			if (myminute.length() == 1) {

				myminute = "0" + myminute;

			}

			// One-character hour text means hours 0 to 9, and hour 0 is shown as 12, so 00:15
			// gives "Start time : 12:15 AM".
			if (activity.startText.length() == 1) {

				if (activity.startText.equals("0")) {
					activity.startText = "12";
					startPref.setTitle("Start time : " + activity.startText + ":"
							+ myminute + " AM");

					activity.startPrefsEditor = activity.startPrefs.edit();
					activity.startPrefsEditor.putString("startval", "Start time : "
							+ activity.startText + ":" + myminute + " AM");
					activity.startPrefsEditor.commit();
					// tempval1 goes into the same editor, and a second commit saves it.
					activity.startPrefsEditor.putString("tempval1", activity.startText);
					activity.startPrefsEditor.commit();
					// hr stores startHour, which still holds the 24-hour value here, so midnight
					// stores "0" while the label shows 12.
					activity.hourMinutePrefsEditor = activity.hourMinutePrefs.edit();
					activity.hourMinutePrefsEditor.putString("hr",
							String.valueOf(activity.startHour));
					activity.hourMinutePrefsEditor.putString("min",
							String.valueOf(activity.startMinute));
					activity.hourMinutePrefsEditor.commit();

				} else {
					startPref.setTitle("Start time : " + activity.startText + ":"
							+ myminute + " AM");

					activity.startPrefsEditor = activity.startPrefs.edit();
					activity.startPrefsEditor.putString("startval", "Start time : "
							+ activity.startText + ":" + myminute + " AM");
					activity.startPrefsEditor.commit();
					activity.startPrefsEditor.putString("tempval1", activity.startText);
					activity.startPrefsEditor.commit();
					activity.hourMinutePrefsEditor = activity.hourMinutePrefs.edit();
					activity.hourMinutePrefsEditor.putString("hr",
							String.valueOf(activity.startHour));
					activity.hourMinutePrefsEditor.putString("min",
							String.valueOf(activity.startMinute));
					activity.hourMinutePrefsEditor.commit();

				}
			}

			else {
				// Hours 10 to 23 land here. 10 and 11 are final, while 12 to 23 get an interim
				// label, such as "15:05 AM", that the PM block below overwrites.
				startPref.setTitle("Start time : " + activity.startText + ":"
						+ myminute + " AM");

				activity.startPrefsEditor = activity.startPrefs.edit();
				activity.startPrefsEditor.putString("startval", "Start time : "
						+ activity.startText + ":" + myminute + " AM");
				activity.startPrefsEditor.commit();
				activity.startPrefsEditor.putString("tempval1", activity.startText);
				activity.startPrefsEditor.commit();
				activity.hourMinutePrefsEditor = activity.hourMinutePrefs.edit();
				activity.hourMinutePrefsEditor.putString("hr",
						String.valueOf(activity.startHour));
				activity.hourMinutePrefsEditor.putString("min",
						String.valueOf(activity.startMinute));
				activity.hourMinutePrefsEditor.commit();

			}

			// Afternoon hours are shown on a 12-hour clock with a PM suffix
			if (activity.startHour >= 12) {
				// From here the startHour field holds the 12-hour value, 0 to 11, so 15:05 leaves
				// 3 in it.
				activity.startHour = activity.startHour - 12;
				activity.startText = String.valueOf(activity.startHour);

				if (activity.startText.length() == 1) {

					// Hour 12 reduces to 0 and is shown as 12, so 12:30 yields "Start time : 12:30
					// PM".
					if (activity.startText.equals("0")) {
						activity.startText = "12";
						startPref.setTitle("Start time : " + activity.startText + ":"
								+ myminute + " PM");

						activity.startPrefsEditor = activity.startPrefs.edit();
						activity.startPrefsEditor.putString("startval", "Start time : "
								+ activity.startText + ":" + myminute + " PM");
						activity.startPrefsEditor.commit();
						activity.startPrefsEditor.putString("tempval1", activity.startText);
						activity.startPrefsEditor.commit();
						activity.hourMinutePrefsEditor = activity.hourMinutePrefs.edit();
						// The PM path writes the 12-hour text under hour, not hr, so for 15:05 hr
						// keeps "15" from the first pass and hour gets "3".
						activity.hourMinutePrefsEditor.putString("hour",
								activity.startText);
						activity.hourMinutePrefsEditor.putString("min",
								String.valueOf(activity.startMinute));
						activity.hourMinutePrefsEditor.commit();

					} else {
						// Hours 13 to 21 reduce to 1 to 9, so 15:05 gives "Start time : 3:05 PM".
						startPref.setTitle("Start time : " + activity.startText + ":"
								+ myminute + " PM");

						activity.startPrefsEditor = activity.startPrefs.edit();
						activity.startPrefsEditor.putString("startval", "Start time : "
								+ activity.startText + ":" + myminute + " PM");
						activity.startPrefsEditor.commit();
						activity.startPrefsEditor.putString("tempval1", activity.startText);
						activity.startPrefsEditor.commit();
						activity.hourMinutePrefsEditor = activity.hourMinutePrefs.edit();
						activity.hourMinutePrefsEditor.putString("hour",
								activity.startText);
						activity.hourMinutePrefsEditor.putString("min",
								String.valueOf(activity.startMinute));
						activity.hourMinutePrefsEditor.commit();

					}
				} else {
					// Hours 22 and 23 reduce to 10 and 11 and land here, so 22:40 gives "Start
					// time : 10:40 PM" and tempval1 "10".
					startPref.setTitle("Start time : " + activity.startText + ":"
							+ myminute + " PM");

					activity.startPrefsEditor = activity.startPrefs.edit();
					activity.startPrefsEditor.putString("startval", "Start time : "
							+ activity.startText + ":" + myminute + " PM");
					activity.startPrefsEditor.commit();
					activity.startPrefsEditor.putString("tempval1", activity.startText);
					activity.startPrefsEditor.commit();
					activity.hourMinutePrefsEditor = activity.hourMinutePrefs.edit();
					activity.hourMinutePrefsEditor.putString("hour",
							activity.startText);
					activity.hourMinutePrefsEditor.putString("min",
							String.valueOf(activity.startMinute));
					activity.hourMinutePrefsEditor.commit();

				}

			}

	}
}

/*
 * Handles the stop-time picker result in the same way as the start time. It records the hour and
 * minute on DailyActivity, labels the stop_time preference in 12-hour form, such as "Stop time :
 * 3:05 PM", and saves that label under stopval, with the bare hour text under tempval2, in the
 * same startPrefs store the start time uses. The 24-hour hour and the minute go to hourMinutePrefs
 * as hr2 and min2. Every time is first written as AM, and hours 12 to 23 are then rewritten with
 * 12 subtracted and a PM suffix.
 */
package com.yash.importantcallinformer;

import android.app.TimePickerDialog;
import android.preference.Preference;
import android.widget.TimePicker;

class StopTimeListener implements TimePickerDialog.OnTimeSetListener {
	final DailyActivity activity;

	StopTimeListener(DailyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		// Every branch below sets this preference's title, so the screen must have a stop_time
		// entry.
		Preference stopPref = activity.findPreference("stop_time");
		activity.stopHour = hourOfDay;
		activity.stopMinute = minute;
		String myminute = String.valueOf(activity.stopMinute);
		activity.stopText = String.valueOf(activity.stopHour);

			// The label's minute is padded, so 5 becomes "05", while min2 keeps the unpadded 5.
			if (myminute.length() == 1) {

				myminute = "0" + myminute;
			}

			// Hours 0 to 9, where 0 is shown as 12, so 00:45 gives "Stop time : 12:45 AM" while
			// hr2 stores "0".
			if (activity.stopText.length() == 1) {
				if (activity.stopText.equals("0")) {
					activity.stopText = "12";
					stopPref.setTitle("Stop time : " + activity.stopText + ":"
							+ myminute + " AM");

					// Stop values go through startPrefsEditor into startPrefs, beside startval and
					// tempval1, so ServiceToggleListener finds tempval1 and tempval2 in one store.
					activity.startPrefsEditor = activity.startPrefs.edit();
					activity.startPrefsEditor.putString("stopval", "Stop time : "
							+ activity.stopText + ":" + myminute + " AM");
					activity.startPrefsEditor.commit();
					// tempval2 is added to the same editor and saved by a second commit.
					activity.startPrefsEditor.putString("tempval2", activity.stopText);
					activity.startPrefsEditor.commit();
					activity.hourMinutePrefsEditor = activity.hourMinutePrefs.edit();
					activity.hourMinutePrefsEditor.putString("hr2",
							String.valueOf(activity.stopHour));
					activity.hourMinutePrefsEditor.putString("min2",
							String.valueOf(activity.stopMinute));
					activity.hourMinutePrefsEditor.commit();

				} else {
					stopPref.setTitle("Stop time : " + activity.stopText + ":"
							+ myminute + " AM");

					activity.startPrefsEditor = activity.startPrefs.edit();
					activity.startPrefsEditor.putString("stopval", "Stop time : "
							+ activity.stopText + ":" + myminute + " AM");
					activity.startPrefsEditor.commit();
					activity.startPrefsEditor.putString("tempval2", activity.stopText);
					activity.startPrefsEditor.commit();
					activity.hourMinutePrefsEditor = activity.hourMinutePrefs.edit();
					activity.hourMinutePrefsEditor.putString("hr2",
							String.valueOf(activity.stopHour));
					activity.hourMinutePrefsEditor.putString("min2",
							String.valueOf(activity.stopMinute));
					activity.hourMinutePrefsEditor.commit();

				}
			} else {
				// Hours 10 to 23 land here. For 12 to 23 this writes an interim label, such as
				// "Stop time : 18:20 AM", that the PM block below replaces.
				stopPref.setTitle("Stop time : " + activity.stopText + ":"
						+ myminute + " AM");

				activity.startPrefsEditor = activity.startPrefs.edit();
				activity.startPrefsEditor.putString("stopval", "Stop time : "
						+ activity.stopText + ":" + myminute + " AM");
				activity.startPrefsEditor.commit();
				activity.startPrefsEditor.putString("tempval2", activity.stopText);
				activity.startPrefsEditor.commit();
				activity.hourMinutePrefsEditor = activity.hourMinutePrefs.edit();
				activity.hourMinutePrefsEditor.putString("hr2",
						String.valueOf(activity.stopHour));
				activity.hourMinutePrefsEditor.putString("min2",
						String.valueOf(activity.stopMinute));
				activity.hourMinutePrefsEditor.commit();

			}

			// Afternoon hours are shown on a 12-hour clock with a PM suffix
			if (activity.stopHour >= 12) {
				// The stopHour field is left in 12-hour form, 0 to 11, so it differs from hr2,
				// which is written from hourOfDay.
				activity.stopHour = activity.stopHour - 12;
				activity.stopText = String.valueOf(activity.stopHour);
				if (activity.stopText.length() == 1) {
					// Hour 12 reduces to 0 and is shown as 12, giving "Stop time : 12:00 PM" for
					// noon.
					if (activity.stopText.equals("0")) {
						activity.stopText = "12";
						stopPref.setTitle("Stop time : " + activity.stopText
								+ ":" + myminute + " PM");

						activity.startPrefsEditor = activity.startPrefs.edit();
						activity.startPrefsEditor.putString("stopval",
								"Stop time : " + activity.stopText + ":"
										+ myminute + " PM");
						activity.startPrefsEditor.commit();
						activity.startPrefsEditor.putString("tempval2", activity.stopText);
						activity.startPrefsEditor.commit();
						activity.hourMinutePrefsEditor = activity.hourMinutePrefs
								.edit();
						// "hr2" keeps the 24-hour hour, as on the AM path, for DailyService. For
						// 12:00 it stores "12", for 15:05 "15".
						activity.hourMinutePrefsEditor.putString("hr2",
								String.valueOf(hourOfDay));
						activity.hourMinutePrefsEditor.putString("min2",
								String.valueOf(activity.stopMinute));
						activity.hourMinutePrefsEditor.commit();

					} else {
						// Hours 13 to 21 reduce to 1 to 9, so 15:05 gives "Stop time : 3:05 PM"
						// and tempval2 "3".
						stopPref.setTitle("Stop time : " + activity.stopText
								+ ":" + myminute + " PM");

						activity.startPrefsEditor = activity.startPrefs.edit();
						activity.startPrefsEditor.putString("stopval",
								"Stop time : " + activity.stopText + ":"
										+ myminute + " PM");
						activity.startPrefsEditor.commit();
						activity.startPrefsEditor.putString("tempval2", activity.stopText);
						activity.startPrefsEditor.commit();
						activity.hourMinutePrefsEditor = activity.hourMinutePrefs
								.edit();
						activity.hourMinutePrefsEditor.putString("hr2",
								String.valueOf(hourOfDay));
						activity.hourMinutePrefsEditor.putString("min2",
								String.valueOf(activity.stopMinute));
						activity.hourMinutePrefsEditor.commit();

					}
				} else {
					// Hours 22 and 23 reduce to 10 and 11 and land here, so 23:10 gives "Stop time
					// : 11:10 PM" with hr2 set to "23".
					stopPref.setTitle("Stop time : " + activity.stopText + ":"
							+ myminute + " PM");

					activity.startPrefsEditor = activity.startPrefs.edit();
					activity.startPrefsEditor.putString("stopval",
							"Stop time : " + activity.stopText + ":" + myminute
									+ " PM");
					activity.startPrefsEditor.commit();
					activity.startPrefsEditor.putString("tempval2", activity.stopText);
					activity.startPrefsEditor.commit();
					activity.hourMinutePrefsEditor = activity.hourMinutePrefs.edit();
					activity.hourMinutePrefsEditor.putString("hr2",
							String.valueOf(hourOfDay));
					activity.hourMinutePrefsEditor.putString("min2",
							String.valueOf(activity.stopMinute));
					activity.hourMinutePrefsEditor.commit();

				}

			}

	}
}

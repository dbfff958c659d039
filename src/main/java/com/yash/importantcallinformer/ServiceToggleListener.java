/*
 * Starts or stops DailyService from a preference click, using the preference's title as the
 * current on or off state. When the title reads "Service Stopped", it requires at least one day
 * flag set on DailyActivity and non-empty tempval1 and tempval2 entries in startPrefs, and shows
 * an alert if either check fails. If both pass, it retitles the preference "Service Started",
 * saves "true" under dailyserval in serviceStatePrefs and starts the service. Any other title
 * stops the service and saves "false".
 */
package com.yash.importantcallinformer;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.Preference;

class ServiceToggleListener implements Preference.OnPreferenceClickListener {
	final DailyActivity activity;
	private final Preference preference;

	ServiceToggleListener(DailyActivity activity, Preference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		// The title checked belongs to the preference given to the constructor, not to the clicked
		// one passed in.
		if (this.preference.getTitle().equals("Service Stopped")) {
			if (activity.mondaySelected == false && activity.tuesdaySelected == false
					&& activity.wednesdaySelected == false
					&& activity.thursdaySelected == false
					&& activity.fridaySelected == false
					&& activity.saturdaySelected == false
					&& activity.sundaySelected == false) {

				new AlertDialog.Builder(activity)
						.setTitle("Service Request")
						.setMessage("Please select alteast one day")
						.setPositiveButton("Ok", new NoDaySelectedListener(this))
						.show();

			} else {

				String tempVal1 = activity.startPrefs.getString("tempval1", "");
				String tempVal2 = activity.startPrefs.getString("tempval2", "");
				// The "" default comes back when the key was never stored, and StartTimeListener
				// and StopTimeListener store these keys on every time pick.
				if (tempVal1.equals("") || tempVal2.equals("")) {

					new AlertDialog.Builder(activity)
							.setTitle("Service Request")
							.setMessage(
									"Please select proper start and stop time")
							.setPositiveButton("Ok", new InvalidTimeListener(this))
							.show();

				} else {

					this.preference.setTitle("Service Started");

					activity.serviceStatePrefsEditor = activity.serviceStatePrefs.edit();
					activity.serviceStatePrefsEditor.putString("dailyserval", "true");
					activity.serviceStatePrefsEditor.commit();

					Intent dailyService = new Intent(activity,
							DailyService.class);
					activity.startService(dailyService);
				}
			}

		} else {

			this.preference.setTitle("Service Stopped");

			activity.serviceStatePrefsEditor = activity.serviceStatePrefs.edit();
			activity.serviceStatePrefsEditor.putString("dailyserval", "false");
			activity.serviceStatePrefsEditor.commit();

			Intent stopService = new Intent(activity, DailyService.class);
			activity.stopService(stopService);

		}
		// Returning false reports the click as not consumed by this listener.
		return false;
	}
}

/*
 * Copies each checkbox toggle of a multi-choice dialog into one of seven day flags on the
 * DailyActivity it was built with. The item index picks the flag, with 0 through 6 mapping to
 * Monday through Sunday, so the dialog's items must be listed in that order. Indexes outside 0 to
 * 6 change nothing. SaveDaysListener saves these flags, and ServiceToggleListener reads them
 * before it starts the service.
 */
package com.yash.importantcallinformer;

import android.content.DialogInterface;

class DaySelectionListener implements DialogInterface.OnMultiChoiceClickListener {
	final DailyActivity activity;

	DaySelectionListener(DailyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which, boolean isChecked) {

		if (which == 0) {

			if (isChecked) {
				activity.mondaySelected = true;
			}

			// Exactly one of the two ifs runs, so the flag always ends equal to isChecked.
			if (isChecked == false) {
				activity.mondaySelected = false;
			}

		}

		if (which == 1) {

			if (isChecked) {
				activity.tuesdaySelected = true;
			}

			if (isChecked == false) {
				activity.tuesdaySelected = false;
			}
		}

		if (which == 2) {

			if (isChecked) {
				activity.wednesdaySelected = true;
			}

			if (isChecked == false) {
				activity.wednesdaySelected = false;
			}
		}

		if (which == 3) {

			if (isChecked) {
				activity.thursdaySelected = true;
			}

			if (isChecked == false) {
				activity.thursdaySelected = false;
			}
		}

		if (which == 4) {

			if (isChecked) {
				activity.fridaySelected = true;
			}

			if (isChecked == false) {
				activity.fridaySelected = false;
			}
		}

		if (which == 5) {

			if (isChecked) {
				activity.saturdaySelected = true;
			}

			if (isChecked == false) {
				activity.saturdaySelected = false;
			}
		}

		if (which == 6) {

			if (isChecked) {
				activity.sundaySelected = true;
			}

			if (isChecked == false) {
				activity.sundaySelected = false;
			}
		}
	}
}

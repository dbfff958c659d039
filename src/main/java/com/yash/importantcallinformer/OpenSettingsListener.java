/*
 * Finishes the Home screen it holds and opens SettingActivity with a right-to-left slide whenever
 * a preference is clicked.
 */
package com.yash.importantcallinformer;

import android.content.Intent;
import android.preference.Preference;

class OpenSettingsListener implements
		Preference.OnPreferenceClickListener {


	final Home home;

	OpenSettingsListener(final Home home) {
		this.home = home;
	}

	@Override
    public boolean onPreferenceClick (final Preference preference) {

		// Open the settings activity
		home.finish();

		Intent i = new Intent(home,SettingActivity.class);

		home.startActivity(i);
		home.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);

		// Returning false leaves the preference's default click handling to run as well.
		return false;
	}
}

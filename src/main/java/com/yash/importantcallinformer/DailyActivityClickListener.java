/*
 * On click, finishes the Home screen and opens DailyActivity with a slide-in-from-right
 * transition.
 */
package com.yash.importantcallinformer;

import android.content.Intent;
import android.preference.Preference;

class DailyActivityClickListener implements Preference.OnPreferenceClickListener{
	final Home activity;
	
	DailyActivityClickListener(final Home activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onPreferenceClick(Preference preference) {
		this.activity.finish();
		final Intent intent = new Intent(this.activity, DailyActivity.class);
		this.activity.startActivity(intent);
		// The transition override only applies to the launch just started, so it must come after
		// startActivity.
		this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		return false;
	}
}

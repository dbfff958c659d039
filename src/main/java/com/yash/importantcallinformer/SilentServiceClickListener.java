/*
 * Toggles a silent-profile service from a Home preference, using that preference's title as the
 * on/off state. The exact stopped title sets the started title, saves silentserval as "true" and
 * starts SilentService. Any other title sets the stopped title, saves "false" and stops the
 * service.
 */
package com.yash.importantcallinformer;

import android.content.Intent;
import android.preference.Preference;

class SilentServiceClickListener implements Preference.OnPreferenceClickListener{
	final Home activity;
	private final Preference preference;

	SilentServiceClickListener(final Home activity, final Preference preference){
		this.activity = activity;
		this.preference = preference;
	}
	@Override
	public boolean onPreferenceClick(Preference preference) {
		// The stored preference is checked, not the one passed in, and only an exact match with
		// the stopped text counts.
		if(this.preference.getTitle().equals("Silent Profile Service Stopped")){
			this.preference.setTitle("Silent Profile Service Started");
			this.activity.homePrefsEditor = this.activity.homePrefs.edit();
			this.activity.homePrefsEditor.putString("silentserval", "true");
			this.activity.homePrefsEditor.commit();
			final Intent silentServiceIntent = new Intent(this.activity, SilentService.class);
			this.activity.startService(silentServiceIntent);
		}
		else{
			this.preference.setTitle("Silent Profile Service Stopped");
			this.activity.homePrefsEditor = this.activity.homePrefs.edit();
			this.activity.homePrefsEditor.putString("silentserval", "false");
			this.activity.homePrefsEditor.commit();
			final Intent silentServiceIntent = new Intent(this.activity, SilentService.class);
			this.activity.stopService(silentServiceIntent);
		}
		return false;
	}
}

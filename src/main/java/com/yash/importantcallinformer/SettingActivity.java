package com.yash.importantcallinformer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

/**
 * This preference screen shows the current choice in each title. The "...val" flags in
 * "setval" mark which settings the user has set; when a flag is missing, the defaults are
 * written.
 */
public class SettingActivity extends com.actionbarsherlock.app.SherlockPreferenceActivity {
	SharedPreferences settingsPrefs;
	SharedPreferences.Editor editor;

	@Override
	public boolean onOptionsItemSelected(final com.actionbarsherlock.view.MenuItem item) {

		onBackPressed();
		return super.onOptionsItemSelected(item);
	}

	// override the phone back button to start home activity
	@Override
	public void onBackPressed() {
		// finish followed by starting Home replaces this screen instead of returning to whatever
		// was below it.
		finish();

		startActivity(new Intent(this, Home.class));
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
		setContentView(R.layout.ad_layout);
		LinearLayout layout = (LinearLayout) findViewById(R.id.line);
		AdView adView = new AdView(this, AdSize.g, "YOUR_AD_UNIT_ID");
		layout.addView(adView);
		adView.loadAd(new AdRequest());

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Get settings values
		settingsPrefs = getSharedPreferences("setval",
				Context.MODE_PRIVATE);

		// smart shake checkbox
		Preference smartCheckbox = findPreference("smart_checkbox");
		smartCheckbox.setOnPreferenceChangeListener(new SmartCheckChangeListener(this));

		// ringtone checkbox
		Preference checkBox = findPreference("ringtone_checkbox");
		checkBox.setOnPreferenceChangeListener(new CheckChangeListener(this));

		// vibration duration
		Preference vibrate = findPreference("vibrate");
		// The default " " can never equal "true", so a missing flag always takes the default
		// branch.
		if (!settingsPrefs.getString("vibval", " ").equals("true")) {
			// Set the default vibration duration
			editor = settingsPrefs.edit();
			editor.putString("vibtime", "Default");
			editor.commit();
			vibrate.setTitle("Vibration Duration(sec): " + "Default");
		} else {
			vibrate.setTitle("Vibration Duration(sec): "
					+ settingsPrefs.getString("vibtime", " "));
		}
		vibrate.setOnPreferenceChangeListener(new VibrationDurationListener(this, vibrate));

		// alert box type
		Preference alertBoxPreference = findPreference("alertbox");
		// "alttime" is written to "setval", where IncomingCallBroadcast reads it; there an empty
		// value also means "Alert Box".
		if (!settingsPrefs.getString("altval", " ").equals("true")) {
			// Set the default alert box type
			editor = settingsPrefs.edit();
			editor.putString("alttime", "Alert Box");
			editor.commit();
			alertBoxPreference.setTitle("Alertbox Type: " + "Alert Box");
		} else {
			// show the saved alert box type
			alertBoxPreference.setTitle("Alertbox Type: "
					+ settingsPrefs.getString("alttime", " "));
		}
		alertBoxPreference.setOnPreferenceChangeListener(new AlertTypeListener(this, alertBoxPreference));

		// alert counts and alert frequency
		Preference alertmins = findPreference("alertmins");
		Preference alerttimes = findPreference("alerttimes");
		// The default count is "5 times", which is the "<count> <word>" format that
		// ReminderActivity splits and parses.
		if (!settingsPrefs.getString("timeval", " ").equals("true")) {
			// Set the default alert count
			editor = settingsPrefs.edit();
			editor.putString("timec", "5 times");
			editor.commit();
			alerttimes.setTitle("Alert Counts: " + "5 times");
		} else {
			String alertCount = settingsPrefs.getString("timec", " ");
			alerttimes.setTitle("Alert Counts: " + alertCount);
			// The frequency setting has no meaning if reminders are off, so it is disabled.
			// Writing back the value it just read leaves the stored value unchanged.
			if (alertCount.equals("Never")) {
				alertmins.setEnabled(false);
				editor = settingsPrefs.edit();
				editor.putString("timec", alertCount);
				editor.commit();
			} else {
				alertmins.setEnabled(true);
			}
		}
		alerttimes.setOnPreferenceChangeListener(new AlertCountListener(this, alerttimes, alertmins));

		if (!settingsPrefs.getString("minval", " ").equals("true")) {
			// Set the default alert frequency
			editor = settingsPrefs.edit();
			editor.putString("minc", "1 minute");
			editor.commit();
			alertmins.setTitle("Alert Frequency: " + "1 minute");
		} else {
			// show the saved alert frequency
			alertmins.setTitle("Alert Frequency: "
					+ settingsPrefs.getString("minc", " "));
		}
		alertmins.setOnPreferenceChangeListener(new AlertFrequencyListener(this, alertmins));

		// alert tone
		Preference notificationPreference = findPreference("notification");
		// Here the default is "", unlike the " " defaults above; both fail the "true" test in the
		// same way.
		if (!settingsPrefs.getString("notval", "").equals("true")) {
			// Set the default alert tone
			editor = settingsPrefs.edit();
			editor.putString("nottime", "Silent");
			editor.commit();
			notificationPreference.setTitle("Alert Tone: " + "Silent");
		} else {
			// show the saved alert tone
			notificationPreference.setTitle("Alert Tone: "
					+ settingsPrefs.getString("nottime", ""));
		}

		notificationPreference.setOnPreferenceChangeListener(new AlertToneListener(this, notificationPreference));
	}
}

/*
 * Stores the chosen alert frequency in the activity's settings under "minc", sets "minval" to
 * "true", and shows the value in the title, e.g. "Alert Frequency: 10".
 */
package com.yash.importantcallinformer;

import android.preference.Preference;

/**
 * listener for alert frequency
 */
class AlertFrequencyListener implements Preference.OnPreferenceChangeListener {
    final SettingActivity activity;
    private final Preference frequencyPref;

    AlertFrequencyListener(SettingActivity settingActivity, Preference preference) {
        activity = settingActivity;
        frequencyPref = preference;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        final String str = "" + newValue;
        // A fresh editor replaces the activity's shared editor field on each change; commit writes
        // before the title is updated.
        activity.editor = activity.settingsPrefs.edit();
        activity.editor.putString("minc", str);
        activity.editor.putString("minval", "true");
        activity.editor.commit();
        activity.settingsPrefs.getString("minc", " ");
        frequencyPref.setTitle("Alert Frequency: " + str);
        return true;
    }
}

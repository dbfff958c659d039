/*
 * Stores the chosen vibration duration under "vibtime" in the activity's settings, sets "vibval"
 * to "true", and shows the value as seconds in the title, e.g. "Vibration Duration(sec): 5".
 */
package com.yash.importantcallinformer;

import android.preference.Preference;

/**
 * listener for alert duration of vibration that will continue for the interval specified in settings
 */
class VibrationDurationListener implements Preference.OnPreferenceChangeListener {
    final SettingActivity activity;
    private final Preference durationPref;

    VibrationDurationListener(SettingActivity settingActivity, Preference preference) {
        activity = settingActivity;
        durationPref = preference;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        final String str = "" + newValue;
        // Each change replaces the activity's shared editor field with a new editor before
        // writing.
        activity.editor = activity.settingsPrefs.edit();
        activity.editor.putString("vibtime", str);
        activity.editor.putString("vibval", "true");

        activity.editor.commit();
        activity.settingsPrefs.getString("vibtime", " ");
        durationPref.setTitle("Vibration Duration(sec): " + str);
        // Returning true lets the preference also keep the new value.
        return true;
    }
}

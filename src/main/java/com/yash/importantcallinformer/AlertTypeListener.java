/*
 * Saves the chosen dialog box type under "alttime" in the activity's settings, sets "altval" to
 * "true", and updates the preference title to "Alertbox Type: " plus the value.
 */
package com.yash.importantcallinformer;

import android.preference.Preference;

/**
 * listener for alert type of dialog box
 */
class AlertTypeListener implements Preference.OnPreferenceChangeListener {
    final SettingActivity activity;
    private final Preference typePref;

    AlertTypeListener(SettingActivity settingActivity, Preference preference) {
        activity = settingActivity;
        typePref = preference;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // "" + newValue gives "null" for a null value rather than throwing.
        final String str = "" + newValue;
        activity.editor = activity.settingsPrefs.edit();

        activity.editor.putString("alttime", str);
        activity.editor.putString("altval", "true");
        activity.editor.commit();

        activity.settingsPrefs.getString("alttime", " ");
        // The title is set after commit, so the shown text matches what was saved.
        typePref.setTitle("Alertbox Type: " + str);
        return true;
    }
}

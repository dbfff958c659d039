/*
 * Saves the chosen alert count in the activity's shared settings under "timec" and sets "timeval"
 * to "true". It then shows the count in the count preference's title and enables the other
 * preference unless the choice is "Never".
 */
package com.yash.importantcallinformer;

import android.preference.Preference;

/**
 * Listener for setting alert count.
 */
class AlertCountListener implements Preference.OnPreferenceChangeListener {
    /**
     * Owner of settingsPrefs and of the editor field that this listener overwrites on each change.
     */
    final SettingActivity activity;
    private final Preference countPref;
    private final Preference enabledPref;

    AlertCountListener(SettingActivity settingActivity, Preference countPref, Preference enabledPref) {
        activity = settingActivity;
        this.countPref = countPref;
        this.enabledPref = enabledPref;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Joining with "" turns a null value into "null" instead of throwing.
        final String str = "" + newValue;
        activity.editor = activity.settingsPrefs.edit();
        activity.editor.putString("timec", str);
        activity.editor.putString("timeval", "true");

        activity.editor.commit();

        countPref.setTitle("Alert Counts: " + str);
        // Example: choosing "Never" titles the row "Alert Counts: Never" and disables enabledPref;
        // any other value, such as "5", enables it again.
        if (str.equals("Never")) {
            enabledPref.setEnabled(false);
        } else {
            enabledPref.setEnabled(true);
        }
        // Returning true lets the preference also keep the new value.
        return true;
    }

}

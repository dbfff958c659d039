/*
 * Mirrors a checkbox change into the activity's settings as "smartcheckvalue", storing "true" or
 * "false" only when the new value turns into exactly that string.
 */
package com.yash.importantcallinformer;

import android.preference.Preference;

class SmartCheckChangeListener implements Preference.OnPreferenceChangeListener {
    final SettingActivity activity;

    SmartCheckChangeListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        final String str = "" + newValue;
        // Writes the literal rather than str; the content is the same because the equals check
        // passed.
        if (str.equals("true")) {
            activity.editor = activity.settingsPrefs.edit();
            activity.editor.putString("smartcheckvalue", "true");
            activity.editor.commit();
        }
        if (str.equals("false")) {
            activity.editor = activity.settingsPrefs.edit();
            activity.editor.putString("smartcheckvalue", "false");
            activity.editor.commit();
        }
        // Returning true, even for unmatched values, lets the preference keep them.
        return true;
    }
}

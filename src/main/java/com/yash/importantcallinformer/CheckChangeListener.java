/*
 * Copies a checkbox change into the activity's settings as the string "checkvalue", writing only
 * when the new value is exactly "true" or "false".
 */
package com.yash.importantcallinformer;

import android.preference.Preference;

class CheckChangeListener implements Preference.OnPreferenceChangeListener {
    final SettingActivity activity;

    CheckChangeListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        final String str = "" + newValue;
        // Any other value, including null, which becomes "null", writes nothing but still returns
        // true.
        if (str.equals("true")) {
            activity.editor = activity.settingsPrefs.edit();
            activity.editor.putString("checkvalue", str);
            activity.editor.commit();
        }
        if (str.equals("false")) {
            activity.editor = activity.settingsPrefs.edit();
            activity.editor.putString("checkvalue", str);
            activity.editor.commit();
        }
        return true;
    }
}

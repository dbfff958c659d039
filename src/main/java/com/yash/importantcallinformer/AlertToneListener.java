/*
 * Handles a ringtone choice. An empty value means silent and clears both "nottime" and "notval" in
 * the activity's settings. Any other value is parsed as a URI and resolved to a ringtone title
 * through RingtoneManager. That title is stored under "nottime" with "notval" set to "true", and
 * the preference title shows either "Silent" or the title.
 */
package com.yash.importantcallinformer;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.Preference;

/**
 * listener for alert tone
 */
class AlertToneListener implements Preference.OnPreferenceChangeListener {
    final SettingActivity activity;
    private final Preference tonePref;

    AlertToneListener(SettingActivity settingActivity, Preference alertTonePref) {
        activity = settingActivity;
        tonePref = alertTonePref;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        final String str = "" + newValue;
        // The empty value is the silent choice, so no ringtone lookup is made for it.
        if (str.equals("")) {
            activity.editor = activity.settingsPrefs.edit();
            activity.editor.putString("nottime", "");
            activity.editor.putString("notval", "");
            activity.editor.commit();
            tonePref.setTitle("Alert Tone: Silent");
        } else {
            Uri toneUri = Uri.parse(str);
            // getRingtone returns null for a URI that can't be resolved; that tone is kept under
            // the title "Unknown ringtone".
            Ringtone rng = RingtoneManager.getRingtone(activity.getBaseContext(), toneUri);

            // Only the display name is saved, not the URI, so readers of "nottime" get the tone's
            // title or "Unknown ringtone".
            String ringtoneName = rng == null ? "Unknown ringtone" : rng.getTitle(activity.getBaseContext());
            activity.editor = activity.settingsPrefs.edit();
            activity.editor.putString("nottime", ringtoneName);
            activity.editor.putString("notval", "true");
            activity.editor.commit();
            tonePref.setTitle("Alert Tone: " + ringtoneName);
        }
        // Returning true lets the preference keep the raw value as well.
        return true;
    }

}

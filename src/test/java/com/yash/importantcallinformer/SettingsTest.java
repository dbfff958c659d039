/*
 * Checks the settings screen: each title shows the default or chosen value, choices survive into a
 * newly built screen, and some choices change how an incoming call from an important contact is
 * handled. The Helpers class makes the choices, picks tones and sends phone-state broadcasts; the
 * call tests first insert an important contact and turn the service on in vibrate mode so that the
 * call path runs. The toast, looping ringtone and shake tests each check one choice against what
 * the call or the reminder then does.
 */
package com.yash.importantcallinformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** Settings: the titles, the choices kept, and the choices reaching the call handling. */
@RunWith(AppTestRunner.class)
public class SettingsTest {
    /**
     * Fixes the order in which titles() joins the preference titles.
     */
    private static final String[] KEYS = {"vibrate", "alertbox", "alerttimes", "alertmins", "notification"};

    private static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Adds "|" after every title, the last one included, so the expected strings end with "|".
     */
    private static String titles(SettingActivity activity) {
        StringBuilder titles = new StringBuilder();
        for (String key : KEYS) {
            titles.append(activity.findPreference(key).getTitle()).append('|');
        }
        return titles.toString();
    }

    @Test
    public void aNewInstallShowsTheDefaults() {
        assertEquals("Vibration Duration(sec): Default|Alertbox Type: Alert Box|Alert Counts: 5 times"
                + "|Alert Frequency: 1 minute|Alert Tone: Silent|", titles(open()));
    }

    @Test
    public void eachChoiceShowsInItsTitleAndIsKept() {
        SettingActivity activity = open();
        Helpers.choose(activity, "vibrate", "Long");
        Helpers.choose(activity, "alertbox", "Toast");
        Helpers.choose(activity, "alerttimes", "3 times");
        Helpers.choose(activity, "alertmins", "30 seconds");
        // A file URI ending in Ping.ogg must show as "Ping.ogg" in the title.
        Helpers.pickTone(activity, "notification", Helpers.tone("file:///system/media/audio/notifications/Ping.ogg"));
        String chosen = "Vibration Duration(sec): Long|Alertbox Type: Toast|Alert Counts: 3 times"
                + "|Alert Frequency: 30 seconds|Alert Tone: Ping.ogg|";
        assertEquals(chosen, titles(activity));
        // A newly opened screen must show the same titles, so the choices were kept.
        assertEquals(chosen, titles(open()));

        // No tone shows "Silent"; a content URI that matches no tone shows "Unknown ringtone",
        // checked on a fresh screen so that it was kept too.
        Helpers.pickTone(activity, "notification", null);
        assertEquals("Alert Tone: Silent", activity.findPreference("notification").getTitle());
        Helpers.pickTone(activity, "notification", Uri.parse("content://media/internal/audio/media/999"));
        assertEquals("Alert Tone: Unknown ringtone", open().findPreference("notification").getTitle());
    }

    @Test
    public void neverAlertCountsDisablesAlertFrequency() {
        SettingActivity activity = open();
        // "Never" disables the frequency item, both live and on a new screen; any other count
        // enables it again.
        Helpers.choose(activity, "alerttimes", "Never");
        assertFalse(activity.findPreference("alertmins").isEnabled());
        assertFalse(open().findPreference("alertmins").isEnabled());
        Helpers.choose(activity, "alerttimes", "10 times");
        assertTrue(activity.findPreference("alertmins").isEnabled());
    }

    @Test
    public void theToastTypeShowsAToastInPlaceOfThePopup() {
        // The number is both a phone contact and an important contact, and the service is on in
        // vibrate mode, so a ringing call from it reaches the alert.
        Helpers.addContact("Alice", "5550101");
        ContactDatabase.getInstance(Helpers.app()).insertImportantContact(new ContactInfo("Alice", "5550101"));
        Helpers.choose(open(), "alertbox", "Toast");
        Helpers.serviceOn(AudioManager.RINGER_MODE_VIBRATE);

        // With Toast chosen, the ringing call shows a top-aligned toast with the name and number;
        // the null at the end shows that no popup activity started.
        Helpers.phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550101");
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(Gravity.TOP, toast.getGravity());
        assertEquals("Alice", ((TextView) toast.getView().findViewById(R.id.toastname)).getText().toString());
        assertEquals("5550101", ((TextView) toast.getView().findViewById(R.id.toastnum)).getText().toString());
        assertNull(shadowOf(Helpers.app()).getNextStartedActivity());
    }

    @Test
    public void theRingtoneCheckBoxLoopsTheChosenToneWhileItRings() {
        // Only the important list holds this number here.
        ContactDatabase.getInstance(Helpers.app()).insertImportantContact(new ContactInfo("Alice", "5550101"));
        SettingActivity activity = open();
        // The click ticks the checkbox, turning ringtone looping on.
        Helpers.clickPreference(activity, "ringtone_checkbox");
        Helpers.pickTone(activity, "rintone_selected_value", Helpers.tone("content://media/internal/audio/media/7"));
        Helpers.serviceOn(AudioManager.RINGER_MODE_VIBRATE);

        Helpers.phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550101");
        // The loop thread runs while the phone rings and stops once the call goes off-hook.
        assertTrue(Helpers.running(RingtoneLoopThread.class));
        Helpers.phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, "5550101");
        assertFalse(Helpers.running(RingtoneLoopThread.class));
    }

    @Test
    public void smartShakeMakesTheReminderReactToAShake() {
        // Smart shake is switched on first, and the accelerometer is added before the reminder is
        // built, so one exists when the reminder starts.
        Helpers.clickPreference(open(), "smart_checkbox");
        SensorManager sensors = (SensorManager) Helpers.app().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        ReminderActivity reminder = Robolectric.buildActivity(ReminderActivity.class,
                new Intent().putExtra("phonename", "Alice").putExtra("phonenumber", "5550101")).setup().get();

        // A reading of 5 on the x axis counts as a shake: the test then waits for a held wake lock
        // and a 200 ms vibration, and closes the reminder.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {5f, 0f, 0f}).build());
        Helpers.waitFor(() -> ShadowPowerManager.getLatestWakeLock() != null
                && ShadowPowerManager.getLatestWakeLock().isHeld());
        Helpers.waitFor(() -> shadowOf((Vibrator) reminder.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds() == 200);
        reminder.findViewById(R.id.clos).performClick();
    }

    @Test
    public void backAndHomeReturnToHome() {
        Helpers.backAndHomeReturnToHome(SettingActivity.class);
    }
}

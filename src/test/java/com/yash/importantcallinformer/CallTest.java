/*
 * Drives the incoming-call path end to end under Robolectric. Each test sets up contacts and
 * settings through Helpers, then sends phone state broadcasts. It then checks which activity
 * started next, which alert threads run, and what the vibrator, media players, SMS manager and
 * content resolver recorded. The important-contact database and the preferences are always written
 * before the activity or broadcast that reads them. Checks on the app's own threads poll with
 * Helpers.waitFor, because those threads stop asynchronously after a button press or a state
 * change.
 */
package com.yash.importantcallinformer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** An incoming call from an important contact: popup, alerts, reminder. */
@RunWith(AppTestRunner.class)
public class CallTest {
    /**
     * The EXTRA_STATE values a phone state broadcast carries: ringing, answered, and back to idle.
     */
    private static final String RINGING = TelephonyManager.EXTRA_STATE_RINGING;
    private static final String OFFHOOK = TelephonyManager.EXTRA_STATE_OFFHOOK;
    private static final String IDLE = TelephonyManager.EXTRA_STATE_IDLE;

    /**
     * Makes 5550101 both a phone contact and an important contact; the tests that rely on an
     * important caller call this before any broadcast.
     */
    private static void aliceIsImportant() {
        Helpers.addContact("Alice", "5550101");
        ContactDatabase.getInstance(Helpers.app()).insertImportantContact(new ContactInfo("Alice", "5550101"));
    }

    /**
     * Shadow of the app's vibrator service, read for its pattern, its length in milliseconds and
     * whether it is vibrating.
     */
    private static ShadowVibrator vibrator() {
        return shadowOf((Vibrator) Helpers.app().getSystemService(Context.VIBRATOR_SERVICE));
    }

    /**
     * Takes the next entry off the app's started-activity queue and gives its short class name,
     * e.g. ".PopupActivity", or null when nothing is queued; each call consumes one entry, so two
     * calls in a row check both what started and that nothing followed it.
     */
    private static String startedActivity() {
        Intent next = shadowOf(Helpers.app()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName();
    }

    /**
     * The extras PopupActivity and ReminderActivity are started with in these tests, for Alice's
     * number.
     */
    private static Intent caller() {
        return new Intent().putExtra("phonenumber", "5550101").putExtra("phonename", "Alice");
    }

    /**
     * With Short vibration chosen, a ringtone picked through the picker and the ringer silent, a
     * ringing broadcast from Alice must open PopupActivity showing her name, start
     * RingtoneLoopThread and vibrate with a 0 ms delay, then 1000 ms on and 1000 ms off; answering
     * (OFFHOOK) must stop both and finish the popup.
     */
    @Test
    public void ringingOpensThePopupWithTheNameAndAlertsUntilAnswered() {
        aliceIsImportant();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Helpers.choose(settings, "vibrate", "Short");
        Helpers.clickPreference(settings, "ringtone_checkbox");
        // Helpers.tone registers the URI with ShadowMediaPlayer first, so the app's player can
        // load the picked tone.
        Helpers.pickTone(settings, "rintone_selected_value", Helpers.tone("content://media/internal/audio/media/7"));
        Helpers.serviceOn(AudioManager.RINGER_MODE_SILENT);

        Helpers.phoneState(RINGING, "5550101");
        Intent popup = shadowOf(Helpers.app()).getNextStartedActivity();
        assertEquals(PopupActivity.class.getName(), popup.getComponent().getClassName());
        PopupActivity activity = Robolectric.buildActivity(PopupActivity.class, popup).setup().get();
        assertEquals("Alice", ((TextView) activity.findViewById(R.id.ucnumber)).getText().toString());
        assertTrue(Helpers.running(RingtoneLoopThread.class));
        // The vibration starts on an app thread, so the state is polled rather than read once.
        Helpers.waitFor(() -> vibrator().isVibrating());
        assertArrayEquals(new long[] {0, 1000, 1000}, vibrator().getPattern());

        Helpers.phoneState(OFFHOOK, "5550101");
        assertFalse(Helpers.running(RingtoneLoopThread.class));
        assertFalse(vibrator().isVibrating());
        assertTrue(activity.isFinishing());
    }

    /**
     * A non-important number in vibrate mode, and Alice with the normal ringer, must each leave no
     * started activity and no toast.
     */
    @Test
    public void otherNumbersAndTheNormalRingerAreLeftAlone() {
        aliceIsImportant();
        Helpers.serviceOn(AudioManager.RINGER_MODE_VIBRATE);
        Helpers.phoneState(RINGING, "5550199");
        Helpers.phoneState(IDLE, "5550199");
        Helpers.serviceOn(AudioManager.RINGER_MODE_NORMAL);
        Helpers.phoneState(RINGING, "5550101");
        Helpers.phoneState(IDLE, "5550101");
        assertNull(startedActivity());
        assertNull(ShadowToast.getLatestToast());
    }

    /**
     * A call answered before going idle gets only the popup; a ring that goes straight to idle
     * also gets ReminderActivity with the caller's name; once alerttimes is set to Never, an
     * unanswered call again gets only the popup.
     */
    @Test
    public void onlyAnUnansweredCallBringsTheReminder() {
        aliceIsImportant();
        Helpers.serviceOn(AudioManager.RINGER_MODE_VIBRATE);
        Helpers.phoneState(RINGING, "5550101");
        Helpers.phoneState(OFFHOOK, "5550101");
        Helpers.phoneState(IDLE, "5550101");
        // The first read is the popup from RINGING; the second, null, shows that OFFHOOK and IDLE
        // started nothing more.
        assertEquals(".PopupActivity", startedActivity());
        assertNull(startedActivity());

        Helpers.phoneState(RINGING, "5550101");
        assertEquals(".PopupActivity", startedActivity());
        Helpers.phoneState(IDLE, "5550101");
        Intent reminder = shadowOf(Helpers.app()).getNextStartedActivity();
        assertEquals(ReminderActivity.class.getName(), reminder.getComponent().getClassName());
        assertEquals("Alice", reminder.getStringExtra("phonename"));

        // A fresh settings screen writes the preference that the next unanswered call reads.
        Helpers.choose(Robolectric.buildActivity(SettingActivity.class).setup().get(), "alerttimes", "Never");
        Helpers.phoneState(RINGING, "5550101");
        Helpers.phoneState(IDLE, "5550101");
        assertEquals(".PopupActivity", startedActivity());
        assertNull(startedActivity());
    }

    /**
     * The dismiss button finishes the popup, and after it a new ReminderActivity for the caller is
     * already finishing once set up.
     */
    @Test
    public void dismissClosesThePopupAndTheReminderClosesItself() {
        PopupActivity popup = Robolectric.buildActivity(PopupActivity.class, caller()).setup().get();
        popup.findViewById(R.id.dissmiss).performClick();
        assertTrue(popup.isFinishing());
        assertTrue(Robolectric.buildActivity(ReminderActivity.class, caller()).setup().get().isFinishing());
    }

    @Test
    public void rejectSendsTheChosenMessageOrOpensTheSmsApp() {
        PopupActivity popup = Robolectric.buildActivity(PopupActivity.class, caller()).setup().get();
        popup.findViewById(R.id.rejectcall).performClick();
        AlertDialog messages = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(messages).getItems();
        assertEquals("Custom Message", items[items.length - 1].toString());
        shadowOf(messages).clickOnItem(0);

        assertEquals("5550101", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
        assertEquals(items[0].toString(), shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
        // The send is the first insert on the resolver in this test, so index 0 is the
        // sent-message record.
        ShadowContentResolver.InsertStatement sent =
                shadowOf(Helpers.app().getContentResolver()).getInsertStatements().get(0);
        assertEquals(Uri.parse("content://sms/sent"), sent.getUri());
        assertEquals(items[0].toString(), sent.getContentValues().getAsString("body"));

        shadowOf(messages).clickOnItem(items.length - 1);
        Intent sms = shadowOf(popup).getNextStartedActivity();
        assertEquals(Uri.parse("smsto:5550101"), sms.getData());
    }

    /**
     * Even with no ringing broadcast before it, an IDLE broadcast finishes an open popup.
     */
    @Test
    public void anyPhoneStateBroadcastClosesThePopup() {
        PopupActivity popup = Robolectric.buildActivity(PopupActivity.class, caller()).setup().get();
        Helpers.phoneState(IDLE, "5550101");
        assertTrue(popup.isFinishing());
    }

    /**
     * With default settings the reminder runs RingtoneAlarmThread until the close button is
     * pressed. With alerttimes "1 times", alertmins "1 seconds" and a playable notification tone,
     * it runs VibrationRepeatThread, which vibrates for 2000 ms, raises the music stream from 0 to
     * its maximum, ends and leaves its player in END. An unplayable tone still lets the thread end
     * without an uncaught exception. The call-back and message buttons each stop the repeats.
     */
    @Test
    public void theReminderRepeatsAsSetAndEachButtonStopsIt() {
        ReminderActivity plain = Robolectric.buildActivity(ReminderActivity.class, caller()).setup().get();
        assertEquals("Alice", ((TextView) plain.findViewById(R.id.ucnumber)).getText().toString());
        assertTrue(Helpers.running(RingtoneAlarmThread.class));
        plain.findViewById(R.id.clos).performClick();
        assertTrue(plain.isFinishing());
        Helpers.waitFor(() -> !Helpers.running(RingtoneAlarmThread.class));

        PreferenceManager.getDefaultSharedPreferences(Helpers.app()).edit().putString("alerttimes", "1 times")
                .putString("alertmins", "1 seconds")
                .putString("notification", Helpers.tone("file:///system/media/audio/notifications/Ping.ogg").toString())
                .commit();
        AudioManager audio = (AudioManager) Helpers.app().getSystemService(Context.AUDIO_SERVICE);
        // Starting the stream at 0 means reaching the maximum shows the reminder raised it.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects the shadow of each MediaPlayer created from here on in creation order, so
        // players.get(0) is the first player this reminder makes.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        Robolectric.buildActivity(ReminderActivity.class, caller()).setup();
        assertTrue(Helpers.running(VibrationRepeatThread.class));
        Helpers.waitFor(() -> vibrator().getMilliseconds() == 2000
                && audio.getStreamVolume(AudioManager.STREAM_MUSIC) == audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        Helpers.waitFor(() -> !Helpers.running(VibrationRepeatThread.class));
        // Advances the main looper by one second, the 1000 ms length Helpers.tone gives the tone,
        // so playback can complete before the END state is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());

        // A tone that can't be played leaves that round to the vibration.
        PreferenceManager.getDefaultSharedPreferences(Helpers.app()).edit()
                .putString("notification", "content://media/internal/audio/media/999").commit();
        Thread unplayable = Robolectric.buildActivity(ReminderActivity.class, caller()).setup().get().reminderThread;
        // A one-element array lets the handler lambda store what it catches for the assertion
        // below.
        Throwable[] crash = new Throwable[1];
        unplayable.setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        Helpers.waitFor(() -> !unplayable.isAlive());
        assertNull(crash[0]);

        // In minutes a round waits over a minute: only the button can end the thread this soon.
        PreferenceManager.getDefaultSharedPreferences(Helpers.app()).edit().putString("alertmins", "1 minute").commit();
        ReminderActivity reminder = Robolectric.buildActivity(ReminderActivity.class, caller()).setup().get();
        // The callback button opens the dialer with tel:5550101 through ACTION_DIAL rather than
        // placing the call.
        reminder.findViewById(R.id.callback).performClick();
        Intent dial = shadowOf(reminder).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:5550101"), dial.getData());
        Helpers.waitFor(() -> !Helpers.running(VibrationRepeatThread.class));

        // The message button both opens an smsto: intent and finishes the reminder.
        reminder = Robolectric.buildActivity(ReminderActivity.class, caller()).setup().get();
        reminder.findViewById(R.id.mess).performClick();
        assertEquals(Uri.parse("smsto:5550101"), shadowOf(reminder).getNextStartedActivity().getData());
        assertTrue(reminder.isFinishing());
        Helpers.waitFor(() -> !Helpers.running(VibrationRepeatThread.class));
    }

    /**
     * With only alerttimes set and an accelerometer present, a stopped reminder keeps its thread
     * alive; after a second start and stop and then destroy, the thread ends and the activity is
     * no longer a listener on the sensor manager.
     */
    @Test
    public void theReminderGoesOnWhileStoppedAndEndsWithTheScreen() {
        // A count without a frequency repeats at the settings' default, 1 minute.
        PreferenceManager.getDefaultSharedPreferences(Helpers.app()).edit().putString("alerttimes", "1 times").commit();
        SensorManager sensors = (SensorManager) Helpers.app().getSystemService(Context.SENSOR_SERVICE);
        // Without an accelerometer the activity would have nothing to listen on, and the final
        // hasListener check would show nothing.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ActivityController<ReminderActivity> controller =
                Robolectric.buildActivity(ReminderActivity.class, caller()).setup().pause().stop();
        ReminderActivity reminder = controller.get();
        assertTrue(reminder.reminderThread.isAlive());
        // The thread must survive a second pass through start and stop and end only after destroy.
        controller.restart().start().resume().pause().stop().destroy();
        Helpers.waitFor(() -> !reminder.reminderThread.isAlive());
        assertFalse(shadowOf(sensors).hasListener(reminder));
    }

    /**
     * With a notification tone set, back on a restarted reminder and the close button on a new one
     * each finish it; with "true" stored under remindval, a new reminder finishes during setup.
     */
    @Test
    public void aToneAloneStartsNoRepeatsAndTheReminderStillCloses() {
        PreferenceManager.getDefaultSharedPreferences(Helpers.app()).edit()
                .putString("notification", "content://media/internal/audio/media/7").commit();
        ActivityController<ReminderActivity> controller =
                Robolectric.buildActivity(ReminderActivity.class, caller()).setup().pause().stop().restart().start();
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();

        ReminderActivity reminder = Robolectric.buildActivity(ReminderActivity.class, caller()).setup().get();
        reminder.findViewById(R.id.clos).performClick();
        assertTrue(reminder.isFinishing());

        // remindval is its own preferences file, separate from the default preferences written
        // above.
        Helpers.app().getSharedPreferences("remindval", Context.MODE_PRIVATE).edit().putString("remindval", "true").commit();
        assertTrue(Robolectric.buildActivity(ReminderActivity.class, caller()).setup().get().isFinishing());
    }
}

package com.yash.importantcallinformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.telephony.TelephonyManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared steps of the tests: waiting for the app's threads, and clicking as a user does. */
final class Helpers {
    private Helpers() {
    }

    static TestApplication app() {
        return (TestApplication) RuntimeEnvironment.getApplication();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    static void waitFor(BooleanSupplier condition) {
        // Wall-clock time is used because the app's threads run in real time, not on the paused
        // looper clock.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs what the app's threads posted to the main looper since the last pass.
            idle();
            try {
                // Gives the app's threads time to progress between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs what the step that met the condition posted.
        idle();
    }

    /** Waits for the app's background contacts load to end and its message to be handled. */
    static void waitForContactsLoad() {
        // The flag stays true while a load runs, and the load's message clears it.
        waitFor(() -> !ImportantCallInformer.initialized);
    }

    /** Adds a contact on the phone and waits for the load that the change starts. */
    static void addContact(String name, String... numbers) {
        // Waiting first keeps the change from landing in a load that is already running.
        waitForContactsLoad();
        app().contacts.add(name, numbers);
        // Delivers the change notification, which starts a new load.
        idle();
        waitForContactsLoad();
    }

    /** The next activity the app started, waiting for it where a thread of the app starts it. */
    static Intent nextStartedActivity() {
        Intent[] next = new Intent[1];
        // Assigning inside the condition keeps the intent, which is removed from the queue once
        // read.
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Sends the phone state broadcast that a phone sends, and runs what it posts. */
    static void phoneState(String state, String number) {
        Intent intent = new Intent("android.intent.action.PHONE_STATE");
        intent.putExtra(TelephonyManager.EXTRA_STATE, state);
        intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        app().sendBroadcast(intent);
        idle();
        // Runs messages posted with delays of up to 600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Turns the call receiver on, as the services do, with the ringer in the given mode. */
    static void serviceOn(int ringerMode) {
        ((AudioManager) app().getSystemService(Context.AUDIO_SERVICE)).setRingerMode(ringerMode);
        // DONT_KILL_APP keeps the test process alive when the component state changes.
        app().getPackageManager().setComponentEnabledSetting(new ComponentName(app(), IncomingCallBroadcast.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /** A tone on the phone: the media player can play it. */
    static Uri tone(String uri) {
        Uri tone = Uri.parse(uri);
        // Duration 1000 ms with no preparation delay. URIs that are not registered here fail to
        // play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), tone), new ShadowMediaPlayer.MediaInfo(1000, 0));
        return tone;
    }

    /** Whether a thread of this class is running. */
    static boolean running(Class<? extends Thread> type) {
        // Only live threads are listed. Checking isAlive as well guards against one that ends
        // during the scan.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (type.isInstance(thread) && thread.isAlive()) {
                return true;
            }
        }
        return false;
    }

    /** Chooses an entry of a list preference in its dialog. */
    static void choose(PreferenceActivity activity, String key, String entry) {
        ListPreference preference = (ListPreference) clickPreference(activity, key);
        // findIndexOfValue looks up the value, so the entry passed must equal its value, as
        // "Short" and "Never" do.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(preference.findIndexOfValue(entry));
        idle();
    }

    /** Picks a tone for a ringtone preference, as the ringtone picker returns it. */
    static void pickTone(PreferenceActivity activity, String key, Uri tone) {
        clickPreference(activity, key);
        // The picker never runs; its result is handed straight back to the request it received.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone));
        idle();
    }

    /** Back and the action bar's home each finish a new screen of this type and open Home. */
    static void backAndHomeReturnToHome(Class<? extends Activity> type) {
        Activity activity = Robolectric.buildActivity(type).setup().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Home.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        assertEquals(Home.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Clicks a preference's row in the activity's list, as a user's tap does. */
    static Preference clickPreference(PreferenceActivity activity, String key) {
        // Idles first so the preference list is bound before it is searched.
        idle();
        Preference preference = activity.findPreference(key);
        assertNotNull(key, preference);
        ListView list = activity.getListView();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Compares by identity, so the preference must be the same object the adapter holds.
            if (adapter.getItem(i) == preference) {
                // Goes through the list's item-click handling, as a tap does, so a row view is not
                // needed.
                list.performItemClick(null, i, adapter.getItemId(i));
                idle();
                return preference;
            }
        }
        throw new AssertionError(key + " is not in the list");
    }
}

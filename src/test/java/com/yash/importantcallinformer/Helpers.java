package com.yash.importantcallinformer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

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
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    /** Waits for the app's background contacts load to end and its message to be handled. */
    static void waitForContactsLoad() {
        waitFor(() -> !ImportantCallInformer.initialized);
    }

    /** Adds a contact on the phone and waits for the load that the change starts. */
    static void addContact(String name, String... numbers) {
        waitForContactsLoad();
        app().contacts.add(name, numbers);
        idle();
        waitForContactsLoad();
    }

    /** The next activity the app started, waiting for it where a thread of the app starts it. */
    static Intent nextStartedActivity() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Clicks a preference's row in the activity's list, as a user's tap does. */
    static Preference clickPreference(PreferenceActivity activity, String key) {
        idle();
        Preference preference = activity.findPreference(key);
        assertNotNull(key, preference);
        ListView list = activity.getListView();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == preference) {
                list.performItemClick(null, i, adapter.getItemId(i));
                idle();
                return preference;
            }
        }
        throw new AssertionError(key + " is not in the list");
    }
}

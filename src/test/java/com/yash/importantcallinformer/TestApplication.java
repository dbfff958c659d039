package com.yash.importantcallinformer;

import android.provider.ContactsContract;

import com.android.providers.contacts.PhoneContactsProvider;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/**
 * The application under Robolectric: registers the contacts stand-in before the app starts its
 * contacts load, and forgets the static state an earlier test left in the shared sandbox.
 */
public class TestApplication extends ImportantCallInformer {
    PhoneContactsProvider contacts;

    @Override
    public void onCreate() {
        try {
            // The sandbox keeps statics between tests, so these are cleared before the app starts.
            for (String name : new String[] {"instance", "database"}) {
                Field field = ContactDatabase.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
            for (String name : new String[] {"ringtoneThread", "vibrationThread"}) {
                Field field = IncomingCallBroadcast.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Call flags from an earlier test would change how the next call is handled.
        IncomingCallBroadcast.callAnswered = false;
        IncomingCallBroadcast.contactMatched = false;
        // Registered before super.onCreate, so the contacts load the app starts finds the
        // provider.
        contacts = Robolectric.setupContentProvider(PhoneContactsProvider.class, ContactsContract.AUTHORITY);
        super.onCreate();
    }
}

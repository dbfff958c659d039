// Stand-in for the phone's contacts provider, which Robolectric lacks. It answers the queries the
// app makes (Contacts, Phone rows by contact id, PhoneLookup by number) from the contacts that a
// test or a try adds, and notifies observers when they change.
package com.android.providers.contacts;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.PhoneNumberUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PhoneContactsProvider extends ContentProvider {
    private static final int CONTACTS = 1;
    private static final int PHONES = 2;
    private static final int PHONE_LOOKUP = 3;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts", CONTACTS);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data/phones", PHONES);
        MATCHER.addURI(ContactsContract.AUTHORITY, "phone_lookup/*", PHONE_LOOKUP);
    }

    private final List<Map<String, Object>> contacts = new ArrayList<>();
    private final List<Map<String, Object>> phones = new ArrayList<>();

    /** Adds a contact with its numbers (none for a contact without a phone) and tells observers. */
    public synchronized long add(String name, String... numbers) {
        long id = contacts.size() + 1;
        Map<String, Object> contact = new LinkedHashMap<>();
        contact.put(ContactsContract.Contacts._ID, id);
        contact.put(ContactsContract.Contacts.DISPLAY_NAME, name);
        contact.put(ContactsContract.Contacts.HAS_PHONE_NUMBER, numbers.length > 0 ? 1 : 0);
        contacts.add(contact);
        for (String number : numbers) {
            Map<String, Object> phone = new LinkedHashMap<>();
            phone.put(Phone._ID, phones.size() + 1);
            phone.put(Phone.CONTACT_ID, id);
            phone.put(Phone.DISPLAY_NAME, name);
            phone.put(Phone.NUMBER, number);
            phones.add(phone);
        }
        getContext().getContentResolver().notifyChange(ContactsContract.Contacts.CONTENT_URI, null);
        return id;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        List<Map<String, Object>> rows = new ArrayList<>();
        switch (MATCHER.match(uri)) {
            case CONTACTS:
                rows.addAll(contacts);
                break;
            case PHONES:
                for (Map<String, Object> phone : phones) {
                    // Only the first selection argument is used, as a contact id; the selection
                    // text is ignored, where the platform provider applies it as an SQL WHERE
                    // clause.
                    if (selectionArgs == null
                            || String.valueOf(phone.get(Phone.CONTACT_ID)).equals(selectionArgs[0])) {
                        rows.add(phone);
                    }
                }
                break;
            case PHONE_LOOKUP:
                String number = uri.getLastPathSegment();
                for (Map<String, Object> phone : phones) {
                    if (PhoneNumberUtils.compare(number, (String) phone.get(Phone.NUMBER))) {
                        rows.add(phone);
                    }
                }
                break;
            default:
                return null;
        }
        String[] columns = projection;
        if (columns == null) {
            columns = rows.isEmpty() ? new String[0] : rows.get(0).keySet().toArray(new String[0]);
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Map<String, Object> row : rows) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Inserting through the resolver throws here; the platform provider inserts the row.
        throw new UnsupportedOperationException("add contacts with add(name, numbers)");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletes nothing and returns 0, as update below does too, where the platform provider
        // removes or changes the matching rows.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

package com.yash.importantcallinformer;

import android.content.DialogInterface;

/**
 * Confirm handler: clears all stored contacts, reloads the list, then restarts background work so
 * the cleared list takes effect.
 */
class ClearContactsConfirmListener implements DialogInterface.OnClickListener {
    final ImportantContactsActivity activity;

    ClearContactsConfirmListener(ImportantContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.contactsCursor.getCount();
        this.activity.database.clearContacts();
        this.activity.loadContacts();
        ((ImportantCallInformer) this.activity.getApplicationContext()).startWork();
    }
}

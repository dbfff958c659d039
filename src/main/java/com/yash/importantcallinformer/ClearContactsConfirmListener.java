package com.yash.importantcallinformer;

import android.content.DialogInterface;

/**
 * Confirm handler: clears the important contact list, reloads it, then restarts background work
 * so the cleared contacts return to the contact list.
 */
class ClearContactsConfirmListener implements DialogInterface.OnClickListener {
    final ImportantContactsActivity activity;

    ClearContactsConfirmListener(ImportantContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.contactsCursor.getCount();
        this.activity.database.clearImportantContacts();
        this.activity.loadContacts();
        ((ImportantCallInformer) this.activity.getApplicationContext()).startWork();
    }
}

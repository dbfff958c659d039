/*
 * Calls startWork on the application whenever observed content changes. It delivers callbacks on
 * the Handler of the thread that builds it, so that thread needs a Looper.
 */
package com.yash.importantcallinformer;

import android.database.ContentObserver;
import android.os.Handler;

class ContactsChangeObserver extends ContentObserver {
    final ImportantCallInformer informer;

    public ContactsChangeObserver(ImportantCallInformer app) {
        super(new Handler());
        this.informer = app;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        this.informer.startWork();
    }
}

package com.yash.importantcallinformer;

/**
 * Clears the contact list, imports the phone's contacts, then signals message 1 on loadHandler.
 * The order matters: the message is sent only after loading.
 */
class BackgroundLoadRunnable implements Runnable {
    final ImportantCallInformer informer;

    BackgroundLoadRunnable(ImportantCallInformer app) {
        this.informer = app;
    }

    @Override
    public void run() {
        this.informer.database.clearContacts();
        this.informer.database.importPhoneContacts();
        ImportantCallInformer.initialized = false;
        this.informer.loadHandler.sendEmptyMessage(1);
    }
}

package com.yash.importantcallinformer;

/**
 * Syncs contacts, reloads the numbers, then signals message 1 on phoneListener. The order matters:
 * the message is sent only after loading.
 */
class BackgroundLoadRunnable implements Runnable {
    final ImportantCallInformer informer;

    BackgroundLoadRunnable(ImportantCallInformer app) {
        this.informer = app;
    }

    @Override
    public void run() {
        this.informer.database.syncContacts();
        this.informer.database.loadNumbers();
        ImportantCallInformer.initialized = false;
        this.informer.phoneListener.sendEmptyMessage(1);
    }
}

/*
 * Passes each message to the application's callback as read at delivery time, and drops the
 * message when no callback is set. It runs on the Looper of the thread that creates it.
 */
package com.yash.importantcallinformer;

import android.os.Handler;
import android.os.Message;

class ForwardingHandler extends Handler {
    final ImportantCallInformer informer;

    ForwardingHandler(ImportantCallInformer app) {
        this.informer = app;
    }

    @Override
    public void handleMessage(Message msg) {
        if (this.informer.callback != null) {
            this.informer.callback.handleMessage(msg);
        }
    }
}

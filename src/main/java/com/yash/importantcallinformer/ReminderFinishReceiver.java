package com.yash.importantcallinformer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * BroadcastReceiver that finishes the reminder activity when a broadcast is received.
 */
class ReminderFinishReceiver extends BroadcastReceiver {
    /**
     * The receiver keeps a hard reference to this activity for as long as it is registered.
     */
    final ReminderActivity activity;

    ReminderFinishReceiver(ReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any broadcast that reaches this receiver closes the reminder screen, whatever its action
        // or extras.
        activity.finish();
    }
}

/*
 * Finishes the PopupActivity it holds whenever a broadcast arrives, whatever that broadcast's
 * intent contains.
 */
package com.yash.importantcallinformer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FinishOnReceiveReceiver extends BroadcastReceiver {
    final PopupActivity activity;

    FinishOnReceiveReceiver(PopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.activity.finish();
    }
}

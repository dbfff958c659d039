/*
 * Launches a stored intent from a stored context when run, so whatever runs this task decides when
 * the launch happens.
 */
package com.yash.importantcallinformer;

import android.content.Context;
import android.content.Intent;

class StartActivityTask implements Runnable {
    final IncomingCallBroadcast broadcast;
    private final Context context;
    private final Intent intent;

    StartActivityTask(IncomingCallBroadcast broadcast, Context context, Intent intent) {
        this.broadcast = broadcast;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run() {
        this.context.startActivity(this.intent);
    }
}

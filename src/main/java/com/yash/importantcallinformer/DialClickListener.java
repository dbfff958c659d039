/*
 * Dial button handler: stops the reminder thread and the vibration, finishes the reminder
 * activity, and opens the dialer with the caller's number filled in.
 */
package com.yash.importantcallinformer;

import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;

/**
 * dial button listener
 */

class DialClickListener implements View.OnClickListener {
    final ReminderActivity activity;
    private final Vibrator vibrator;

    DialClickListener(ReminderActivity reminderActivity, Vibrator vibrator) {
        activity = reminderActivity;
        this.vibrator = vibrator;
    }

    @Override
    public void onClick(View v) {
        // The thread may not exist, hence the null check; interrupt wakes it from its sleep.
        if (activity.reminderThread != null) {
            activity.reminderThread.interrupt();
        }
        vibrator.cancel();
        activity.finish();
        activity.onDestroy();
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // Example: callerNumber "12345" gives data "tel:12345"; ACTION_DIAL only fills in the
        // dialer, and the user still places the call.
        intent.setData(Uri.parse("tel:" + activity.callerNumber));
        activity.startActivity(intent);
    }
}

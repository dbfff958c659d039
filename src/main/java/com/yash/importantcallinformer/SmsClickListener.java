/*
 * SMS button handler: stops the reminder thread and the vibration, finishes the reminder activity,
 * then opens a messaging screen addressed to the caller with an empty body.
 */
package com.yash.importantcallinformer;

import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;

/**
 * sms button listener
 */
class SmsClickListener implements View.OnClickListener {
    final ReminderActivity activity;
    private final Vibrator vibrator;

    SmsClickListener(ReminderActivity reminderActivity, Vibrator vibrator) {
        activity = reminderActivity;
        this.vibrator = vibrator;
    }

    @Override
    public void onClick(View view) {
        if (activity.reminderThread != null) {
            activity.reminderThread.interrupt();
        }
        vibrator.cancel();
        // finish only schedules the close, so this activity can still start the intent below.
        activity.finish();

        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.putExtra("sms_body", "");
        // Example: callerNumber "12345" gives "smsto:12345", and ACTION_VIEW with that URI opens a
        // compose screen.
        sendIntent.setData(Uri.parse("smsto:" + activity.callerNumber));
        activity.startActivity(sendIntent);

    }
}

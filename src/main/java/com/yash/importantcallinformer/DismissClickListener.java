/*
 * Dismiss button handler: interrupts the reminder thread if there is one, cancels vibration, and
 * finishes the reminder activity without other action.
 */
package com.yash.importantcallinformer;

import android.os.Vibrator;
import android.view.View;

/**
 * activity on dismiss action button pressed.
 */

class DismissClickListener implements View.OnClickListener {
    final ReminderActivity activity;
    private final Vibrator vibrator;

    DismissClickListener(ReminderActivity reminderActivity, Vibrator vibrator) {
        activity = reminderActivity;
        this.vibrator = vibrator;
    }

    @Override
    public void onClick(View arg0) {
        if (activity.reminderThread != null) {
            activity.reminderThread.interrupt();
        }
        // cancel stops a vibration already in progress, which interrupting the thread does not.
        vibrator.cancel();
        activity.finish();
    }
}

package com.yash.importantcallinformer;

import android.content.Context;
import android.os.PowerManager;
import android.os.Vibrator;

/**
 * marks the sensor as blocked, wakes the screen for 3 sec using a wake lock and vibrates
 */
class WakeLockThread extends Thread {
    final ReminderActivity activity;
    private final Vibrator vibrator;

    WakeLockThread(ReminderActivity reminderActivity, Vibrator vibrator) {
        activity = reminderActivity;
        this.vibrator = vibrator;
    }

    @Override
    public void run() {

        try {
            // Stored as the string "true", not as a boolean. Readers have to compare strings.
            activity.sensorBlocked = "true";

            PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
            // ACQUIRE_CAUSES_WAKEUP turns the screen on even when it is off. The lock's timeout
            // releases it, so there is no release call.
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "TAG");

            wl.acquire(3000);// screen stays on for 3 sec
            vibrator.vibrate(200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

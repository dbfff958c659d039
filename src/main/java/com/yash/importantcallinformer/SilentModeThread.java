/*
 * Polls once a second until interrupted. When the service's silentValue is "true" and the ringer
 * is silent or vibrate, it posts an ongoing notification that opens Home and enables the
 * IncomingCallBroadcast receiver. When the ringer is normal, it cancels that notification but
 * leaves the receiver as it is. When silentValue is anything else, it disables the receiver. The
 * service supplies silentValue, audioManager and notificationId, and each pass reads them afresh.
 */
package com.yash.importantcallinformer;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;

/**
 * polls every second: when the silent service is enabled and the ringer is silent or vibrate, shows an ongoing
 * notification and enables the incoming call receiver; when disabled, disables the receiver
 */
class SilentModeThread extends Thread {
    final SilentService service;

    SilentModeThread(SilentService silentService) {
        service = silentService;
    }

    public void updateSilentMode() throws InterruptedException {
        // Thread.interrupted clears the flag as it checks it; an interrupt that arrives during
        // sleep throws instead, and run catches it.
        while (!Thread.interrupted()) {
            if (service.silentValue.equals("true")) {
                // With a normal ringer, only the notification is cancelled; the receiver keeps
                // whatever state it had.
                if (service.audioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT
                        && service.audioManager.getRingerMode() != AudioManager.RINGER_MODE_VIBRATE) {
                    NotificationManager notificationManager = (NotificationManager) service
                            .getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancel(service.notificationId);

                } else {

                    NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
                    Intent notificationIntent = new Intent(service, Home.class);
                    PendingIntent pendingIntent = PendingIntent.getActivity(service, 0, notificationIntent, 0);
                    Notification notification = new Notification(R.drawable.about_icon, "Silent Service Started",
                            System.currentTimeMillis());

                    notification.setLatestEventInfo(service, "Important Call Informer", "Silent Service Started", pendingIntent);
                    // Assigning replaces any earlier flags; FLAG_ONGOING_EVENT keeps the user from
                    // clearing the notification.
                    notification.flags = Notification.FLAG_ONGOING_EVENT;

                    // The same notificationId is used on each pass, so repeated notify calls
                    // update one notification rather than stacking new ones.
                    nm.notify(service.notificationId, notification);

                    // DONT_KILL_APP keeps the app process running when the component state
                    // changes.
                    service.getPackageManager().setComponentEnabledSetting(
                            new ComponentName(service, IncomingCallBroadcast.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP);
                }
            } else {
                // This runs on every one-second pass while silentValue is not "true".
                service.getPackageManager().setComponentEnabledSetting(
                        new ComponentName(service, IncomingCallBroadcast.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);

            }
            // One-second poll period; an interrupt here throws InterruptedException out to run.
            Thread.sleep(1000);
        }

    }

    @Override
    public void run() {
        try {
            updateSilentMode();
        } catch (InterruptedException e) {
            // An interrupt ends polling; the receiver keeps its last setting.
            e.printStackTrace();
        }
        super.run();
    }
}

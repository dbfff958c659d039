/*
 * Background loop for the reminder activity that runs at most ten rounds. Each round sleeps 102
 * seconds and then vibrates for 2 seconds. When a tone URI is set, the round also raises the alarm
 * stream to its maximum and plays the tone through a MediaPlayer. An interrupt during a sleep ends
 * the loop early.
 */
package com.yash.importantcallinformer;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

/**
 * repeats vibration and ringtone 10 times
 */
class RingtoneAlarmThread extends Thread {
    final ReminderActivity activity;
    private final Vibrator vibrator;
    private final String ringtoneUri;

    RingtoneAlarmThread(ReminderActivity reminderActivity, Vibrator vibrator, String ringtoneUri) {
        activity = reminderActivity;
        this.vibrator = vibrator;
        this.ringtoneUri = ringtoneUri;
    }

    @Override
    public void run() {
        int i;

        i = 0;

        while (i < 10) {
            try {
                // 102000 ms is 102 seconds, so ten rounds wait about 17 minutes in all; the first
                // vibration comes only after the first wait.
                sleep(102000L);
                vibrator.vibrate(2 * 1000);

                Uri uriTone = Uri.parse(ringtoneUri);
                // An empty URI string means silent, so that round only vibrates.
                if (!ringtoneUri.equals("")) {

                    // The ringtone is stored on the activity but not played here; the MediaPlayer
                    // below makes the sound.
                    activity.ringtone = RingtoneManager.getRingtone(activity.getApplicationContext(), uriTone);
                    AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

                    // The alarm stream is raised to its maximum.
                    am.setStreamVolume(AudioManager.STREAM_ALARM, am.getStreamMaxVolume(AudioManager.STREAM_ALARM), AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);

                    MediaPlayer player = MediaPlayer.create(activity.getApplicationContext(), uriTone);
                    player.start();

                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                // break ends every remaining round. Without it, the interrupted round would be
                // skipped and the loop would go on, because throwing clears the interrupt flag.
                break;
            }
            i += 1;
        }

    }
}

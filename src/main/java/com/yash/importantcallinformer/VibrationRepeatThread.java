package com.yash.importantcallinformer;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Vibrator;

/**
 * repeats vibration (and the tone when the unit is seconds) repeatCount times or until the thread is interrupted by
 * a user action like dismiss, sms, call
 */
class VibrationRepeatThread extends Thread {
    /**
     * Each round waits for the configured duration plus 2 s, then vibrates for 2 s.
     */
    final ReminderActivity activity;
    private final int repeatCount;
    private final String timeUnit;
    private final String duration;
    private final Vibrator vibrator;
    private final String ringtoneUri;

    VibrationRepeatThread(ReminderActivity reminderActivity, int repeatCount, String timeUnit, String duration, Vibrator vibrator,
            String ringtoneUri) {
        activity = reminderActivity;
        this.repeatCount = repeatCount;
        this.timeUnit = timeUnit;
        this.duration = duration;
        this.vibrator = vibrator;
        this.ringtoneUri = ringtoneUri;
    }

    @Override
    public void run() {
        try {
            for (int i = 0; i < repeatCount; i++) {
                if (timeUnit.equals("seconds")) {
                    // duration must parse as an int, or NumberFormatException ends the thread. For
                    // example, "5" gives 5*1000+2000 = 7000 ms.
                    sleep((Integer.parseInt(duration) * 1000) + 2000);
                    vibrator.vibrate(2000);

                    Uri uriTone = Uri.parse(ringtoneUri);
                    // The tone plays only when the unit is "seconds" and the URI is not empty.
                    if (!ringtoneUri.equals("")) {

                        AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

                        // Sets the music stream, not the alarm stream, to its maximum, with no
                        // flags.
                        am.setStreamVolume(AudioManager.STREAM_MUSIC, am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);

                        // create returns null for a tone that can't be played; that round only
                        // vibrates. A played tone's player is released when the tone ends.
                        MediaPlayer player = MediaPlayer.create(activity.getApplicationContext(), uriTone);
                        if (player != null) {
                            player.setOnCompletionListener(new ReleaseOnCompletionListener());
                            player.start();
                        }
                    }
                } else {
                    // Any unit other than "seconds" is read as minutes. For example, "2" gives
                    // 122000 ms. A large value can overflow the int.
                    sleep((Integer.parseInt(duration) * 60000) + 2000 );
                    vibrator.vibrate(2000);
                }

            }

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}

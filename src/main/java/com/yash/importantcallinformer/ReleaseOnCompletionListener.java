package com.yash.importantcallinformer;

import android.media.MediaPlayer;

/**
 * Releases a media player once it has played its tone to the end.
 */
class ReleaseOnCompletionListener implements MediaPlayer.OnCompletionListener {

    @Override
    public void onCompletion(MediaPlayer player) {
        // A released player can't be used again, so nothing may touch it after completion.
        player.release();
    }
}

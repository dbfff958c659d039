/*
 * Replays the broadcast's ringtone over and over until the thread is interrupted, then stops it.
 */
package com.yash.importantcallinformer;

class RingtoneLoopThread extends Thread {
    final IncomingCallBroadcast broadcast;

    RingtoneLoopThread(IncomingCallBroadcast broadcast) {
        this.broadcast = broadcast;
    }

    @Override
    public void run() {
        try {
            while (true) {
                this.broadcast.ringtone.play();
                // Polling isPlaying every 10 ms makes each play finish before the next begins, and
                // the sleep is where an interrupt ends the loop.
                while (this.broadcast.ringtone.isPlaying()) {
                    Thread.sleep(10);
                }
            }
        } catch (InterruptedException e) {
            this.broadcast.ringtone.stop();
        } finally {
            if (this.broadcast.ringtone != null) {
                this.broadcast.ringtone.stop();
            }
        }
    }
}

/*
 * Vibrates in a repeating pattern chosen by the broadcast's vibrateDuration until stopVibrating
 * clears the running flag or the thread is interrupted. The vibrator is cancelled on every exit.
 */
package com.yash.importantcallinformer;

class VibrationThread extends Thread {
    /**
     * volatile so that a false written by stopVibrating on another thread is seen by the loop.
     */
    volatile boolean running = true;
    final IncomingCallBroadcast broadcast;

    VibrationThread(IncomingCallBroadcast broadcast) {
        this.broadcast = broadcast;
    }

    public void stopVibrating() {
        this.running = false;
        this.broadcast.vibrator.cancel();
    }

    @Override
    public void run() {
        try {
            while (this.running) {
                if (this.broadcast.vibrateDuration.equals("Short")) {
                    // The pattern repeats from index 1, and each sleep matches one cycle: Short is
                    // 1000 on plus 1000 off, so 2000 ms; Default 4000; Long 4000 plus 2000, so
                    // 6000.
                    this.broadcast.vibrator.vibrate(new long[]{0, 1000, 1000}, 1);
                    Thread.sleep(2000);
                }
                if (this.broadcast.vibrateDuration.equals("Default")) {
                    this.broadcast.vibrator.vibrate(new long[]{0, 2000, 2000}, 1);
                    Thread.sleep(4000);
                }
                if (this.broadcast.vibrateDuration.equals("Long")) {
                    this.broadcast.vibrator.vibrate(new long[]{0, 4000, 2000}, 1);
                    Thread.sleep(6000);
                }
            }
        } catch (Exception e) {
            this.running = false;
        } finally {
            this.broadcast.vibrator.cancel();
        }
    }
}

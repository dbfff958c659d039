/*
 * Background thread that steps a splash progress bar from 10 to 100 over 1.2 seconds of sleeps in
 * total, then finishes SplashActivity and starts Home. The finally block makes sure the hand-off
 * to Home happens even if a sleep is interrupted.
 */
package com.yash.importantcallinformer;

import android.content.Intent;
import android.widget.ProgressBar;

class SplashThread extends Thread {

	private final ProgressBar progressBar;
	final SplashActivity activity;

	SplashThread(SplashActivity splashActivity, ProgressBar progressBar) {
		this.activity = splashActivity;
		this.progressBar = progressBar;
	}

	@Override
	public void run() {
		try {

			sleep(300);

			progressBar.setProgress(10);
			sleep(300);

			progressBar.setProgress(30);
			sleep(100);

			progressBar.setProgress(50);
			sleep(100);

			progressBar.setProgress(70);
			sleep(100);

			progressBar.setProgress(80);
			sleep(300);

			progressBar.setProgress(90);

			// 90 is replaced by 100 at once, with no pause between them.
			progressBar.setProgress(100);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {

			activity.finish();

			Intent intent = new Intent(activity, Home.class);
			activity.startActivity(intent);

		}
	}
}

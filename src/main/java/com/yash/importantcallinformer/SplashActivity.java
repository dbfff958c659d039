/*
 * Shows the splash layout and passes its progress bar to a SplashThread started in onCreate. The
 * back key does nothing while the splash is shown.
 */
package com.yash.importantcallinformer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ProgressBar;

public class SplashActivity extends Activity {

	@Override
    public void onBackPressed() {
	}

	@Override
    protected void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		ProgressBar bar = (ProgressBar) findViewById(R.id.progressBar1);
		SplashThread splashThread = new SplashThread(this, bar);
		splashThread.start();
	}

}

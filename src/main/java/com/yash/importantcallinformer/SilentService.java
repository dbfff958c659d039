package com.yash.importantcallinformer;

import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.IBinder;

/**
 * A started service that runs SilentModeThread. When the service is destroyed, the call receiver
 * is disabled as well.
 */
public class SilentService extends Service {

	SharedPreferences prefs;
	AudioManager audioManager;
	Thread silentThread;
	String silentValue;
	int notificationId = 7;

	@Override
    public IBinder onBind(final Intent intent) {
		return null;
	}

	public SilentService() {

	}

	@Override
    public void onCreate() {

		super.onCreate();
	}

	@Override
    public void onDestroy() {

		ComponentName cn = new ComponentName(this,
				IncomingCallBroadcast.class);
		// Disabling the component stops IncomingCallBroadcast from receiving phone-state
		// broadcasts until it is enabled again. DONT_KILL_APP keeps the process alive.
		getPackageManager().setComponentEnabledSetting(cn,
				PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
				PackageManager.DONT_KILL_APP);

		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// notificationId (7) must match the id used when the service's notification was posted.
		notificationManager.cancel(notificationId);
		// If onDestroy runs before any onStart, silentThread is null and this line throws.
		silentThread.interrupt();
		super.onDestroy();
	}

	@Override
    public void onStart(final Intent intent, final int startId) {

		prefs = getSharedPreferences("homevalues",
				Context.MODE_PRIVATE);
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		silentValue = prefs.getString("silentserval", "");
		// Each onStart creates a new thread; the one an earlier start made is interrupted first,
		// so only the latest one polls.
		if (silentThread != null) {
			silentThread.interrupt();
		}
		silentThread = new SilentModeThread(this);
		silentThread.start();
	}
}

/*
 * Toggles a manual mode from a Home preference, using that preference's title as the on/off state.
 * Starting posts notifications, vibrates, enables the IncomingCallBroadcast component and saves
 * manualserval as "true", but only while the ringer is in vibrate or silent mode; otherwise it
 * shows a dialog. Stopping posts a stopped notification, vibrates, disables that component and
 * saves "false".
 */
package com.yash.importantcallinformer;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Vibrator;
import android.preference.Preference;

class ManualServiceClickListener implements Preference.OnPreferenceClickListener{
	final Home activity;
	/**
	 * The title of this stored preference holds the state; the preference passed to
	 * onPreferenceClick is never read.
	 */
	private final Preference preference;

	ManualServiceClickListener(final Home activity, final Preference preference){
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		// Only this exact title takes the start branch; any other title, "Manual Service Started"
		// included, takes the stop branch.
		if(this.preference.getTitle().equals("Manual Service Stopped")){
			final NotificationManager mNotificationManager = (NotificationManager) this.activity.getSystemService(Context.NOTIFICATION_SERVICE);
			final Intent launchApp = new Intent(this.activity, Home.class);
			final PendingIntent launchPendingIntent = PendingIntent.getActivity(this.activity, 0, launchApp , 0);
			final Notification noty0 = new Notification(R.drawable.about_icon,"Manual Service Stopped",System.currentTimeMillis());
			noty0.setLatestEventInfo(this.activity, "Important Call Informer", "Manual Service Stopped", launchPendingIntent);
			noty0.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
			final Vibrator v = (Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE);
			v.vibrate(1000);
			// The stopped notification is posted first; a successful start then reposts under the
			// same NOTIFICATION_ID and replaces it with the started one.
			mNotificationManager.notify(this.activity.NOTIFICATION_ID, noty0);
			final AudioManager audio = (AudioManager) this.activity.getSystemService(Context.AUDIO_SERVICE);
			// In normal ringer mode the component, title and saved flag stay unchanged, but the
			// stopped notification and the vibration have already happened.
			if (audio.getRingerMode()==AudioManager.RINGER_MODE_VIBRATE || audio.getRingerMode()==AudioManager.RINGER_MODE_SILENT){
				final Intent launchApp1 = new Intent(this.activity, Home.class);
				final PendingIntent launchPendingIntent1 = PendingIntent.getActivity(this.activity, 0, launchApp1 , 0);
				final Notification noty1 = new Notification(R.drawable.about_icon,"Manual Service Started",System.currentTimeMillis());
				noty1.setLatestEventInfo(this.activity, "Important Call Informer", "Manual Service Started", launchPendingIntent1);
				// FLAG_ONGOING_EVENT keeps the started notification from being swiped away while
				// the mode is on.
				noty1.flags |= Notification.FLAG_ONGOING_EVENT;
				v.vibrate(1000);
				mNotificationManager.notify(this.activity.NOTIFICATION_ID, noty1);
				// DONT_KILL_APP keeps the running app process alive while the receiver's enabled
				// state changes.
				this.activity.getPackageManager().setComponentEnabledSetting(new ComponentName
						(this.activity, IncomingCallBroadcast.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
				this.preference.setTitle("Manual Service Started");
				// A fresh editor is taken for each change, and commit writes synchronously, so the
				// flag is stored before the click returns.
				this.activity.homePrefsEditor = this.activity.homePrefs.edit();
				this.activity.homePrefsEditor.putString("manualserval", "true");
				this.activity.homePrefsEditor.commit();
			}
			else{
				new AlertDialog.Builder(this.activity)
				.setTitle("Service Request")
				.setMessage("This application only works in vibrate and silent mode")
				.setPositiveButton("Ok", new ServiceRequestDismissListener(this)).show();
			}
		}
		else{
			final NotificationManager mNotificationManager = (NotificationManager) this.activity.getSystemService(Context.NOTIFICATION_SERVICE);
			final Intent launchApp = new Intent(this.activity, Home.class);
			final PendingIntent launchPendingIntent = PendingIntent.getActivity(this.activity, 0, launchApp , 0);
			final Notification noty0 = new Notification(R.drawable.about_icon,"Manual Service Stopped",System.currentTimeMillis());
			noty0.setLatestEventInfo(this.activity, "Important Call Informer", "Manual Service Stopped", launchPendingIntent);
			noty0.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
			final Vibrator v = (Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE);
			v.vibrate(1000);
			mNotificationManager.notify(this.activity.NOTIFICATION_ID, noty0);
			// Disabling the component stops it from receiving broadcasts until a later start
			// enables it again.
			this.activity.getPackageManager().setComponentEnabledSetting(new ComponentName
					(this.activity, IncomingCallBroadcast.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
			this.preference.setTitle("Manual Service Stopped");
			this.activity.homePrefsEditor = this.activity.homePrefs.edit();
			this.activity.homePrefsEditor.putString("manualserval", "false");
			this.activity.homePrefsEditor.commit();
		}
		// Returning false marks the click as unhandled, so the preference's default click handling
		// still runs.
		return false;
	}
}

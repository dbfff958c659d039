package com.yash.importantcallinformer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Each broadcast may be delivered to a fresh receiver instance, so state that must survive from
 * the ringing broadcast to the later off-hook or idle broadcast is kept in static fields; instance
 * fields are refilled on every onReceive.
 */
public class IncomingCallBroadcast extends BroadcastReceiver {

	// Some flags
	static Boolean callAnswered = false;
	static Boolean contactMatched = false;

	// local class fields
	private static RingtoneLoopThread ringtoneThread = null;
	private static VibrationThread vibrationThread = null;
	private AudioManager audioManager;
	Bundle extras;
	String callState;
	String incomingNumber;
	Uri ringtoneUri;
	ContactDatabase contactFilter;
	Ringtone ringtone = null;
	Vibrator vibrator;
	String vibrateDuration;
	TextView nameView, numberView;
	SharedPreferences setValues;
	String pendingNumber;
	String alertType;
	final String tag = "IncomingCallBroadcast";

	// start the VibrationThread unless one is already running
	public void startVibration() {
		// The null check keeps a second ringing broadcast from starting a duplicate thread while
		// one is already running.
		if (vibrationThread == null) {
			vibrationThread = new VibrationThread(this);
			vibrationThread.start();
		}
	}

	// method to launch the alert box
	public void launchPopup(Context context, Intent intent) {
		String contactName = null;

		// look up the caller name while the phone is ringing
		if (callState.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_RINGING)) {

			Uri uri = Uri.withAppendedPath(
					ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
					Uri.encode(incomingNumber));
			// PhoneLookup matching comes from the filter URI, so no selection is given. If the
			// query returns null, cursor.moveToFirst throws.
			Cursor cursor = context.getContentResolver().query(
					uri,
					new String[] { ContactsContract.PhoneLookup.DISPLAY_NAME },
					null, null, null);
			if (cursor.moveToFirst()) {
				// contactName stays null when the number has no contact, and that null is passed
				// on as the "phonename" extra.
				contactName = cursor.getString(cursor
						.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
			}
			cursor.close();

			try {
				Intent usernotif = new Intent(context.getApplicationContext(),
						PopupActivity.class);
				// put the number and name extras to pass to the popup
				// activity
				usernotif.putExtra("phonenumber", incomingNumber);
				usernotif.putExtra("phonename", contactName);
				// FLAG_ACTIVITY_NEW_TASK is required to start an activity from a receiver's
				// non-activity context.
				usernotif
						.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
								| Intent.FLAG_ACTIVITY_NEW_TASK);

				// start the popup activity
				new Handler().postDelayed(
						new StartActivityTask(this, context, usernotif), 500);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void startRingtone() {
		// start the RingtoneLoopThread only if one is not running
		if (ringtoneThread == null) {
			ringtoneThread = new RingtoneLoopThread(this);
			ringtoneThread.start();
		}
	}

	// stop the VibrationThread
	public void stopVibration() {
		if (vibrationThread != null) {
			vibrationThread.stopVibrating();
			vibrationThread = null;
		}
	}

	// stop the RingtoneLoopThread
	public void stopRingtone() {
		// join waits at most 250 ms, so onReceive is not blocked for long if the thread ignores
		// the interrupt. The reference is cleared either way so a later startRingtone can create a
		// new thread.
		if (ringtoneThread != null) {
			// request the thread to terminate and wait briefly for it
			ringtoneThread.interrupt();
			try {
				ringtoneThread.join(250);
			} catch (InterruptedException e) {
			}
			ringtoneThread = null;
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		extras = intent.getExtras();
		// A PHONE_STATE broadcast without extras makes getString throw a NullPointerException
		// here, before the try block. The incoming number may be null when the platform withholds
		// it.
		callState = extras.getString(TelephonyManager.EXTRA_STATE);
		incomingNumber = extras.getString(TelephonyManager.EXTRA_INCOMING_NUMBER);

		// The app acts only when the phone itself will not ring: in vibrate or silent mode. In
		// normal mode every state is ignored, including off-hook and idle, so threads already
		// running are not stopped from here.
		if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE || audioManager.getRingerMode() ==
				AudioManager.RINGER_MODE_SILENT) {
			contactFilter = ContactDatabase.getInstance(context);

			try {

				if (callState.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_RINGING)) {
					if (contactFilter.matchesImportantContact(incomingNumber)) {
						contactMatched = true;

						SharedPreferences settingsVals = PreferenceManager.getDefaultSharedPreferences(context);
						setValues = context.getSharedPreferences("setval", Context.MODE_PRIVATE);
						// Get current alert type
						alertType = setValues.getString("alttime", "");

						// An empty "alttime" counts as "Alert Box", so the popup is the default
						// until the user picks another type.
						if (alertType.equals("Alert Box") || alertType.equals("")) {
							launchPopup(context, intent);

							// Get the user preferences from shared preferences
							String ringtoneChecked = setValues.getString("checkvalue", "");

							vibrateDuration = setValues.getString("vibtime",
									"");
							String ringtoneName = settingsVals.getString(
									"rintone_selected_value", "");
							String vibrate = settingsVals.getString("vibrate",
									"");
							// When the "vibrate" preference was never set, the duration falls back
							// to "Default" whatever "vibtime" holds.
							if (vibrate.equals("")) {
								// Set the default vibration duration
								vibrateDuration = "Default";
							}
							// Play the selected tone if enabled
							if (ringtoneChecked.equals("true")) {
								if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE || audioManager.getRingerMode() ==
										AudioManager.RINGER_MODE_SILENT) {
									// load the selected ringtone
									Uri toneUri = Uri.parse(ringtoneName);
									ringtone = RingtoneManager.getRingtone(
											context.getApplicationContext(),
											toneUri);

									// raise the alarm volume to maximum if it
									// is muted
									int vol = audioManager
											.getStreamVolume(AudioManager.STREAM_ALARM);
									// A muted alarm stream is raised to its maximum so the chosen
									// tone can be heard. A non-zero volume is written back
									// unchanged.
									if (vol == 0) {
										vol = audioManager
												.getStreamMaxVolume(AudioManager.STREAM_ALARM);
									}

									audioManager.setStreamVolume(
											AudioManager.STREAM_ALARM, vol,
											AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);

									// getRingtone returns null for an unparsable or empty URI, and
									// in that case the tone loop is not started.
									if (ringtone != null) {
										ringtone.setStreamType(AudioManager.STREAM_ALARM);
										startRingtone();
									}
								}
							}

							// check if the device sound setting is silent
							if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
								// get the vibrator instance
								vibrator = (Vibrator) context
										.getSystemService(Context.VIBRATOR_SERVICE);
								// The vibration thread starts only in silent mode, because in
								// vibrate mode the system already vibrates for the call.
								startVibration();
							}
						} else if (!alertType.equals("Alert Box")) {
							// Get the name
							Uri uri = Uri.withAppendedPath(
									ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
									Uri.encode(incomingNumber));
							Cursor cursor = context
									.getContentResolver()
									.query(uri,
											new String[] { ContactsContract.PhoneLookup.DISPLAY_NAME },
											null, null, null);
							String contactName = null;
							if (cursor.moveToFirst()) {
								contactName = cursor
										.getString(cursor
												.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
							}
							cursor.close();
							// Show the layout in TOAST
							LayoutInflater inflater = LayoutInflater.from(context);
							View layout = inflater
									.inflate(R.layout.activity_toast, null);
							nameView = (TextView) layout
									.findViewById(R.id.toastname);
							nameView.setText(contactName);
							numberView = (TextView) layout
									.findViewById(R.id.toastnum);
							numberView.setText(incomingNumber);
							Toast toast = new Toast(context);
							toast.setView(layout);
							toast.setGravity(Gravity.TOP, 0, 0);
							toast.setDuration(Toast.LENGTH_LONG);
							toast.show();

						}
					}
				}

				// This is an if rather than else-if, so a ringing broadcast also reaches this
				// chain, where none of the conditions match.
				if (callState.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
					callAnswered = true;

					if (vibrationThread != null) {
						stopVibration();
					}
					if (ringtoneThread != null) {
						stopRingtone();
					}

				} else if (callState.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_IDLE)) {
					// check if the call was not answered and the incoming
					// number is an important contact
					if (contactFilter.matchesImportantContact(incomingNumber)
							&& contactMatched && !callAnswered) {

						Uri uri = Uri.withAppendedPath(
								ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
								Uri.encode(incomingNumber));
						Cursor cursor = context
								.getContentResolver()
								.query(uri,
										new String[] { ContactsContract.PhoneLookup.DISPLAY_NAME },
										null, null, null);
						String contactName = null;
						if (cursor.moveToFirst()) {
							contactName = cursor
									.getString(cursor
											.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
						}
						cursor.close();
						// get some values
						SharedPreferences settingsVals = PreferenceManager
								.getDefaultSharedPreferences(context);

						String remindAlerttimes = settingsVals.getString(
								"alerttimes", "");

						// start the reminder activity if user enabled it
						if (remindAlerttimes.equalsIgnoreCase("Never")) {
							// do nothing

						} else {
							// put the number and name extras to pass to the
							// reminder activity
							Intent usernotif = new Intent(
									context.getApplicationContext(),
									ReminderActivity.class);
							usernotif.putExtra("phonenumber", incomingNumber);
							usernotif.putExtra("phonename", contactName);
							usernotif
									.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
											| Intent.FLAG_ACTIVITY_NEW_TASK);

							// start via custom runnable
							new Handler()
									.postDelayed(new StartActivityRunnable(
											this, context, usernotif), 500);
						}

					}
					// Both alert threads are stopped on idle whether or not a reminder was
					// scheduled, and the call's state is set back for the next call.
					if (vibrationThread != null) {
						stopVibration();
					}
					if (ringtoneThread != null) {
						stopRingtone();
					}
					callAnswered = false;
					contactMatched = false;

				} else if (callState.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
					if (vibrationThread != null) {
						stopVibration();
					}
					if (ringtoneThread != null) {
						stopRingtone();
					}

				}

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}

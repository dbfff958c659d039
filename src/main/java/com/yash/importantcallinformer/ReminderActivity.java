package com.yash.importantcallinformer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.Ringtone;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.TextView;

/**
 * This activity repeats the missed-call alert until the user calls back, sends a message or closes
 * it. A shake can also be handled here when smart shake is enabled.
 */
public class ReminderActivity extends Activity implements SensorEventListener {

	// class variables
	Button callbackButton, messageButton, closeButton;
	SensorManager sensorManager;
	Sensor accelerometer;
	String callerNumber, callerName;
	BroadcastReceiver stateReceiver;
	TelephonyManager telephony;
	PhoneStateListener phoneListener;
	Thread reminderThread, smartThread;
	Ringtone ringtone = null;
	String remindState = "";
	String sensorBlocked = "false";

	public ReminderActivity() {
		// setup broadcast receiver
		stateReceiver = new ReminderFinishReceiver(this);
	}

	@Override
	public void finish() {
		// unregister the broadcast receiver when this activity finish
		unregisterReceiver(stateReceiver);
		super.finish();
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onBackPressed() {
		// reminderThread is null when none of the conditions in onCreate started it.
		if (reminderThread != null) {
			reminderThread.interrupt();
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reminder);
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// The accelerometer listener is unregistered in onDestroy.
		sensorManager.registerListener(this, accelerometer,
				SensorManager.SENSOR_DELAY_NORMAL);
		// setup broadcast receiver
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.intent.action.PHONE_STATE");
		registerReceiver(stateReceiver, intentFilter);
		SharedPreferences settingsVals = getSharedPreferences(
				"remindval", Context.MODE_PRIVATE);

		remindState = settingsVals
				.getString("remindval", "");

		if (remindState.equals("")) {
			// do nothing
		}
		// get the vibrator
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		// get handle to the incoming caller number display
		TextView nameView = (TextView) findViewById(R.id.ucnumber);

		// get the phone number of the caller from intent
		Intent in = getIntent();
		callerName = in.getStringExtra("phonename");
		nameView.setText(callerName);
		callerNumber = in.getStringExtra("phonenumber");

		// get the general alert shared preferences
		SharedPreferences generalSharedPref = PreferenceManager
				.getDefaultSharedPreferences(this);
		String alertTimes = generalSharedPref.getString("alerttimes", "");
		String alertMinutes = generalSharedPref.getString("alertmins", "");
		String alertTone = generalSharedPref.getString("notification", "");

		// With no alert settings saved at all, RingtoneAlarmThread runs with an empty tone.
		if (alertTimes.equals("") && alertMinutes.equals("") && alertTone.equals("")) {
			// no alert settings saved: start the default reminder thread
			reminderThread = new RingtoneAlarmThread(this, vibrator, alertTone);
			reminderThread.start();
		}

		// "alerttimes" is expected as "<count> <word>", for example "5 times" gives 5. "alertmins"
		// needs a space too, for example "1 minute" gives chunk "1" and type "minute"; an empty
		// one takes the settings' default, "1 minute". A value without a space throws
		// ArrayIndexOutOfBounds, and a count that is not a number throws NumberFormatException.
		if (!alertTimes.equals("")) {

			// get all the data necessary
			String parts[] = alertTimes.split(" ", 2);
			String soundNumberValue = parts[0];
			String chunkMinutes[] = (alertMinutes.equals("") ? "1 minute" : alertMinutes).split(" ", 2);
			String chunkMinute = chunkMinutes[0];
			String type = chunkMinutes[1];
			int soundValue = Integer.parseInt(soundNumberValue);

			// use the collected data to start the repetition thread
			reminderThread = new VibrationRepeatThread(this, soundValue, type,
					chunkMinute, vibrator, alertTone);
			reminderThread.start();
		}

		// The popup marks the call as handled, so the reminder stops its thread and closes.
		// onCreate still goes on to wire the buttons afterwards.
		if (remindState.equals("true")) {
			if (reminderThread != null) {
				reminderThread.interrupt();
			}
			finish();
		}

		// get the buttons handle and assign appropriate listeners respectively
		callbackButton = (Button) findViewById(R.id.callback);
		callbackButton.setOnClickListener(new DialClickListener(this, vibrator));

		messageButton = (Button) findViewById(R.id.mess);
		messageButton.setOnClickListener(new SmsClickListener(this, vibrator));

		closeButton = (Button) findViewById(R.id.clos);
		closeButton.setOnClickListener(new DismissClickListener(this, vibrator));
	}

	@Override
	protected void onDestroy() {
		// The reminder goes on while the activity is stopped and ends with it.
		if (reminderThread != null) {
			reminderThread.interrupt();
		}
		sensorManager.unregisterListener(this);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onRestart() {
		// The reminder thread was not stopped with the activity, so it is still running.
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onSensorChanged(SensorEvent event) {

		Float x = event.values[0];
		Float y = event.values[1];

		// round off to whole numbers to filter out small shakes
		int roundedX = Math.round(x);
		int roundedY = Math.round(y);

		Vibrator vibrator = (Vibrator) this
				.getSystemService(Context.VIBRATOR_SERVICE);

		// get the smart shake preferences
		SharedPreferences settingsVals = getSharedPreferences(
				"setval", Context.MODE_PRIVATE);
		String isActive = settingsVals
				.getString("smartcheckvalue", "");

		Log.i("vsdf", isActive);
		// make sure smart shake is set to true
		if (isActive.equals("true")) {

			// Only positive tilt beyond 2 m/s² counts. For example, x = 2.4 rounds to 2 and is
			// ignored, while x = 2.6 rounds to 3 and is handled.
			if (roundedX > 2 || roundedY > 2) {
				// only proceed if shake handling is not blocked
				if (sensorBlocked.equals("false")) {
					// start the shake handling thread
					smartThread = new WakeLockThread(this, vibrator);
					smartThread.start();
				}
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}
}

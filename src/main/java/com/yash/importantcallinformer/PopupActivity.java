/*
 * Shows the caller's name from the "phonename" extra, with reject and dismiss buttons, while an
 * important call rings. A receiver for phone state broadcasts is built in the constructor,
 * registered in onCreate and unregistered in finish, so the popup must pass through onCreate
 * before it finishes. Both buttons mark the call as handled in the "remindval" preferences. Reject
 * then offers a list of reply messages, and dismiss closes the popup.
 */
package com.yash.importantcallinformer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class PopupActivity extends Activity implements View.OnClickListener {

	String callerNumber, callerName;
	BroadcastReceiver stateReceiver;
	Button rejectButton, dismissButton;
	TelephonyManager telephony;
	PhoneStateListener phoneListener;

	/**
	 * The receiver is made here so that onCreate registers, and finish unregisters, the same
	 * instance.
	 */
	public PopupActivity() {
		// setup broadcast receiver
		stateReceiver = new FinishOnReceiveReceiver(this);
	}

	@Override
	public void finish() {
		// unregister the broadcast receiver when this activity finish
		unregisterReceiver(stateReceiver);
		super.finish();
	}

	@Override
	public void onClick(View v) {

		// listen for button clicks
		SharedPreferences settingsVals = getSharedPreferences("remindval",
				Context.MODE_PRIVATE);
		switch (v.getId()) {
		case R.id.rejectcall:
			// ReminderActivity reads "true" here: it stops its reminder thread and closes at once
			// when the unanswered call ends.
			SharedPreferences.Editor editor = settingsVals.edit();
			editor.putString("remindval", "true");
			editor.commit();

			AlertDialog.Builder builder = new AlertDialog.Builder(
					PopupActivity.this);
			builder.setTitle("Select Message");
			// The items come from R.array.messages, and SmsReplyClickListener handles the chosen
			// item.
			builder.setItems(R.array.messages, new SmsReplyClickListener(this));
			builder.setInverseBackgroundForced(true);
			builder.create();
			builder.show();
			break;

		case R.id.dissmiss:
			SharedPreferences.Editor editor1 = settingsVals.edit();
			editor1.putString("remindval", "true");
			editor1.commit();
			finish();
			onDestroy();
			break;
		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_popup);
		// clear the "remindval" preferences when the popup is created
		SharedPreferences settingsVals = getSharedPreferences("remindval",
				Context.MODE_PRIVATE);
		// Clearing the flag here means that if the popup is left without a button press,
		// "remindval" stays empty and the later reminder runs.
		settingsVals.edit().clear().commit();
		TextView nameView = (TextView) findViewById(R.id.ucnumber);

		// get the handle to the incoming phone number
		Log.e("Test", "PopupActivity");
		Intent in = getIntent();
		callerNumber = in.getStringExtra("phonenumber");
		callerName = in.getStringExtra("phonename");
		nameView.setText(callerName);
		Log.e("Test", "PopupActivity" + callerNumber);

		// get handles to buttons
		dismissButton = (Button) findViewById(R.id.dissmiss);
		dismissButton.setOnClickListener(this);
		rejectButton = (Button) findViewById(R.id.rejectcall);
		rejectButton.setOnClickListener(this);

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.intent.action.PHONE_STATE");
		registerReceiver(stateReceiver, intentFilter);
	}
}

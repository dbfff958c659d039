/*
 * Handles a choice from a list of reply messages for the caller in PopupActivity. "Custom Message"
 * opens the SMS composer addressed to the caller; any other entry is sent as a text and also
 * written to the sent-messages provider. After either choice it ends the call through the
 * telephony manager's non-public getITelephony method and, if that succeeds, finishes the
 * activity.
 */
package com.yash.importantcallinformer;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.android.internal.telephony.ITelephony;

import java.lang.reflect.Method;

class SmsReplyClickListener implements DialogInterface.OnClickListener {
    final PopupActivity activity;

    SmsReplyClickListener(PopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the index of the tapped item, so the dialog's items must be in the same order
        // as R.array.messages.
        final String msgSelected = this.activity.getResources().getStringArray(R.array.messages)[which];
        Log.e("Test", "msgSelected is" + msgSelected);
        if (msgSelected.equals("Custom Message")) {
            Log.e("Test", "msgSelected is" + msgSelected);
            Intent smsIntent = new Intent(Intent.ACTION_VIEW);
            smsIntent.setData(Uri.parse("smsto:" + this.activity.callerNumber));
            smsIntent.putExtra("sms_body", "");
            this.activity.startActivity(smsIntent);
        } else {
        	SmsManager smsManager = SmsManager.getDefault();
        	smsManager.sendTextMessage(this.activity.callerNumber, null, msgSelected, null, null);
            ContentValues values = new ContentValues();
            values.put("address", this.activity.callerNumber);
            values.put("body", msgSelected);
            // The record uses the caller's number as address and the chosen text as body.
            this.activity.getContentResolver().insert(Uri.parse("content://sms/sent"), values);
        }
        try {
            TelephonyManager tm = (TelephonyManager) this.activity.getSystemService(Context.TELEPHONY_SERVICE);
            // getITelephony is not public API, so it is looked up by reflection and made
            // accessible; if any step throws, the exception is swallowed and the popup stays open.
            Method m = Class.forName(tm.getClass().getName()).getDeclaredMethod("getITelephony");
            m.setAccessible(true);
            ((ITelephony) m.invoke(tm)).endCall();
            this.activity.finish();
        } catch (Exception e) {
        }
    }
}

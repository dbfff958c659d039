/*
 * Dialog click handler whose onClick does nothing, leaving only the dialog's own handling.
 */
package com.yash.importantcallinformer;

import android.content.DialogInterface;

class DialogCloseListener implements DialogInterface.OnClickListener {
	final DailyActivity activity;

	DialogCloseListener(DailyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}

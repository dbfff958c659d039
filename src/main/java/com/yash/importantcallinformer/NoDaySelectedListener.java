/*
 * Ok-button handler for ServiceToggleListener's no-day-selected alert, whose onClick does nothing
 * beyond the dialog's own dismissal.
 */
package com.yash.importantcallinformer;

import android.content.DialogInterface;

class NoDaySelectedListener implements DialogInterface.OnClickListener {
	final ServiceToggleListener serviceListener;

	NoDaySelectedListener(ServiceToggleListener serviceListener) {
		this.serviceListener = serviceListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}

/*
 * Ok-button handler for ServiceToggleListener's missing start or stop time alert, whose onClick
 * does nothing beyond the dialog's own dismissal.
 */
package com.yash.importantcallinformer;

import android.content.DialogInterface;

class InvalidTimeListener implements DialogInterface.OnClickListener {
	final ServiceToggleListener serviceListener;

	InvalidTimeListener(ServiceToggleListener serviceListener) {
		this.serviceListener = serviceListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}

/*
 * Button handler for the ringer-mode dialog whose click does nothing; it only keeps the
 * ManualServiceClickListener that created it.
 */
package com.yash.importantcallinformer;

import android.content.DialogInterface;

class ServiceRequestDismissListener implements DialogInterface.OnClickListener{
	final ManualServiceClickListener parent;
	
	ServiceRequestDismissListener(final ManualServiceClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}

/*
 * Dialog button handler whose click does nothing; it only keeps the ImportantContactsActivity it
 * was built with.
 */
package com.yash.importantcallinformer;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final ImportantContactsActivity activity;

    CancelDialogListener(ImportantContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

/*
 * Click handler that makes a button act like the back key by calling onBackPressed on the contact
 * selection activity.
 */
package com.yash.importantcallinformer;

import android.view.View;

/**
 * back button action
 */

class BackClickListener implements View.OnClickListener {
    final SelectContactsActivity activity;

    BackClickListener(SelectContactsActivity selectContactsActivity) {
        activity = selectContactsActivity;
    }

    @Override
    public void onClick(View view) {
        // Whatever the activity's back handling does, including finishing, runs from this click.
        activity.onBackPressed();
    }

}

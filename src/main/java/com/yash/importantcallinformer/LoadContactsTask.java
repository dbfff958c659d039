/*
 * Reloads contacts in the background while a progress dialog that can't be cancelled is shown.
 * onPreExecute shows the dialog on the main thread. doInBackground clears the activity's contact
 * table and imports phone contacts. onPostExecute dismisses the dialog and binds a cursor adapter
 * over the loaded contacts to the activity's list. Because it shares progressDialog, database,
 * adapter and contactList with the activity, database and contactList must be set before execute.
 */
package com.yash.importantcallinformer;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.AsyncTask;

/**
 * Background task for loading contacts and displaying on list.
 */
class LoadContactsTask extends AsyncTask<Void, Void, Void> {
    final SelectContactsActivity activity;

    LoadContactsTask(SelectContactsActivity selectContactsActivity) {
        activity = selectContactsActivity;
    }

    protected Void loadContacts(final Void... arg0) {
        try {
            // The clear runs before the import, so the table holds only the rows this import adds.
            activity.database.clearContacts();
            activity.database.importPhoneContacts();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void onContactsLoaded(final Void result) {
        // Guards against a dialog that was never created, though onPreExecute normally makes one
        // first.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }

        // This is the main thread, so the adapter can be attached safely. The cursor comes from
        // the loaded database.
        Cursor cursor = activity.database.getContacts();
        activity.adapter = new SelectContactCursorAdapter(activity.context, cursor);
        activity.contactList.setAdapter(activity.adapter);

    }

    @Override
    protected void onPreExecute() {
        // The dialog is made non-cancelable below, so the user can't dismiss it before loading
        // ends.
        activity.progressDialog = new ProgressDialog(activity.context);
        activity.progressDialog.setMessage("Please wait.");
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setIndeterminate(true);
        activity.progressDialog.show();
    }

    @Override
    protected Void doInBackground(final Void... arg0) {
        // Runs off the main thread; it must not touch views, which is why the adapter is set in
        // onPostExecute.
        return loadContacts(arg0);
    }

    @Override
    protected void onPostExecute(final Void result) {
        onContactsLoaded(result);
    }

}

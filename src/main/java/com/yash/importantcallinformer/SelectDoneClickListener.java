/*
 * Done button handler: writes each entry of the static selectedContacts map, which maps number to
 * name, to the database as an important contact. It then finishes the selection activity, opens
 * ImportantContactsActivity with a slide animation, and calls startWork on the application object.
 */
package com.yash.importantcallinformer;

import android.content.Intent;
import android.view.View;

import java.util.Map;

/**
 * on select done button clicked, important contact added and activity switch to important contact activity
 */
class SelectDoneClickListener implements View.OnClickListener {
    final SelectContactsActivity activity;

    SelectDoneClickListener(SelectContactsActivity selectContactsActivity) {
        activity = selectContactsActivity;
    }

    @Override
    public void onClick(View arg0) {

        // Keys are numbers and values are names, as ContactItemClickListener stores them, so each
        // selected number is inserted once per click.
        for (Map.Entry<String, String> entry : SelectContactsActivity.selectedContacts.entrySet()) {
            System.out.println("Key = " + entry.getKey() + ", Value = " + entry.getValue());

            ContactInfo contactInfo = new ContactInfo();
            contactInfo.number = entry.getKey();
            contactInfo.name = entry.getValue();

            activity.database.insertImportantContact(contactInfo);

        }
        activity.finish();
        Intent i = new Intent(activity, ImportantContactsActivity.class);
        activity.startActivity(i);
        // overridePendingTransition follows startActivity so the slide applies to this switch.
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        ((ImportantCallInformer) activity.getApplicationContext()).startWork();
    }
}

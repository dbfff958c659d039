package com.yash.importantcallinformer;

import android.view.View;
import android.widget.AdapterView;

/**
 * listener for contact item of list, store number,name key value pair into a map to make group of important
 * contacts.one click for select and one more click for unselect
 */
class ContactItemClickListener implements AdapterView.OnItemClickListener {
    final SelectContactsActivity activity;

    ContactItemClickListener(SelectContactsActivity selectContactsActivity) {
        activity = selectContactsActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int arg2, long arg3) {
        // Each row's tag must be a ViewHolder, which the adapter sets.
        ViewHolder holder = (ViewHolder) view.getTag();
        String selname = holder.nameView.getText().toString();
        String selnumber = holder.numberView.getText().toString();
        // Clicking toggles the contact. Because the number is the key, two contacts with the same
        // number count as one selection.
        if (SelectContactsActivity.selectedContacts.containsKey(selnumber)) {
            SelectContactsActivity.selectedContacts.remove(selnumber);
        } else {
            SelectContactsActivity.selectedContacts.put(selnumber, selname);
        }
    }

}

/*
 * Shows cursor rows that have name and number columns as list items, inflating a fresh item layout
 * in newView and filling it in bindView. When a row's name is null or empty, its number goes into
 * the name line and the number line is hidden; otherwise both lines show.
 */
package com.yash.importantcallinformer;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

public class ContactCursorAdapter extends CursorAdapter {
    public ContactCursorAdapter(Context context, Cursor c) {
        super(context, c);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ContactViewHolder holder = new ContactViewHolder();
        holder.nameView = (TextView) view.findViewById(R.id.person_name);
        holder.numberView = (TextView) view.findViewById(R.id.person_number);
        // The cursor must carry columns named exactly name and number, because both are looked up
        // by name on every bind.
        String name = cursor.getString(cursor.getColumnIndex("name"));
        String number = cursor.getString(cursor.getColumnIndex("number"));
        if (TextUtils.isEmpty(name)) {
            // Visibility is set in both branches because a recycled view keeps whatever state the
            // previous row left on it.
            holder.numberView.setVisibility(View.GONE);
            holder.nameView.setText(number);
        } else {
            holder.numberView.setVisibility(View.VISIBLE);
            holder.nameView.setText(name);
            holder.numberView.setText(number);
        }
        view.setTag(holder);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false because the list attaches the returned view itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.imp_contact_list_item, parent, false);
    }
}

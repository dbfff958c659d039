/*
 * Binds each cursor row's "name" and "number" columns into a list item inflated from
 * select_contact_list_item. newView only inflates the item. bindView fills the views and tags the
 * row with a ViewHolder that holds them.
 */
package com.yash.importantcallinformer;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.CursorAdapter;
import android.widget.TextView;

public class SelectContactCursorAdapter extends CursorAdapter {

	public SelectContactCursorAdapter(Context context, Cursor c) {
		super(context, c);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		// A new holder is built on every bind instead of reading the view's tag, so both
		// findViewById lookups run each time.
		ViewHolder mHolder = new ViewHolder();
		mHolder.nameView = (CheckedTextView) view.findViewById(R.id.person_name);
		mHolder.numberView = (TextView) view.findViewById(R.id.person_number);
		String name = cursor.getString(cursor.getColumnIndex("name"));
		String number = cursor.getString(cursor.getColumnIndex("number"));
		// A row with no name shows its number in the name view and hides the number view. The
		// VISIBLE in the other branch undoes a GONE left on a recycled row.
		if (TextUtils.isEmpty(name)) {
			mHolder.numberView.setVisibility(View.GONE);
			mHolder.nameView.setText(number);
		} else {
			mHolder.numberView.setVisibility(View.VISIBLE);
			mHolder.nameView.setText(name);
			mHolder.numberView.setText(number);
		}

		view.setTag(mHolder);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return LayoutInflater.from(parent.getContext()).inflate(R.layout.select_contact_list_item, parent, false);
	}

}

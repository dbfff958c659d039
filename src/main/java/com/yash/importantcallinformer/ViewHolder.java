/*
 * Holds the name and number views of one contact list row.
 */
package com.yash.importantcallinformer;

import android.widget.CheckedTextView;
import android.widget.TextView;

public class ViewHolder {

	CheckedTextView nameView;
	TextView numberView;

}

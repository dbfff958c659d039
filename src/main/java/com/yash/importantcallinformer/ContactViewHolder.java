/*
 * Pairs the name and number text views of one contact row.
 */
package com.yash.importantcallinformer;

import android.widget.TextView;

class ContactViewHolder {
    TextView nameView;
    TextView numberView;
}

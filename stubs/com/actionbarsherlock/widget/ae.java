// Stand-in for ActionBarSherlock's SearchView.OnQueryTextListener (obfuscated name widget.ae).
package com.actionbarsherlock.widget;

public interface ae {
    /** The text as typed. */
    boolean a(String newText);

    /** The submitted query. */
    boolean b(String query);
}

// Stand-in for ActionBarSherlock's action bar (obfuscated name a.a): hands on to the platform's ActionBar.
package com.actionbarsherlock.a;

import android.app.ActionBar;

public class a {
    private final ActionBar bar;

    a(ActionBar bar) {
        this.bar = bar;
    }

    /** Shows the home button as "up". */
    public void c(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}

// Stand-in for ActionBarSherlock's MenuInflater (obfuscated name b.h): hands on to the platform's.
package com.actionbarsherlock.b;

import android.view.MenuInflater;

public class h {
    private final MenuInflater inflater;

    public h(MenuInflater inflater) {
        this.inflater = inflater;
    }

    /** Inflates the menu resource into the menu. */
    public void a(int menuRes, f menu) {
        inflater.inflate(menuRes, menu.menu);
    }
}

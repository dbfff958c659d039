// Stand-in for ActionBarSherlock's Menu (obfuscated name b.f): hands on to the platform's Menu.
package com.actionbarsherlock.b;

import android.view.Menu;

public class f {
    public final Menu menu;

    public f(Menu menu) {
        this.menu = menu;
    }

    /** Finds the item with this id. */
    public j c(int id) {
        return new j(menu.findItem(id));
    }

    /** Adds an item. */
    public j a(int groupId, int itemId, int order, CharSequence title) {
        return new j(menu.add(groupId, itemId, order, title));
    }

    /** Removes the item with this id. */
    public void f(int id) {
        menu.removeItem(id);
    }
}

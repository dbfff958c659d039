// Stand-in for ActionBarSherlock's MenuItem (obfuscated name b.j): hands on to the platform's MenuItem.
package com.actionbarsherlock.b;

import android.view.MenuItem;
import android.view.View;

public class j {
    public final MenuItem item;

    public j(MenuItem item) {
        this.item = item;
    }

    /** The item's id. */
    public int e() {
        return item.getItemId();
    }

    /** Sets the icon. */
    public j a(int iconRes) {
        item.setIcon(iconRes);
        return this;
    }

    /** Sets how the item shows in the action bar. */
    public j c(int showAsAction) {
        item.setShowAsAction(showAsAction);
        return this;
    }

    /** The item's action view. */
    public View r() {
        return item.getActionView();
    }
}

// Stand-in for ActionBarSherlock's SherlockPreferenceActivity (obfuscated name a.n): the platform's own action
// bar and options menu do the work; b(), c() and the a(...) callbacks hand on to them.
package com.actionbarsherlock.a;

import android.preference.PreferenceActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.actionbarsherlock.b.f;
import com.actionbarsherlock.b.h;
import com.actionbarsherlock.b.j;

public class n extends PreferenceActivity {

    public a b() {
        return new a(getActionBar());
    }

    public h c() {
        return new h(getMenuInflater());
    }

    /** Options menu creation, as onCreateOptionsMenu. */
    public boolean a(f menu) {
        return super.onCreateOptionsMenu(menu.menu);
    }

    /** Options item selection, as onOptionsItemSelected. */
    public boolean a(j item) {
        return super.onOptionsItemSelected(item.item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return a(new f(menu));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return a(new j(item));
    }
}

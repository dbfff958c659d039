// Stand-in for ActionBarSherlock's SearchView: the platform's SearchView, with its query listener
// taken as an ae.
package com.actionbarsherlock.widget;

import android.content.Context;

public class SearchView extends android.widget.SearchView {

    public SearchView(Context context) {
        super(context);
    }

    public void setOnQueryTextListener(final ae listener) {
        super.setOnQueryTextListener(new OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return listener.b(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return listener.a(newText);
            }
        });
    }
}

// Stand-in for the AdMob SDK's banner view: a plain, empty view with no network and no ads.
package com.google.ads;

import android.app.Activity;
import android.widget.LinearLayout;

public class AdView extends LinearLayout implements a_2 {
    public AdView(Activity activity, AdSize adSize, String adUnitId) {
        super(activity);
    }

    /** Asks for no ad: this stand-in has no network. */
    public void loadAd(AdRequest request) {
    }

    /** No ad ever comes, so the listener is never called. */
    public void setAdListener(c_2 listener) {
    }
}

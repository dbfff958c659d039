// Stand-in for the AdMob SDK's ad web view (obfuscated name b.e), for com.google.ads.e.e.
package com.google.ads.b;

import android.webkit.WebView;

import com.google.ads.AdSize;
import com.google.ads.bz;

public class e extends WebView {
    public e(bz context, AdSize adSize) {
        super(context);
    }
}

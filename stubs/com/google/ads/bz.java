// Stand-in for the AdMob SDK's context holder (obfuscated name bz), for com.google.ads.e.e.
package com.google.ads;

import android.content.Context;
import android.content.ContextWrapper;

public class bz extends ContextWrapper {
    public bz(Context base) {
        super(base);
    }
}

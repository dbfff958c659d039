// Stand-in for the AdMob SDK's ad state (obfuscated name b.a), for com.google.ads.e.e.
package com.google.ads.b;

public class a {
    private boolean scrollable;

    /** Whether the ad may not scroll. */
    public boolean b() {
        return !scrollable;
    }
}

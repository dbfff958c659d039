// Stand-in for the AdMob SDK's ad state (obfuscated name b.a), for com.google.ads.e.e.
package com.google.ads.b;

public class a {
    /** Whether the ad may not scroll: with no ads, it never scrolls. */
    public boolean b() {
        return true;
    }
}

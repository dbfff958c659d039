// Stand-in for the AdMob SDK's shared state holder (obfuscated name e.a_3), for com.google.ads.e.e.
package com.google.ads.e;

public class a_3 {
    /** The current ad state, none in this stand-in. */
    public static final a_3 e = new a_3();

    public Object a() {
        return null;
    }
}

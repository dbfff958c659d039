// Stand-in for the AdMob SDK's ad size (g is the banner size).
package com.google.ads;

public class AdSize {
    public static final AdSize g = new AdSize();
}

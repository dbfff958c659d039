// Stand-in for the AdMob SDK's ad size (g is the banner size).
package com.google.ads;

public class AdSize {
    public static final AdSize g = new AdSize(320, 50);

    final int width;
    final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

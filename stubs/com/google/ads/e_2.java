// Stand-in for the AdMob SDK's error code (obfuscated name e_2).
package com.google.ads;

public enum e_2 {
    NO_FILL, NETWORK_ERROR
}

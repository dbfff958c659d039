// Stand-in for the AdMob SDK's ad type (obfuscated name a_2).
package com.google.ads;

public interface a_2 {
}

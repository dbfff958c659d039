// Stand-in for the AdMob SDK's ad listener (obfuscated name c_2).
package com.google.ads;

public interface c_2 {
    void a(a_2 ad);

    void a(a_2 ad, e_2 error);

    void b(a_2 ad);

    void c(a_2 ad);

    void d(a_2 ad);
}

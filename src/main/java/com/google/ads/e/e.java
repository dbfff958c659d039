/*
 * Overrides both scroll-direction checks of this view: when a_3.e.a() returns an object, scrolling
 * is reported possible only if that object's b() is false; otherwise the inherited answer is used.
 */
package com.google.ads.e;

import com.google.ads.AdSize;
import com.google.ads.bz;

public class e extends com.google.ads.b.e {
  public e(bz context, AdSize adSize) {
    super(context, adSize);
  }

  @Override
  public boolean canScrollHorizontally(int direction) {
    if (a_3.e.a() != null) {
      return !((com.google.ads.b.a) a_3.e.a()).b();
    }
    return super.canScrollHorizontally(direction);
  }

  @Override
  public boolean canScrollVertically(int direction) {
    if (a_3.e.a() != null) {
      return !((com.google.ads.b.a) a_3.e.a()).b();
    }
    return super.canScrollVertically(direction);
  }
}

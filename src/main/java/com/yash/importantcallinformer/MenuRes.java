package com.yash.importantcallinformer;

/**
 * item contains references to all menus.
 */
public final class MenuRes {
    public static final int actionoption = 0x7f0e0000;
}

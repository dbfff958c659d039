/*
 * Holds five fixed int constants under array names; as static final primitives, their values are
 * inlined wherever they are read.
 */
package com.yash.importantcallinformer;

public final class ArrayIds {
    public static final int altopt = 2131558402;
    public static final int amins = 2131558404;
    public static final int atimes = 2131558403;
    public static final int messages = 2131558400;
    public static final int vibrate = 2131558401;
}

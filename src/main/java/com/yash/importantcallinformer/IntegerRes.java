package com.yash.importantcallinformer;

/**
 * item contains references to all integers.
 */
public final class IntegerRes {
    public static final int abs__max_action_buttons = 0x7f090000;
}

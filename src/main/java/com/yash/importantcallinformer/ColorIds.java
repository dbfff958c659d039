/*
 * Holds ten fixed int constants named for holo dark and light colour variants. Each dark value is
 * even and its light partner is the next odd value. As static final ints they are copied into
 * callers at compile time, so a changed value reaches only recompiled code.
 */
package com.yash.importantcallinformer;

public final class ColorIds {
    public static final int abs__background_holo_dark = 2131165184;
    public static final int abs__background_holo_light = 2131165185;
    public static final int abs__bright_foreground_disabled_holo_dark = 2131165188;
    public static final int abs__bright_foreground_disabled_holo_light = 2131165189;
    public static final int abs__bright_foreground_holo_dark = 2131165186;
    public static final int abs__bright_foreground_holo_light = 2131165187;
    public static final int abs__primary_text_disable_only_holo_dark = 2131165190;
    public static final int abs__primary_text_disable_only_holo_light = 2131165191;
    public static final int abs__primary_text_holo_dark = 2131165192;
    public static final int abs__primary_text_holo_light = 2131165193;
}

/*
 * Holds six fixed int constants with boolean-style names; being static final primitives, they are
 * copied into any code that reads them at compile time.
 */
package com.yash.importantcallinformer;

public final class BoolIds {
    public static final int abs__action_bar_embed_tabs = 2131099648;
    public static final int abs__action_bar_expanded_action_views_exclusive = 2131099650;
    public static final int abs__config_actionMenuItemAllCaps = 2131099652;
    public static final int abs__config_allowActionMenuItemTextWithIcon = 2131099653;
    public static final int abs__config_showMenuShortcutsWhenKeyboardPresent = 2131099651;
    public static final int abs__split_action_bar_is_narrow = 2131099649;
}

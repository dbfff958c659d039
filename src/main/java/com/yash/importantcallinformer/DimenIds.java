/*
 * Holds seventeen fixed int constants named after layout sizes: mostly action bar, dropdown,
 * dialog and search-view dimensions, plus two activity margins. Their values form one consecutive
 * run of seventeen numbers, although the fields are listed alphabetically rather than in value
 * order. As static final ints they are inlined into readers, so a changed value reaches only
 * recompiled code.
 */
package com.yash.importantcallinformer;

public final class DimenIds {
    public static final int abs__action_bar_default_height = 2131230721;
    public static final int abs__action_bar_icon_vertical_padding = 2131230722;
    public static final int abs__action_bar_subtitle_bottom_margin = 2131230726;
    public static final int abs__action_bar_subtitle_text_size = 2131230724;
    public static final int abs__action_bar_subtitle_top_margin = 2131230725;
    public static final int abs__action_bar_title_text_size = 2131230723;
    public static final int abs__action_button_min_width = 2131230727;
    public static final int abs__config_prefDialogWidth = 2131230720;
    public static final int abs__dialog_min_width_major = 2131230733;
    public static final int abs__dialog_min_width_minor = 2131230734;
    public static final int abs__dropdownitem_icon_width = 2131230730;
    public static final int abs__dropdownitem_text_padding_left = 2131230728;
    public static final int abs__dropdownitem_text_padding_right = 2131230729;
    public static final int abs__search_view_preferred_width = 2131230732;
    public static final int abs__search_view_text_min_width = 2131230731;
    public static final int activity_horizontal_margin = 2131230735;
    public static final int activity_vertical_margin = 2131230736;
}

/*
 * Maps each view name to a fixed int id under the upper half 0x7f0a, which no other class here
 * uses. The 80 fields use every value from 0x7f0a0000 to 0x7f0a004f exactly once. The values are
 * scattered relative to the name order, so neither a field's place in the list nor its neighbours
 * reveal its id. Some names here also appear in other classes with different values, so the class
 * prefix decides which id a reference gets.
 */
package com.yash.importantcallinformer;

/**
 * item contains references to all views.
 */
public final class ViewRes {
    /**
     * RelativeLayout1 and TextView01 come first because upper-case letters sort before lower-case
     * ones by character code. Their ids, 0x32 and 0x39, still fall in the middle of the range.
     */
    public static final int RelativeLayout1 = 0x7f0a0032;
    public static final int TextView01 = 0x7f0a0039;
    /**
     * The abs__ view ids lie between 0x00 and 0x31 in no order tied to their names; for example,
     * abs__home is 0x7f0a0000 while abs__action_bar is 0x7f0a0020. The gaps in that low range are
     * filled by unprefixed names, such as wrap_content at 0x06 and edit_query at 0x26.
     */
    public static final int abs__action_bar = 0x7f0a0020;
    public static final int abs__action_bar_container = 0x7f0a001f;
    public static final int abs__action_bar_subtitle = 0x7f0a0011;
    public static final int abs__action_bar_title = 0x7f0a0010;
    public static final int abs__action_context_bar = 0x7f0a0021;
    public static final int abs__action_menu_divider = 0x7f0a0002;
    public static final int abs__action_menu_presenter = 0x7f0a0003;
    public static final int abs__action_mode_bar = 0x7f0a0025;
    public static final int abs__action_mode_bar_stub = 0x7f0a0024;
    public static final int abs__action_mode_close_button = 0x7f0a0014;
    public static final int abs__activity_chooser_view_content = 0x7f0a0015;
    public static final int abs__checkbox = 0x7f0a001c;
    public static final int abs__content = 0x7f0a0022;
    public static final int abs__default_activity_button = 0x7f0a0018;
    public static final int abs__expand_activities_button = 0x7f0a0016;
    public static final int abs__home = 0x7f0a0000;
    public static final int abs__icon = 0x7f0a001a;
    public static final int abs__image = 0x7f0a0017;
    public static final int abs__imageButton = 0x7f0a0012;
    public static final int abs__list_item = 0x7f0a0019;
    public static final int abs__progress_circular = 0x7f0a0004;
    public static final int abs__progress_horizontal = 0x7f0a0005;
    public static final int abs__radio = 0x7f0a001d;
    public static final int abs__search_badge = 0x7f0a0028;
    public static final int abs__search_bar = 0x7f0a0027;
    public static final int abs__search_button = 0x7f0a0029;
    public static final int abs__search_close_btn = 0x7f0a002e;
    public static final int abs__search_edit_frame = 0x7f0a002a;
    public static final int abs__search_go_btn = 0x7f0a0030;
    public static final int abs__search_mag_icon = 0x7f0a002b;
    public static final int abs__search_plate = 0x7f0a002c;
    public static final int abs__search_src_text = 0x7f0a002d;
    public static final int abs__search_voice_btn = 0x7f0a0031;
    public static final int abs__shortcut = 0x7f0a001e;
    public static final int abs__split_action_bar = 0x7f0a0023;
    public static final int abs__submit_area = 0x7f0a002f;
    public static final int abs__textButton = 0x7f0a0013;
    public static final int abs__title = 0x7f0a001b;
    public static final int abs__up = 0x7f0a0001;
    public static final int adView = 0x7f0a0045;
    public static final int ads_select = 0x7f0a004e;
    public static final int callback = 0x7f0a003f;
    public static final int cancel_btn = 0x7f0a004c;
    public static final int clos = 0x7f0a0040;
    /**
     * disableHome, homeAsUp, showCustom, showHome, showTitle and useLogo hold the six consecutive
     * ids 0x0a through 0x0f, even though other fields sit between them in this list. Together with
     * wrap_content, listMode, normal and tabMode at 0x06 to 0x09, they form the only run of
     * unprefixed names in the low range.
     */
    public static final int disableHome = 0x7f0a000a;
    public static final int dissmiss = 0x7f0a003d;
    public static final int edit_query = 0x7f0a0026;
    /**
     * fb here holds 0x7f0a0037, while DrawableRes.fb holds 0x7f020076. The names match but the
     * values do not, so the class name must be written out to select the view id.
     */
    public static final int fb = 0x7f0a0037;
    public static final int google = 0x7f0a0036;
    public static final int homeAsUp = 0x7f0a000b;
    public static final int imageView1 = 0x7f0a0033;
    public static final int imp_id = 0x7f0a004a;
    public static final int important_contacts_listview = 0x7f0a0049;
    public static final int line = 0x7f0a0044;
    public static final int listMode = 0x7f0a0007;
    public static final int mess = 0x7f0a003e;
    /**
     * no_contacts also exists in StringRes as 0x7f0b0017. This field's 0x7f0a0048 is a separate
     * value, and using one in place of the other yields an id from the wrong upper half.
     */
    public static final int no_contacts = 0x7f0a0048;
    public static final int normal = 0x7f0a0008;
    public static final int person_name = 0x7f0a0046;
    public static final int person_number = 0x7f0a0047;
    public static final int progressBar1 = 0x7f0a0041;
    public static final int rejectcall = 0x7f0a003b;
    public static final int save_btn = 0x7f0a004d;
    public static final int search = 0x7f0a004f;
    public static final int select_contacts_listview = 0x7f0a004b;
    public static final int showCustom = 0x7f0a000c;
    public static final int showHome = 0x7f0a000d;
    public static final int showTitle = 0x7f0a000e;
    public static final int start_time_txt = 0x7f0a0034;
    public static final int tabMode = 0x7f0a0009;
    public static final int textView2 = 0x7f0a0038;
    public static final int textView4 = 0x7f0a0035;
    public static final int toastname = 0x7f0a0042;
    public static final int toastnum = 0x7f0a0043;
    public static final int ucnumber = 0x7f0a003c;
    public static final int urgentmsg = 0x7f0a003a;
    public static final int useLogo = 0x7f0a000f;
    /**
     * wrap_content is listed last but holds the low value 0x7f0a0006. The highest view id,
     * 0x7f0a004f, belongs to search.
     */
    public static final int wrap_content = 0x7f0a0006;

}

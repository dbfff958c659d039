/*
 * Maps each layout name to a fixed int id. The 33 fields hold 0x7f030000 through 0x7f030020 with
 * no gap, rising by one in declaration order, which is also ascending name order. Their upper half
 * 0x7f03 appears in no other class here, so a layout id never equals a drawable, string or view
 * id.
 */
package com.yash.importantcallinformer;

/**
 * item contains references to all layouts.
 */
public final class LayoutRes {
    public static final int abs__action_bar_home = 0x7f030000;
    public static final int abs__action_bar_tab = 0x7f030001;
    public static final int abs__action_bar_tab_bar_view = 0x7f030002;
    public static final int abs__action_bar_title_item = 0x7f030003;
    public static final int abs__action_menu_item_layout = 0x7f030004;
    public static final int abs__action_menu_layout = 0x7f030005;
    public static final int abs__action_mode_bar = 0x7f030006;
    public static final int abs__action_mode_close_item = 0x7f030007;
    public static final int abs__activity_chooser_view = 0x7f030008;
    public static final int abs__activity_chooser_view_list_item = 0x7f030009;
    public static final int abs__list_menu_item_checkbox = 0x7f03000a;
    public static final int abs__list_menu_item_icon = 0x7f03000b;
    public static final int abs__list_menu_item_radio = 0x7f03000c;
    public static final int abs__popup_menu_item_layout = 0x7f03000d;
    public static final int abs__screen_action_bar = 0x7f03000e;
    public static final int abs__screen_action_bar_overlay = 0x7f03000f;
    public static final int abs__screen_simple = 0x7f030010;
    public static final int abs__screen_simple_overlay_action_mode = 0x7f030011;
    public static final int abs__search_dropdown_item_icons_2line = 0x7f030012;
    public static final int abs__search_view = 0x7f030013;
    public static final int abs__simple_dropdown_hint = 0x7f030014;
    /**
     * activity_about at 0x7f030015 is the first name without the abs__ prefix. The 21 abs__
     * layouts above it take 0x00 through 0x14.
     */
    public static final int activity_about = 0x7f030015;
    public static final int activity_popup = 0x7f030016;
    public static final int activity_reminder = 0x7f030017;
    public static final int activity_splash = 0x7f030018;
    public static final int activity_toast = 0x7f030019;
    public static final int ad_layout = 0x7f03001a;
    public static final int imp_contact_list_item = 0x7f03001b;
    public static final int important_contact_list = 0x7f03001c;
    public static final int select_contact_list = 0x7f03001d;
    public static final int select_contact_list_item = 0x7f03001e;
    public static final int sherlock_spinner_dropdown_item = 0x7f03001f;
    /**
     * sherlock_spinner_item closes the block at 0x7f030020 = 0x7f030000 + 32, the 33rd id. It
     * follows sherlock_spinner_dropdown_item because 'd' sorts before 'i'.
     */
    public static final int sherlock_spinner_item = 0x7f030020;
}

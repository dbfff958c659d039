/*
 * Maps each string name to a fixed int id under the upper half 0x7f0b, which no other class here
 * uses. The 41 fields use every value from 0x7f0b0000 to 0x7f0b0028 exactly once. Unlike the
 * drawable and layout lists, the ids do not follow the alphabetical order of the names, so a
 * field's position or its neighbours say nothing about its value.
 */
package com.yash.importantcallinformer;

/**
 * item contains references to all strings.
 */
public final class StringRes {
    public static final int abs__action_bar_home_description = 0x7f0b0000;
    public static final int abs__action_bar_up_description = 0x7f0b0001;
    public static final int abs__action_menu_overflow_description = 0x7f0b0002;
    public static final int abs__action_mode_done = 0x7f0b0003;
    public static final int abs__activity_chooser_view_see_all = 0x7f0b0004;
    public static final int abs__activitychooserview_choose_application = 0x7f0b0005;
    /**
     * Values jump here. The five searchview descriptions take 0x08 to 0x0c out of listed order:
     * clear 0x0a, query 0x09, search 0x08, submit 0x0b, voice 0x0c. The two shareactionprovider
     * strings below them fill the 0x06 and 0x07 skipped after
     * abs__activitychooserview_choose_application.
     */
    public static final int abs__searchview_description_clear = 0x7f0b000a;
    public static final int abs__searchview_description_query = 0x7f0b0009;
    public static final int abs__searchview_description_search = 0x7f0b0008;
    public static final int abs__searchview_description_submit = 0x7f0b000b;
    public static final int abs__searchview_description_voice = 0x7f0b000c;
    public static final int abs__shareactionprovider_share_with = 0x7f0b0006;
    public static final int abs__shareactionprovider_share_with_application = 0x7f0b0007;
    public static final int action_settings = 0x7f0b000f;
    /**
     * From here on, names and values diverge further. altdialog at 0x7f0b0025 is listed before
     * altmsg at 0x7f0b0024 and alttitle at 0x7f0b0023, so any lookup must go by field name rather
     * than by counting positions.
     */
    public static final int altdialog = 0x7f0b0025;
    public static final int altmsg = 0x7f0b0024;
    public static final int altsummary = 0x7f0b0026;
    public static final int alttitle = 0x7f0b0023;
    public static final int app_name = 0x7f0b000d;
    public static final int banner_ad_unit_id = 0x7f0b0013;
    public static final int cancel_btn_text = 0x7f0b0015;
    public static final int no_contacts = 0x7f0b0017;
    public static final int ok = 0x7f0b0010;
    public static final int reject = 0x7f0b0011;
    public static final int ringtone = 0x7f0b001c;
    public static final int ringtonesummary = 0x7f0b001e;
    public static final int ringtonetitle = 0x7f0b001d;
    public static final int ringvib = 0x7f0b001a;
    public static final int ringvibmsg = 0x7f0b0019;
    public static final int ringvibsum = 0x7f0b001b;
    public static final int sample_data = 0x7f0b0018;
    public static final int save_btn_text = 0x7f0b0014;
    public static final int title_activity_home = 0x7f0b0016;
    public static final int title_activity_popup = 0x7f0b000e;
    public static final int umsg = 0x7f0b0012;
    public static final int vibdef = 0x7f0b0028;
    public static final int vibdefault = 0x7f0b0027;
    public static final int vibratedialog = 0x7f0b0021;
    public static final int vibratemsg = 0x7f0b0020;
    public static final int vibratesummary = 0x7f0b0022;
    /**
     * vibtitle, listed last, holds 0x7f0b001f, while the top string id 0x7f0b0028 belongs to
     * vibdef two lines above.
     */
    public static final int vibtitle = 0x7f0b001f;
}

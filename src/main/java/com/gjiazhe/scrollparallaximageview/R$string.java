/*
 * Holds integer constants that name string resources, one public static final int per name. Code
 * that expects a string resource id reads them statically, and the class itself has no behavior.
 */
package com.gjiazhe.scrollparallaximageview;

/**
 * An ordinary string defined in strings.xml
 * , or a string from platform.
 */

public final class R$string {
    /**
     * The abc_ entries form one unbroken run, each value exactly one above the one before, in the
     * same alphabetical order as their names. For example, the value for
     * abc_action_bar_up_description is one more than the one for abc_action_bar_home_description.
     */
    public static final int abc_action_bar_home_description = 0x7f10000c;
    public static final int abc_action_bar_up_description = 0x7f10000d;
    public static final int abc_action_menu_overflow_description = 0x7f10000e;
    public static final int abc_action_mode_done = 0x7f10000f;
    public static final int abc_activity_chooser_view_see_all = 0x7f100010;
    public static final int abc_activitychooserview_choose_application = 0x7f100011;
    public static final int abc_capital_off = 0x7f100012;
    public static final int abc_capital_on = 0x7f100013;
    public static final int abc_menu_alt_shortcut_label = 0x7f100014;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f100015;
    public static final int abc_menu_delete_shortcut_label = 0x7f100016;
    public static final int abc_menu_enter_shortcut_label = 0x7f100017;
    public static final int abc_menu_function_shortcut_label = 0x7f100018;
    public static final int abc_menu_meta_shortcut_label = 0x7f100019;
    public static final int abc_menu_shift_shortcut_label = 0x7f10001a;
    public static final int abc_menu_space_shortcut_label = 0x7f10001b;
    public static final int abc_menu_sym_shortcut_label = 0x7f10001c;
    public static final int abc_prepend_shortcut_label = 0x7f10001d;
    public static final int abc_search_hint = 0x7f10001e;
    public static final int abc_searchview_description_clear = 0x7f10001f;
    public static final int abc_searchview_description_query = 0x7f100020;
    public static final int abc_searchview_description_search = 0x7f100021;
    public static final int abc_searchview_description_submit = 0x7f100022;
    public static final int abc_searchview_description_voice = 0x7f100023;
    public static final int abc_shareactionprovider_share_with = 0x7f100024;
    public static final int abc_shareactionprovider_share_with_application = 0x7f100025;
    public static final int abc_toolbar_collapse_description = 0x7f100026;
    /**
     * These last three values jump ahead instead of continuing the run, so code must not assume
     * the values are contiguous across the class.
     */
    public static final int app_name = 0x7f1000c0;
    public static final int search_menu_title = 0x7f1001b0;
    public static final int status_bar_notification_info_overflow = 0x7f1001db;

    /**
     * The constructor holds no state. The constants are compile-time constants, so Java inlines
     * them where they are used, and any code using them must be recompiled if a value changes.
     */
    public R$string() {
    }
}

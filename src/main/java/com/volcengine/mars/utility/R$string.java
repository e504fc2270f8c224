/*
 * Gives string resources fixed integer identifiers so other code can refer to each text by a named
 * constant instead of a literal. Every field is a static final int with a constant initializer, so
 * the Java compiler inlines the value into each class that reads it. Editing a number here
 * therefore leaves already-built callers holding the old value until they are recompiled.
 */
package com.volcengine.mars.utility;

/**
 * The class holds no instance state and only public constants, so callers read the fields directly
 * and never need an instance.
 */
public final class R$string {
    /**
     * The entries from here through abc_toolbar_collapse_description rise by exactly one each,
     * from 2131755020 up to 2131755046.
     */
    public static final int abc_action_bar_home_description = 2131755020;
    public static final int abc_action_bar_up_description = 2131755021;
    public static final int abc_action_menu_overflow_description = 2131755022;
    public static final int abc_action_mode_done = 2131755023;
    public static final int abc_activity_chooser_view_see_all = 2131755024;
    public static final int abc_activitychooserview_choose_application = 2131755025;
    public static final int abc_capital_off = 2131755026;
    public static final int abc_capital_on = 2131755027;
    public static final int abc_menu_alt_shortcut_label = 2131755028;
    public static final int abc_menu_ctrl_shortcut_label = 2131755029;
    public static final int abc_menu_delete_shortcut_label = 2131755030;
    public static final int abc_menu_enter_shortcut_label = 2131755031;
    public static final int abc_menu_function_shortcut_label = 2131755032;
    public static final int abc_menu_meta_shortcut_label = 2131755033;
    public static final int abc_menu_shift_shortcut_label = 2131755034;
    public static final int abc_menu_space_shortcut_label = 2131755035;
    public static final int abc_menu_sym_shortcut_label = 2131755036;
    public static final int abc_prepend_shortcut_label = 2131755037;
    public static final int abc_search_hint = 2131755038;
    public static final int abc_searchview_description_clear = 2131755039;
    public static final int abc_searchview_description_query = 2131755040;
    public static final int abc_searchview_description_search = 2131755041;
    public static final int abc_searchview_description_submit = 2131755042;
    public static final int abc_searchview_description_voice = 2131755043;
    public static final int abc_shareactionprovider_share_with = 2131755044;
    public static final int abc_shareactionprovider_share_with_application = 2131755045;
    public static final int abc_toolbar_collapse_description = 2131755046;
    /**
     * From here the values are no longer contiguous; for example app_name is 2131755200 and
     * hours_ago is 2131755246. Code must never work out one identifier by adding an offset to
     * another.
     */
    public static final int app_name = 2131755200;
    public static final int hours_ago = 2131755246;
    public static final int just_now = 2131755264;
    public static final int minutes_ago = 2131755311;
    public static final int permission_cancel = 2131755346;
    public static final int permission_go_to_settings = 2131755347;
    public static final int permission_multi_tip = 2131755348;
    public static final int permission_request = 2131755349;
    public static final int search_menu_title = 2131755440;
    public static final int status_bar_notification_info_overflow = 2131755483;
    /**
     * These constants come after the others in the source but hold smaller values, 2131755008
     * through 2131755019. Declaration order therefore does not match numeric order, so any lookup
     * has to go by name.
     */
    public static final int REQUEST_PERMISSION_DESCRIPT_CALENDAR = 2131755008;
    public static final int REQUEST_PERMISSION_DESCRIPT_CALENDAR_WRITE = 2131755009;
    public static final int REQUEST_PERMISSION_DESCRIPT_CALL_PHONE = 2131755010;
    public static final int REQUEST_PERMISSION_DESCRIPT_CAMERA = 2131755011;
    public static final int REQUEST_PERMISSION_DESCRIPT_CONTACT = 2131755012;
    public static final int REQUEST_PERMISSION_DESCRIPT_EXTERNAL_STORAGE = 2131755013;
    public static final int REQUEST_PERMISSION_DESCRIPT_EXTERNAL_STORAGE_SPACE = 2131755014;
    public static final int REQUEST_PERMISSION_DESCRIPT_LOCATION = 2131755015;
    public static final int REQUEST_PERMISSION_DESCRIPT_LOCATION_INFO = 2131755016;
    public static final int REQUEST_PERMISSION_DESCRIPT_READ_PHONE_STATE = 2131755017;
    public static final int REQUEST_PERMISSION_DESCRIPT_RECORD_AUDIO = 2131755018;
    /**
     * This value, 2131755019, is one below abc_action_bar_home_description at 2131755020. Together
     * the two groups form one unbroken run from 2131755008 to 2131755046.
     */
    public static final int REQUEST_PERMISSION_DESCRIPT_SMS = 2131755019;
}

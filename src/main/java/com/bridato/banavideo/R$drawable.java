/*
 * Supplies one int constant per drawable resource name, so code can name a drawable by a number
 * instead of by its file. Android packs a resource ID as a package byte, a type byte and a 16-bit
 * entry index, and every value here reads 0x7f, then 0x08, then an index that rises by one per
 * field in declaration order, from 0x0007 up to 0x0489. The class has no methods and no mutable
 * state; its members are public static final int fields with literal initializers. Java treats
 * these as compile-time constants and copies them into any class that reads them, so the numbers
 * must agree with the drawable table packaged with the app, and referencing classes must be
 * rebuilt whenever a value here changes.
 */
package com.bridato.banavideo;

/**
 * Final and made only of constant fields, so there is no behaviour to extend or override. The '$'
 * is an ordinary identifier character in Java and stays part of the name wherever the class is
 * written in source. Fields are sorted by name in plain character order, where '_' (0x5f) sorts
 * before any lower-case letter. That is why ic_launcher sits ahead of icon_add_nomal and
 * d_zuohengheng sits ahead of dd_home_ic_top_shadow. Because each value is one more than the field
 * above it, a field's number reflects only its position in this sorted list, not any property of
 * the drawable.
 */
public final class R$drawable {
    /**
     * Lowest value in the class. Split by Android's ID layout, 0x7f080007 gives package byte 0x7f,
     * type byte 0x08 and entry index 0x0007, so entry indexes 0x0000 to 0x0006 of this type do not
     * appear among these fields. With a top byte of 0x7f the literal stays a positive int; even
     * the largest value here, 0x7f080489, is below Integer.MAX_VALUE (0x7fffffff), so comparing
     * IDs with < or > behaves as expected.
     */
    public static final int aa_dialog_bg = 0x7f080007;
    /**
     * The abc_ names start here and end at abc_vector_test. Their values run from 0x7f080008 to
     * 0x7f080056, which is 0x4e + 1 = 79 consecutive IDs. Because the group is contiguous only as
     * a side effect of name sorting, code should refer to each field by name rather than assume a
     * fixed distance between two abc_ entries.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080008;
    public static final int abc_action_bar_item_background_material = 0x7f080009;
    public static final int abc_btn_borderless_material = 0x7f08000a;
    public static final int abc_btn_check_material = 0x7f08000b;
    public static final int abc_btn_check_material_anim = 0x7f08000c;
    /**
     * The _000 and _015 suffixes are just text inside the names. The two fields are simply
     * adjacent IDs, 0x7f08000d and 0x7f08000e, and this class links them only by that order. The
     * radio pair further down follows the same pattern.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000d;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000e;
    /**
     * abc_btn_colored_material sorts between the check and default names because "col" falls
     * between "che" and "def" character by character. It has no tie to the check-button fields
     * above it beyond that position.
     */
    public static final int abc_btn_colored_material = 0x7f08000f;
    public static final int abc_btn_default_mtrl_shape = 0x7f080010;
    public static final int abc_btn_radio_material = 0x7f080011;
    public static final int abc_btn_radio_material_anim = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080013;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080014;
    /**
     * These two suffixes have the same length, so sorting them as text (00001 before 00012) gives
     * the same order as comparing them as numbers. The values follow that order: 0x7f080015, then
     * 0x7f080016.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080015;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080016;
    /**
     * The three abc_cab_background names share a prefix but have separate IDs, 0x7f080017 to
     * 0x7f080019. Passing one in place of another still compiles because all three exist, so the
     * exact suffix has to be checked by eye.
     */
    public static final int abc_cab_background_internal_bg = 0x7f080017;
    public static final int abc_cab_background_top_material = 0x7f080018;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080019;
    public static final int abc_control_background_material = 0x7f08001a;
    public static final int abc_dialog_material_background = 0x7f08001b;
    public static final int abc_edit_text_material = 0x7f08001c;
    /**
     * The abc_ic_ run, from abc_ic_ab_back_material to abc_ic_voice_search_api_material, covers
     * 0x7f08001d to 0x7f080029, which is 13 IDs. Names with _mtrl_alpha, _mtrl_am_alpha and
     * _material endings are distinct constants even when the rest of the name matches.
     */
    public static final int abc_ic_ab_back_material = 0x7f08001d;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001e;
    public static final int abc_ic_clear_material = 0x7f08001f;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080020;
    public static final int abc_ic_go_search_api_material = 0x7f080021;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080022;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080023;
    public static final int abc_ic_menu_overflow_material = 0x7f080024;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080025;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080027;
    public static final int abc_ic_search_api_material = 0x7f080028;
    public static final int abc_ic_voice_search_api_material = 0x7f080029;
    /**
     * The holo list entries pair _dark and _light endings. In each pair the _dark name sorts first
     * ('d' < 'l'), so the _light ID is always one higher here, for example 0x7f08002a and
     * 0x7f08002b.
     */
    public static final int abc_item_background_holo_dark = 0x7f08002a;
    public static final int abc_item_background_holo_light = 0x7f08002b;
    public static final int abc_list_divider_material = 0x7f08002c;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002d;
    public static final int abc_list_focused_holo = 0x7f08002e;
    public static final int abc_list_longpressed_holo = 0x7f08002f;
    public static final int abc_list_pressed_holo_dark = 0x7f080030;
    public static final int abc_list_pressed_holo_light = 0x7f080031;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080032;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080033;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080034;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080035;
    public static final int abc_list_selector_holo_dark = 0x7f080036;
    public static final int abc_list_selector_holo_light = 0x7f080037;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080038;
    public static final int abc_popup_background_mtrl_mult = 0x7f080039;
    /**
     * The three rating-bar names sort as indicator, material, small, which is alphabetical and
     * carries no meaning about size or role. They take 0x7f08003a to 0x7f08003c.
     */
    public static final int abc_ratingbar_indicator_material = 0x7f08003a;
    public static final int abc_ratingbar_material = 0x7f08003b;
    public static final int abc_ratingbar_small_material = 0x7f08003c;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003d;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003e;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003f;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080040;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080041;
    public static final int abc_seekbar_thumb_material = 0x7f080042;
    public static final int abc_seekbar_tick_mark_material = 0x7f080043;
    public static final int abc_seekbar_track_material = 0x7f080044;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080045;
    public static final int abc_spinner_textfield_background_material = 0x7f080046;
    /**
     * abc_star_black_48dp comes before abc_star_half_black_48dp because "b" sorts before "h". The
     * 48dp text is part of the identifier only and does not enter the value.
     */
    public static final int abc_star_black_48dp = 0x7f080047;
    public static final int abc_star_half_black_48dp = 0x7f080048;
    public static final int abc_switch_thumb_material = 0x7f080049;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004a;
    public static final int abc_tab_indicator_material = 0x7f08004b;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004c;
    public static final int abc_text_cursor_material = 0x7f08004d;
    public static final int abc_text_select_handle_left_mtrl = 0x7f08004e;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f08004f;
    public static final int abc_text_select_handle_right_mtrl = 0x7f080050;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080051;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080052;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080053;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080054;
    public static final int abc_textfield_search_material = 0x7f080055;
    /**
     * This is the last abc_ name, at 0x7f080056. The next field, actionbar_shadow_up, follows
     * because "abc" sorts before "act" ('b' < 'c').
     */
    public static final int abc_vector_test = 0x7f080056;
    /**
     * This field sits between the abc_ and ad_ names only because "ac" falls between "ab" and
     * "ad". Sorting places unrelated prefixes side by side, so two neighbouring values do not
     * imply two related drawables.
     */
    public static final int actionbar_shadow_up = 0x7f080057;
    public static final int ad_bottom_dark_bg = 0x7f080058;
    /**
     * The alivc_ names span 0x7f080059 to 0x7f08006d, which is 0x14 + 1 = 21 IDs. This group
     * includes the beauty, dialog, media and popup entries.
     */
    public static final int alivc_beauty_default_bt_bg = 0x7f080059;
    public static final int alivc_beauty_default_bt_selected_bg = 0x7f08005a;
    public static final int alivc_beauty_default_bt_selector = 0x7f08005b;
    public static final int alivc_beauty_level_tab_checked = 0x7f08005c;
    public static final int alivc_beauty_seekbar_back_thumb_bg = 0x7f08005d;
    /**
     * alivc_commen_dialog_progress_background_shape and
     * alivc_common_dialog_circle_progress_background are spelled differently and have different
     * IDs (0x7f08005e and 0x7f08005f). Code must use the exact field name, and a slip between them
     * still compiles because both fields exist.
     */
    public static final int alivc_commen_dialog_progress_background_shape = 0x7f08005e;
    public static final int alivc_common_dialog_circle_progress_background = 0x7f08005f;
    public static final int alivc_common_rv_divider_gray_vertical = 0x7f080060;
    public static final int alivc_dialog_bg = 0x7f080061;
    public static final int alivc_dialog_bg_translucent = 0x7f080062;
    public static final int alivc_little_download_bg = 0x7f080063;
    public static final int alivc_media_icon_back = 0x7f080064;
    public static final int alivc_media_icon_down = 0x7f080065;
    public static final int alivc_media_icon_import_delete = 0x7f080066;
    public static final int alivc_media_icon_up = 0x7f080067;
    public static final int alivc_popup_arrow_down = 0x7f080068;
    public static final int alivc_popup_arrow_up = 0x7f080069;
    public static final int alivc_popup_bg = 0x7f08006a;
    /**
     * alivc_svide_bg_next_un sorts ahead of alivc_svideo_bg_next because '_' (0x5f) comes before
     * 'o' (0x6f). So the name with the shorter stem takes 0x7f08006b, and the two alivc_svideo_
     * entries follow at 0x6c and 0x6d.
     */
    public static final int alivc_svide_bg_next_un = 0x7f08006b;
    public static final int alivc_svideo_bg_next = 0x7f08006c;
    public static final int alivc_svideo_bg_next_en = 0x7f08006d;
    /**
     * The aliyun_ names take 0x7f08006e to 0x7f080079, which is 12 IDs. They are a separate prefix
     * from the alivc_ names above, even where the rest of a name looks alike.
     */
    public static final int aliyun_little_video_backgroud_circle_shape = 0x7f08006e;
    /**
     * aliyun_media_gallery_drowdown_selector and the plain gallery_drowdown_selector further down
     * are two separate constants, 0x7f08006f and 0x7f080153. The spelling "drowdown" is part of
     * both identifiers and must be written that way.
     */
    public static final int aliyun_media_gallery_drowdown_selector = 0x7f08006f;
    public static final int aliyun_media_shape_next_button = 0x7f080070;
    public static final int aliyun_svideo_icon_up = 0x7f080071;
    public static final int aliyun_svideo_snap_icon_complete = 0x7f080072;
    public static final int aliyun_svideo_snap_icon_delete = 0x7f080073;
    public static final int aliyun_svideo_snap_progressbar_drawable = 0x7f080074;
    public static final int aliyun_svideo_snap_record_state_selector = 0x7f080075;
    public static final int aliyun_svideo_snap_switch_beauty = 0x7f080076;
    public static final int aliyun_svideo_snap_switch_camera = 0x7f080077;
    public static final int aliyun_svideo_snap_switch_light_selector = 0x7f080078;
    public static final int aliyun_svideo_snap_transform_selector = 0x7f080079;
    /**
     * When one name is a prefix of another, the shorter name sorts first. So anim_heart gets
     * 0x7f08007a and anim_heart_border gets 0x7f08007b.
     */
    public static final int anim_heart = 0x7f08007a;
    public static final int anim_heart_border = 0x7f08007b;
    public static final int animation_loading = 0x7f08007c;
    public static final int announcement = 0x7f08007d;
    /**
     * The colour-suffixed sets follow suffix order within the set. For ascend_order, blue is
     * 0x7f08007e, green 0x7f08007f, white 0x7f080080 and yellow 0x7f080081. This set has no _black
     * field, unlike auto_pay_switch_track_ and bg_audio_play_, so a lookup by colour name finds
     * nothing for black here.
     */
    public static final int ascend_order_blue = 0x7f08007e;
    public static final int ascend_order_green = 0x7f08007f;
    public static final int ascend_order_white = 0x7f080080;
    public static final int ascend_order_yellow = 0x7f080081;
    /**
     * auto_pay_switch_thumb is a single constant, while the track comes in five colours from
     * 0x7f080083 (black) to 0x7f080087 (yellow). In this set the offset from _black is blue +1,
     * green +2, white +3 and yellow +4.
     */
    public static final int auto_pay_switch_thumb = 0x7f080082;
    public static final int auto_pay_switch_track_black = 0x7f080083;
    public static final int auto_pay_switch_track_blue = 0x7f080084;
    public static final int auto_pay_switch_track_green = 0x7f080085;
    public static final int auto_pay_switch_track_white = 0x7f080086;
    public static final int auto_pay_switch_track_yellow = 0x7f080087;
    /**
     * avd_hide_password and avd_show_password are separate adjacent IDs. The hide entry sorts
     * first, at 0x7f080088, because 'h' comes before 's'.
     */
    public static final int avd_hide_password = 0x7f080088;
    public static final int avd_show_password = 0x7f080089;
    public static final int back_seekbar_bg = 0x7f08008a;
    /**
     * The three bd_ names take 0x7f08008b to 0x7f08008d. They are unrelated to the
     * ic_stat_bd_notif_download field, which has its own ID further down.
     */
    public static final int bd_bg_blur_white = 0x7f08008b;
    public static final int bd_bg_square_round_corner_blue = 0x7f08008c;
    public static final int bd_progress_bar_horizontal_blue = 0x7f08008d;
    /**
     * The bg_ names run from here to bg_welfare_tips_has_reward, covering 0x7f08008e to
     * 0x7f0800ba, which is 0x2c + 1 = 45 IDs. Several sub-sets inside come in the five colours
     * black, blue, green, white and yellow, always in that order.
     */
    public static final int bg_audio_play_black = 0x7f08008e;
    public static final int bg_audio_play_blue = 0x7f08008f;
    public static final int bg_audio_play_green = 0x7f080090;
    public static final int bg_audio_play_white = 0x7f080091;
    public static final int bg_audio_play_yellow = 0x7f080092;
    /**
     * bg_auto_read_speed_controller breaks the colour runs: it sorts after bg_audio_play_yellow
     * because "aut" follows "aud". Each five-colour run is only contiguous within itself.
     */
    public static final int bg_auto_read_speed_controller = 0x7f080093;
    /**
     * bg_bottom_dialog, bg_dialog_medal, bg_dialog_medal_btn and the two bg_emoticon names are
     * standalone entries. The pressed emoticon variant gets the next ID, 0x7f080098.
     */
    public static final int bg_bottom_dialog = 0x7f080094;
    public static final int bg_dialog_medal = 0x7f080095;
    public static final int bg_dialog_medal_btn = 0x7f080096;
    public static final int bg_emoticon = 0x7f080097;
    public static final int bg_emoticon_pressed = 0x7f080098;
    /**
     * bg_page_turning_mode_ is another five-colour run, from 0x7f080099 to 0x7f08009d. Worked
     * example: the white entry is the black entry plus 3.
     */
    public static final int bg_page_turning_mode_black = 0x7f080099;
    public static final int bg_page_turning_mode_blue = 0x7f08009a;
    public static final int bg_page_turning_mode_green = 0x7f08009b;
    public static final int bg_page_turning_mode_white = 0x7f08009c;
    public static final int bg_page_turning_mode_yellow = 0x7f08009d;
    /**
     * bg_reader_audio_play without a colour suffix sorts before its coloured forms, so this name
     * and its five variants take six consecutive IDs, 0x7f08009e to 0x7f0800a3. The unsuffixed ID
     * is not one of the colours.
     */
    public static final int bg_reader_audio_play = 0x7f08009e;
    public static final int bg_reader_audio_play_black = 0x7f08009f;
    public static final int bg_reader_audio_play_blue = 0x7f0800a0;
    public static final int bg_reader_audio_play_green = 0x7f0800a1;
    public static final int bg_reader_audio_play_white = 0x7f0800a2;
    public static final int bg_reader_audio_play_yellow = 0x7f0800a3;
    /**
     * cover_tag sorts before cover_tip because 'a' comes before 'i'. The two five-colour runs
     * therefore sit back to back: bg_reader_cover_tag_black is 0x7f0800a4 and
     * bg_reader_cover_tip_black is 0x7f0800a9, exactly five higher.
     */
    public static final int bg_reader_cover_tag_black = 0x7f0800a4;
    public static final int bg_reader_cover_tag_blue = 0x7f0800a5;
    public static final int bg_reader_cover_tag_green = 0x7f0800a6;
    public static final int bg_reader_cover_tag_white = 0x7f0800a7;
    public static final int bg_reader_cover_tag_yellow = 0x7f0800a8;
    public static final int bg_reader_cover_tip_black = 0x7f0800a9;
    public static final int bg_reader_cover_tip_blue = 0x7f0800aa;
    public static final int bg_reader_cover_tip_green = 0x7f0800ab;
    public static final int bg_reader_cover_tip_white = 0x7f0800ac;
    public static final int bg_reader_cover_tip_yellow = 0x7f0800ad;
    /**
     * bg_red_dot_number through bg_timer_task_layout are single entries with no colour set, apart
     * from the theme run. Each one is a distinct constant.
     */
    public static final int bg_red_dot_number = 0x7f0800ae;
    public static final int bg_red_rectangle = 0x7f0800af;
    public static final int bg_setting_auto_read = 0x7f0800b0;
    public static final int bg_setting_auto_read_speed = 0x7f0800b1;
    public static final int bg_shelf_add_button = 0x7f0800b2;
    /**
     * bg_theme_ covers the five colours from 0x7f0800b3 to 0x7f0800b7. Worked example:
     * bg_theme_green = 0x7f0800b3 + 2 = 0x7f0800b5.
     */
    public static final int bg_theme_black = 0x7f0800b3;
    public static final int bg_theme_blue = 0x7f0800b4;
    public static final int bg_theme_green = 0x7f0800b5;
    public static final int bg_theme_white = 0x7f0800b6;
    public static final int bg_theme_yellow = 0x7f0800b7;
    public static final int bg_timer_task_layout = 0x7f0800b8;
    public static final int bg_titlebar = 0x7f0800b9;
    public static final int bg_welfare_tips_has_reward = 0x7f0800ba;
    /**
     * brvah_sample_footer_loading and brvah_sample_footer_loading_progress (0x7f0800bb and
     * 0x7f0800bc) are separate from sample_footer_loading and sample_footer_loading_progress
     * (0x7f0803f7 and 0x7f0803f8). The name tails match, but the IDs are unrelated.
     */
    public static final int brvah_sample_footer_loading = 0x7f0800bb;
    public static final int brvah_sample_footer_loading_progress = 0x7f0800bc;
    /**
     * btn_back, btn_back_normal and btn_back_pressed take three consecutive IDs. The bare name
     * sorts first because it is a prefix of the other two.
     */
    public static final int btn_back = 0x7f0800bd;
    public static final int btn_back_normal = 0x7f0800be;
    public static final int btn_back_pressed = 0x7f0800bf;
    /**
     * The checkbox names sort "checked" before "unchecked". Each state's static entry comes before
     * its transition entry, for example btn_checkbox_checked_mtrl at 0x7f0800c0, then
     * btn_checkbox_checked_to_unchecked_mtrl_animation at 0x7f0800c1.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0800c0;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800c1;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800c2;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800c3;
    public static final int btn_common = 0x7f0800c4;
    public static final int btn_multi_bg = 0x7f0800c5;
    /**
     * The radio names follow the same pattern as the checkbox names, but with "off" sorting before
     * "on". They cover 0x7f0800c6 to 0x7f0800c9.
     */
    public static final int btn_radio_off_mtrl = 0x7f0800c6;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800c7;
    public static final int btn_radio_on_mtrl = 0x7f0800c8;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800c9;
    /**
     * btn_send_bg and btn_send_bg_disable are two IDs. The disabled one is one higher because its
     * name extends the other.
     */
    public static final int btn_send_bg = 0x7f0800ca;
    public static final int btn_send_bg_disable = 0x7f0800cb;
    public static final int btn_toolbtn_bg = 0x7f0800cc;
    /**
     * btn_voice_nomal is spelled "nomal", and so are icon_add_nomal, icon_face_nomal,
     * icon_softkeyboard_nomal and icon_voice_nomal. A search for "normal" will not find these
     * fields.
     */
    public static final int btn_voice = 0x7f0800cd;
    public static final int btn_voice_nomal = 0x7f0800ce;
    public static final int btn_voice_or_text = 0x7f0800cf;
    public static final int btn_voice_or_text_keyboard = 0x7f0800d0;
    public static final int btn_voice_press = 0x7f0800d1;
    /**
     * checkbox_num_selector is unrelated to picture_checkbox_selector and the num_oval_ names.
     * Each has its own ID.
     */
    public static final int checkbox_num_selector = 0x7f0800d2;
    /**
     * The five circle_ names take 0x7f0800d3 to 0x7f0800d7. home_topic_dynamic_circle is not in
     * this run, since it starts with "home".
     */
    public static final int circle_bar_code = 0x7f0800d3;
    public static final int circle_capture = 0x7f0800d4;
    public static final int circle_dynamic_generation_code = 0x7f0800d5;
    public static final int circle_heart_circle = 0x7f0800d6;
    public static final int circle_qr_code = 0x7f0800d7;
    /**
     * close_icon, coin_top_iocn and comment_icon_close are three independent names. "iocn" is
     * spelled that way in the identifier and must be written exactly so.
     */
    public static final int close_icon = 0x7f0800d8;
    public static final int coin_top_iocn = 0x7f0800d9;
    public static final int comment_icon_close = 0x7f0800da;
    /**
     * The d_ names run from here to d_zuohengheng, taking 0x7f0800db to 0x7f080126, which is 0x4b
     * + 1 = 76 consecutive IDs. The text after the prefix is used as it stands and sorted letter
     * by letter.
     */
    public static final int d_aini = 0x7f0800db;
    public static final int d_aoteman = 0x7f0800dc;
    public static final int d_baibai = 0x7f0800dd;
    public static final int d_baobao = 0x7f0800de;
    public static final int d_beishang = 0x7f0800df;
    public static final int d_bingbujiandan = 0x7f0800e0;
    public static final int d_bishi = 0x7f0800e1;
    public static final int d_bizui = 0x7f0800e2;
    public static final int d_chanzui = 0x7f0800e3;
    public static final int d_chigua = 0x7f0800e4;
    public static final int d_chijing = 0x7f0800e5;
    public static final int d_dahaqi = 0x7f0800e6;
    public static final int d_dalian = 0x7f0800e7;
    public static final int d_ding = 0x7f0800e8;
    public static final int d_doge = 0x7f0800e9;
    public static final int d_erha = 0x7f0800ea;
    public static final int d_feijie = 0x7f0800eb;
    public static final int d_feizao = 0x7f0800ec;
    public static final int d_ganmao = 0x7f0800ed;
    public static final int d_guile = 0x7f0800ee;
    public static final int d_guzhang = 0x7f0800ef;
    /**
     * d_haha shares its tail with h_haha further down, but they are separate constants, 0x7f0800f0
     * and 0x7f080172.
     */
    public static final int d_haha = 0x7f0800f0;
    public static final int d_haixiu = 0x7f0800f1;
    public static final int d_han = 0x7f0800f2;
    public static final int d_hehe = 0x7f0800f3;
    public static final int d_heiheihei = 0x7f0800f4;
    public static final int d_heixian = 0x7f0800f5;
    public static final int d_heng = 0x7f0800f6;
    public static final int d_huaixiao = 0x7f0800f7;
    public static final int d_huaxin = 0x7f0800f8;
    public static final int d_jiyan = 0x7f0800f9;
    public static final int d_keai = 0x7f0800fa;
    public static final int d_kelian = 0x7f0800fb;
    public static final int d_ku = 0x7f0800fc;
    public static final int d_kulou = 0x7f0800fd;
    public static final int d_kun = 0x7f0800fe;
    public static final int d_landelini = 0x7f0800ff;
    public static final int d_lang = 0x7f080100;
    public static final int d_lei = 0x7f080101;
    public static final int d_miao = 0x7f080102;
    public static final int d_nanhaier = 0x7f080103;
    public static final int d_nu = 0x7f080104;
    public static final int d_numa = 0x7f080105;
    public static final int d_nvhaier = 0x7f080106;
    public static final int d_qian = 0x7f080107;
    public static final int d_qinqin = 0x7f080108;
    public static final int d_shayan = 0x7f080109;
    public static final int d_shengbing = 0x7f08010a;
    public static final int d_shenshou = 0x7f08010b;
    public static final int d_shiwang = 0x7f08010c;
    public static final int d_shuai = 0x7f08010d;
    public static final int d_shuijiao = 0x7f08010e;
    public static final int d_sikao = 0x7f08010f;
    public static final int d_taikaixin = 0x7f080110;
    public static final int d_tanshou = 0x7f080111;
    public static final int d_tian = 0x7f080112;
    public static final int d_touxiao = 0x7f080113;
    public static final int d_tu = 0x7f080114;
    public static final int d_tuzi = 0x7f080115;
    public static final int d_wabishi = 0x7f080116;
    public static final int d_weiqu = 0x7f080117;
    public static final int d_wu = 0x7f080118;
    public static final int d_xiaoku = 0x7f080119;
    public static final int d_xingxingyan = 0x7f08011a;
    public static final int d_xiongmao = 0x7f08011b;
    public static final int d_xixi = 0x7f08011c;
    public static final int d_xu = 0x7f08011d;
    public static final int d_yinxian = 0x7f08011e;
    public static final int d_yiwen = 0x7f08011f;
    public static final int d_youhengheng = 0x7f080120;
    public static final int d_yun = 0x7f080121;
    public static final int d_yunbei = 0x7f080122;
    public static final int d_zhuakuang = 0x7f080123;
    public static final int d_zhutou = 0x7f080124;
    public static final int d_zuiyou = 0x7f080125;
    public static final int d_zuohengheng = 0x7f080126;
    /**
     * dd_home_ic_top_shadow follows the whole d_ run because '_' (0x5f) sorts before 'd' (0x64). A
     * two-letter prefix can therefore land after a long block with a one-letter prefix.
     */
    public static final int dd_home_ic_top_shadow = 0x7f080127;
    /**
     * The design_ names cover 0x7f080128 to 0x7f08012d, which is six IDs. design_ic_visibility_off
     * sorts right after design_ic_visibility, since one name extends the other.
     */
    public static final int design_bottom_navigation_item_background = 0x7f080128;
    public static final int design_fab_background = 0x7f080129;
    public static final int design_ic_visibility = 0x7f08012a;
    public static final int design_ic_visibility_off = 0x7f08012b;
    public static final int design_password_eye = 0x7f08012c;
    public static final int design_snackbar_background = 0x7f08012d;
    public static final int dialog_loading_bg_shape = 0x7f08012e;
    /**
     * dkplayer_ic_action_pause and dkplayer_ic_action_play_arrow are adjacent IDs. They are
     * separate from gdt_ic_pause, gdt_ic_play and the play field.
     */
    public static final int dkplayer_ic_action_pause = 0x7f08012f;
    public static final int dkplayer_ic_action_play_arrow = 0x7f080130;
    /**
     * The three download_confirm_ names take 0x7f080131 to 0x7f080133. The related-looking
     * ic_download_confirm_close sits far away at 0x7f080185 because it starts with "ic_".
     */
    public static final int download_confirm_background_confirm = 0x7f080131;
    public static final int download_confirm_background_landscape = 0x7f080132;
    public static final int download_confirm_background_portrait = 0x7f080133;
    /**
     * edit_shape_effect and effect_none are single entries. shape_effect_foreground_selector and
     * shape_effect_press_state live in the shape_ run instead.
     */
    public static final int edit_shape_effect = 0x7f080134;
    public static final int effect_none = 0x7f080135;
    /**
     * The emoji_ names take 0x7f080136 to 0x7f080149, which is 0x13 + 1 = 20 IDs. The hex-looking
     * text inside each name is only part of the identifier and has no arithmetic tie to the
     * field's value. Names sort character by character, so emoji_0x26a1 comes last because '2'
     * follows '1'.
     */
    public static final int emoji_0x1f349 = 0x7f080136;
    public static final int emoji_0x1f357 = 0x7f080137;
    public static final int emoji_0x1f384 = 0x7f080138;
    public static final int emoji_0x1f44f = 0x7f080139;
    public static final int emoji_0x1f47b = 0x7f08013a;
    public static final int emoji_0x1f47f = 0x7f08013b;
    public static final int emoji_0x1f48a = 0x7f08013c;
    public static final int emoji_0x1f4a3 = 0x7f08013d;
    public static final int emoji_0x1f4a9 = 0x7f08013e;
    public static final int emoji_0x1f631 = 0x7f08013f;
    public static final int emoji_0x1f643 = 0x7f080140;
    public static final int emoji_0x1f645 = 0x7f080141;
    public static final int emoji_0x1f648 = 0x7f080142;
    public static final int emoji_0x1f649 = 0x7f080143;
    public static final int emoji_0x1f64a = 0x7f080144;
    public static final int emoji_0x1f64b = 0x7f080145;
    public static final int emoji_0x1f64f = 0x7f080146;
    public static final int emoji_0x1f913 = 0x7f080147;
    public static final int emoji_0x1f917 = 0x7f080148;
    public static final int emoji_0x26a1 = 0x7f080149;
    /**
     * The four f_ names take 0x7f08014a to 0x7f08014d. They sort after emoji_ and before flicker
     * because "f_" comes before "fl".
     */
    public static final int f_geili = 0x7f08014a;
    public static final int f_hufen = 0x7f08014b;
    public static final int f_v5 = 0x7f08014c;
    public static final int f_xi = 0x7f08014d;
    public static final int flicker = 0x7f08014e;
    /**
     * The four fragmentation_ names take 0x7f08014f to 0x7f080152. fragmentation_help sorts before
     * the fragmentation_ic_ names because 'h' comes before 'i'.
     */
    public static final int fragmentation_help = 0x7f08014f;
    public static final int fragmentation_ic_expandable = 0x7f080150;
    public static final int fragmentation_ic_right = 0x7f080151;
    public static final int fragmentation_ic_stack = 0x7f080152;
    public static final int gallery_drowdown_selector = 0x7f080153;
    /**
     * The gdt_ names run from 0x7f080154 to 0x7f08016f, which is 0x1b + 1 = 28 IDs. Several
     * actions appear in more than one variant, for example gdt_ic_pause, gdt_ic_express_pause and
     * the native_ entries. Each variant is a separate constant.
     */
    public static final int gdt_ic_back = 0x7f080154;
    public static final int gdt_ic_browse = 0x7f080155;
    public static final int gdt_ic_download = 0x7f080156;
    public static final int gdt_ic_enter_fullscreen = 0x7f080157;
    public static final int gdt_ic_exit_fullscreen = 0x7f080158;
    /**
     * The gdt_ic_express_ sub-run covers 0x7f080159 to 0x7f08015f. gdt_ic_express_volume_off and
     * gdt_ic_express_volume_on are distinct from gdt_ic_volume_off and gdt_ic_volume_on further
     * down.
     */
    public static final int gdt_ic_express_back_to_port = 0x7f080159;
    public static final int gdt_ic_express_close = 0x7f08015a;
    public static final int gdt_ic_express_enter_fullscreen = 0x7f08015b;
    public static final int gdt_ic_express_pause = 0x7f08015c;
    public static final int gdt_ic_express_play = 0x7f08015d;
    public static final int gdt_ic_express_volume_off = 0x7f08015e;
    public static final int gdt_ic_express_volume_on = 0x7f08015f;
    /**
     * The gesture entries sort arrow_down, arrow_right, hand. The native_ entries then follow at
     * 0x7f080163 because "native" comes after "gesture".
     */
    public static final int gdt_ic_gesture_arrow_down = 0x7f080160;
    public static final int gdt_ic_gesture_arrow_right = 0x7f080161;
    public static final int gdt_ic_gesture_hand = 0x7f080162;
    public static final int gdt_ic_native_back = 0x7f080163;
    public static final int gdt_ic_native_download = 0x7f080164;
    public static final int gdt_ic_native_volume_off = 0x7f080165;
    public static final int gdt_ic_native_volume_on = 0x7f080166;
    public static final int gdt_ic_pause = 0x7f080167;
    public static final int gdt_ic_play = 0x7f080168;
    public static final int gdt_ic_progress_thumb_normal = 0x7f080169;
    public static final int gdt_ic_replay = 0x7f08016a;
    public static final int gdt_ic_seekbar_background = 0x7f08016b;
    public static final int gdt_ic_seekbar_progress = 0x7f08016c;
    public static final int gdt_ic_video_detail_close = 0x7f08016d;
    public static final int gdt_ic_volume_off = 0x7f08016e;
    public static final int gdt_ic_volume_on = 0x7f08016f;
    /**
     * The h_ names take 0x7f080170 to 0x7f08017b, which is 12 IDs. Names are used as they stand,
     * and ordering is purely by characters.
     */
    public static final int h_buyao = 0x7f080170;
    public static final int h_good = 0x7f080171;
    public static final int h_haha = 0x7f080172;
    public static final int h_jiayou = 0x7f080173;
    public static final int h_lai = 0x7f080174;
    public static final int h_ok = 0x7f080175;
    public static final int h_quantou = 0x7f080176;
    public static final int h_ruo = 0x7f080177;
    public static final int h_woshou = 0x7f080178;
    public static final int h_ye = 0x7f080179;
    public static final int h_zan = 0x7f08017a;
    public static final int h_zuoyi = 0x7f08017b;
    public static final int home_topic_dynamic_circle = 0x7f08017c;
    /**
     * The ic_ names cover 0x7f08017d to 0x7f080195, which is 25 IDs. Size tags such as _24dp and
     * _48dp are only part of each name and do not group the values.
     */
    public static final int ic_bg_goldcoin = 0x7f08017d;
    public static final int ic_check_white_48dp = 0x7f08017e;
    public static final int ic_clear = 0x7f08017f;
    public static final int ic_clear_white_48dp = 0x7f080180;
    public static final int ic_crop_16_9_black_24dp = 0x7f080181;
    public static final int ic_crop_circle_black_24dp = 0x7f080182;
    public static final int ic_crop_original_black_24dp = 0x7f080183;
    public static final int ic_crop_square_black_24dp = 0x7f080184;
    public static final int ic_download_confirm_close = 0x7f080185;
    public static final int ic_error_outline_white_48dp = 0x7f080186;
    public static final int ic_grid_on_black_24dp = 0x7f080187;
    public static final int ic_info_outline_white_48dp = 0x7f080188;
    /**
     * ic_launcher, ic_launcher_background and ic_launcher_foreground take the three consecutive
     * IDs 0x7f080189 to 0x7f08018b. The bare name is first because it is a prefix of the other
     * two.
     */
    public static final int ic_launcher = 0x7f080189;
    public static final int ic_launcher_background = 0x7f08018a;
    public static final int ic_launcher_foreground = 0x7f08018b;
    public static final int ic_mobile_flag = 0x7f08018c;
    /**
     * The three ic_mtrl_chip_ names take 0x7f08018d to 0x7f08018f. mtrl_snackbar_background and
     * mtrl_tabs_default_indicator are elsewhere, under "mtrl_".
     */
    public static final int ic_mtrl_chip_checked_black = 0x7f08018d;
    public static final int ic_mtrl_chip_checked_circle = 0x7f08018e;
    public static final int ic_mtrl_chip_close_circle = 0x7f08018f;
    public static final int ic_password_flag = 0x7f080190;
    public static final int ic_restore_black_24dp = 0x7f080191;
    public static final int ic_stat_bd_notif_download = 0x7f080192;
    public static final int ic_timer_reach_limit = 0x7f080193;
    public static final int ic_warning_outline_white = 0x7f080194;
    public static final int ic_warning_white_48dp = 0x7f080195;
    /**
     * The icon_ names are the second largest block here, running from 0x7f080196 to icon_whitening
     * at 0x7f0801f3, which is 0x5d + 1 = 94 IDs. Many of them come in pressed, normal or colour
     * variants.
     */
    public static final int icon_add_nomal = 0x7f080196;
    public static final int icon_add_press = 0x7f080197;
    public static final int icon_audio_play = 0x7f080198;
    public static final int icon_audio_reader_play = 0x7f080199;
    public static final int icon_audio_toast_close = 0x7f08019a;
    /**
     * icon_back is followed by its five colour variants, giving six IDs from 0x7f08019b to
     * 0x7f0801a0. The bare icon_back is not one of the colours.
     */
    public static final int icon_back = 0x7f08019b;
    public static final int icon_back_black = 0x7f08019c;
    public static final int icon_back_blue = 0x7f08019d;
    public static final int icon_back_green = 0x7f08019e;
    public static final int icon_back_white = 0x7f08019f;
    public static final int icon_back_yellow = 0x7f0801a0;
    /**
     * icon_battery_empty_ and icon_cata_bar_ are each full five-colour runs. Worked example:
     * icon_cata_bar_white = 0x7f0801a9 + 3 = 0x7f0801ac.
     */
    public static final int icon_battery_empty_black = 0x7f0801a1;
    public static final int icon_battery_empty_blue = 0x7f0801a2;
    public static final int icon_battery_empty_green = 0x7f0801a3;
    public static final int icon_battery_empty_white = 0x7f0801a4;
    public static final int icon_battery_empty_yellow = 0x7f0801a5;
    public static final int icon_big_eye = 0x7f0801a6;
    public static final int icon_buffing = 0x7f0801a7;
    public static final int icon_cancel = 0x7f0801a8;
    public static final int icon_cata_bar_black = 0x7f0801a9;
    public static final int icon_cata_bar_blue = 0x7f0801aa;
    public static final int icon_cata_bar_green = 0x7f0801ab;
    public static final int icon_cata_bar_white = 0x7f0801ac;
    public static final int icon_cata_bar_yellow = 0x7f0801ad;
    public static final int icon_category_jump_white = 0x7f0801ae;
    public static final int icon_checkpink = 0x7f0801af;
    public static final int icon_confirm = 0x7f0801b0;
    public static final int icon_cover_tip_left = 0x7f0801b1;
    public static final int icon_cover_tip_up = 0x7f0801b2;
    public static final int icon_down = 0x7f0801b3;
    public static final int icon_error_tip = 0x7f0801b4;
    public static final int icon_face_nomal = 0x7f0801b5;
    public static final int icon_face_pop = 0x7f0801b6;
    public static final int icon_full_star_white = 0x7f0801b7;
    public static final int icon_gift_box = 0x7f0801b8;
    public static final int icon_goldcoin = 0x7f0801b9;
    public static final int icon_half_star_white = 0x7f0801ba;
    public static final int icon_index_list_lock = 0x7f0801bb;
    public static final int icon_lb = 0x7f0801bc;
    public static final int icon_loading_black = 0x7f0801bd;
    public static final int icon_loading_white = 0x7f0801be;
    public static final int icon_location_searching_off = 0x7f0801bf;
    public static final int icon_location_searching_on = 0x7f0801c0;
    /**
     * The icon_main_tab_ names are uneven across states: progress has black, choosen,
     * choosen_black and white, while setting has black, choosen, night, normal and white. A state
     * chosen by suffix has to match a field that actually exists.
     */
    public static final int icon_main_tab_cata_night = 0x7f0801c1;
    public static final int icon_main_tab_cata_white = 0x7f0801c2;
    public static final int icon_main_tab_day = 0x7f0801c3;
    public static final int icon_main_tab_day_white = 0x7f0801c4;
    public static final int icon_main_tab_progress_black = 0x7f0801c5;
    public static final int icon_main_tab_progress_choosen = 0x7f0801c6;
    public static final int icon_main_tab_progress_choosen_black = 0x7f0801c7;
    public static final int icon_main_tab_progress_white = 0x7f0801c8;
    public static final int icon_main_tab_setting_black = 0x7f0801c9;
    public static final int icon_main_tab_setting_choosen = 0x7f0801ca;
    public static final int icon_main_tab_setting_night = 0x7f0801cb;
    public static final int icon_main_tab_setting_normal = 0x7f0801cc;
    public static final int icon_main_tab_setting_white = 0x7f0801cd;
    /**
     * icon_menu and icon_more are unrelated. icon_more has six variants (black, dark, dark_theme,
     * normal, normal_theme), and each _theme name directly follows its shorter partner.
     */
    public static final int icon_menu = 0x7f0801ce;
    public static final int icon_more = 0x7f0801cf;
    public static final int icon_more_black = 0x7f0801d0;
    public static final int icon_more_dark = 0x7f0801d1;
    public static final int icon_more_dark_theme = 0x7f0801d2;
    public static final int icon_more_normal = 0x7f0801d3;
    public static final int icon_more_normal_theme = 0x7f0801d4;
    /**
     * icon_new_guide_left and the icon_new_user_guide_ names use different stems. "guide" sorts
     * before "user", so the left entry comes first, at 0x7f0801d5.
     */
    public static final int icon_new_guide_left = 0x7f0801d5;
    public static final int icon_new_user_guide_middle = 0x7f0801d6;
    public static final int icon_new_user_guide_right = 0x7f0801d7;
    public static final int icon_new_user_guide_v_middle = 0x7f0801d8;
    public static final int icon_new_user_guide_v_top = 0x7f0801d9;
    public static final int icon_novel_reader_source_page = 0x7f0801da;
    public static final int icon_novel_shelf_add = 0x7f0801db;
    public static final int icon_novel_shelf_close = 0x7f0801dc;
    /**
     * icon_order_ is another five-colour run, at 0x7f0801dd to 0x7f0801e1. It is separate from the
     * ascend_order_ run, which has only four colours.
     */
    public static final int icon_order_black = 0x7f0801dd;
    public static final int icon_order_blue = 0x7f0801de;
    public static final int icon_order_green = 0x7f0801df;
    public static final int icon_order_white = 0x7f0801e0;
    public static final int icon_order_yellow = 0x7f0801e1;
    public static final int icon_placeholder = 0x7f0801e2;
    public static final int icon_ps = 0x7f0801e3;
    public static final int icon_reset = 0x7f0801e4;
    public static final int icon_ruddy = 0x7f0801e5;
    public static final int icon_se_pic = 0x7f0801e6;
    public static final int icon_seek_bar = 0x7f0801e7;
    public static final int icon_seek_bg = 0x7f0801e8;
    /**
     * icon_short_jaw, icon_thin_face and icon_whitening are scattered through the icon_ block by
     * spelling, alongside icon_big_eye, icon_buffing and icon_ruddy. Their values are not
     * contiguous.
     */
    public static final int icon_short_jaw = 0x7f0801e9;
    public static final int icon_softkeyboard_nomal = 0x7f0801ea;
    public static final int icon_softkeyboard_press = 0x7f0801eb;
    public static final int icon_thin_face = 0x7f0801ec;
    public static final int icon_tomato_back = 0x7f0801ed;
    public static final int icon_tomato_loading = 0x7f0801ee;
    public static final int icon_transform = 0x7f0801ef;
    public static final int icon_up = 0x7f0801f0;
    public static final int icon_voice_nomal = 0x7f0801f1;
    public static final int icon_voice_press = 0x7f0801f2;
    public static final int icon_whitening = 0x7f0801f3;
    /**
     * image_loading_01 to image_loading_06 take six consecutive IDs, 0x7f0801f4 to 0x7f0801f9. The
     * two-digit padding keeps text order equal to numeric order. Worked example: image_loading_04
     * = 0x7f0801f4 + 3 = 0x7f0801f7.
     */
    public static final int image_loading_01 = 0x7f0801f4;
    public static final int image_loading_02 = 0x7f0801f5;
    public static final int image_loading_03 = 0x7f0801f6;
    public static final int image_loading_04 = 0x7f0801f7;
    public static final int image_loading_05 = 0x7f0801f8;
    public static final int image_loading_06 = 0x7f0801f9;
    /**
     * indicator_point_normal and indicator_point_select are adjacent. They are followed by the
     * input_bg_ pair, gray then green.
     */
    public static final int indicator_point_normal = 0x7f0801fa;
    public static final int indicator_point_select = 0x7f0801fb;
    public static final int input_bg_gray = 0x7f0801fc;
    public static final int input_bg_green = 0x7f0801fd;
    /**
     * isb_indicator_rounded_corners sorts before isb_indicator_square_corners because 'r' comes
     * before 's'. They take 0x7f0801fe and 0x7f0801ff.
     */
    public static final int isb_indicator_rounded_corners = 0x7f0801fe;
    public static final int isb_indicator_square_corners = 0x7f0801ff;
    /**
     * The seven jpush_ names take 0x7f080200 to 0x7f080206. jpush_ic_action_close2 follows
     * jpush_ic_action_close because a name sorts directly after a shorter name that is its prefix.
     */
    public static final int jpush_ic_action_cancle = 0x7f080200;
    public static final int jpush_ic_action_close = 0x7f080201;
    public static final int jpush_ic_action_close2 = 0x7f080202;
    public static final int jpush_ic_richpush_actionbar_back = 0x7f080203;
    public static final int jpush_ic_richpush_actionbar_divider = 0x7f080204;
    public static final int jpush_richpush_btn_selector = 0x7f080205;
    public static final int jpush_richpush_progressbar = 0x7f080206;
    /**
     * The ksad_ names are the largest block in the class, running from 0x7f080207 to
     * ksad_web_tip_bar_close_button at 0x7f08035a, which is 0x153 + 1 = 340 IDs. That includes
     * four 40-frame refresh runs.
     */
    public static final int ksad_ad_dislike_bottom = 0x7f080207;
    public static final int ksad_ad_dislike_gray = 0x7f080208;
    public static final int ksad_ad_dislike_white = 0x7f080209;
    public static final int ksad_ad_hand = 0x7f08020a;
    public static final int ksad_api_default_app_icon = 0x7f08020b;
    public static final int ksad_arrow_left = 0x7f08020c;
    public static final int ksad_author_icon_bg = 0x7f08020d;
    public static final int ksad_click_wave_bg = 0x7f08020e;
    public static final int ksad_compliance_view_bg = 0x7f08020f;
    public static final int ksad_compliance_white_bg = 0x7f080210;
    public static final int ksad_coupon_dialog_action_btn_bg = 0x7f080211;
    public static final int ksad_coupon_dialog_bg = 0x7f080212;
    public static final int ksad_default_app_icon = 0x7f080213;
    public static final int ksad_download_progress_mask_bg = 0x7f080214;
    public static final int ksad_draw_bottom_bg = 0x7f080215;
    public static final int ksad_draw_card_close = 0x7f080216;
    public static final int ksad_draw_card_white_bg = 0x7f080217;
    public static final int ksad_draw_concert_light_bg = 0x7f080218;
    public static final int ksad_draw_convert_light_press = 0x7f080219;
    public static final int ksad_draw_convert_light_unpress = 0x7f08021a;
    public static final int ksad_draw_convert_normal_bg = 0x7f08021b;
    public static final int ksad_draw_download_progress = 0x7f08021c;
    public static final int ksad_feed_app_download_before_bg = 0x7f08021d;
    public static final int ksad_feed_download_progress = 0x7f08021e;
    public static final int ksad_feed_immerse_image_bg = 0x7f08021f;
    public static final int ksad_ic_arrow_right = 0x7f080220;
    public static final int ksad_ic_arrow_right_main_color = 0x7f080221;
    public static final int ksad_ic_clock = 0x7f080222;
    public static final int ksad_ic_clock_grey = 0x7f080223;
    public static final int ksad_ic_default_user_avatar = 0x7f080224;
    public static final int ksad_ic_fire = 0x7f080225;
    public static final int ksad_ic_reflux_recommend = 0x7f080226;
    public static final int ksad_ic_rotate_line = 0x7f080227;
    public static final int ksad_ic_rotate_phone = 0x7f080228;
    public static final int ksad_ic_shake_hand = 0x7f080229;
    public static final int ksad_ic_shake_phone = 0x7f08022a;
    public static final int ksad_icon_auto_close = 0x7f08022b;
    public static final int ksad_install_dialog_bg = 0x7f08022c;
    public static final int ksad_install_tips_bg = 0x7f08022d;
    public static final int ksad_install_tips_bottom_bg = 0x7f08022e;
    public static final int ksad_install_tips_btn_install_bg = 0x7f08022f;
    public static final int ksad_install_tips_btn_install_bottom_bg = 0x7f080230;
    public static final int ksad_install_tips_ic_close = 0x7f080231;
    public static final int ksad_interstitial_actionbar_app_progress = 0x7f080232;
    public static final int ksad_interstitial_btn_bg = 0x7f080233;
    public static final int ksad_interstitial_btn_voice = 0x7f080234;
    public static final int ksad_interstitial_btn_watch_continue_bg = 0x7f080235;
    public static final int ksad_interstitial_close = 0x7f080236;
    public static final int ksad_interstitial_intercept_dialog_bg = 0x7f080237;
    public static final int ksad_interstitial_mute = 0x7f080238;
    public static final int ksad_interstitial_playable_timer_bg = 0x7f080239;
    public static final int ksad_interstitial_toast_bg = 0x7f08023a;
    public static final int ksad_interstitial_toast_logo = 0x7f08023b;
    public static final int ksad_interstitial_unmute = 0x7f08023c;
    public static final int ksad_interstitial_video_play = 0x7f08023d;
    public static final int ksad_jinniu_light_sweep = 0x7f08023e;
    /**
     * The three ksad_ksad_ names carry the prefix twice as part of the identifier and must be
     * written that way. They sort after ksad_jinniu_light_sweep because "ks" follows "ji".
     */
    public static final int ksad_ksad_reward_btn_blue_bg = 0x7f08023f;
    public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f080240;
    public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f080241;
    /**
     * The four ksad_kwai_loading_view_ names take 0x7f080242 to 0x7f080245, in the order gradient,
     * gray, live, white.
     */
    public static final int ksad_kwai_loading_view_gradient = 0x7f080242;
    public static final int ksad_kwai_loading_view_gray = 0x7f080243;
    public static final int ksad_kwai_loading_view_live = 0x7f080244;
    public static final int ksad_kwai_loading_view_white = 0x7f080245;
    public static final int ksad_live_icon_corner_badge_bg = 0x7f080246;
    public static final int ksad_live_top_back = 0x7f080247;
    public static final int ksad_logo_gray = 0x7f080248;
    public static final int ksad_logo_white = 0x7f080249;
    public static final int ksad_main_color_card_bg = 0x7f08024a;
    public static final int ksad_message_toast_2_bg = 0x7f08024b;
    public static final int ksad_message_toast_bg = 0x7f08024c;
    public static final int ksad_native_video_duration_bg = 0x7f08024d;
    /**
     * The selector names ksad_navi_back_selector and ksad_navi_close_selector come before the
     * ksad_navigation_ state names because "navi_" sorts before "navig". In each state pair, the
     * plain name is one below its _pressed form.
     */
    public static final int ksad_navi_back_selector = 0x7f08024e;
    public static final int ksad_navi_close_selector = 0x7f08024f;
    public static final int ksad_navigation_back = 0x7f080250;
    public static final int ksad_navigation_back_pressed = 0x7f080251;
    public static final int ksad_navigation_close = 0x7f080252;
    public static final int ksad_navigation_close_pressed = 0x7f080253;
    /**
     * The ksad_notification_ names cover 0x7f080254 to 0x7f080259. The checked and unchecked
     * button backgrounds are adjacent, with "checked" first.
     */
    public static final int ksad_notification_control_btn_bg_checked = 0x7f080254;
    public static final int ksad_notification_control_btn_bg_unchecked = 0x7f080255;
    public static final int ksad_notification_default_icon = 0x7f080256;
    public static final int ksad_notification_install_bg = 0x7f080257;
    public static final int ksad_notification_progress = 0x7f080258;
    public static final int ksad_notification_small_icon = 0x7f080259;
    public static final int ksad_page_close = 0x7f08025a;
    public static final int ksad_photo_video_play_icon_2 = 0x7f08025b;
    public static final int ksad_play_again_dialog_img = 0x7f08025c;
    public static final int ksad_play_again_dialog_img_bg = 0x7f08025d;
    public static final int ksad_playable_pre_tips_bg = 0x7f08025e;
    public static final int ksad_reflux_card_cover = 0x7f08025f;
    public static final int ksad_reflux_card_divider = 0x7f080260;
    public static final int ksad_reflux_left_app_download_before_bg = 0x7f080261;
    public static final int ksad_reflux_left_download_progress = 0x7f080262;
    public static final int ksad_reflux_title_bg = 0x7f080263;
    public static final int ksad_reflux_top_app_download_before_bg = 0x7f080264;
    public static final int ksad_reflux_top_download_progress = 0x7f080265;
    /**
     * ksad_refresh_gradient_000 to _039 are 40 consecutive IDs starting at 0x7f080266. The
     * three-digit padding keeps text order equal to frame order, so frame n is 0x7f080266 + n.
     * Worked example: _017 is 0x7f080266 + 0x11 = 0x7f080277.
     */
    public static final int ksad_refresh_gradient_000 = 0x7f080266;
    public static final int ksad_refresh_gradient_001 = 0x7f080267;
    public static final int ksad_refresh_gradient_002 = 0x7f080268;
    public static final int ksad_refresh_gradient_003 = 0x7f080269;
    public static final int ksad_refresh_gradient_004 = 0x7f08026a;
    public static final int ksad_refresh_gradient_005 = 0x7f08026b;
    public static final int ksad_refresh_gradient_006 = 0x7f08026c;
    public static final int ksad_refresh_gradient_007 = 0x7f08026d;
    public static final int ksad_refresh_gradient_008 = 0x7f08026e;
    public static final int ksad_refresh_gradient_009 = 0x7f08026f;
    public static final int ksad_refresh_gradient_010 = 0x7f080270;
    public static final int ksad_refresh_gradient_011 = 0x7f080271;
    public static final int ksad_refresh_gradient_012 = 0x7f080272;
    public static final int ksad_refresh_gradient_013 = 0x7f080273;
    public static final int ksad_refresh_gradient_014 = 0x7f080274;
    public static final int ksad_refresh_gradient_015 = 0x7f080275;
    public static final int ksad_refresh_gradient_016 = 0x7f080276;
    public static final int ksad_refresh_gradient_017 = 0x7f080277;
    public static final int ksad_refresh_gradient_018 = 0x7f080278;
    public static final int ksad_refresh_gradient_019 = 0x7f080279;
    public static final int ksad_refresh_gradient_020 = 0x7f08027a;
    public static final int ksad_refresh_gradient_021 = 0x7f08027b;
    public static final int ksad_refresh_gradient_022 = 0x7f08027c;
    public static final int ksad_refresh_gradient_023 = 0x7f08027d;
    public static final int ksad_refresh_gradient_024 = 0x7f08027e;
    public static final int ksad_refresh_gradient_025 = 0x7f08027f;
    public static final int ksad_refresh_gradient_026 = 0x7f080280;
    public static final int ksad_refresh_gradient_027 = 0x7f080281;
    public static final int ksad_refresh_gradient_028 = 0x7f080282;
    public static final int ksad_refresh_gradient_029 = 0x7f080283;
    public static final int ksad_refresh_gradient_030 = 0x7f080284;
    public static final int ksad_refresh_gradient_031 = 0x7f080285;
    public static final int ksad_refresh_gradient_032 = 0x7f080286;
    public static final int ksad_refresh_gradient_033 = 0x7f080287;
    public static final int ksad_refresh_gradient_034 = 0x7f080288;
    public static final int ksad_refresh_gradient_035 = 0x7f080289;
    public static final int ksad_refresh_gradient_036 = 0x7f08028a;
    public static final int ksad_refresh_gradient_037 = 0x7f08028b;
    public static final int ksad_refresh_gradient_038 = 0x7f08028c;
    public static final int ksad_refresh_gradient_039 = 0x7f08028d;
    /**
     * The grey run begins exactly 40 (0x28) above the gradient run, at 0x7f08028e. Worked example:
     * ksad_refresh_grey_005 = 0x7f08028e + 5 = 0x7f080293.
     */
    public static final int ksad_refresh_grey_000 = 0x7f08028e;
    public static final int ksad_refresh_grey_001 = 0x7f08028f;
    public static final int ksad_refresh_grey_002 = 0x7f080290;
    public static final int ksad_refresh_grey_003 = 0x7f080291;
    public static final int ksad_refresh_grey_004 = 0x7f080292;
    public static final int ksad_refresh_grey_005 = 0x7f080293;
    public static final int ksad_refresh_grey_006 = 0x7f080294;
    public static final int ksad_refresh_grey_007 = 0x7f080295;
    public static final int ksad_refresh_grey_008 = 0x7f080296;
    public static final int ksad_refresh_grey_009 = 0x7f080297;
    public static final int ksad_refresh_grey_010 = 0x7f080298;
    public static final int ksad_refresh_grey_011 = 0x7f080299;
    public static final int ksad_refresh_grey_012 = 0x7f08029a;
    public static final int ksad_refresh_grey_013 = 0x7f08029b;
    public static final int ksad_refresh_grey_014 = 0x7f08029c;
    public static final int ksad_refresh_grey_015 = 0x7f08029d;
    public static final int ksad_refresh_grey_016 = 0x7f08029e;
    public static final int ksad_refresh_grey_017 = 0x7f08029f;
    public static final int ksad_refresh_grey_018 = 0x7f0802a0;
    public static final int ksad_refresh_grey_019 = 0x7f0802a1;
    public static final int ksad_refresh_grey_020 = 0x7f0802a2;
    public static final int ksad_refresh_grey_021 = 0x7f0802a3;
    public static final int ksad_refresh_grey_022 = 0x7f0802a4;
    public static final int ksad_refresh_grey_023 = 0x7f0802a5;
    public static final int ksad_refresh_grey_024 = 0x7f0802a6;
    public static final int ksad_refresh_grey_025 = 0x7f0802a7;
    public static final int ksad_refresh_grey_026 = 0x7f0802a8;
    public static final int ksad_refresh_grey_027 = 0x7f0802a9;
    public static final int ksad_refresh_grey_028 = 0x7f0802aa;
    public static final int ksad_refresh_grey_029 = 0x7f0802ab;
    public static final int ksad_refresh_grey_030 = 0x7f0802ac;
    public static final int ksad_refresh_grey_031 = 0x7f0802ad;
    public static final int ksad_refresh_grey_032 = 0x7f0802ae;
    public static final int ksad_refresh_grey_033 = 0x7f0802af;
    public static final int ksad_refresh_grey_034 = 0x7f0802b0;
    public static final int ksad_refresh_grey_035 = 0x7f0802b1;
    public static final int ksad_refresh_grey_036 = 0x7f0802b2;
    public static final int ksad_refresh_grey_037 = 0x7f0802b3;
    public static final int ksad_refresh_grey_038 = 0x7f0802b4;
    public static final int ksad_refresh_grey_039 = 0x7f0802b5;
    /**
     * The live run starts at 0x7f0802b6, another 0x28 higher. Its last frame, _039, is 0x7f0802b6
     * + 0x27 = 0x7f0802dd.
     */
    public static final int ksad_refresh_live_000 = 0x7f0802b6;
    public static final int ksad_refresh_live_001 = 0x7f0802b7;
    public static final int ksad_refresh_live_002 = 0x7f0802b8;
    public static final int ksad_refresh_live_003 = 0x7f0802b9;
    public static final int ksad_refresh_live_004 = 0x7f0802ba;
    public static final int ksad_refresh_live_005 = 0x7f0802bb;
    public static final int ksad_refresh_live_006 = 0x7f0802bc;
    public static final int ksad_refresh_live_007 = 0x7f0802bd;
    public static final int ksad_refresh_live_008 = 0x7f0802be;
    public static final int ksad_refresh_live_009 = 0x7f0802bf;
    public static final int ksad_refresh_live_010 = 0x7f0802c0;
    public static final int ksad_refresh_live_011 = 0x7f0802c1;
    public static final int ksad_refresh_live_012 = 0x7f0802c2;
    public static final int ksad_refresh_live_013 = 0x7f0802c3;
    public static final int ksad_refresh_live_014 = 0x7f0802c4;
    public static final int ksad_refresh_live_015 = 0x7f0802c5;
    public static final int ksad_refresh_live_016 = 0x7f0802c6;
    public static final int ksad_refresh_live_017 = 0x7f0802c7;
    public static final int ksad_refresh_live_018 = 0x7f0802c8;
    public static final int ksad_refresh_live_019 = 0x7f0802c9;
    public static final int ksad_refresh_live_020 = 0x7f0802ca;
    public static final int ksad_refresh_live_021 = 0x7f0802cb;
    public static final int ksad_refresh_live_022 = 0x7f0802cc;
    public static final int ksad_refresh_live_023 = 0x7f0802cd;
    public static final int ksad_refresh_live_024 = 0x7f0802ce;
    public static final int ksad_refresh_live_025 = 0x7f0802cf;
    public static final int ksad_refresh_live_026 = 0x7f0802d0;
    public static final int ksad_refresh_live_027 = 0x7f0802d1;
    public static final int ksad_refresh_live_028 = 0x7f0802d2;
    public static final int ksad_refresh_live_029 = 0x7f0802d3;
    public static final int ksad_refresh_live_030 = 0x7f0802d4;
    public static final int ksad_refresh_live_031 = 0x7f0802d5;
    public static final int ksad_refresh_live_032 = 0x7f0802d6;
    public static final int ksad_refresh_live_033 = 0x7f0802d7;
    public static final int ksad_refresh_live_034 = 0x7f0802d8;
    public static final int ksad_refresh_live_035 = 0x7f0802d9;
    public static final int ksad_refresh_live_036 = 0x7f0802da;
    public static final int ksad_refresh_live_037 = 0x7f0802db;
    public static final int ksad_refresh_live_038 = 0x7f0802dc;
    public static final int ksad_refresh_live_039 = 0x7f0802dd;
    /**
     * The white run starts at 0x7f0802de and ends with _039 at 0x7f080305. Across all four runs,
     * same-numbered frames are 40 apart, for example gradient_000 at 0x7f080266 and white_000 at
     * 0x7f0802de, which is 3 × 40 = 120 (0x78) higher.
     */
    public static final int ksad_refresh_white_000 = 0x7f0802de;
    public static final int ksad_refresh_white_001 = 0x7f0802df;
    public static final int ksad_refresh_white_002 = 0x7f0802e0;
    public static final int ksad_refresh_white_003 = 0x7f0802e1;
    public static final int ksad_refresh_white_004 = 0x7f0802e2;
    public static final int ksad_refresh_white_005 = 0x7f0802e3;
    public static final int ksad_refresh_white_006 = 0x7f0802e4;
    public static final int ksad_refresh_white_007 = 0x7f0802e5;
    public static final int ksad_refresh_white_008 = 0x7f0802e6;
    public static final int ksad_refresh_white_009 = 0x7f0802e7;
    public static final int ksad_refresh_white_010 = 0x7f0802e8;
    public static final int ksad_refresh_white_011 = 0x7f0802e9;
    public static final int ksad_refresh_white_012 = 0x7f0802ea;
    public static final int ksad_refresh_white_013 = 0x7f0802eb;
    public static final int ksad_refresh_white_014 = 0x7f0802ec;
    public static final int ksad_refresh_white_015 = 0x7f0802ed;
    public static final int ksad_refresh_white_016 = 0x7f0802ee;
    public static final int ksad_refresh_white_017 = 0x7f0802ef;
    public static final int ksad_refresh_white_018 = 0x7f0802f0;
    public static final int ksad_refresh_white_019 = 0x7f0802f1;
    public static final int ksad_refresh_white_020 = 0x7f0802f2;
    public static final int ksad_refresh_white_021 = 0x7f0802f3;
    public static final int ksad_refresh_white_022 = 0x7f0802f4;
    public static final int ksad_refresh_white_023 = 0x7f0802f5;
    public static final int ksad_refresh_white_024 = 0x7f0802f6;
    public static final int ksad_refresh_white_025 = 0x7f0802f7;
    public static final int ksad_refresh_white_026 = 0x7f0802f8;
    public static final int ksad_refresh_white_027 = 0x7f0802f9;
    public static final int ksad_refresh_white_028 = 0x7f0802fa;
    public static final int ksad_refresh_white_029 = 0x7f0802fb;
    public static final int ksad_refresh_white_030 = 0x7f0802fc;
    public static final int ksad_refresh_white_031 = 0x7f0802fd;
    public static final int ksad_refresh_white_032 = 0x7f0802fe;
    public static final int ksad_refresh_white_033 = 0x7f0802ff;
    public static final int ksad_refresh_white_034 = 0x7f080300;
    public static final int ksad_refresh_white_035 = 0x7f080301;
    public static final int ksad_refresh_white_036 = 0x7f080302;
    public static final int ksad_refresh_white_037 = 0x7f080303;
    public static final int ksad_refresh_white_038 = 0x7f080304;
    public static final int ksad_refresh_white_039 = 0x7f080305;
    /**
     * The ksad_reward_ names take 0x7f080306 to 0x7f08031f, which is 26 IDs. They are separate
     * from ksad_video_reward_deep_task_icon and ksad_video_reward_icon, which sit in the
     * ksad_video_ run.
     */
    public static final int ksad_reward_apk_stars_divider = 0x7f080306;
    public static final int ksad_reward_apk_tags_divider = 0x7f080307;
    public static final int ksad_reward_call_bg = 0x7f080308;
    public static final int ksad_reward_card_bg = 0x7f080309;
    public static final int ksad_reward_card_close = 0x7f08030a;
    public static final int ksad_reward_card_tag_bg = 0x7f08030b;
    public static final int ksad_reward_card_tag_white_bg = 0x7f08030c;
    public static final int ksad_reward_deep_task_icon_bg = 0x7f08030d;
    public static final int ksad_reward_deep_task_view_bg = 0x7f08030e;
    public static final int ksad_reward_follow_add = 0x7f08030f;
    public static final int ksad_reward_follow_arrow_down = 0x7f080310;
    public static final int ksad_reward_gift = 0x7f080311;
    public static final int ksad_reward_install_btn_bg = 0x7f080312;
    public static final int ksad_reward_jinniu_close = 0x7f080313;
    public static final int ksad_reward_live_app_download_bg = 0x7f080314;
    public static final int ksad_reward_live_download_progress = 0x7f080315;
    public static final int ksad_reward_open_land_page_time_bg = 0x7f080316;
    public static final int ksad_reward_order_card_coupon_divider = 0x7f080317;
    public static final int ksad_reward_preload = 0x7f080318;
    public static final int ksad_reward_red_right_arrow = 0x7f080319;
    public static final int ksad_reward_reflux_recommand = 0x7f08031a;
    public static final int ksad_reward_reflux_title_close = 0x7f08031b;
    public static final int ksad_reward_step_big_icon_forground = 0x7f08031c;
    public static final int ksad_reward_step_icon_bg_unchecked = 0x7f08031d;
    public static final int ksad_reward_step_icon_checked = 0x7f08031e;
    public static final int ksad_reward_task_dialog_bg = 0x7f08031f;
    /**
     * ksad_sdk_logo, the two ksad_logo_ names and ksad_splash_logo are four distinct constants.
     * Code picking one must name it exactly.
     */
    public static final int ksad_sdk_logo = 0x7f080320;
    public static final int ksad_seekbar_btn_slider = 0x7f080321;
    public static final int ksad_seekbar_btn_slider_gray = 0x7f080322;
    public static final int ksad_shake_layout_bg = 0x7f080323;
    public static final int ksad_skip_view_bg = 0x7f080324;
    /**
     * The ksad_splash_ names take 0x7f080325 to 0x7f080335, which is 17 IDs. ksad_splash_hand is
     * followed by its four variants, lb, lt, rb and rt, which sort by first letter and then
     * second.
     */
    public static final int ksad_splash_actionbar_bg = 0x7f080325;
    public static final int ksad_splash_bg_slide = 0x7f080326;
    public static final int ksad_splash_float_white_bg = 0x7f080327;
    public static final int ksad_splash_hand = 0x7f080328;
    public static final int ksad_splash_hand_lb = 0x7f080329;
    public static final int ksad_splash_hand_lt = 0x7f08032a;
    public static final int ksad_splash_hand_rb = 0x7f08032b;
    public static final int ksad_splash_hand_rt = 0x7f08032c;
    public static final int ksad_splash_logo = 0x7f08032d;
    public static final int ksad_splash_logo_bg = 0x7f08032e;
    /**
     * Mute and unmute each have a _pressed twin one ID higher. ksad_splash_sound_selector sits
     * between the two pairs because "so" falls between "si" and "un".
     */
    public static final int ksad_splash_mute = 0x7f08032f;
    public static final int ksad_splash_mute_pressed = 0x7f080330;
    public static final int ksad_splash_side_bg = 0x7f080331;
    public static final int ksad_splash_sound_selector = 0x7f080332;
    public static final int ksad_splash_unmute = 0x7f080333;
    public static final int ksad_splash_unmute_pressed = 0x7f080334;
    public static final int ksad_splash_vplus_close = 0x7f080335;
    /**
     * ksad_star_checked, ksad_star_half and ksad_star_unchecked take 0x7f080336 to 0x7f080338.
     * ksad_tips_card_bg and the two toast names follow.
     */
    public static final int ksad_star_checked = 0x7f080336;
    public static final int ksad_star_half = 0x7f080337;
    public static final int ksad_star_unchecked = 0x7f080338;
    public static final int ksad_tips_card_bg = 0x7f080339;
    public static final int ksad_toast_corner_bg = 0x7f08033a;
    public static final int ksad_toast_text = 0x7f08033b;
    /**
     * The ksad_video_ names take 0x7f08033c to 0x7f080356, which is 27 IDs. The cover_normal and
     * cover_pressed entries follow ksad_video_actionbar_cover_bg because "bg" sorts before "no"
     * and "pr".
     */
    public static final int ksad_video_actionbar_app_progress = 0x7f08033c;
    public static final int ksad_video_actionbar_cover_bg = 0x7f08033d;
    public static final int ksad_video_actionbar_cover_normal = 0x7f08033e;
    public static final int ksad_video_actionbar_cover_pressed = 0x7f08033f;
    public static final int ksad_video_actionbar_h5_bg = 0x7f080340;
    /**
     * The size numbers 12, 16 and 20 here, like 165 and 176 in the play names, have equal digit
     * counts within each set, so text order matches numeric order. Each is still only part of a
     * name.
     */
    public static final int ksad_video_app_12_bg = 0x7f080341;
    public static final int ksad_video_app_16_bg = 0x7f080342;
    public static final int ksad_video_app_20_bg = 0x7f080343;
    public static final int ksad_video_btn_bg = 0x7f080344;
    public static final int ksad_video_closedialog_bg = 0x7f080345;
    public static final int ksad_video_install_bg = 0x7f080346;
    public static final int ksad_video_play_165 = 0x7f080347;
    public static final int ksad_video_play_176 = 0x7f080348;
    public static final int ksad_video_player_back_btn = 0x7f080349;
    public static final int ksad_video_player_exit_fullscreen_btn = 0x7f08034a;
    public static final int ksad_video_player_fullscreen_btn = 0x7f08034b;
    public static final int ksad_video_player_pause_btn = 0x7f08034c;
    public static final int ksad_video_player_pause_center = 0x7f08034d;
    public static final int ksad_video_player_play_btn = 0x7f08034e;
    public static final int ksad_video_progress = 0x7f08034f;
    public static final int ksad_video_progress_normal = 0x7f080350;
    public static final int ksad_video_reward_deep_task_icon = 0x7f080351;
    public static final int ksad_video_reward_icon = 0x7f080352;
    public static final int ksad_video_skip_icon = 0x7f080353;
    public static final int ksad_video_sound_close = 0x7f080354;
    public static final int ksad_video_sound_open = 0x7f080355;
    public static final int ksad_video_sound_selector = 0x7f080356;
    /**
     * The ksad_web_ names are the last four of the ksad_ block. The negative button background
     * sorts before the positive one ('n' < 'p').
     */
    public static final int ksad_web_exit_intercept_dialog_bg = 0x7f080357;
    public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f080358;
    public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f080359;
    public static final int ksad_web_tip_bar_close_button = 0x7f08035a;
    /**
     * l_shangxin and l_xin take 0x7f08035b and 0x7f08035c. They are followed by lace_blue, since
     * "l_" sorts before "la".
     */
    public static final int l_shangxin = 0x7f08035b;
    public static final int l_xin = 0x7f08035c;
    public static final int lace_blue = 0x7f08035d;
    public static final int list_view_thumb_white = 0x7f08035e;
    /**
     * login_btn_wechat_normal and login_btn_wechat_pressed are an adjacent pair. Here the word is
     * spelled "normal", unlike the "nomal" names elsewhere.
     */
    public static final int login_btn_wechat_normal = 0x7f08035f;
    public static final int login_btn_wechat_pressed = 0x7f080360;
    /**
     * logo, lookup_amatorka, love_red and love_white are single entries. selector_love is a
     * separate ID in the selector_ run.
     */
    public static final int logo = 0x7f080361;
    public static final int lookup_amatorka = 0x7f080362;
    public static final int love_red = 0x7f080363;
    public static final int love_white = 0x7f080364;
    /**
     * The seven lxh_ names take 0x7f080365 to 0x7f08036b, sorted by the text after the prefix.
     */
    public static final int lxh_haoaio = 0x7f080365;
    public static final int lxh_haoxihuan = 0x7f080366;
    public static final int lxh_qiuguanzhu = 0x7f080367;
    public static final int lxh_toule = 0x7f080368;
    public static final int lxh_xiaohaha = 0x7f080369;
    public static final int lxh_xiudada = 0x7f08036a;
    public static final int lxh_zana = 0x7f08036b;
    /**
     * The six mei_ names take 0x7f08036c to 0x7f080371. The three tag selectors sort bg,
     * round_red, round_white.
     */
    public static final int mei_error_click_refresh_shade = 0x7f08036c;
    public static final int mei_left_arrow = 0x7f08036d;
    public static final int mei_shape_reply_edit = 0x7f08036e;
    public static final int mei_tag_bg_selector = 0x7f08036f;
    public static final int mei_tag_round_red_selector = 0x7f080370;
    public static final int mei_tag_round_white_selector = 0x7f080371;
    public static final int mtrl_snackbar_background = 0x7f080372;
    public static final int mtrl_tabs_default_indicator = 0x7f080373;
    /**
     * native_reader_icon_tip_add_shelf, navigation_empty_icon, next and next_icon are unrelated
     * single IDs. previous_icon lives in the p names further down.
     */
    public static final int native_reader_icon_tip_add_shelf = 0x7f080374;
    public static final int navigation_empty_icon = 0x7f080375;
    public static final int next = 0x7f080376;
    public static final int next_icon = 0x7f080377;
    /**
     * The notification_ names cover 0x7f080378 to 0x7f080382, which is 11 IDs.
     * notify_panel_notification_icon_bg comes after them because "notif" followed by 'i' sorts
     * before "notif" followed by 'y'.
     */
    public static final int notification_action_background = 0x7f080378;
    public static final int notification_bg = 0x7f080379;
    public static final int notification_bg_low = 0x7f08037a;
    public static final int notification_bg_low_normal = 0x7f08037b;
    public static final int notification_bg_low_pressed = 0x7f08037c;
    public static final int notification_bg_normal = 0x7f08037d;
    public static final int notification_bg_normal_pressed = 0x7f08037e;
    public static final int notification_icon_background = 0x7f08037f;
    public static final int notification_template_icon_bg = 0x7f080380;
    public static final int notification_template_icon_low_bg = 0x7f080381;
    public static final int notification_tile_bg = 0x7f080382;
    public static final int notify_panel_notification_icon_bg = 0x7f080383;
    /**
     * The novel_ names take 0x7f080384 to 0x7f080390, which is 13 IDs. The three channel dialog
     * entries sort bg, cancel_bg, confirm_bg.
     */
    public static final int novel_book_cover_place_holder = 0x7f080384;
    public static final int novel_channel_dialog_bg = 0x7f080385;
    public static final int novel_channel_dialog_cancel_bg = 0x7f080386;
    public static final int novel_channel_dialog_confirm_bg = 0x7f080387;
    public static final int novel_cover_hide = 0x7f080388;
    public static final int novel_encourage_ad_btn_bg = 0x7f080389;
    public static final int novel_encourage_icon = 0x7f08038a;
    public static final int novel_floatball_close = 0x7f08038b;
    public static final int novel_floatball_icon = 0x7f08038c;
    public static final int novel_icon = 0x7f08038d;
    public static final int novel_page_ad_arrow = 0x7f08038e;
    public static final int novel_reader_tips_wording_bg = 0x7f08038f;
    public static final int novel_watch_ad_btn_bg = 0x7f080390;
    /**
     * num_oval_blue and num_oval_blue_def are separate from picture_num_oval and the
     * picture_wechat_num_oval_ names.
     */
    public static final int num_oval_blue = 0x7f080391;
    public static final int num_oval_blue_def = 0x7f080392;
    /**
     * The twelve o_ names take 0x7f080393 to 0x7f08039e. They sort right after num_ because "o_"
     * follows "nu".
     */
    public static final int o_dangao = 0x7f080393;
    public static final int o_feiji = 0x7f080394;
    public static final int o_ganbei = 0x7f080395;
    public static final int o_huatong = 0x7f080396;
    public static final int o_lazhu = 0x7f080397;
    public static final int o_liwu = 0x7f080398;
    public static final int o_lvsidai = 0x7f080399;
    public static final int o_weibo = 0x7f08039a;
    public static final int o_weiguan = 0x7f08039b;
    public static final int o_yinyue = 0x7f08039c;
    public static final int o_zhaoxiangji = 0x7f08039d;
    public static final int o_zhong = 0x7f08039e;
    /**
     * pass_gone and pass_visuable are written exactly as spelled. They are the only two pass_
     * fields.
     */
    public static final int pass_gone = 0x7f08039f;
    public static final int pass_visuable = 0x7f0803a0;
    /**
     * The picture_ names run from 0x7f0803a1 to picture_wechat_select_cb at 0x7f0803ea, which is
     * 0x49 + 1 = 74 IDs. Variants with _qq, _wechat, _normal, _selected and _true/_false endings
     * are each their own constant.
     */
    public static final int picture_album_bg = 0x7f0803a1;
    public static final int picture_anim_progress = 0x7f0803a2;
    public static final int picture_audio_placeholder = 0x7f0803a3;
    public static final int picture_btn_bottom_selector = 0x7f0803a4;
    public static final int picture_btn_left_bottom_selector = 0x7f0803a5;
    public static final int picture_btn_left_false = 0x7f0803a6;
    public static final int picture_btn_left_true = 0x7f0803a7;
    public static final int picture_btn_music_shape = 0x7f0803a8;
    public static final int picture_btn_right_bottom_selector = 0x7f0803a9;
    public static final int picture_btn_right_false = 0x7f0803aa;
    public static final int picture_btn_right_true = 0x7f0803ab;
    public static final int picture_check_green = 0x7f0803ac;
    public static final int picture_checkbox_selector = 0x7f0803ad;
    public static final int picture_dialog_custom_bg = 0x7f0803ae;
    public static final int picture_dialog_shadow = 0x7f0803af;
    public static final int picture_gif_tag = 0x7f0803b0;
    public static final int picture_ic_camera = 0x7f0803b1;
    /**
     * The three flash entries sort auto, off, on. Their order follows spelling only.
     */
    public static final int picture_ic_flash_auto = 0x7f0803b2;
    public static final int picture_ic_flash_off = 0x7f0803b3;
    public static final int picture_ic_flash_on = 0x7f0803b4;
    public static final int picture_icon_arrow_down = 0x7f0803b5;
    public static final int picture_icon_arrow_up = 0x7f0803b6;
    public static final int picture_icon_audio = 0x7f0803b7;
    public static final int picture_icon_audio_bg = 0x7f0803b8;
    public static final int picture_icon_back = 0x7f0803b9;
    public static final int picture_icon_black_delete = 0x7f0803ba;
    public static final int picture_icon_blue_org_normal = 0x7f0803bb;
    public static final int picture_icon_camera = 0x7f0803bc;
    public static final int picture_icon_check = 0x7f0803bd;
    public static final int picture_icon_checked = 0x7f0803be;
    public static final int picture_icon_close = 0x7f0803bf;
    public static final int picture_icon_data_error = 0x7f0803c0;
    /**
     * picture_icon_def is directly followed by picture_icon_def_qq, and picture_icon_sel by
     * picture_icon_sel_qq. In each pair the _qq variant is one higher because its name extends the
     * other.
     */
    public static final int picture_icon_def = 0x7f0803c1;
    public static final int picture_icon_def_qq = 0x7f0803c2;
    public static final int picture_icon_delete = 0x7f0803c3;
    public static final int picture_icon_delete_photo = 0x7f0803c4;
    public static final int picture_icon_grey_org_normal = 0x7f0803c5;
    public static final int picture_icon_more = 0x7f0803c6;
    public static final int picture_icon_no_data = 0x7f0803c7;
    public static final int picture_icon_org_normal = 0x7f0803c8;
    public static final int picture_icon_org_selected = 0x7f0803c9;
    public static final int picture_icon_placeholder = 0x7f0803ca;
    public static final int picture_icon_progress = 0x7f0803cb;
    public static final int picture_icon_sel = 0x7f0803cc;
    public static final int picture_icon_sel_qq = 0x7f0803cd;
    public static final int picture_icon_shadow_bg = 0x7f0803ce;
    public static final int picture_icon_video = 0x7f0803cf;
    public static final int picture_icon_video_play = 0x7f0803d0;
    public static final int picture_icon_warning = 0x7f0803d1;
    public static final int picture_icon_wechat_check = 0x7f0803d2;
    public static final int picture_icon_wechat_down = 0x7f0803d3;
    public static final int picture_icon_wechat_up = 0x7f0803d4;
    public static final int picture_image_placeholder = 0x7f0803d5;
    public static final int picture_item_select_bg = 0x7f0803d6;
    public static final int picture_layer_progress = 0x7f0803d7;
    public static final int picture_num_oval = 0x7f0803d8;
    public static final int picture_orange_oval = 0x7f0803d9;
    public static final int picture_original_blue_checkbox = 0x7f0803da;
    public static final int picture_original_checkbox = 0x7f0803db;
    public static final int picture_original_wechat_checkbox = 0x7f0803dc;
    public static final int picture_original_wechat_normal = 0x7f0803dd;
    public static final int picture_original_wechat_selected = 0x7f0803de;
    public static final int picture_preview_gallery_border_bg = 0x7f0803df;
    public static final int picture_sb_thumb = 0x7f0803e0;
    public static final int picture_seek_bar_thumb_normal = 0x7f0803e1;
    public static final int picture_seek_bar_thumb_pressed = 0x7f0803e2;
    public static final int picture_send_button_bg = 0x7f0803e3;
    public static final int picture_send_button_default_bg = 0x7f0803e4;
    public static final int picture_view_normal = 0x7f0803e5;
    public static final int picture_view_press = 0x7f0803e6;
    /**
     * The wechat number-oval entries sort normal, selected, then selector.
     * picture_wechat_select_cb follows because "select_" sorts after "num_".
     */
    public static final int picture_wechat_num_oval_normal = 0x7f0803e7;
    public static final int picture_wechat_num_oval_selected = 0x7f0803e8;
    public static final int picture_wechat_num_selector = 0x7f0803e9;
    public static final int picture_wechat_select_cb = 0x7f0803ea;
    /**
     * play, popup_imply, previous_icon and progress_hint_bg are single entries at 0x7f0803eb to
     * 0x7f0803ee.
     */
    public static final int play = 0x7f0803eb;
    public static final int popup_imply = 0x7f0803ec;
    public static final int previous_icon = 0x7f0803ed;
    public static final int progress_hint_bg = 0x7f0803ee;
    /**
     * radio_checked and radio_normal are separate from the btn_radio_ names.
     */
    public static final int radio_checked = 0x7f0803ef;
    public static final int radio_normal = 0x7f0803f0;
    /**
     * The reader_ entries, reader_dialog_seek_hint and the two reader_lib_ icons, take 0x7f0803f1
     * to 0x7f0803f3.
     */
    public static final int reader_dialog_seek_hint = 0x7f0803f1;
    public static final int reader_lib_icon_auto_read = 0x7f0803f2;
    public static final int reader_lib_icon_back = 0x7f0803f3;
    /**
     * retry_btn_default, retry_btn_press and retry_btn_selector are three adjacent IDs in that
     * order.
     */
    public static final int retry_btn_default = 0x7f0803f4;
    public static final int retry_btn_press = 0x7f0803f5;
    public static final int retry_btn_selector = 0x7f0803f6;
    public static final int sample_footer_loading = 0x7f0803f7;
    public static final int sample_footer_loading_progress = 0x7f0803f8;
    /**
     * seat_gray, seat_green and seat_sold take 0x7f0803f9 to 0x7f0803fb, sorted by spelling.
     */
    public static final int seat_gray = 0x7f0803f9;
    public static final int seat_green = 0x7f0803fa;
    public static final int seat_sold = 0x7f0803fb;
    /**
     * The seek_bar_ names with an underscore (auto_read_white, six progress entries, five thumb
     * entries) take 0x7f0803fc to 0x7f080407. They are distinct from the seekbar_ names that
     * follow.
     */
    public static final int seek_bar_auto_read_white = 0x7f0803fc;
    public static final int seek_bar_progress_black = 0x7f0803fd;
    public static final int seek_bar_progress_blue = 0x7f0803fe;
    public static final int seek_bar_progress_green = 0x7f0803ff;
    public static final int seek_bar_progress_white = 0x7f080400;
    /**
     * seek_bar_progress_white_mini sits between white and yellow, so here the yellow entry is
     * 0x7f080402 rather than white + 1. The thumb run, which has no _mini, is a plain five-colour
     * sequence.
     */
    public static final int seek_bar_progress_white_mini = 0x7f080401;
    public static final int seek_bar_progress_yellow = 0x7f080402;
    public static final int seek_bar_thumb_black = 0x7f080403;
    public static final int seek_bar_thumb_blue = 0x7f080404;
    public static final int seek_bar_thumb_green = 0x7f080405;
    public static final int seek_bar_thumb_white = 0x7f080406;
    public static final int seek_bar_thumb_yellow = 0x7f080407;
    /**
     * seekbar_thum and seekbar_thumb differ by one character and have different IDs (0x7f080409
     * and 0x7f08040a). Using the wrong one compiles without complaint.
     */
    public static final int seekbar_drawable = 0x7f080408;
    public static final int seekbar_thum = 0x7f080409;
    public static final int seekbar_thumb = 0x7f08040a;
    /**
     * The five selector_ names take 0x7f08040b to 0x7f08040f. selector_checkbox_sure_cancle keeps
     * its own spelling.
     */
    public static final int selector_bg = 0x7f08040b;
    public static final int selector_checkbox_sure_cancle = 0x7f08040c;
    public static final int selector_location = 0x7f08040d;
    public static final int selector_love = 0x7f08040e;
    public static final int selector_pickerview_btn = 0x7f08040f;
    /**
     * set and shadow are single entries. sliding_back_shadow and ucrop_shadow_upside are separate
     * constants.
     */
    public static final int set = 0x7f080410;
    public static final int shadow = 0x7f080411;
    /**
     * The shape_ names take 0x7f080412 to 0x7f08042d, which is 28 IDs. Several pairs differ only
     * by a trailing digit, such as shape_circle_blue and shape_circle_blue1, and the digit form is
     * always one higher.
     */
    public static final int shape_bg_dialog = 0x7f080412;
    public static final int shape_circle_blue = 0x7f080413;
    public static final int shape_circle_blue1 = 0x7f080414;
    public static final int shape_effect_foreground_selector = 0x7f080415;
    public static final int shape_effect_press_state = 0x7f080416;
    public static final int shape_gray_circle_bg = 0x7f080417;
    public static final int shape_line_dash = 0x7f080418;
    public static final int shape_next_button = 0x7f080419;
    public static final int shape_rect_gray = 0x7f08041a;
    public static final int shape_round_black = 0x7f08041b;
    public static final int shape_round_blue_tr_3dp = 0x7f08041c;
    public static final int shape_round_gray_bored = 0x7f08041d;
    public static final int shape_round_hot_pink = 0x7f08041e;
    public static final int shape_round_orange = 0x7f08041f;
    public static final int shape_round_transparent = 0x7f080420;
    public static final int shape_round_white = 0x7f080421;
    public static final int shape_round_white_3dp = 0x7f080422;
    public static final int shape_sign_to_doubule_text = 0x7f080423;
    public static final int shape_small_round_blue = 0x7f080424;
    public static final int shape_small_round_blue1 = 0x7f080425;
    public static final int shape_small_round_theme = 0x7f080426;
    public static final int shape_stroke_gray_5dp = 0x7f080427;
    /**
     * The four shape_task_ names sort active_degree, active_reward, login_reward,
     * sign_high_corner.
     */
    public static final int shape_task_active_degree = 0x7f080428;
    public static final int shape_task_active_reward = 0x7f080429;
    public static final int shape_task_login_reward = 0x7f08042a;
    public static final int shape_task_sign_high_corner = 0x7f08042b;
    public static final int shape_video_review_bg = 0x7f08042c;
    public static final int shape_withdraw_item_label = 0x7f08042d;
    /**
     * sign_ban_30 and sign_check_30 come before signin_ok_bg because "sign_" sorts before "signi".
     */
    public static final int sign_ban_30 = 0x7f08042e;
    public static final int sign_check_30 = 0x7f08042f;
    public static final int signin_ok_bg = 0x7f080430;
    /**
     * slibe_down, slibe_up, sliding_back_shadow and splash_layer take 0x7f080431 to 0x7f080434.
     * "slibe" is part of the identifiers as written.
     */
    public static final int slibe_down = 0x7f080431;
    public static final int slibe_up = 0x7f080432;
    public static final int sliding_back_shadow = 0x7f080433;
    public static final int splash_layer = 0x7f080434;
    /**
     * The eight task_ names take 0x7f080435 to 0x7f08043c. The egg_dare entries sort five, ten,
     * three: 'f' comes before 't', and "te" comes before "th". This is not numeric order.
     */
    public static final int task_cash_red_bag = 0x7f080435;
    public static final int task_egg_dare_five_minute = 0x7f080436;
    public static final int task_egg_dare_ten_minute = 0x7f080437;
    public static final int task_egg_dare_three_minute = 0x7f080438;
    public static final int task_header_bg = 0x7f080439;
    public static final int task_header_shape = 0x7f08043a;
    public static final int task_item_money_ic = 0x7f08043b;
    public static final int task_money_ic = 0x7f08043c;
    /**
     * textview_border and timer_red_packet_rain_tips_bkg are single entries. ic_timer_reach_limit
     * is elsewhere, under "ic_".
     */
    public static final int textview_border = 0x7f08043d;
    public static final int timer_red_packet_rain_tips_bkg = 0x7f08043e;
    /**
     * The four toast_ names take 0x7f08043f to 0x7f080442. They sort audio_left, audio_right,
     * component_bottom, frame.
     */
    public static final int toast_audio_left = 0x7f08043f;
    public static final int toast_audio_right = 0x7f080440;
    public static final int toast_component_bottom = 0x7f080441;
    public static final int toast_frame = 0x7f080442;
    /**
     * The eleven tooltip_ names take 0x7f080443 to 0x7f08044d. Each direction comes before its
     * _left and _right forms, for example arrow_down at 0x7f080443 followed by arrow_down_left and
     * arrow_down_right.
     */
    public static final int tooltip_arrow_down = 0x7f080443;
    public static final int tooltip_arrow_down_left = 0x7f080444;
    public static final int tooltip_arrow_down_right = 0x7f080445;
    public static final int tooltip_arrow_left = 0x7f080446;
    public static final int tooltip_arrow_right = 0x7f080447;
    public static final int tooltip_arrow_up = 0x7f080448;
    public static final int tooltip_arrow_up_left = 0x7f080449;
    public static final int tooltip_arrow_up_right = 0x7f08044a;
    public static final int tooltip_frame_dark = 0x7f08044b;
    public static final int tooltip_frame_light = 0x7f08044c;
    public static final int tooltip_no_arrow = 0x7f08044d;
    public static final int transparent_bg = 0x7f08044e;
    /**
     * The seven tt_appdownloader_ names take 0x7f08044f to 0x7f080455. They precede the
     * ttdownloader_ names because "tt_" sorts before "ttd".
     */
    public static final int tt_appdownloader_action_bg = 0x7f08044f;
    public static final int tt_appdownloader_action_new_bg = 0x7f080450;
    public static final int tt_appdownloader_ad_detail_download_progress = 0x7f080451;
    public static final int tt_appdownloader_detail_download_success_bg = 0x7f080452;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f080453;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f080454;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f080455;
    /**
     * The eleven ttdownloader_ names take 0x7f080456 to 0x7f080460. ttdp_red_back and
     * turn_table_shape follow.
     */
    public static final int ttdownloader_bg_appinfo_btn = 0x7f080456;
    public static final int ttdownloader_bg_appinfo_dialog = 0x7f080457;
    public static final int ttdownloader_bg_button_blue_corner = 0x7f080458;
    public static final int ttdownloader_bg_kllk_btn1 = 0x7f080459;
    public static final int ttdownloader_bg_kllk_btn2 = 0x7f08045a;
    public static final int ttdownloader_bg_transparent = 0x7f08045b;
    public static final int ttdownloader_bg_white_corner = 0x7f08045c;
    public static final int ttdownloader_dash_line = 0x7f08045d;
    public static final int ttdownloader_icon_back_arrow = 0x7f08045e;
    public static final int ttdownloader_icon_download = 0x7f08045f;
    public static final int ttdownloader_icon_yes = 0x7f080460;
    public static final int ttdp_red_back = 0x7f080461;
    public static final int turn_table_shape = 0x7f080462;
    /**
     * The ucrop_ names take 0x7f080463 to 0x7f080478, which is 22 IDs. Crop, rotate and scale each
     * have a plain and an _unselected form, with the _unselected one higher.
     */
    public static final int ucrop_crop = 0x7f080463;
    public static final int ucrop_gif_bg = 0x7f080464;
    public static final int ucrop_ic_angle = 0x7f080465;
    public static final int ucrop_ic_crop = 0x7f080466;
    public static final int ucrop_ic_crop_unselected = 0x7f080467;
    public static final int ucrop_ic_cross = 0x7f080468;
    public static final int ucrop_ic_default_video = 0x7f080469;
    public static final int ucrop_ic_done = 0x7f08046a;
    public static final int ucrop_ic_next = 0x7f08046b;
    public static final int ucrop_ic_reset = 0x7f08046c;
    public static final int ucrop_ic_rotate = 0x7f08046d;
    public static final int ucrop_ic_rotate_unselected = 0x7f08046e;
    public static final int ucrop_ic_scale = 0x7f08046f;
    public static final int ucrop_ic_scale_unselected = 0x7f080470;
    public static final int ucrop_oval_true = 0x7f080471;
    public static final int ucrop_rotate = 0x7f080472;
    public static final int ucrop_scale = 0x7f080473;
    public static final int ucrop_shadow_upside = 0x7f080474;
    public static final int ucrop_vector_ic_crop = 0x7f080475;
    public static final int ucrop_vector_loader = 0x7f080476;
    public static final int ucrop_vector_loader_animated = 0x7f080477;
    public static final int ucrop_wrapper_controls_shape = 0x7f080478;
    /**
     * user_header_bg and video_bottom_progress_shape are single entries between the ucrop_ and w_
     * runs.
     */
    public static final int user_header_bg = 0x7f080479;
    public static final int video_bottom_progress_shape = 0x7f08047a;
    /**
     * The seven w_ names take 0x7f08047b to 0x7f080481. They sort before web_error_view because
     * "w_" comes before "we".
     */
    public static final int w_fuyun = 0x7f08047b;
    public static final int w_shachenbao = 0x7f08047c;
    public static final int w_taiyang = 0x7f08047d;
    public static final int w_weifeng = 0x7f08047e;
    public static final int w_xianhua = 0x7f08047f;
    public static final int w_xiayu = 0x7f080480;
    public static final int w_yueliang = 0x7f080481;
    public static final int web_error_view = 0x7f080482;
    /**
     * The two weibosdk_ names take 0x7f080483 and 0x7f080484, followed by the three wheel_ names
     * and white_circle_l_shape.
     */
    public static final int weibosdk_common_shadow_top = 0x7f080483;
    public static final int weibosdk_empty_failed = 0x7f080484;
    public static final int wheel_bg = 0x7f080485;
    public static final int wheel_h_index = 0x7f080486;
    public static final int wheel_val_holo = 0x7f080487;
    public static final int white_circle_l_shape = 0x7f080488;
    /**
     * Last and highest value. Entry index 0x0489 minus the first index 0x0007, plus one, gives
     * 0x483 = 1155, which matches the number of fields declared, so the indexes from 0x0007 to
     * 0x0489 run without a gap.
     */
    public static final int withdraw_btn_bg = 0x7f080489;
}

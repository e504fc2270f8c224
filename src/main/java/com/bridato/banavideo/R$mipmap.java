/*
 * Maps each mipmap image resource name to the int ID that Android resource lookups expect, so code
 * can pass a constant such as account_ic_login_alipay instead of a name string. Every value shares
 * the high half 0x7f0e. Under the standard Android layout 0xPPTTEEEE, 0x7f marks the app's own
 * package, 0x0e is the type slot mipmap received in this build, and the low 16 bits are the entry
 * index. The class has no methods and no mutable state; callers only read the constants. Because
 * these are compile-time constant ints, their values are copied into every class that reads them,
 * so a changed ID only reaches those classes after they are rebuilt.
 */
package com.bridato.banavideo;

/** Helper class that provides static access to the generated resource IDs. */
public final class R$mipmap {
  /**
   * Entry index 0x0000 makes this the type's base ID. Each following field is exactly one higher,
   * in the ASCII order of the names, up to 0x00ec for video_play, so the class holds 237
   * constants. Because position decides the number, adding or renaming an entry that sorts earlier
   * can move every later ID, so these numbers should not be stored outside the running app.
   */
  public static final int account_ic_login_alipay = 0x7f0e0000;
  public static final int account_ic_login_button_wechat = 0x7f0e0001;
  public static final int account_ic_login_phone = 0x7f0e0002;
  public static final int account_ic_login_verify = 0x7f0e0003;
  /**
   * Index 0x0004, the fifth entry. The a-prefixed names before it (account_ic_login_*) take 0x0000
   * to 0x0003 because "acc" sorts before "act".
   */
  public static final int activity_splash = 0x7f0e0004;
  public static final int add_focus = 0x7f0e0005;
  public static final int alipay_logo = 0x7f0e0006;
  /**
   * The alivc_ names come before the aliyun_ names because 'v' (0x76) is lower than 'y' (0x79),
   * which places this block at 0x0007 to 0x000c.
   */
  public static final int alivc_common_icon_circle_progress = 0x7f0e0007;
  public static final int alivc_little_icon_close = 0x7f0e0008;
  public static final int alivc_little_video_play = 0x7f0e0009;
  public static final int alivc_svideo_icon_cover = 0x7f0e000a;
  public static final int alivc_svideo_icon_version = 0x7f0e000b;
  public static final int alivc_svideo_tip_bg = 0x7f0e000c;
  public static final int aliyun_svideo_filter = 0x7f0e000d;
  public static final int aliyun_svideo_icon_alter = 0x7f0e000e;
  /**
   * Each icon in this alter group has three separate IDs: base, _dis and _select, at 0x000e,
   * 0x000f and 0x0010. The bare name sorts first because it is a prefix of the other two.
   */
  public static final int aliyun_svideo_icon_alter_dis = 0x7f0e000f;
  public static final int aliyun_svideo_icon_alter_select = 0x7f0e0010;
  public static final int aliyun_svideo_icon_back = 0x7f0e0011;
  public static final int aliyun_svideo_icon_beauty = 0x7f0e0012;
  public static final int aliyun_svideo_icon_beauty_dis = 0x7f0e0013;
  public static final int aliyun_svideo_icon_beauty_select = 0x7f0e0014;
  public static final int aliyun_svideo_icon_complete = 0x7f0e0015;
  public static final int aliyun_svideo_icon_complete_dis = 0x7f0e0016;
  public static final int aliyun_svideo_icon_complete_select = 0x7f0e0017;
  public static final int aliyun_svideo_icon_confirm = 0x7f0e0018;
  public static final int aliyun_svideo_icon_cut_cheek = 0x7f0e0019;
  public static final int aliyun_svideo_icon_cut_face = 0x7f0e001a;
  public static final int aliyun_svideo_icon_default = 0x7f0e001b;
  public static final int aliyun_svideo_icon_delete = 0x7f0e001c;
  public static final int aliyun_svideo_icon_delete_dis = 0x7f0e001d;
  public static final int aliyun_svideo_icon_delete_select = 0x7f0e001e;
  public static final int aliyun_svideo_icon_detail = 0x7f0e001f;
  public static final int aliyun_svideo_icon_down = 0x7f0e0020;
  /**
   * Index 0x0021. The _cancel and _confirm variants stay adjacent because they differ only after
   * "effect_c".
   */
  public static final int aliyun_svideo_icon_effect_cancel = 0x7f0e0021;
  public static final int aliyun_svideo_icon_effect_confirm = 0x7f0e0022;
  public static final int aliyun_svideo_icon_frame = 0x7f0e0023;
  /**
   * Index 0x0024 falls between icon_frame (0x0023) and icon_light (0x0025), since "lb" sorts after
   * "frame" and before "light".
   */
  public static final int aliyun_svideo_icon_lb = 0x7f0e0024;
  public static final int aliyun_svideo_icon_light = 0x7f0e0025;
  /**
   * For the light icon, the auto, dis, off and on variants take 0x0026 to 0x0029 in letter order
   * after the bare name at 0x0025. Their order in this list says nothing about the order of any
   * on-screen states.
   */
  public static final int aliyun_svideo_icon_light_auto = 0x7f0e0026;
  public static final int aliyun_svideo_icon_light_dis = 0x7f0e0027;
  public static final int aliyun_svideo_icon_light_off = 0x7f0e0028;
  public static final int aliyun_svideo_icon_light_on = 0x7f0e0029;
  public static final int aliyun_svideo_icon_long_face = 0x7f0e002a;
  public static final int aliyun_svideo_icon_lower_jaw = 0x7f0e002b;
  public static final int aliyun_svideo_icon_mouth_width = 0x7f0e002c;
  public static final int aliyun_svideo_icon_ps = 0x7f0e002d;
  /**
   * The record icon's normal, pause and press images are three distinct IDs, 0x002e to 0x0030.
   * Code that switches between them must pick the matching constant; no arithmetic on the IDs
   * relates them.
   */
  public static final int aliyun_svideo_icon_record_normal = 0x7f0e002e;
  public static final int aliyun_svideo_icon_record_pause = 0x7f0e002f;
  public static final int aliyun_svideo_icon_record_press = 0x7f0e0030;
  public static final int aliyun_svideo_icon_sweep_left = 0x7f0e0031;
  public static final int aliyun_svideo_icon_sweep_right = 0x7f0e0032;
  public static final int aliyun_svideo_icon_thin_mandible = 0x7f0e0033;
  public static final int aliyun_svideo_icon_thin_nose = 0x7f0e0034;
  public static final int aliyun_svideo_icon_transition = 0x7f0e0035;
  public static final int aliyun_svideo_icon_up = 0x7f0e0036;
  public static final int aliyun_svideo_music = 0x7f0e0037;
  public static final int aliyun_svideo_none = 0x7f0e0038;
  /**
   * Index 0x0039 begins the names that follow the long aliyun_ block, which ends at
   * aliyun_svideo_none (0x0038).
   */
  public static final int arrow_right = 0x7f0e0039;
  public static final int base_net_offline_ic = 0x7f0e003a;
  public static final int btn_follow = 0x7f0e003b;
  /**
   * btn_follow_mutual (0x003c) sorts before btn_following (0x003d) because '_' (0x5F) is lower
   * than 'i' (0x69). This is why the three btn_follow* entries run 0x3b, 0x3c, 0x3d in the order
   * shown.
   */
  public static final int btn_follow_mutual = 0x7f0e003c;
  public static final int btn_following = 0x7f0e003d;
  public static final int card_topic_icon = 0x7f0e003e;
  public static final int comment_arrow_down = 0x7f0e003f;
  public static final int comment_btn_praise_normal = 0x7f0e0040;
  public static final int comment_ic_like = 0x7f0e0041;
  public static final int comment_ic_unlike = 0x7f0e0042;
  /**
   * The dd_ names take 0x0043 to 0x0050 minus one, ending with dd_video_back_icon at 0x004f just
   * before default_head. "dd_" sorts first because '_' is lower than 'e'.
   */
  public static final int dd_home_ic_ugc_enter = 0x7f0e0043;
  public static final int dd_ic_new_comment = 0x7f0e0044;
  public static final int dd_ic_new_fans = 0x7f0e0045;
  public static final int dd_ic_new_praise = 0x7f0e0046;
  public static final int dd_ic_new_system = 0x7f0e0047;
  public static final int dd_ic_welfare_task = 0x7f0e0048;
  public static final int dd_more_panel_ic_more_report = 0x7f0e0049;
  public static final int dd_timer_bg_icon = 0x7f0e004a;
  public static final int dd_timer_gold_egg_icon = 0x7f0e004b;
  public static final int dd_timer_guide_sign = 0x7f0e004c;
  public static final int dd_timer_red_bag_icon = 0x7f0e004d;
  public static final int dd_timer_task_gold_egg_icon = 0x7f0e004e;
  public static final int dd_video_back_icon = 0x7f0e004f;
  public static final int default_head = 0x7f0e0050;
  public static final int dialog_treasure_icon = 0x7f0e0051;
  public static final int dialog_video_btn_bg = 0x7f0e0052;
  public static final int discover_btn_like = 0x7f0e0053;
  public static final int discover_btn_like_hl = 0x7f0e0054;
  public static final int draft_btn_delete_normal = 0x7f0e0055;
  public static final int draft_btn_delete_pressed = 0x7f0e0056;
  public static final int edit_filter_selected = 0x7f0e0057;
  public static final int edit_head_bg = 0x7f0e0058;
  /**
   * The hex digits here are part of the resource name and play no part in the ID. This field's own
   * ID is 0x7f0e0059, between edit_head_bg (0x0058) and emotion_delete (0x005a).
   */
  public static final int emoji_0x1f604 = 0x7f0e0059;
  public static final int emotion_delete = 0x7f0e005a;
  public static final int emotion_delete_pressed = 0x7f0e005b;
  public static final int feed_comment = 0x7f0e005c;
  public static final int feed_empty_arrow = 0x7f0e005d;
  public static final int feed_icon_location = 0x7f0e005e;
  public static final int feed_icon_topic = 0x7f0e005f;
  /**
   * feed_like (0x0060) and feed_liked (0x0061) are separate images. The shorter name sorts first
   * because it is a prefix of the longer one.
   */
  public static final int feed_like = 0x7f0e0060;
  public static final int feed_liked = 0x7f0e0061;
  public static final int feed_more = 0x7f0e0062;
  public static final int feed_share = 0x7f0e0063;
  public static final int feedback_input_title = 0x7f0e0064;
  public static final int feedback_top_bg = 0x7f0e0065;
  public static final int gold_reward_ic = 0x7f0e0066;
  /**
   * R$raw also holds a constant named heart, with value 0x7f0f0005. The type bytes differ (0x0e
   * here, 0x0f there), so the two IDs point to different resources and cannot stand in for one
   * another.
   */
  public static final int heart = 0x7f0e0067;
  public static final int home_card_custom_item_shadow = 0x7f0e0068;
  public static final int home_card_icon_topic = 0x7f0e0069;
  public static final int home_list_card_bg = 0x7f0e006a;
  public static final int home_top_search = 0x7f0e006b;
  public static final int ic_add_image = 0x7f0e006c;
  public static final int ic_black_close = 0x7f0e006d;
  public static final int ic_dialog_cancel = 0x7f0e006e;
  public static final int ic_invite_code = 0x7f0e006f;
  public static final int ic_invite_header = 0x7f0e0070;
  public static final int ic_invite_imme = 0x7f0e0071;
  public static final int ic_invite_page = 0x7f0e0072;
  public static final int ic_invite_password = 0x7f0e0073;
  public static final int ic_invite_qq = 0x7f0e0074;
  public static final int ic_invite_wechat = 0x7f0e0075;
  public static final int ic_jsb_launch = 0x7f0e0076;
  public static final int ic_launch = 0x7f0e0077;
  public static final int ic_launcher = 0x7f0e0078;
  public static final int ic_launcher_round = 0x7f0e0079;
  public static final int ic_like = 0x7f0e007a;
  public static final int ic_medal_item_bottom = 0x7f0e007b;
  public static final int ic_record = 0x7f0e007c;
  public static final int ic_step_arrow = 0x7f0e007d;
  public static final int ic_step_center = 0x7f0e007e;
  public static final int ic_step_left = 0x7f0e007f;
  public static final int ic_step_right = 0x7f0e0080;
  public static final int ic_watch_video_timer = 0x7f0e0081;
  public static final int ic_withdraw_success = 0x7f0e0082;
  public static final int icon_camera_close_w = 0x7f0e0083;
  public static final int icon_delete_tips = 0x7f0e0084;
  public static final int icon_effect_confirm = 0x7f0e0085;
  public static final int icon_home_search = 0x7f0e0086;
  public static final int icon_more_fans = 0x7f0e0087;
  public static final int icon_nonetopic = 0x7f0e0088;
  public static final int icon_pic_pre_download = 0x7f0e0089;
  public static final int icon_recommend_close = 0x7f0e008a;
  public static final int icon_reward_speaker = 0x7f0e008b;
  public static final int icon_splash_bottom = 0x7f0e008c;
  public static final int icon_task_header_play = 0x7f0e008d;
  public static final int input_at = 0x7f0e008e;
  public static final int login_banner = 0x7f0e008f;
  public static final int login_bg_first = 0x7f0e0090;
  public static final int login_bg_second = 0x7f0e0091;
  public static final int login_bg_third = 0x7f0e0092;
  public static final int login_clear = 0x7f0e0093;
  public static final int login_shading = 0x7f0e0094;
  /**
   * The mei_ entries fill 0x0095 to 0x00a0 as one contiguous run because they share that prefix.
   */
  public static final int mei_base_network_error = 0x7f0e0095;
  public static final int mei_comm_ic_empty = 0x7f0e0096;
  public static final int mei_dialog_white_close = 0x7f0e0097;
  public static final int mei_ic_more = 0x7f0e0098;
  public static final int mei_ic_tag_position = 0x7f0e0099;
  public static final int mei_ic_tool_back = 0x7f0e009a;
  public static final int mei_ic_white_back = 0x7f0e009b;
  public static final int mei_input_emoji = 0x7f0e009c;
  public static final int mei_input_keyboard = 0x7f0e009d;
  public static final int mei_sign_cup = 0x7f0e009e;
  public static final int mei_sign_gift = 0x7f0e009f;
  public static final int mei_sign_gold = 0x7f0e00a0;
  public static final int message_icon_like = 0x7f0e00a1;
  public static final int mine_ic_account_alipay = 0x7f0e00a2;
  public static final int mine_ic_account_mobile = 0x7f0e00a3;
  public static final int mine_ic_account_wechat = 0x7f0e00a4;
  public static final int nav_bg = 0x7f0e00a5;
  /**
   * Each bottom-navigation tab has an _hl and a _normal image with adjacent IDs. _hl comes first
   * because 'h' sorts before 'n'; for example, discover_hl is 0x00a6 and discover_normal is
   * 0x00a7.
   */
  public static final int nav_bottom_discover_hl = 0x7f0e00a6;
  public static final int nav_bottom_discover_normal = 0x7f0e00a7;
  public static final int nav_bottom_home_hl = 0x7f0e00a8;
  public static final int nav_bottom_home_normal = 0x7f0e00a9;
  public static final int nav_bottom_message_hl = 0x7f0e00aa;
  public static final int nav_bottom_message_normal = 0x7f0e00ab;
  public static final int nav_bottom_mine_hl = 0x7f0e00ac;
  public static final int nav_bottom_mine_normal = 0x7f0e00ad;
  public static final int navbar_shadow = 0x7f0e00ae;
  public static final int no_money_bg = 0x7f0e00af;
  public static final int no_qualify_bg = 0x7f0e00b0;
  public static final int public_ic_more_black = 0x7f0e00b1;
  public static final int publish_icon_location = 0x7f0e00b2;
  public static final int publish_icon_location_highlight = 0x7f0e00b3;
  public static final int publish_icon_save = 0x7f0e00b4;
  public static final int publish_icon_topic = 0x7f0e00b5;
  public static final int publish_icon_topic_highlight = 0x7f0e00b6;
  public static final int publish_video_arrow = 0x7f0e00b7;
  public static final int publish_video_location = 0x7f0e00b8;
  public static final int search_history_clear = 0x7f0e00b9;
  public static final int search_topic = 0x7f0e00ba;
  /**
   * select_01 and select_02 are two independent entries, 0x00bb and 0x00bc. Their numeric suffixes
   * only set their order among the names.
   */
  public static final int select_01 = 0x7f0e00bb;
  public static final int select_02 = 0x7f0e00bc;
  public static final int share_icon_circle = 0x7f0e00bd;
  public static final int share_icon_other = 0x7f0e00be;
  public static final int share_icon_qq = 0x7f0e00bf;
  public static final int share_icon_wechat = 0x7f0e00c0;
  public static final int share_icon_weibo = 0x7f0e00c1;
  public static final int signin_btn_bg = 0x7f0e00c2;
  public static final int signin_white_close = 0x7f0e00c3;
  public static final int tag_delete = 0x7f0e00c4;
  /**
   * The names are sorted as text, not as numbers, so _100 (0x00c5) comes before _35 (0x00c6) and
   * _60 (0x00c7), and _start (0x00c8) follows all the digit-suffixed names.
   */
  public static final int task_active_reward_100 = 0x7f0e00c5;
  public static final int task_active_reward_35 = 0x7f0e00c6;
  public static final int task_active_reward_60 = 0x7f0e00c7;
  public static final int task_active_reward_start = 0x7f0e00c8;
  public static final int task_active_reward_triangle = 0x7f0e00c9;
  public static final int task_banner_survey = 0x7f0e00ca;
  public static final int task_divide_gold = 0x7f0e00cb;
  public static final int task_egg_day = 0x7f0e00cc;
  public static final int task_game_airplane = 0x7f0e00cd;
  public static final int task_game_medal_icon = 0x7f0e00ce;
  public static final int task_gameclaw_crane = 0x7f0e00cf;
  public static final int task_gamefortune_rain = 0x7f0e00d0;
  public static final int task_ic_activity_reward = 0x7f0e00d1;
  public static final int task_ic_egg_dare = 0x7f0e00d2;
  public static final int task_imme_login_left = 0x7f0e00d3;
  public static final int task_imme_login_right = 0x7f0e00d4;
  public static final int task_popup_arrow = 0x7f0e00d5;
  public static final int task_right_arrow = 0x7f0e00d6;
  public static final int task_sign_bg = 0x7f0e00d7;
  public static final int task_sign_to_double = 0x7f0e00d8;
  public static final int task_signed_may_day = 0x7f0e00d9;
  public static final int task_speaker_tip = 0x7f0e00da;
  public static final int task_treasure_countdown = 0x7f0e00db;
  public static final int task_treasure_get_coins = 0x7f0e00dc;
  public static final int task_unsign_may_day = 0x7f0e00dd;
  /**
   * titlebar_back (0x00de) precedes titlebar_back_white (0x00df) and titlebar_shadow (0x00e0)
   * because of the shared-prefix and letter-order rules seen above.
   */
  public static final int titlebar_back = 0x7f0e00de;
  public static final int titlebar_back_white = 0x7f0e00df;
  public static final int titlebar_shadow = 0x7f0e00e0;
  /**
   * Several user_ images come in _normal/_pressed pairs, for example draft at 0x00e1/0x00e2,
   * setting at 0x00e8/0x00e9 and wallet at 0x00ea/0x00eb. user_qr has only a _pressed entry here.
   */
  public static final int user_draft_normal = 0x7f0e00e1;
  public static final int user_draft_pressed = 0x7f0e00e2;
  public static final int user_edit = 0x7f0e00e3;
  public static final int user_female = 0x7f0e00e4;
  public static final int user_header_roof = 0x7f0e00e5;
  public static final int user_male = 0x7f0e00e6;
  public static final int user_qr_pressed = 0x7f0e00e7;
  public static final int user_setting_normal = 0x7f0e00e8;
  public static final int user_setting_pressed = 0x7f0e00e9;
  public static final int user_wallet_normal = 0x7f0e00ea;
  public static final int user_wallet_pressed = 0x7f0e00eb;
  /**
   * The last entry, index 0x00ec (236), which confirms that 237 mipmap IDs run without gaps from
   * 0x7f0e0000.
   */
  public static final int video_play = 0x7f0e00ec;
}

/*
 * Maps names to fixed int values in Android's packed resource id form. The top byte is 0x7f, the
 * next byte is 0x09 for every entry, and the low 16 bits are an entry index that grows with the
 * names' case-sensitive ASCII order, from ALT at 0x0000 to year at 0x08d9. Nearly all fields are
 * constant variables whose values sit in their declarations. Eleven are blank finals that the
 * static initializer at the end assigns during class initialization; that keeps them out of
 * constant expressions, so other classes read them from this class at run time.
 */
package com.bridato.banavideo;

/**
 * Only static fields live here, so an instance carries nothing, and being final stops a subclass
 * from declaring a field with the same name and a different value. A class that reads one of the
 * fields initialized in place gets the literal copied into its own code when it is compiled.
 * Changing such a value here without rebuilding those readers leaves them holding the old number,
 * whereas the eleven blank finals are fetched through this class on each access.
 */
public final class R$id {
  /**
   * ALT takes entry index 0x0000 because capital letters (0x41 to 0x5A) come before lowercase ones
   * (0x61 to 0x7A) in ASCII, so every name that starts with a capital precedes aboveText. As a
   * signed int, 0x7f090000 is 2131296256. The top bit is clear, so every value in the table is
   * positive, and each later entry is this base plus its index.
   */
  public static final int ALT = 0x7f090000;

  /**
   * BLOCK gets 0x0001, ahead of BOTH at 0x0002, because the second characters compare L (0x4C)
   * against O (0x4F). BOTH then precedes BOTTOM at 0x0003 because at the fourth character H (0x48)
   * is below T (0x54).
   */
  public static final int BLOCK = 0x7f090001;

  public static final int BOTH = 0x7f090002;

  public static final int BOTTOM = 0x7f090003;

  /**
   * This entry gets 0x0004, after BOTTOM at 0x0003: after the shared B, the second characters are
   * O (0x4F) and a (0x61), and the capital sorts first. The four BaseQuickAdapter_ names fill
   * 0x0004 to 0x0007 in the order of the word after the underscore: databinding, dragging,
   * swiping, viewholder. For the first two, a (0x61) < r (0x72) at the second letter settles it.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f090004;

  public static final int BaseQuickAdapter_dragging_support = 0x7f090005;

  public static final int BaseQuickAdapter_swiping_support = 0x7f090006;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f090007;

  /**
   * CIRCLE (0x0008) and CTRL (0x0009) precede ChasingDots (0x000a) because their second
   * characters, I (0x49) and T (0x54), are below h (0x68). CIRCLE, Circle at 0x000b and circle at
   * 0x014b are three separate ids because names are case-sensitive, so code holding one of them
   * never matches another's value.
   */
  public static final int CIRCLE = 0x7f090008;

  public static final int CTRL = 0x7f090009;

  public static final int ChasingDots = 0x7f09000a;

  public static final int Circle = 0x7f09000b;

  public static final int CubeGrid = 0x7f09000c;

  public static final int DoubleBounce = 0x7f09000d;

  /**
   * FILL (0x000e), FLOWER (0x000f) and FUNCTION (0x0010) come before FadingCircle (0x0011) because
   * each capital second letter (I, L, U) is below a. FixedBehind (0x0012) and FixedFront (0x0013)
   * follow FadingCircle since a (0x61) < i (0x69). FoldingCube (0x0014) closes the F run with o.
   */
  public static final int FILL = 0x7f09000e;

  public static final int FLOWER = 0x7f09000f;

  public static final int FUNCTION = 0x7f090010;

  public static final int FadingCircle = 0x7f090011;

  public static final int FixedBehind = 0x7f090012;

  public static final int FixedFront = 0x7f090013;

  public static final int FoldingCube = 0x7f090014;

  /**
   * LEFT (0x0015) precedes LinearLayout2 (0x0016) since E (0x45) < i (0x69). The trailing digit in
   * LinearLayout2 plays no part in its value; indices come only from a name's position among all
   * sorted names.
   */
  public static final int LEFT = 0x7f090015;

  public static final int LinearLayout2 = 0x7f090016;

  public static final int META = 0x7f090017;

  /**
   * MatchLayout gets 0x0018, one after META (E < a). MobileRx (0x0019) precedes MobileTx (0x001a)
   * as R < T. MultiplePulse (0x001b) precedes MultiplePulseRing (0x001c) because a name that is a
   * prefix of another sorts first. The same rule later puts Pulse (0x001f) before PulseRing
   * (0x0020).
   */
  public static final int MatchLayout = 0x7f090018;

  public static final int MobileRx = 0x7f090019;

  public static final int MobileTx = 0x7f09001a;

  public static final int MultiplePulse = 0x7f09001b;

  public static final int MultiplePulseRing = 0x7f09001c;

  /**
   * NONE (0x001d) precedes NORMAL (0x001e) since their third characters are N (0x4E) and R (0x52).
   * These ids are distinct from the lowercase none (0x0581, 1409) and normal (0x0582) further
   * down.
   */
  public static final int NONE = 0x7f09001d;

  public static final int NORMAL = 0x7f09001e;

  public static final int Pulse = 0x7f09001f;

  public static final int PulseRing = 0x7f090020;

  /**
   * RIGHT (0x0021) comes before RotatingCircle (0x0022) because I (0x49) < o (0x6F).
   * RotatingCircle precedes RotatingPlane (0x0023) because C < P after the shared Rotating.
   */
  public static final int RIGHT = 0x7f090021;

  public static final int RotatingCircle = 0x7f090022;

  public static final int RotatingPlane = 0x7f090023;

  /**
   * The S run spans 0x0024 to 0x0028. SELECT, SHIFT, STROKE and SYM are ordered by their capital
   * second letters (E, H, T, Y), and Scale comes last because c (0x63) is above every capital.
   * Scale here and scale at 0x067b are different ids.
   */
  public static final int SELECT = 0x7f090024;

  public static final int SHIFT = 0x7f090025;

  public static final int STROKE = 0x7f090026;

  public static final int SYM = 0x7f090027;

  public static final int Scale = 0x7f090028;

  /**
   * TOP (0x0029) precedes TRIANGLE (0x002a) as O < R, and both precede ThreeBounce (0x002b) and
   * Translate (0x002c), whose lowercase second letters h < r decide their own order.
   */
  public static final int TOP = 0x7f090029;

  public static final int TRIANGLE = 0x7f09002a;

  public static final int ThreeBounce = 0x7f09002b;

  public static final int Translate = 0x7f09002c;

  /**
   * The W run ends the capital-initial names: WanderingCubes (0x002d) and Wave (0x002e) by n
   * (0x6E) < v (0x76), then WlanRx (0x002f) and WlanTx (0x0030). Since WlanTx sits at index 0x0030
   * = 48 and ALT at 0, the capital-initial names hold indices 0 through 48, which are 49 slots.
   */
  public static final int WanderingCubes = 0x7f09002d;

  public static final int Wave = 0x7f09002e;

  public static final int WlanRx = 0x7f09002f;

  public static final int WlanTx = 0x7f090030;

  /**
   * aboveText takes index 0x0031 = 49, the first lowercase-initial name, right after WlanTx. It
   * precedes absolute (0x0032) because, after the shared ab, o (0x6F) is below s (0x73). absolute
   * then precedes abstract_text (0x0033) since abso and abst split at o < t.
   */
  public static final int aboveText = 0x7f090031;

  public static final int absolute = 0x7f090032;

  public static final int abstract_text = 0x7f090033;

  /**
   * This entry gets 0x0034, ahead of all the custom action names, because after the shared
   * accessibility_ the word action starts with a and custom with c.
   */
  public static final int accessibility_action_clickable_span = 0x7f090034;

  /**
   * The 32 custom action ids, with suffixes 0 to 31, fill 0x0035 to 0x0054 (53 to 84). They follow
   * the text order of the suffix, not its numeric order: _0, _1, _10 to _19, _2, _20 to _29, _3,
   * _30, _31, then _4 to _9. For example, _1 is 0x0036 and _10 is 0x0037, because the shorter name
   * _1 is a prefix of _10 and sorts first.
   */
  public static final int accessibility_custom_action_0 = 0x7f090035;

  public static final int accessibility_custom_action_1 = 0x7f090036;

  public static final int accessibility_custom_action_10 = 0x7f090037;

  public static final int accessibility_custom_action_11 = 0x7f090038;

  public static final int accessibility_custom_action_12 = 0x7f090039;

  public static final int accessibility_custom_action_13 = 0x7f09003a;

  public static final int accessibility_custom_action_14 = 0x7f09003b;

  public static final int accessibility_custom_action_15 = 0x7f09003c;

  public static final int accessibility_custom_action_16 = 0x7f09003d;

  public static final int accessibility_custom_action_17 = 0x7f09003e;

  public static final int accessibility_custom_action_18 = 0x7f09003f;

  public static final int accessibility_custom_action_19 = 0x7f090040;

  /**
   * _2 lands at 0x0041 (65), right after _19 at 0x0040, because the first character after the
   * underscore compares 1 (0x31) against 2 (0x32) before any second digit is looked at. So _2
   * equals the _0 value plus 12, not plus 2. Code that derives one of these ids by adding the
   * suffix to the _0 value would reach a different entry.
   */
  public static final int accessibility_custom_action_2 = 0x7f090041;

  public static final int accessibility_custom_action_20 = 0x7f090042;

  public static final int accessibility_custom_action_21 = 0x7f090043;

  public static final int accessibility_custom_action_22 = 0x7f090044;

  public static final int accessibility_custom_action_23 = 0x7f090045;

  public static final int accessibility_custom_action_24 = 0x7f090046;

  public static final int accessibility_custom_action_25 = 0x7f090047;

  public static final int accessibility_custom_action_26 = 0x7f090048;

  public static final int accessibility_custom_action_27 = 0x7f090049;

  public static final int accessibility_custom_action_28 = 0x7f09004a;

  public static final int accessibility_custom_action_29 = 0x7f09004b;

  /**
   * _3 sits at 0x004c, just after _29 at 0x004b. _30 (0x004d) and _31 (0x004e) follow it, and the
   * single-digit suffixes _4 to _9 then take 0x004f to 0x0054 in order.
   */
  public static final int accessibility_custom_action_3 = 0x7f09004c;

  public static final int accessibility_custom_action_30 = 0x7f09004d;

  public static final int accessibility_custom_action_31 = 0x7f09004e;

  public static final int accessibility_custom_action_4 = 0x7f09004f;

  public static final int accessibility_custom_action_5 = 0x7f090050;

  public static final int accessibility_custom_action_6 = 0x7f090051;

  public static final int accessibility_custom_action_7 = 0x7f090052;

  public static final int accessibility_custom_action_8 = 0x7f090053;

  public static final int accessibility_custom_action_9 = 0x7f090054;

  /**
   * action0 (0x0055) precedes action_bar (0x0056) because the digit 0 (0x30) is below the
   * underscore (0x5F). The action_bar family then runs from 0x0056 to 0x005c: first the bare name,
   * then activity_content, container, root, spinner, subtitle and title after action_bar_.
   */
  public static final int action0 = 0x7f090055;

  public static final int action_bar = 0x7f090056;

  public static final int action_bar_activity_content = 0x7f090057;

  public static final int action_bar_container = 0x7f090058;

  public static final int action_bar_root = 0x7f090059;

  public static final int action_bar_spinner = 0x7f09005a;

  public static final int action_bar_subtitle = 0x7f09005b;

  public static final int action_bar_title = 0x7f09005c;

  public static final int action_container = 0x7f09005d;

  public static final int action_context_bar = 0x7f09005e;

  public static final int action_divider = 0x7f09005f;

  public static final int action_image = 0x7f090060;

  public static final int action_menu_divider = 0x7f090061;

  public static final int action_menu_presenter = 0x7f090062;

  public static final int action_mode_bar = 0x7f090063;

  public static final int action_mode_bar_stub = 0x7f090064;

  public static final int action_mode_close_button = 0x7f090065;

  public static final int action_text = 0x7f090066;

  /**
   * actionbarLayoutId gets 0x0067, after action_text at 0x0066, because the seventh character is
   * the underscore (0x5F) in action_text and b (0x62) here. actions (0x0068) follows because b <
   * s. So all the action_ names precede the actionbar name, which precedes actions.
   */
  public static final int actionbarLayoutId = 0x7f090067;

  public static final int actions = 0x7f090068;

  public static final int activity_chooser_view_content = 0x7f090069;

  public static final int activity_publish = 0x7f09006a;

  public static final int activity_reward_layout = 0x7f09006b;

  public static final int activity_web_view = 0x7f09006c;

  public static final int ad_layout = 0x7f09006d;

  public static final int add = 0x7f09006e;

  public static final int add_bookshelf = 0x7f09006f;

  public static final int afet_tv_title = 0x7f090070;

  public static final int alertTitle = 0x7f090071;

  /**
   * The alivc_ names span 0x0072 to 0x0080, fifteen entries. Inside the run,
   * alivc_tittle_fl_download_content (0x007c) precedes alivc_tv_cancel (0x007d) since i < v in the
   * second letter after the underscore. alivc_wheelView_dialog (0x0080) comes last because w is
   * above t.
   */
  public static final int alivc_base_beauty_blush_textview = 0x7f090072;

  public static final int alivc_beauty_face = 0x7f090073;

  public static final int alivc_beauty_skin = 0x7f090074;

  public static final int alivc_common_dialog_recyclerview = 0x7f090075;

  public static final int alivc_copyright_webview = 0x7f090076;

  public static final int alivc_little_iv_cancel_download = 0x7f090077;

  public static final int alivc_little_ll_download = 0x7f090078;

  public static final int alivc_little_progress = 0x7f090079;

  public static final int alivc_little_tv_progress = 0x7f09007a;

  public static final int alivc_svideo_tip_first = 0x7f09007b;

  public static final int alivc_tittle_fl_download_content = 0x7f09007c;

  public static final int alivc_tv_cancel = 0x7f09007d;

  public static final int alivc_tv_name = 0x7f09007e;

  public static final int alivc_tv_sure = 0x7f09007f;

  public static final int alivc_wheelView_dialog = 0x7f090080;

  public static final int aliyun_body = 0x7f090081;

  public static final int aliyun_empty_layout = 0x7f090082;

  public static final int aliyun_progress_number = 0x7f090083;

  public static final int aliyun_progress_percent = 0x7f090084;

  public static final int aliyun_tv_title = 0x7f090085;

  /**
   * all (0x0086) precedes allDown (0x0087) by the prefix rule. alphabet (0x0088) follows both
   * because all and alp split at l < p, and the capital D in allDown is only compared against
   * entries that share all.
   */
  public static final int all = 0x7f090086;

  public static final int allDown = 0x7f090087;

  public static final int alphabet = 0x7f090088;

  public static final int always = 0x7f090089;

  public static final int animation_view = 0x7f09008a;

  public static final int any = 0x7f09008b;

  public static final int app_bar_layout = 0x7f09008c;

  public static final int app_icon = 0x7f09008d;

  public static final int app_name = 0x7f09008e;

  /**
   * The three applog_tag_ entries take 0x008f to 0x0091, in the order ignore, view_id, view_name.
   * view_id precedes view_name because, after view_, i (0x69) < n (0x6E).
   */
  public static final int applog_tag_ignore = 0x7f09008f;

  public static final int applog_tag_view_id = 0x7f090090;

  public static final int applog_tag_view_name = 0x7f090091;

  public static final int arrow_down = 0x7f090092;

  public static final int aspect_layout = 0x7f090093;

  public static final int aspect_tab = 0x7f090094;

  public static final int associate_fl = 0x7f090095;

  public static final int async = 0x7f090096;

  public static final int audio_layout = 0x7f090097;

  public static final int author_name = 0x7f090098;

  public static final int auto = 0x7f090099;

  public static final int automatic = 0x7f09009a;

  /**
   * back (0x009b) heads a run of back_ names up to back_seekbar (0x009f). background (0x00a0)
   * follows them all because at the fifth character the underscore (0x5F) is below g (0x67).
   * Sharing a root word therefore does not keep a name beside names that merely start the same.
   */
  public static final int back = 0x7f09009b;

  public static final int back_button = 0x7f09009c;

  public static final int back_container = 0x7f09009d;

  public static final int back_layout = 0x7f09009e;

  public static final int back_seekbar = 0x7f09009f;

  public static final int background = 0x7f0900a0;

  /**
   * The banner_ entries occupy 0x00a1 to 0x00ad, thirteen in all. banner_image (0x00a6) precedes
   * banner_image_only (0x00a7) by the prefix rule, and banner_ks_ad_type (0x00a8) follows both
   * because i < k.
   */
  public static final int banner_activity = 0x7f0900a1;

  public static final int banner_ad_layout = 0x7f0900a2;

  public static final int banner_ad_type = 0x7f0900a3;

  public static final int banner_body = 0x7f0900a4;

  public static final int banner_content_root = 0x7f0900a5;

  public static final int banner_image = 0x7f0900a6;

  public static final int banner_image_only = 0x7f0900a7;

  public static final int banner_ks_ad_type = 0x7f0900a8;

  public static final int banner_root = 0x7f0900a9;

  public static final int banner_text_container = 0x7f0900aa;

  public static final int banner_title = 0x7f0900ab;

  public static final int banner_view = 0x7f0900ac;

  public static final int banner_viewpager = 0x7f0900ad;

  /**
   * bar_amount (0x00ae), bar_edit_text (0x00af) and bar_tv_send (0x00b0) all come before barrier
   * (0x00b1), since at the fourth character the underscore (0x5F) is below r (0x72).
   */
  public static final int bar_amount = 0x7f0900ae;

  public static final int bar_edit_text = 0x7f0900af;

  public static final int bar_tv_send = 0x7f0900b0;

  public static final int barrier = 0x7f0900b1;

  /**
   * The base_ names run from 0x00b2 to 0x00b9, ahead of baseline (0x00ba), by the same
   * underscore-versus-l comparison. Within them, base_action_bar_stub and base_bar_stub lead
   * because a < b, and base_main (0x00b9) is last.
   */
  public static final int base_action_bar_stub = 0x7f0900b2;

  public static final int base_bar_stub = 0x7f0900b3;

  public static final int base_content_stub = 0x7f0900b4;

  public static final int base_content_warp = 0x7f0900b5;

  public static final int base_empty_stub = 0x7f0900b6;

  public static final int base_error_stub = 0x7f0900b7;

  public static final int base_loading_stub = 0x7f0900b8;

  public static final int base_main = 0x7f0900b9;

  public static final int baseline = 0x7f0900ba;

  /**
   * beauty0 to beauty5 take 0x00bb to 0x00c0, before any beauty_ name, because the digits 0x30 to
   * 0x35 are below the underscore. beauty_advanced_0 to _5 follow at 0x00c1 to 0x00c6.
   * beauty_advanced_group (0x00c7) comes after _5 because the digit 5 (0x35) is below g.
   */
  public static final int beauty0 = 0x7f0900bb;

  public static final int beauty1 = 0x7f0900bc;

  public static final int beauty2 = 0x7f0900bd;

  public static final int beauty3 = 0x7f0900be;

  public static final int beauty4 = 0x7f0900bf;

  public static final int beauty5 = 0x7f0900c0;

  public static final int beauty_advanced_0 = 0x7f0900c1;

  public static final int beauty_advanced_1 = 0x7f0900c2;

  public static final int beauty_advanced_2 = 0x7f0900c3;

  public static final int beauty_advanced_3 = 0x7f0900c4;

  public static final int beauty_advanced_4 = 0x7f0900c5;

  public static final int beauty_advanced_5 = 0x7f0900c6;

  public static final int beauty_advanced_group = 0x7f0900c7;

  /**
   * beauty_big_eye (0x00c8) sorts ahead of beauty_bigeye (0x00c9). After the shared beauty_big,
   * the next characters are the underscore (0x5F) and e (0x65). The two spellings are separate
   * ids.
   */
  public static final int beauty_big_eye = 0x7f0900c8;

  public static final int beauty_bigeye = 0x7f0900c9;

  public static final int beauty_buffing = 0x7f0900ca;

  public static final int beauty_cut_cheek = 0x7f0900cb;

  public static final int beauty_cut_face = 0x7f0900cc;

  public static final int beauty_detail_group = 0x7f0900cd;

  public static final int beauty_detail_shape_group = 0x7f0900ce;

  public static final int beauty_long_face = 0x7f0900cf;

  public static final int beauty_lower_jaw = 0x7f0900d0;

  public static final int beauty_mouth_width = 0x7f0900d1;

  public static final int beauty_normal_group = 0x7f0900d2;

  public static final int beauty_ruddy = 0x7f0900d3;

  public static final int beauty_seekbar = 0x7f0900d4;

  public static final int beauty_skin_detail_group = 0x7f0900d5;

  public static final int beauty_thin_face = 0x7f0900d6;

  public static final int beauty_thin_mandible = 0x7f0900d7;

  public static final int beauty_thin_nose = 0x7f0900d8;

  public static final int beauty_whitening = 0x7f0900d9;

  /**
   * beginning (0x00da) comes after every beauty name because bea and beg split at a < g.
   * behavior_layout (0x00db) follows it since g < h at the third character.
   */
  public static final int beginning = 0x7f0900da;

  public static final int behavior_layout = 0x7f0900db;

  /**
   * bg_goldcoin (0x00dc) is the last value given in place before three blank finals. Counting the
   * static initializer's 0x00dd, 0x00df and 0x00e0, the bg_ names fill 0x00dc through bg_view at
   * 0x00e1 one after another.
   */
  public static final int bg_goldcoin = 0x7f0900dc;

  /**
   * The static block assigns this field 0x7f0900dd, index 0x00dd = 221, the slot between
   * bg_goldcoin (0x00dc) and bg_stroke (0x00de); that matches o sorting between g and s. Because
   * it is not a constant variable, it cannot serve as a case label in a switch, and other classes
   * fetch it from here at run time.
   */
  public static final int bg_one_image;

  /**
   * bg_stroke (0x00de) sits between two blank finals. It precedes bg_three_image because, after
   * bg_, s (0x73) is below t (0x74).
   */
  public static final int bg_stroke = 0x7f0900de;

  /**
   * The static block assigns this field 0x7f0900df (index 223), one past bg_stroke. three sorts
   * before two because, after the shared t, h (0x68) is below w (0x77).
   */
  public static final int bg_three_image;

  /**
   * The static block assigns this field 0x7f0900e0 (index 224), which keeps bg_view at 0x00e1 one
   * higher. Java's definite-assignment rules require the static block to assign a blank static
   * final exactly once, so dropping or repeating that assignment is rejected at compile time.
   */
  public static final int bg_two_image;

  public static final int bg_view = 0x7f0900e1;

  public static final int blank_view = 0x7f0900e2;

  public static final int blocking = 0x7f0900e3;

  /**
   * The three bnb_item_ entries take 0x00e4 to 0x00e6, ordered badge, icon, text by their first
   * letters.
   */
  public static final int bnb_item_badge = 0x7f0900e4;

  public static final int bnb_item_icon = 0x7f0900e5;

  public static final int bnb_item_text = 0x7f0900e6;

  public static final int bold = 0x7f0900e7;

  /**
   * The book_ entries run from 0x00e8 to 0x00ed: abstract, author, cover, cover_img, detail, name.
   * book_cover precedes book_cover_img by the prefix rule. bold, at 0x00e7, lies just before the
   * group because bol and boo split at l < o.
   */
  public static final int book_abstract = 0x7f0900e8;

  public static final int book_author = 0x7f0900e9;

  public static final int book_cover = 0x7f0900ea;

  public static final int book_cover_img = 0x7f0900eb;

  public static final int book_detail = 0x7f0900ec;

  public static final int book_name = 0x7f0900ed;

  /**
   * bottom (0x00ee) comes first, then bottomBar (0x00ef) and bottomLine (0x00f0), and only then
   * bottom_area (0x00f1). The capitals B (0x42) and L (0x4C) are below the underscore (0x5F), so
   * camel-case names sit between a bare root and its underscore forms.
   */
  public static final int bottom = 0x7f0900ee;

  public static final int bottomBar = 0x7f0900ef;

  public static final int bottomLine = 0x7f0900f0;

  public static final int bottom_area = 0x7f0900f1;

  public static final int bottom_audio_play = 0x7f0900f2;

  public static final int bottom_audio_play_tr = 0x7f0900f3;

  public static final int bottom_audio_toast_close = 0x7f0900f4;

  public static final int bottom_audio_toast_divider = 0x7f0900f5;

  public static final int bottom_audio_toast_tip = 0x7f0900f6;

  public static final int bottom_auto_buy_switch = 0x7f0900f7;

  public static final int bottom_close_search_parse = 0x7f0900f8;

  public static final int bottom_container = 0x7f0900f9;

  public static final int bottom_container_inner = 0x7f0900fa;

  public static final int bottom_debug_setting = 0x7f0900fb;

  public static final int bottom_layout = 0x7f0900fc;

  public static final int bottom_line = 0x7f0900fd;

  public static final int bottom_menu_layout = 0x7f0900fe;

  public static final int bottom_tab = 0x7f0900ff;

  /**
   * bt_pay reaches 0x0100 = 256 and precedes btnCancel (0x0101) because the third characters are
   * the underscore (0x5F) and n (0x6E). btnCancel, btnCheck, btnOk and btnSubmit then fill 0x0101
   * to 0x0104, before any btn_ name, because their fourth characters are capitals.
   */
  public static final int bt_pay = 0x7f090100;

  public static final int btnCancel = 0x7f090101;

  public static final int btnCheck = 0x7f090102;

  public static final int btnOk = 0x7f090103;

  public static final int btnSubmit = 0x7f090104;

  /**
   * btn_Pre (0x0105) leads the btn_ names, ahead of btn_action (0x0106), because the capital P
   * (0x50) is below a (0x61). The btn_ run continues to btn_voice_or_text (0x011c), with btn_voice
   * (0x011b) one before it by the prefix rule.
   */
  public static final int btn_Pre = 0x7f090105;

  public static final int btn_action = 0x7f090106;

  public static final int btn_cancel = 0x7f090107;

  public static final int btn_cancel_permission = 0x7f090108;

  public static final int btn_carve_up = 0x7f090109;

  public static final int btn_close = 0x7f09010a;

  public static final int btn_commit = 0x7f09010b;

  public static final int btn_do_task = 0x7f09010c;

  public static final int btn_face = 0x7f09010d;

  public static final int btn_go = 0x7f09010e;

  public static final int btn_know = 0x7f09010f;

  public static final int btn_make_money = 0x7f090110;

  public static final int btn_multimedia = 0x7f090111;

  public static final int btn_next = 0x7f090112;

  public static final int btn_next_step = 0x7f090113;

  public static final int btn_publish_article = 0x7f090114;

  public static final int btn_send = 0x7f090115;

  public static final int btn_sure = 0x7f090116;

  public static final int btn_sure_permission = 0x7f090117;

  public static final int btn_turn_table = 0x7f090118;

  public static final int btn_un_pass = 0x7f090119;

  public static final int btn_verify = 0x7f09011a;

  public static final int btn_voice = 0x7f09011b;

  public static final int btn_voice_or_text = 0x7f09011c;

  /**
   * buttonPanel (0x011d) precedes button_container (0x011e) since P (0x50) is below the underscore
   * (0x5F).
   */
  public static final int buttonPanel = 0x7f09011d;

  public static final int button_container = 0x7f09011e;

  public static final int bvp_layout_indicator = 0x7f09011f;

  /**
   * cameraView opens the c names at 0x0120 = 288. cancel (0x0121), cancel_action (0x0122) and
   * cancel_tv (0x0123) follow it, first by the prefix rule and then by letter.
   */
  public static final int cameraView = 0x7f090120;

  public static final int cancel = 0x7f090121;

  public static final int cancel_action = 0x7f090122;

  public static final int cancel_tv = 0x7f090123;

  public static final int capture_layout = 0x7f090124;

  public static final int card_bind = 0x7f090125;

  public static final int catalog = 0x7f090126;

  public static final int catalog_item_divider = 0x7f090127;

  public static final int catalog_list_view = 0x7f090128;

  public static final int catalog_test = 0x7f090129;

  /**
   * The cb_ entries run from cb_award (0x012a) to the last cb_ name at 0x013c, nineteen ids;
   * cb_protocol, in the middle, gets its value from the static block. cb_task (0x0135) precedes
   * cb_task_center (0x0136) by the prefix rule, and cb_tecent_reward (0x0137) follows with e after
   * a.
   */
  public static final int cb_award = 0x7f09012a;

  public static final int cb_cheating = 0x7f09012b;

  public static final int cb_cjb_sms = 0x7f09012c;

  public static final int cb_draw = 0x7f09012d;

  public static final int cb_helper = 0x7f09012e;

  public static final int cb_huawei = 0x7f09012f;

  public static final int cb_oppo = 0x7f090130;

  public static final int cb_original = 0x7f090131;

  /**
   * The static block assigns this field 0x7f090132 (index 306), between cb_original (0x0131) and
   * cb_sms (0x0133); pr sorts after or and before sm. Only constant variables can be case labels,
   * so code that compares an int against this field must use if tests rather than a switch case.
   */
  public static final int cb_protocol;

  public static final int cb_sms = 0x7f090133;

  public static final int cb_store_review = 0x7f090134;

  public static final int cb_task = 0x7f090135;

  public static final int cb_task_center = 0x7f090136;

  public static final int cb_tecent_reward = 0x7f090137;

  public static final int cb_tt_float = 0x7f090138;

  public static final int cb_tt_reward = 0x7f090139;

  public static final int cb_vivo = 0x7f09013a;

  public static final int cb_warm = 0x7f09013b;

  public static final int cb_xiaomi = 0x7f09013c;

  /**
   * center (0x013d) comes first, then centerCrop (0x013e) and centerInside (0x013f), ordered by C
   * < I, then center_horizontal (0x0140). center_vertical (0x0143) follows center_space (0x0142)
   * because s < v.
   */
  public static final int center = 0x7f09013d;

  public static final int centerCrop = 0x7f09013e;

  public static final int centerInside = 0x7f09013f;

  public static final int center_horizontal = 0x7f090140;

  public static final int center_layout = 0x7f090141;

  public static final int center_space = 0x7f090142;

  public static final int center_vertical = 0x7f090143;

  public static final int chains = 0x7f090144;

  public static final int chapter_sort = 0x7f090145;

  public static final int check = 0x7f090146;

  public static final int checkBox_day = 0x7f090147;

  public static final int checkbox = 0x7f090148;

  public static final int checked = 0x7f090149;

  public static final int chronometer = 0x7f09014a;

  /**
   * This is the lowercase one of three names that differ only in case; CIRCLE is 0x0008 and Circle
   * is 0x000b. It gets a far higher index, 0x014b = 331, because a lowercase c (0x63) sorts after
   * every capital-initial name.
   */
  public static final int circle = 0x7f09014b;

  public static final int circular_bubble = 0x7f09014c;

  public static final int city_tip = 0x7f09014d;

  /**
   * civ_praise0 to civ_praise2 take 0x014e to 0x0150, in digit order.
   */
  public static final int civ_praise0 = 0x7f09014e;

  public static final int civ_praise1 = 0x7f09014f;

  public static final int civ_praise2 = 0x7f090150;

  public static final int clamp_heap = 0x7f090151;

  public static final int clip_horizontal = 0x7f090152;

  public static final int clip_vertical = 0x7f090153;

  public static final int clockwise = 0x7f090154;

  public static final int collapseActionView = 0x7f090155;

  public static final int color = 0x7f090156;

  public static final int color_indicator = 0x7f090157;

  public static final int column = 0x7f090158;

  public static final int column_reverse = 0x7f090159;

  public static final int comment_layout = 0x7f09015a;

  public static final int complete = 0x7f09015b;

  /**
   * The component_novel_shelf_ names (0x015c to 0x015e) precede the component_shelf_ names (0x015f
   * to 0x0160) because, after component_, n is below s.
   */
  public static final int component_novel_shelf_choose_wording = 0x7f09015c;

  public static final int component_novel_shelf_close = 0x7f09015d;

  public static final int component_novel_shelf_tip = 0x7f09015e;

  public static final int component_shelf_add_icon = 0x7f09015f;

  public static final int component_shelf_container = 0x7f090160;

  public static final int confirm_tv = 0x7f090161;

  public static final int container = 0x7f090162;

  public static final int container_list_content = 0x7f090163;

  public static final int container_other = 0x7f090164;

  /**
   * content (0x0165), contentPanel (0x0166) and contentWrap (0x0167, since P < W) come before
   * content_container (0x0168); the underscore forms then run on to content_view at 0x016c.
   */
  public static final int content = 0x7f090165;

  public static final int contentPanel = 0x7f090166;

  public static final int contentWrap = 0x7f090167;

  public static final int content_container = 0x7f090168;

  public static final int content_layout = 0x7f090169;

  public static final int content_status = 0x7f09016a;

  public static final int content_text = 0x7f09016b;

  public static final int content_view = 0x7f09016c;

  public static final int continuous = 0x7f09016d;

  public static final int continuous_texts_ends = 0x7f09016e;

  public static final int controller_view = 0x7f09016f;

  public static final int controls_shadow = 0x7f090170;

  public static final int controls_wrapper = 0x7f090171;

  public static final int coordinator = 0x7f090172;

  public static final int coordinator_layout = 0x7f090173;

  public static final int counterclockwise = 0x7f090174;

  public static final int cover_divider = 0x7f090175;

  /**
   * crop_16_9 (0x0176) precedes crop_1_1 (0x0177): after the shared crop_1, the next characters
   * are 6 (0x36) and the underscore (0x5F). crop_add_rules (0x0178) follows both because digits
   * come before letters.
   */
  public static final int crop_16_9 = 0x7f090176;

  public static final int crop_1_1 = 0x7f090177;

  public static final int crop_add_rules = 0x7f090178;

  public static final int crop_circle = 0x7f090179;

  public static final int crop_orig = 0x7f09017a;

  public static final int crop_reset = 0x7f09017b;

  public static final int custom = 0x7f09017c;

  public static final int customPanel = 0x7f09017d;

  public static final int dash = 0x7f09017e;

  public static final int dash_line = 0x7f09017f;

  public static final int dataBinding = 0x7f090180;

  /**
   * day (0x0181) precedes day_mode (0x0182) by the prefix rule. de_frm_backgroud (0x0183) follows
   * them because da and de split at a < e.
   */
  public static final int day = 0x7f090181;

  public static final int day_mode = 0x7f090182;

  public static final int de_frm_backgroud = 0x7f090183;

  public static final int decor_content_parent = 0x7f090184;

  public static final int default_activity_button = 0x7f090185;

  public static final int default_face_setting = 0x7f090186;

  public static final int default_skin_setting = 0x7f090187;

  public static final int description = 0x7f090188;

  public static final int design_bottom_sheet = 0x7f090189;

  public static final int design_menu_item_action_area = 0x7f09018a;

  public static final int design_menu_item_action_area_stub = 0x7f09018b;

  public static final int design_menu_item_text = 0x7f09018c;

  public static final int design_navigation_view = 0x7f09018d;

  public static final int dialog_button = 0x7f09018e;

  public static final int dialog_cancel = 0x7f09018f;

  public static final int dimensions = 0x7f090190;

  public static final int direct = 0x7f090191;

  public static final int disableHome = 0x7f090192;

  /**
   * discrete_ticks (0x0193), discrete_ticks_texts (0x0194) and discrete_ticks_texts_ends (0x0195)
   * form a prefix chain: each name extends the one before it and sits one index higher.
   */
  public static final int discrete_ticks = 0x7f090193;

  public static final int discrete_ticks_texts = 0x7f090194;

  public static final int discrete_ticks_texts_ends = 0x7f090195;

  public static final int dispatch_layout = 0x7f090196;

  public static final int divider_line = 0x7f090197;

  public static final int down = 0x7f090198;

  /**
   * The seven download_confirm_ entries run from 0x0199 to 0x019f: close, confirm, content,
   * holder, progress_bar, reload_button, root. confirm precedes content because the fourth letters
   * are f (0x66) and t (0x74).
   */
  public static final int download_confirm_close = 0x7f090199;

  public static final int download_confirm_confirm = 0x7f09019a;

  public static final int download_confirm_content = 0x7f09019b;

  public static final int download_confirm_holder = 0x7f09019c;

  public static final int download_confirm_progress_bar = 0x7f09019d;

  public static final int download_confirm_reload_button = 0x7f09019e;

  public static final int download_confirm_root = 0x7f09019f;

  public static final int draft_duration = 0x7f0901a0;

  public static final int draft_thumbnail = 0x7f0901a1;

  public static final int drag_layout = 0x7f0901a2;

  public static final int drag_tag_layout = 0x7f0901a3;

  public static final int drawer_click_area = 0x7f0901a4;

  public static final int drawer_content = 0x7f0901a5;

  public static final int drawer_content_top = 0x7f0901a6;

  public static final int drawer_layout = 0x7f0901a7;

  public static final int drawer_title_container = 0x7f0901a8;

  public static final int duration_layoput = 0x7f0901a9;

  public static final int dynamic_layout = 0x7f0901aa;

  public static final int editText = 0x7f0901ab;

  public static final int edit_query = 0x7f0901ac;

  public static final int egg_dare_layout = 0x7f0901ad;

  public static final int ek_bar = 0x7f0901ae;

  public static final int emotion_button = 0x7f0901af;

  public static final int emotion_switch_layout = 0x7f0901b0;

  public static final int empty = 0x7f0901b1;

  public static final int empty_layout = 0x7f0901b2;

  public static final int empty_view = 0x7f0901b3;

  public static final int enable_debug = 0x7f0901b4;

  /**
   * end (0x01b5) and end_padder (0x01b6) precede enterAlways (0x01b7) because end and ent split at
   * d < t. enterAlways then precedes enterAlwaysCollapsed (0x01b8) by the prefix rule.
   */
  public static final int end = 0x7f0901b5;

  public static final int end_padder = 0x7f0901b6;

  public static final int enterAlways = 0x7f0901b7;

  public static final int enterAlwaysCollapsed = 0x7f0901b8;

  public static final int enter_more_settings = 0x7f0901b9;

  public static final int error_back_button = 0x7f0901ba;

  public static final int error_page = 0x7f0901bb;

  /**
   * The et_ entries span 0x01bc to 0x01ca, fifteen ids. et_award_guide_url precedes
   * et_award_jump_url because g < j. exitUntilCollapsed comes right after the group at 0x01cb,
   * since x (0x78) is above t (0x74).
   */
  public static final int et_award_guide_url = 0x7f0901bc;

  public static final int et_award_jump_url = 0x7f0901bd;

  public static final int et_chat = 0x7f0901be;

  public static final int et_code = 0x7f0901bf;

  public static final int et_desc = 0x7f0901c0;

  public static final int et_input = 0x7f0901c1;

  public static final int et_name = 0x7f0901c2;

  public static final int et_password = 0x7f0901c3;

  public static final int et_pay = 0x7f0901c4;

  public static final int et_phone = 0x7f0901c5;

  public static final int et_plugin_names = 0x7f0901c6;

  public static final int et_search = 0x7f0901c7;

  public static final int et_task_json = 0x7f0901c8;

  public static final int et_title = 0x7f0901c9;

  public static final int et_verify = 0x7f0901ca;

  public static final int exitUntilCollapsed = 0x7f0901cb;

  public static final int expand_activities_button = 0x7f0901cc;

  public static final int expand_view = 0x7f0901cd;

  public static final int expanded_menu = 0x7f0901ce;

  public static final int expression_layout = 0x7f0901cf;

  public static final int fake_action_bar = 0x7f0901d0;

  public static final int fake_status_bar = 0x7f0901d1;

  public static final int fan_layout = 0x7f0901d2;

  public static final int fanqie_logo = 0x7f0901d3;

  public static final int fill = 0x7f0901d4;

  public static final int fill_horizontal = 0x7f0901d5;

  public static final int fill_vertical = 0x7f0901d6;

  public static final int filled = 0x7f0901d7;

  public static final int filter_recycler = 0x7f0901d8;

  public static final int first_image = 0x7f0901d9;

  public static final int fixed = 0x7f0901da;

  /**
   * The fl_ family takes 28 ids, 0x01db to 0x01f6 (475 to 502). fl_ad (0x01db) precedes
   * fl_ad_container (0x01dc) by the prefix rule, and both precede fl_alipay (0x01dd) because,
   * after fl_a, d < l.
   */
  public static final int fl_ad = 0x7f0901db;

  public static final int fl_ad_container = 0x7f0901dc;

  public static final int fl_alipay = 0x7f0901dd;

  public static final int fl_banner_ad = 0x7f0901de;

  public static final int fl_bottom = 0x7f0901df;

  public static final int fl_breathing = 0x7f0901e0;

  public static final int fl_comment_list = 0x7f0901e1;

  public static final int fl_container = 0x7f0901e2;

  public static final int fl_cover = 0x7f0901e3;

  public static final int fl_daily_welfare = 0x7f0901e4;

  public static final int fl_friend_invitation = 0x7f0901e5;

  public static final int fl_get_coins = 0x7f0901e6;

  public static final int fl_go_sign = 0x7f0901e7;

  public static final int fl_header = 0x7f0901e8;

  public static final int fl_input_invite = 0x7f0901e9;

  public static final int fl_look_video = 0x7f0901ea;

  public static final int fl_make_money = 0x7f0901eb;

  public static final int fl_medal = 0x7f0901ec;

  public static final int fl_player_list = 0x7f0901ed;

  public static final int fl_reward = 0x7f0901ee;

  public static final int fl_scroll_ad = 0x7f0901ef;

  public static final int fl_sheet_layout = 0x7f0901f0;

  public static final int fl_store_good_comment = 0x7f0901f1;

  public static final int fl_task_center = 0x7f0901f2;

  public static final int fl_thumblinebar = 0x7f0901f3;

  public static final int fl_tool_bar = 0x7f0901f4;

  public static final int fl_treasure = 0x7f0901f5;

  public static final int fl_wechat = 0x7f0901f6;

  /**
   * flex (0x01f7) opens the flex, flex_end and flex_start run. It follows every fl_ name because
   * fl_ and fle split at the underscore (0x5F) < e (0x65).
   */
  public static final int flex = 0x7f0901f7;

  public static final int flex_end = 0x7f0901f8;

  public static final int flex_start = 0x7f0901f9;

  public static final int folder_list = 0x7f0901fa;

  public static final int follow_layout = 0x7f0901fb;

  public static final int font_adjust = 0x7f0901fc;

  public static final int forever = 0x7f0901fd;

  public static final int fragment_container = 0x7f0901fe;

  public static final int fragment_container_view_tag = 0x7f0901ff;

  /**
   * frame_pager reaches 0x0200 = 512, and frame_pager_container (0x0201) follows it by the prefix
   * rule.
   */
  public static final int frame_pager = 0x7f090200;

  public static final int frame_pager_container = 0x7f090201;

  public static final int front = 0x7f090202;

  public static final int front_seekbar = 0x7f090203;

  public static final int fullWebView = 0x7f090204;

  /**
   * The gallery_ names span 0x0205 to 0x020a. gallery_closeBtn (0x0206) precedes gallery_container
   * (0x0207) because l (0x6C) < o (0x6F) at the second letter after the underscore.
   */
  public static final int gallery_actionBar = 0x7f090205;

  public static final int gallery_closeBtn = 0x7f090206;

  public static final int gallery_container = 0x7f090207;

  public static final int gallery_drawer = 0x7f090208;

  public static final int gallery_media = 0x7f090209;

  public static final int gallery_title = 0x7f09020a;

  public static final int gesture_view = 0x7f09020b;

  public static final int ghost_view = 0x7f09020c;

  public static final int ghost_view_holder = 0x7f09020d;

  public static final int glide_custom_view_target_tag = 0x7f09020e;

  public static final int go_get = 0x7f09020f;

  public static final int gold_invitation = 0x7f090210;

  public static final int gold_layout = 0x7f090211;

  public static final int gold_sign = 0x7f090212;

  public static final int gold_store = 0x7f090213;

  public static final int gone = 0x7f090214;

  public static final int gpu_image = 0x7f090215;

  public static final int group_divider = 0x7f090216;

  public static final int groups = 0x7f090217;

  /**
   * guide_line (0x0218) precedes guideline (0x0219) because the underscore is below l, and
   * guideline2 (0x021a) follows guideline by the prefix rule.
   */
  public static final int guide_line = 0x7f090218;

  public static final int guideline = 0x7f090219;

  public static final int guideline2 = 0x7f09021a;

  public static final int gv_apps = 0x7f09021b;

  public static final int gv_emotion = 0x7f09021c;

  public static final int hardware = 0x7f09021d;

  public static final int header_layout = 0x7f09021e;

  public static final int hidden = 0x7f09021f;

  public static final int hierarchy = 0x7f090220;

  public static final int holder = 0x7f090221;

  /**
   * home (0x0222) precedes homeAsUp (0x0223) by the prefix rule. horizontal (0x0224) comes after
   * both because hom and hor split at m < r.
   */
  public static final int home = 0x7f090222;

  public static final int homeAsUp = 0x7f090223;

  public static final int horizontal = 0x7f090224;

  public static final int hour = 0x7f090225;

  public static final int hsv_toolbar = 0x7f090226;

  public static final int ib_back = 0x7f090227;

  public static final int ib_delete = 0x7f090228;

  public static final int icon = 0x7f090229;

  public static final int icon_group = 0x7f09022a;

  public static final int icon_more = 0x7f09022b;

  public static final int icon_tomato_loading = 0x7f09022c;

  public static final int id_autolayout = 0x7f09022d;

  public static final int id_recycler = 0x7f09022e;

  public static final int id_tag_pageset = 0x7f09022f;

  public static final int id_toolbar_left = 0x7f090230;

  public static final int id_toolbar_right = 0x7f090231;

  public static final int ifRoom = 0x7f090232;

  /**
   * image (0x0233) heads the image_ names, which run through image_view_state_scale (0x023e).
   * imageview (0x023f) comes after all of them because the underscore (0x5F) is below v (0x76).
   */
  public static final int image = 0x7f090233;

  public static final int image_crop_area = 0x7f090234;

  public static final int image_crop_result = 0x7f090235;

  public static final int image_crop_viewer = 0x7f090236;

  public static final int image_flash = 0x7f090237;

  public static final int image_preview = 0x7f090238;

  public static final int image_switch = 0x7f090239;

  public static final int image_view_crop = 0x7f09023a;

  public static final int image_view_logo = 0x7f09023b;

  public static final int image_view_state_aspect_ratio = 0x7f09023c;

  public static final int image_view_state_rotate = 0x7f09023d;

  public static final int image_view_state_scale = 0x7f09023e;

  public static final int imageview = 0x7f09023f;

  /**
   * imgRichpushBtnBack (0x0240) and imgView (0x0241) precede img_backgroud (0x0242) and img_thumb
   * (0x0243), since R and V are below the underscore. The img names as a whole follow imageview
   * because ima and img split at a < g.
   */
  public static final int imgRichpushBtnBack = 0x7f090240;

  public static final int imgView = 0x7f090241;

  public static final int img_backgroud = 0x7f090242;

  public static final int img_thumb = 0x7f090243;

  public static final int indication = 0x7f090244;

  public static final int indicator_arrow = 0x7f090245;

  public static final int indicator_container = 0x7f090246;

  public static final int info = 0x7f090247;

  public static final int inherit = 0x7f090248;

  public static final int input_layout = 0x7f090249;

  public static final int inside = 0x7f09024a;

  public static final int invisible = 0x7f09024b;

  public static final int isb_progress = 0x7f09024c;

  public static final int isexpand = 0x7f09024d;

  public static final int italic = 0x7f09024e;

  public static final int item_touch_helper_previous_elevation = 0x7f09024f;

  /**
   * ivArrow (0x0250), ivImage (0x0251), ivPicture (0x0252) and ivPlay (0x0253) all come before
   * iv_alipay_header (0x0254), because their capitals sort below the underscore. ivPicture
   * precedes ivPlay since i < l.
   */
  public static final int ivArrow = 0x7f090250;

  public static final int ivImage = 0x7f090251;

  public static final int ivPicture = 0x7f090252;

  public static final int ivPlay = 0x7f090253;

  public static final int iv_alipay_header = 0x7f090254;

  public static final int iv_app_icon = 0x7f090255;

  public static final int iv_arrow = 0x7f090256;

  public static final int iv_arrow_left = 0x7f090257;

  public static final int iv_arrow_right = 0x7f090258;

  public static final int iv_avatar = 0x7f090259;

  public static final int iv_back = 0x7f09025a;

  /**
   * The static block assigns this field 0x7f09025b (index 603), one after iv_back (0x025a) and one
   * before iv_beauty_detail (0x025c). ban sorts after bac because n > c, and before be because a <
   * e.
   */
  public static final int iv_banner;

  public static final int iv_beauty_detail = 0x7f09025c;

  public static final int iv_bg = 0x7f09025d;

  public static final int iv_bottom = 0x7f09025e;

  public static final int iv_bottom_logo = 0x7f09025f;

  public static final int iv_box = 0x7f090260;

  public static final int iv_bubble = 0x7f090261;

  public static final int iv_cancel = 0x7f090262;

  public static final int iv_carve_up = 0x7f090263;

  public static final int iv_carve_up_bg = 0x7f090264;

  public static final int iv_clean = 0x7f090265;

  public static final int iv_clear = 0x7f090266;

  public static final int iv_clear_pass = 0x7f090267;

  public static final int iv_click = 0x7f090268;

  public static final int iv_close = 0x7f090269;

  public static final int iv_coin = 0x7f09026a;

  public static final int iv_comment = 0x7f09026b;

  /**
   * iv_cover_0 to iv_cover_2 take 0x026c to 0x026e, and iv_grid_0 to _2 later take 0x0281 to
   * 0x0283. Within each trio the offset from the first entry equals the suffix only because no
   * other name falls in between.
   */
  public static final int iv_cover_0 = 0x7f09026c;

  public static final int iv_cover_1 = 0x7f09026d;

  public static final int iv_cover_2 = 0x7f09026e;

  public static final int iv_delete = 0x7f09026f;

  public static final int iv_detail_back = 0x7f090270;

  public static final int iv_dialog_icon = 0x7f090271;

  public static final int iv_dialog_progress = 0x7f090272;

  public static final int iv_dot = 0x7f090273;

  public static final int iv_download = 0x7f090274;

  public static final int iv_draft = 0x7f090275;

  public static final int iv_effect_icon = 0x7f090276;

  public static final int iv_egg = 0x7f090277;

  public static final int iv_emoji = 0x7f090278;

  public static final int iv_emoticon = 0x7f090279;

  public static final int iv_eye_protection = 0x7f09027a;

  public static final int iv_finish = 0x7f09027b;

  public static final int iv_focus = 0x7f09027c;

  public static final int iv_follow = 0x7f09027d;

  public static final int iv_give_gold = 0x7f09027e;

  public static final int iv_gold = 0x7f09027f;

  public static final int iv_goldcoin = 0x7f090280;

  public static final int iv_grid_0 = 0x7f090281;

  public static final int iv_grid_1 = 0x7f090282;

  public static final int iv_grid_2 = 0x7f090283;

  public static final int iv_guide = 0x7f090284;

  public static final int iv_head = 0x7f090285;

  /**
   * iv_head (0x0285), iv_head_anim (0x0286) and iv_header (0x0287): after iv_head, the underscore
   * (0x5F) is below e (0x65), so the _anim form sits between the bare name and iv_header.
   */
  public static final int iv_head_anim = 0x7f090286;

  public static final int iv_header = 0x7f090287;

  public static final int iv_icon = 0x7f090288;

  public static final int iv_icon_medal = 0x7f090289;

  public static final int iv_imme_invite = 0x7f09028a;

  public static final int iv_invite = 0x7f09028b;

  public static final int iv_itpop = 0x7f09028c;

  public static final int iv_launch = 0x7f09028d;

  public static final int iv_left = 0x7f09028e;

  public static final int iv_like = 0x7f09028f;

  public static final int iv_live = 0x7f090290;

  public static final int iv_loading = 0x7f090291;

  public static final int iv_location = 0x7f090292;

  public static final int iv_logo = 0x7f090293;

  public static final int iv_make_center = 0x7f090294;

  public static final int iv_make_guide = 0x7f090295;

  public static final int iv_make_left = 0x7f090296;

  public static final int iv_make_right = 0x7f090297;

  public static final int iv_menu = 0x7f090298;

  public static final int iv_narrow = 0x7f090299;

  public static final int iv_password = 0x7f09029a;

  public static final int iv_photo = 0x7f09029b;

  public static final int iv_pic = 0x7f09029c;

  public static final int iv_picture = 0x7f09029d;

  /**
   * iv_play (0x029e), iv_play_icon (0x029f) and iv_player (0x02a0) follow the same pattern as the
   * iv_head trio, with the underscore form placed before the longer word.
   */
  public static final int iv_play = 0x7f09029e;

  public static final int iv_play_icon = 0x7f09029f;

  public static final int iv_player = 0x7f0902a0;

  public static final int iv_pointer = 0x7f0902a1;

  public static final int iv_praise = 0x7f0902a2;

  public static final int iv_privacy_back = 0x7f0902a3;

  public static final int iv_progress_icon = 0x7f0902a4;

  public static final int iv_publish = 0x7f0902a5;

  public static final int iv_qr_code = 0x7f0902a6;

  public static final int iv_receive_gold = 0x7f0902a7;

  public static final int iv_record = 0x7f0902a8;

  public static final int iv_reset = 0x7f0902a9;

  public static final int iv_reward = 0x7f0902aa;

  public static final int iv_right = 0x7f0902ab;

  public static final int iv_right_more = 0x7f0902ac;

  public static final int iv_rule_guide = 0x7f0902ad;

  public static final int iv_save_album = 0x7f0902ae;

  public static final int iv_search = 0x7f0902af;

  public static final int iv_select_state = 0x7f0902b0;

  public static final int iv_setting = 0x7f0902b1;

  public static final int iv_share = 0x7f0902b2;

  public static final int iv_sign_arrow = 0x7f0902b3;

  public static final int iv_tab_icon = 0x7f0902b4;

  public static final int iv_table = 0x7f0902b5;

  public static final int iv_table_bg = 0x7f0902b6;

  public static final int iv_table_light = 0x7f0902b7;

  public static final int iv_tag = 0x7f0902b8;

  public static final int iv_task = 0x7f0902b9;

  public static final int iv_task_money_ic = 0x7f0902ba;

  public static final int iv_theme = 0x7f0902bb;

  public static final int iv_thumbnail = 0x7f0902bc;

  public static final int iv_title = 0x7f0902bd;

  public static final int iv_treasure = 0x7f0902be;

  public static final int iv_tree = 0x7f0902bf;

  public static final int iv_triangle = 0x7f0902c0;

  public static final int iv_user_icon = 0x7f0902c1;

  public static final int iv_video = 0x7f0902c2;

  public static final int iv_wallet = 0x7f0902c3;

  /**
   * The static block assigns this field 0x7f0902c4 (index 708), the last iv_ slot, after iv_wallet
   * (0x02c3). The next index, 0x02c5, begins the ksad_ names.
   */
  public static final int iv_wx_login;

  /**
   * The ksad_ names form the largest block: 530 ids from 0x02c5 to 0x04d6 (709 to 1238). This
   * entry leads the block because, after ksad_, it starts with ac, the lowest start in the group.
   */
  public static final int ksad_actionbar_black_style_h5 = 0x7f0902c5;

  /**
   * This entry gets 0x02c6, one after the actionbar name. actionbar and activity share actio...
   * only up to acti, and then the fifth characters compare o (0x6F) against v (0x76).
   */
  public static final int ksad_activity_apk_info_area_native = 0x7f0902c6;

  public static final int ksad_ad_cover = 0x7f0902c7;

  public static final int ksad_ad_desc = 0x7f0902c8;

  public static final int ksad_ad_desc_layout = 0x7f0902c9;

  public static final int ksad_ad_dislike = 0x7f0902ca;

  public static final int ksad_ad_dislike_logo = 0x7f0902cb;

  public static final int ksad_ad_download_container = 0x7f0902cc;

  public static final int ksad_ad_h5_container = 0x7f0902cd;

  /**
   * ksad_ad_image (0x02ce) precedes ksad_ad_image_left (0x02cf), _mid (0x02d0) and _right
   * (0x02d1). The bare name comes first by the prefix rule, and the three suffixes follow by l < m
   * < r.
   */
  public static final int ksad_ad_image = 0x7f0902ce;

  public static final int ksad_ad_image_left = 0x7f0902cf;

  public static final int ksad_ad_image_mid = 0x7f0902d0;

  public static final int ksad_ad_image_right = 0x7f0902d1;

  public static final int ksad_ad_info = 0x7f0902d2;

  public static final int ksad_ad_interstitial_logo = 0x7f0902d3;

  public static final int ksad_ad_label_play_bar = 0x7f0902d4;

  public static final int ksad_ad_land_page_native = 0x7f0902d5;

  public static final int ksad_ad_light_convert_btn = 0x7f0902d6;

  public static final int ksad_ad_normal_container = 0x7f0902d7;

  public static final int ksad_ad_normal_convert_btn = 0x7f0902d8;

  public static final int ksad_ad_normal_des = 0x7f0902d9;

  public static final int ksad_ad_normal_logo = 0x7f0902da;

  public static final int ksad_ad_normal_title = 0x7f0902db;

  public static final int ksad_ad_title = 0x7f0902dc;

  public static final int ksad_app_ad_desc = 0x7f0902dd;

  public static final int ksad_app_container = 0x7f0902de;

  public static final int ksad_app_desc = 0x7f0902df;

  public static final int ksad_app_download = 0x7f0902e0;

  public static final int ksad_app_download_btn = 0x7f0902e1;

  public static final int ksad_app_download_count = 0x7f0902e2;

  public static final int ksad_app_icon = 0x7f0902e3;

  public static final int ksad_app_introduce = 0x7f0902e4;

  public static final int ksad_app_name = 0x7f0902e5;

  public static final int ksad_app_score = 0x7f0902e6;

  public static final int ksad_app_title = 0x7f0902e7;

  public static final int ksad_author_animator = 0x7f0902e8;

  /**
   * ksad_author_animator (0x02e8) precedes ksad_author_animator2 (0x02e9) by the prefix rule.
   * ksad_author_arrow_down (0x02ea) follows both because n < r in anim versus arro.
   */
  public static final int ksad_author_animator2 = 0x7f0902e9;

  public static final int ksad_author_arrow_down = 0x7f0902ea;

  public static final int ksad_author_btn_follow = 0x7f0902eb;

  public static final int ksad_author_icon = 0x7f0902ec;

  public static final int ksad_author_icon_frame = 0x7f0902ed;

  public static final int ksad_author_icon_outer = 0x7f0902ee;

  public static final int ksad_auto_close_btn = 0x7f0902ef;

  public static final int ksad_auto_close_text = 0x7f0902f0;

  public static final int ksad_back_icon = 0x7f0902f1;

  public static final int ksad_blur_end_cover = 0x7f0902f2;

  public static final int ksad_blur_video_cover = 0x7f0902f3;

  public static final int ksad_card_ad_desc = 0x7f0902f4;

  public static final int ksad_card_app_close = 0x7f0902f5;

  public static final int ksad_card_app_container = 0x7f0902f6;

  public static final int ksad_card_app_desc = 0x7f0902f7;

  public static final int ksad_card_app_download_btn = 0x7f0902f8;

  public static final int ksad_card_app_download_count = 0x7f0902f9;

  public static final int ksad_card_app_icon = 0x7f0902fa;

  public static final int ksad_card_app_name = 0x7f0902fb;

  public static final int ksad_card_app_score = 0x7f0902fc;

  public static final int ksad_card_app_score_container = 0x7f0902fd;

  public static final int ksad_card_close = 0x7f0902fe;

  public static final int ksad_card_h5_container = 0x7f0902ff;

  public static final int ksad_card_h5_open_btn = 0x7f090300;

  public static final int ksad_card_logo = 0x7f090301;

  public static final int ksad_card_tips_root = 0x7f090302;

  public static final int ksad_card_tips_title = 0x7f090303;

  public static final int ksad_card_tips_view = 0x7f090304;

  public static final int ksad_center = 0x7f090305;

  public static final int ksad_click_mask = 0x7f090306;

  public static final int ksad_close_btn = 0x7f090307;

  public static final int ksad_compliance_view = 0x7f090308;

  public static final int ksad_container = 0x7f090309;

  public static final int ksad_continue_btn = 0x7f09030a;

  public static final int ksad_coupon_dialog_bg = 0x7f09030b;

  public static final int ksad_coupon_dialog_btn_action = 0x7f09030c;

  public static final int ksad_coupon_dialog_card = 0x7f09030d;

  public static final int ksad_coupon_dialog_content = 0x7f09030e;

  public static final int ksad_coupon_dialog_desc = 0x7f09030f;

  public static final int ksad_coupon_dialog_title = 0x7f090310;

  public static final int ksad_data_flow_container = 0x7f090311;

  public static final int ksad_data_flow_play_btn = 0x7f090312;

  public static final int ksad_data_flow_play_tip = 0x7f090313;

  public static final int ksad_detail_call_btn = 0x7f090314;

  public static final int ksad_detail_close_btn = 0x7f090315;

  public static final int ksad_detail_reward_deep_task_view = 0x7f090316;

  /**
   * ksad_detail_reward_deep_task_view (0x0316) precedes its _playend form (0x0317) by the prefix
   * rule, so the two values are adjacent.
   */
  public static final int ksad_detail_reward_deep_task_view_playend = 0x7f090317;

  public static final int ksad_detail_reward_icon = 0x7f090318;

  public static final int ksad_download_bar = 0x7f090319;

  public static final int ksad_download_bar_cover = 0x7f09031a;

  public static final int ksad_download_container = 0x7f09031b;

  public static final int ksad_download_control_bg_image = 0x7f09031c;

  public static final int ksad_download_control_btn = 0x7f09031d;

  public static final int ksad_download_control_view = 0x7f09031e;

  public static final int ksad_download_icon = 0x7f09031f;

  public static final int ksad_download_install = 0x7f090320;

  public static final int ksad_download_name = 0x7f090321;

  public static final int ksad_download_percent_num = 0x7f090322;

  public static final int ksad_download_progress = 0x7f090323;

  public static final int ksad_download_progress_cover = 0x7f090324;

  public static final int ksad_download_size = 0x7f090325;

  public static final int ksad_download_status = 0x7f090326;

  public static final int ksad_download_tips_web_card_webView = 0x7f090327;

  public static final int ksad_download_title_view = 0x7f090328;

  public static final int ksad_draw_h5_logo = 0x7f090329;

  public static final int ksad_draw_tailframe_logo = 0x7f09032a;

  public static final int ksad_end_close_btn = 0x7f09032b;

  public static final int ksad_end_left_call_btn = 0x7f09032c;

  public static final int ksad_end_reward_icon = 0x7f09032d;

  public static final int ksad_end_reward_icon_layout = 0x7f09032e;

  public static final int ksad_end_right_call_btn = 0x7f09032f;

  public static final int ksad_exit_intercept_content = 0x7f090330;

  public static final int ksad_exit_intercept_content_layout = 0x7f090331;

  public static final int ksad_exit_intercept_dialog_layout = 0x7f090332;

  public static final int ksad_fans_count = 0x7f090333;

  public static final int ksad_feed_ad_label = 0x7f090334;

  public static final int ksad_feed_logo = 0x7f090335;

  public static final int ksad_feed_video_container = 0x7f090336;

  public static final int ksad_foreground_cover = 0x7f090337;

  public static final int ksad_h5_ad_desc = 0x7f090338;

  public static final int ksad_h5_container = 0x7f090339;

  public static final int ksad_h5_desc = 0x7f09033a;

  public static final int ksad_h5_open = 0x7f09033b;

  public static final int ksad_h5_open_btn = 0x7f09033c;

  public static final int ksad_h5_open_cover = 0x7f09033d;

  public static final int ksad_hand = 0x7f09033e;

  public static final int ksad_image_container = 0x7f09033f;

  public static final int ksad_info_container = 0x7f090340;

  public static final int ksad_inside_circle = 0x7f090341;

  public static final int ksad_install_cancel = 0x7f090342;

  public static final int ksad_install_tips_close = 0x7f090343;

  public static final int ksad_install_tips_content = 0x7f090344;

  public static final int ksad_install_tips_icon = 0x7f090345;

  public static final int ksad_install_tips_install = 0x7f090346;

  public static final int ksad_install_tv = 0x7f090347;

  public static final int ksad_interactive_landing_page_container = 0x7f090348;

  public static final int ksad_interstitial_auto_close = 0x7f090349;

  public static final int ksad_interstitial_close_outer = 0x7f09034a;

  public static final int ksad_interstitial_count_down = 0x7f09034b;

  public static final int ksad_interstitial_desc = 0x7f09034c;

  public static final int ksad_interstitial_download_btn = 0x7f09034d;

  public static final int ksad_interstitial_full_bg = 0x7f09034e;

  public static final int ksad_interstitial_intercept_app_icon = 0x7f09034f;

  public static final int ksad_interstitial_intercept_app_title = 0x7f090350;

  public static final int ksad_interstitial_intercept_dialog_btn_continue = 0x7f090351;

  public static final int ksad_interstitial_intercept_dialog_btn_deny = 0x7f090352;

  public static final int ksad_interstitial_intercept_dialog_desc = 0x7f090353;

  public static final int ksad_interstitial_intercept_dialog_detail = 0x7f090354;

  public static final int ksad_interstitial_logo = 0x7f090355;

  public static final int ksad_interstitial_mute = 0x7f090356;

  public static final int ksad_interstitial_name = 0x7f090357;

  public static final int ksad_interstitial_native = 0x7f090358;

  public static final int ksad_interstitial_native_container = 0x7f090359;

  public static final int ksad_interstitial_native_video_container = 0x7f09035a;

  public static final int ksad_interstitial_play_end = 0x7f09035b;

  public static final int ksad_interstitial_playable_timer = 0x7f09035c;

  public static final int ksad_interstitial_playing = 0x7f09035d;

  public static final int ksad_interstitial_tail_frame = 0x7f09035e;

  public static final int ksad_interstitial_toast_container = 0x7f09035f;

  public static final int ksad_interstitial_video_blur = 0x7f090360;

  public static final int ksad_js_bottom = 0x7f090361;

  public static final int ksad_js_middle = 0x7f090362;

  public static final int ksad_js_slide_black = 0x7f090363;

  public static final int ksad_js_top = 0x7f090364;

  public static final int ksad_kwad_titlebar = 0x7f090365;

  public static final int ksad_kwad_titlebar_title = 0x7f090366;

  public static final int ksad_kwad_web_navi_back = 0x7f090367;

  public static final int ksad_kwad_web_navi_close = 0x7f090368;

  public static final int ksad_kwad_web_title_bar = 0x7f090369;

  public static final int ksad_land_page_logo = 0x7f09036a;

  public static final int ksad_landing_page_container = 0x7f09036b;

  public static final int ksad_landing_page_root = 0x7f09036c;

  public static final int ksad_landing_page_webview = 0x7f09036d;

  public static final int ksad_live_subscribe_dialog_btn_close = 0x7f09036e;

  public static final int ksad_live_subscribe_dialog_btn_continue = 0x7f09036f;

  public static final int ksad_live_subscribe_dialog_btn_deny = 0x7f090370;

  public static final int ksad_live_subscribe_dialog_content = 0x7f090371;

  public static final int ksad_live_subscribe_dialog_icon = 0x7f090372;

  public static final int ksad_live_subscribe_dialog_title = 0x7f090373;

  public static final int ksad_live_subscribe_dialog_vide_detail = 0x7f090374;

  public static final int ksad_live_subscribe_end_btn_close = 0x7f090375;

  public static final int ksad_live_subscribe_end_btn_detail = 0x7f090376;

  public static final int ksad_live_subscribe_end_btn_subscribe = 0x7f090377;

  public static final int ksad_live_subscribe_end_icon = 0x7f090378;

  public static final int ksad_live_subscribe_end_root = 0x7f090379;

  public static final int ksad_live_subscribe_end_start_time = 0x7f09037a;

  public static final int ksad_live_subscribe_end_subscribe_count = 0x7f09037b;

  public static final int ksad_live_subscribe_end_title = 0x7f09037c;

  public static final int ksad_logo_container = 0x7f09037d;

  public static final int ksad_logo_icon = 0x7f09037e;

  public static final int ksad_logo_text = 0x7f09037f;

  public static final int ksad_message_toast_txt = 0x7f090380;

  public static final int ksad_middle_end_card = 0x7f090381;

  public static final int ksad_middle_end_card_webview_container = 0x7f090382;

  public static final int ksad_no_title_common_content_layout = 0x7f090383;

  public static final int ksad_no_title_common_content_text = 0x7f090384;

  public static final int ksad_no_title_common_dialog_layout = 0x7f090385;

  public static final int ksad_no_title_common_negative_btn = 0x7f090386;

  public static final int ksad_no_title_common_positive_btn = 0x7f090387;

  public static final int ksad_normal_text = 0x7f090388;

  public static final int ksad_outside_circle = 0x7f090389;

  public static final int ksad_play_again_btn_action = 0x7f09038a;

  public static final int ksad_play_again_btn_exit = 0x7f09038b;

  public static final int ksad_play_again_card = 0x7f09038c;

  public static final int ksad_play_again_content = 0x7f09038d;

  public static final int ksad_play_again_end_btn_action = 0x7f09038e;

  public static final int ksad_play_again_end_btn_download = 0x7f09038f;

  public static final int ksad_play_again_end_card = 0x7f090390;

  public static final int ksad_play_again_end_count = 0x7f090391;

  public static final int ksad_play_again_end_desc = 0x7f090392;

  public static final int ksad_play_again_end_icon = 0x7f090393;

  public static final int ksad_play_again_end_logo = 0x7f090394;

  public static final int ksad_play_again_end_root = 0x7f090395;

  public static final int ksad_play_again_end_score = 0x7f090396;

  public static final int ksad_play_again_end_title = 0x7f090397;

  public static final int ksad_play_again_web_card_container = 0x7f090398;

  public static final int ksad_play_detail_top_toolbar = 0x7f090399;

  public static final int ksad_play_end_top_toolbar = 0x7f09039a;

  public static final int ksad_play_end_web_card_container = 0x7f09039b;

  public static final int ksad_play_right_area = 0x7f09039c;

  public static final int ksad_play_right_area_bg_img = 0x7f09039d;

  public static final int ksad_play_right_area_container = 0x7f09039e;

  public static final int ksad_play_web_card_webView = 0x7f09039f;

  public static final int ksad_playabale_end_blur_img = 0x7f0903a0;

  public static final int ksad_playabale_end_btn_action = 0x7f0903a1;

  public static final int ksad_playabale_end_btn_container = 0x7f0903a2;

  public static final int ksad_playabale_end_card = 0x7f0903a3;

  public static final int ksad_playabale_end_content = 0x7f0903a4;

  public static final int ksad_playabale_end_desc = 0x7f0903a5;

  public static final int ksad_playabale_end_icon = 0x7f0903a6;

  public static final int ksad_playabale_end_title = 0x7f0903a7;

  public static final int ksad_playabale_logo = 0x7f0903a8;

  public static final int ksad_playabale_middle_divider = 0x7f0903a9;

  public static final int ksad_playabale_try = 0x7f0903aa;

  /**
   * ksad_playabale_try (0x03aa) precedes this entry (0x03ab) because playaba and playabe split at
   * a < e. ksad_playable_activity_root (0x03ad) follows the two playabel names because, at the
   * seventh character, e is below l. Each spelling is a distinct name with its own index.
   */
  public static final int ksad_playabel_pre_tips_icon = 0x7f0903ab;

  public static final int ksad_playabel_pre_tips_text = 0x7f0903ac;

  public static final int ksad_playable_activity_root = 0x7f0903ad;

  public static final int ksad_playable_end_stub = 0x7f0903ae;

  public static final int ksad_playable_end_tags = 0x7f0903af;

  public static final int ksad_playable_pre_tips_root = 0x7f0903b0;

  public static final int ksad_playable_pre_tips_stub = 0x7f0903b1;

  public static final int ksad_playable_webview = 0x7f0903b2;

  public static final int ksad_playend_native_container = 0x7f0903b3;

  public static final int ksad_playend_native_jinniu = 0x7f0903b4;

  public static final int ksad_playend_native_play_again = 0x7f0903b5;

  public static final int ksad_preload_container = 0x7f0903b6;

  public static final int ksad_product_price = 0x7f0903b7;

  public static final int ksad_progress_bar = 0x7f0903b8;

  public static final int ksad_progress_bg = 0x7f0903b9;

  public static final int ksad_recycler_container = 0x7f0903ba;

  public static final int ksad_recycler_view = 0x7f0903bb;

  public static final int ksad_reflux_app_desc = 0x7f0903bc;

  public static final int ksad_reflux_app_download_btn = 0x7f0903bd;

  public static final int ksad_reflux_app_icon = 0x7f0903be;

  public static final int ksad_reflux_app_name = 0x7f0903bf;

  public static final int ksad_reflux_back = 0x7f0903c0;

  public static final int ksad_reflux_card_blur = 0x7f0903c1;

  public static final int ksad_reflux_card_divider = 0x7f0903c2;

  public static final int ksad_reflux_card_img = 0x7f0903c3;

  public static final int ksad_reflux_card_logo = 0x7f0903c4;

  public static final int ksad_reflux_card_title = 0x7f0903c5;

  public static final int ksad_reflux_card_title_compliance = 0x7f0903c6;

  public static final int ksad_reflux_close = 0x7f0903c7;

  public static final int ksad_reflux_content = 0x7f0903c8;

  public static final int ksad_reflux_native = 0x7f0903c9;

  public static final int ksad_reflux_native_list = 0x7f0903ca;

  public static final int ksad_reflux_recommend = 0x7f0903cb;

  public static final int ksad_reflux_title = 0x7f0903cc;

  public static final int ksad_reflux_title_bar = 0x7f0903cd;

  public static final int ksad_reflux_webview = 0x7f0903ce;

  public static final int ksad_reward_apk_info_card_h5 = 0x7f0903cf;

  public static final int ksad_reward_apk_info_card_native_container = 0x7f0903d0;

  public static final int ksad_reward_apk_info_card_root = 0x7f0903d1;

  public static final int ksad_reward_apk_info_desc = 0x7f0903d2;

  public static final int ksad_reward_apk_info_desc_2 = 0x7f0903d3;

  public static final int ksad_reward_apk_info_icon = 0x7f0903d4;

  public static final int ksad_reward_apk_info_install_action = 0x7f0903d5;

  public static final int ksad_reward_apk_info_install_container = 0x7f0903d6;

  public static final int ksad_reward_apk_info_install_start = 0x7f0903d7;

  public static final int ksad_reward_apk_info_name = 0x7f0903d8;

  public static final int ksad_reward_apk_info_score = 0x7f0903d9;

  public static final int ksad_reward_apk_info_stub = 0x7f0903da;

  public static final int ksad_reward_apk_info_tags = 0x7f0903db;

  public static final int ksad_reward_app_download_btn = 0x7f0903dc;

  public static final int ksad_reward_author_view = 0x7f0903dd;

  public static final int ksad_reward_btn_for_live_cover = 0x7f0903de;

  public static final int ksad_reward_close_extend_dialog_btn_continue = 0x7f0903df;

  public static final int ksad_reward_close_extend_dialog_btn_deny = 0x7f0903e0;

  public static final int ksad_reward_close_extend_dialog_gift = 0x7f0903e1;

  public static final int ksad_reward_close_extend_dialog_play_time_tips = 0x7f0903e2;

  public static final int ksad_reward_deep_task_count_down = 0x7f0903e3;

  public static final int ksad_reward_deep_task_count_down_playend = 0x7f0903e4;

  public static final int ksad_reward_deep_task_sound_switch = 0x7f0903e5;

  public static final int ksad_reward_follow_btn_follow = 0x7f0903e6;

  public static final int ksad_reward_follow_card = 0x7f0903e7;

  public static final int ksad_reward_follow_desc = 0x7f0903e8;

  public static final int ksad_reward_follow_dialog_btn_close = 0x7f0903e9;

  public static final int ksad_reward_follow_dialog_btn_deny = 0x7f0903ea;

  public static final int ksad_reward_follow_dialog_btn_follow = 0x7f0903eb;

  public static final int ksad_reward_follow_dialog_icon = 0x7f0903ec;

  public static final int ksad_reward_follow_dialog_title = 0x7f0903ed;

  public static final int ksad_reward_follow_end_btn_close = 0x7f0903ee;

  public static final int ksad_reward_follow_end_btn_follow = 0x7f0903ef;

  public static final int ksad_reward_follow_end_desc = 0x7f0903f0;

  public static final int ksad_reward_follow_end_fans = 0x7f0903f1;

  public static final int ksad_reward_follow_end_icon = 0x7f0903f2;

  public static final int ksad_reward_follow_end_root = 0x7f0903f3;

  public static final int ksad_reward_follow_end_title = 0x7f0903f4;

  public static final int ksad_reward_follow_icon = 0x7f0903f5;

  public static final int ksad_reward_follow_kwai_logo = 0x7f0903f6;

  public static final int ksad_reward_follow_name = 0x7f0903f7;

  public static final int ksad_reward_follow_root = 0x7f0903f8;

  public static final int ksad_reward_followed_btn_follow = 0x7f0903f9;

  public static final int ksad_reward_followed_card = 0x7f0903fa;

  public static final int ksad_reward_followed_icon = 0x7f0903fb;

  public static final int ksad_reward_followed_kwai_logo = 0x7f0903fc;

  public static final int ksad_reward_followed_root = 0x7f0903fd;

  public static final int ksad_reward_jinniu_btn_buy = 0x7f0903fe;

  public static final int ksad_reward_jinniu_card = 0x7f0903ff;

  public static final int ksad_reward_jinniu_coupon = 0x7f090400;

  public static final int ksad_reward_jinniu_coupon_layout = 0x7f090401;

  public static final int ksad_reward_jinniu_coupon_prefix = 0x7f090402;

  public static final int ksad_reward_jinniu_desc = 0x7f090403;

  public static final int ksad_reward_jinniu_dialog_btn_close = 0x7f090404;

  public static final int ksad_reward_jinniu_dialog_btn_continue = 0x7f090405;

  public static final int ksad_reward_jinniu_dialog_btn_deny = 0x7f090406;

  public static final int ksad_reward_jinniu_dialog_desc = 0x7f090407;

  public static final int ksad_reward_jinniu_dialog_detail = 0x7f090408;

  public static final int ksad_reward_jinniu_dialog_icon = 0x7f090409;

  public static final int ksad_reward_jinniu_dialog_play_time_tips = 0x7f09040a;

  public static final int ksad_reward_jinniu_dialog_title = 0x7f09040b;

  public static final int ksad_reward_jinniu_end_btn_buy = 0x7f09040c;

  public static final int ksad_reward_jinniu_end_btn_vide_detail = 0x7f09040d;

  public static final int ksad_reward_jinniu_end_card = 0x7f09040e;

  public static final int ksad_reward_jinniu_end_card_root = 0x7f09040f;

  public static final int ksad_reward_jinniu_end_desc = 0x7f090410;

  public static final int ksad_reward_jinniu_end_icon = 0x7f090411;

  public static final int ksad_reward_jinniu_end_price = 0x7f090412;

  public static final int ksad_reward_jinniu_end_title = 0x7f090413;

  public static final int ksad_reward_jinniu_icon = 0x7f090414;

  public static final int ksad_reward_jinniu_light_sweep = 0x7f090415;

  public static final int ksad_reward_jinniu_price = 0x7f090416;

  public static final int ksad_reward_jinniu_price_layout = 0x7f090417;

  public static final int ksad_reward_jinniu_right_label = 0x7f090418;

  public static final int ksad_reward_jinniu_root = 0x7f090419;

  public static final int ksad_reward_jinniu_text_area = 0x7f09041a;

  public static final int ksad_reward_jinniu_title = 0x7f09041b;

  public static final int ksad_reward_land_page_open_colon = 0x7f09041c;

  public static final int ksad_reward_land_page_open_desc = 0x7f09041d;

  public static final int ksad_reward_land_page_open_minute = 0x7f09041e;

  public static final int ksad_reward_land_page_open_second = 0x7f09041f;

  public static final int ksad_reward_land_page_open_tip = 0x7f090420;

  public static final int ksad_reward_live_subscribe_badge = 0x7f090421;

  public static final int ksad_reward_live_subscribe_btn_follow = 0x7f090422;

  public static final int ksad_reward_live_subscribe_count = 0x7f090423;

  public static final int ksad_reward_live_subscribe_desc = 0x7f090424;

  public static final int ksad_reward_live_subscribe_follower_area = 0x7f090425;

  /**
   * The three follower icon entries take 0x0426 to 0x0428, in digit order 1, 2, 3. The base
   * ksad_reward_live_subscribe_follower_area, at 0x0425, sits just before them because a < i.
   */
  public static final int ksad_reward_live_subscribe_follower_icon1 = 0x7f090426;

  public static final int ksad_reward_live_subscribe_follower_icon2 = 0x7f090427;

  public static final int ksad_reward_live_subscribe_follower_icon3 = 0x7f090428;

  public static final int ksad_reward_live_subscribe_icon = 0x7f090429;

  public static final int ksad_reward_live_subscribe_kwai_logo = 0x7f09042a;

  public static final int ksad_reward_live_subscribe_name = 0x7f09042b;

  public static final int ksad_reward_live_subscribe_right = 0x7f09042c;

  public static final int ksad_reward_live_subscribe_root = 0x7f09042d;

  public static final int ksad_reward_live_subscribe_stub = 0x7f09042e;

  public static final int ksad_reward_mini_card_close = 0x7f09042f;

  public static final int ksad_reward_order_btn_buy = 0x7f090430;

  public static final int ksad_reward_order_card = 0x7f090431;

  public static final int ksad_reward_order_coupon = 0x7f090432;

  public static final int ksad_reward_order_coupon_list = 0x7f090433;

  public static final int ksad_reward_order_dialog_btn_close = 0x7f090434;

  public static final int ksad_reward_order_dialog_btn_deny = 0x7f090435;

  public static final int ksad_reward_order_dialog_btn_view_detail = 0x7f090436;

  public static final int ksad_reward_order_dialog_desc = 0x7f090437;

  public static final int ksad_reward_order_dialog_icon = 0x7f090438;

  public static final int ksad_reward_order_end_btn_buy = 0x7f090439;

  public static final int ksad_reward_order_end_btn_close = 0x7f09043a;

  public static final int ksad_reward_order_end_card = 0x7f09043b;

  public static final int ksad_reward_order_end_card_root = 0x7f09043c;

  public static final int ksad_reward_order_end_desc = 0x7f09043d;

  public static final int ksad_reward_order_end_icon = 0x7f09043e;

  public static final int ksad_reward_order_end_price = 0x7f09043f;

  public static final int ksad_reward_order_end_title = 0x7f090440;

  public static final int ksad_reward_order_icon = 0x7f090441;

  public static final int ksad_reward_order_kwai_logo = 0x7f090442;

  public static final int ksad_reward_order_price = 0x7f090443;

  public static final int ksad_reward_order_root = 0x7f090444;

  public static final int ksad_reward_order_text_area = 0x7f090445;

  public static final int ksad_reward_order_title = 0x7f090446;

  public static final int ksad_reward_playable_action = 0x7f090447;

  public static final int ksad_reward_playable_card_root = 0x7f090448;

  public static final int ksad_reward_playable_card_stub = 0x7f090449;

  public static final int ksad_reward_playable_desc = 0x7f09044a;

  public static final int ksad_reward_playable_desc2 = 0x7f09044b;

  public static final int ksad_reward_playable_icon = 0x7f09044c;

  public static final int ksad_reward_playable_install_container = 0x7f09044d;

  public static final int ksad_reward_playable_install_try = 0x7f09044e;

  public static final int ksad_reward_playable_logo = 0x7f09044f;

  public static final int ksad_reward_playable_middle_divider = 0x7f090450;

  public static final int ksad_reward_playable_name = 0x7f090451;

  public static final int ksad_reward_playable_tags = 0x7f090452;

  public static final int ksad_reward_preview_skip_time = 0x7f090453;

  public static final int ksad_reward_reflux = 0x7f090454;

  public static final int ksad_reward_right_arrow = 0x7f090455;

  public static final int ksad_reward_task_dialog_abandon = 0x7f090456;

  public static final int ksad_reward_task_dialog_continue = 0x7f090457;

  public static final int ksad_reward_task_dialog_icon = 0x7f090458;

  public static final int ksad_reward_task_dialog_steps = 0x7f090459;

  public static final int ksad_reward_task_dialog_title = 0x7f09045a;

  public static final int ksad_reward_task_step_item_icon = 0x7f09045b;

  public static final int ksad_reward_task_step_item_icon_text = 0x7f09045c;

  public static final int ksad_reward_task_step_item_text = 0x7f09045d;

  public static final int ksad_reward_text_aera = 0x7f09045e;

  public static final int ksad_reward_time_close_dialog_btn_continue = 0x7f09045f;

  public static final int ksad_reward_time_close_dialog_btn_deny = 0x7f090460;

  public static final int ksad_reward_time_close_dialog_desc = 0x7f090461;

  public static final int ksad_reward_time_close_dialog_detail = 0x7f090462;

  public static final int ksad_reward_time_close_dialog_icon = 0x7f090463;

  public static final int ksad_reward_time_close_dialog_play_time_tips = 0x7f090464;

  public static final int ksad_reward_time_close_dialog_title = 0x7f090465;

  public static final int ksad_right_area_webview = 0x7f090466;

  public static final int ksad_right_area_webview_container = 0x7f090467;

  public static final int ksad_right_close = 0x7f090468;

  public static final int ksad_root_container = 0x7f090469;

  public static final int ksad_rotate_action = 0x7f09046a;

  public static final int ksad_rotate_layout = 0x7f09046b;

  public static final int ksad_rotate_text = 0x7f09046c;

  public static final int ksad_rotate_view = 0x7f09046d;

  /**
   * ksad_score_fifth (0x046e) precedes ksad_score_fourth (0x046f) because i < o. The numbers the
   * words suggest play no part in the order.
   */
  public static final int ksad_score_fifth = 0x7f09046e;

  public static final int ksad_score_fourth = 0x7f09046f;

  public static final int ksad_shake_action = 0x7f090470;

  public static final int ksad_shake_layout = 0x7f090471;

  public static final int ksad_shake_text = 0x7f090472;

  public static final int ksad_shake_view = 0x7f090473;

  public static final int ksad_simulated_click_view = 0x7f090474;

  public static final int ksad_simulated_click_view_for_desc = 0x7f090475;

  public static final int ksad_simulated_click_view_for_product = 0x7f090476;

  public static final int ksad_skip_icon = 0x7f090477;

  public static final int ksad_skip_view_area = 0x7f090478;

  public static final int ksad_skip_view_divider = 0x7f090479;

  public static final int ksad_skip_view_skip = 0x7f09047a;

  public static final int ksad_skip_view_timer = 0x7f09047b;

  public static final int ksad_slide_layout = 0x7f09047c;

  public static final int ksad_space = 0x7f09047d;

  public static final int ksad_splash_actionbar_full_screen = 0x7f09047e;

  public static final int ksad_splash_actionbar_native = 0x7f09047f;

  public static final int ksad_splash_actionbar_native_root = 0x7f090480;

  public static final int ksad_splash_actionbar_native_stub = 0x7f090481;

  public static final int ksad_splash_actionbar_text = 0x7f090482;

  public static final int ksad_splash_background = 0x7f090483;

  public static final int ksad_splash_circle_skip_view = 0x7f090484;

  public static final int ksad_splash_close_btn = 0x7f090485;

  public static final int ksad_splash_foreground = 0x7f090486;

  public static final int ksad_splash_frame = 0x7f090487;

  public static final int ksad_splash_logo_container = 0x7f090488;

  public static final int ksad_splash_preload_tips = 0x7f090489;

  public static final int ksad_splash_root_container = 0x7f09048a;

  public static final int ksad_splash_skip_view = 0x7f09048b;

  /**
   * ksad_splash_slideTouchView (0x048c) and ksad_splash_slideView (0x048d) come before
   * ksad_splash_slide_actiontext (0x048e), because T (0x54) and V (0x56) are both below the
   * underscore (0x5F).
   */
  public static final int ksad_splash_slideTouchView = 0x7f09048c;

  public static final int ksad_splash_slideView = 0x7f09048d;

  public static final int ksad_splash_slide_actiontext = 0x7f09048e;

  public static final int ksad_splash_slide_title = 0x7f09048f;

  public static final int ksad_splash_sound = 0x7f090490;

  public static final int ksad_splash_texture = 0x7f090491;

  public static final int ksad_splash_v_plus = 0x7f090492;

  public static final int ksad_splash_video_player = 0x7f090493;

  public static final int ksad_splash_web_card_webView = 0x7f090494;

  public static final int ksad_status_tv = 0x7f090495;

  public static final int ksad_tachikoma_layout = 0x7f090496;

  public static final int ksad_tf_h5_ad_desc = 0x7f090497;

  public static final int ksad_tf_h5_open_btn = 0x7f090498;

  public static final int ksad_title = 0x7f090499;

  public static final int ksad_tk_dialog_container = 0x7f09049a;

  public static final int ksad_toast_view = 0x7f09049b;

  public static final int ksad_top_left = 0x7f09049c;

  public static final int ksad_top_toolbar_close_tip = 0x7f09049d;

  public static final int ksad_total_count_down_text = 0x7f09049e;

  public static final int ksad_video_app_tail_frame = 0x7f09049f;

  public static final int ksad_video_blur_bg = 0x7f0904a0;

  public static final int ksad_video_complete_app_container = 0x7f0904a1;

  public static final int ksad_video_complete_app_icon = 0x7f0904a2;

  public static final int ksad_video_complete_h5_container = 0x7f0904a3;

  public static final int ksad_video_container = 0x7f0904a4;

  public static final int ksad_video_control_button = 0x7f0904a5;

  public static final int ksad_video_control_container = 0x7f0904a6;

  public static final int ksad_video_control_fullscreen = 0x7f0904a7;

  public static final int ksad_video_control_fullscreen_container = 0x7f0904a8;

  public static final int ksad_video_control_fullscreen_title = 0x7f0904a9;

  public static final int ksad_video_control_play_button = 0x7f0904aa;

  public static final int ksad_video_control_play_duration = 0x7f0904ab;

  public static final int ksad_video_control_play_status = 0x7f0904ac;

  public static final int ksad_video_control_play_total = 0x7f0904ad;

  public static final int ksad_video_count_down = 0x7f0904ae;

  public static final int ksad_video_cover = 0x7f0904af;

  public static final int ksad_video_cover_image = 0x7f0904b0;

  public static final int ksad_video_error_container = 0x7f0904b1;

  public static final int ksad_video_fail_tip = 0x7f0904b2;

  public static final int ksad_video_first_frame = 0x7f0904b3;

  public static final int ksad_video_first_frame_container = 0x7f0904b4;

  public static final int ksad_video_h5_tail_frame = 0x7f0904b5;

  public static final int ksad_video_network_unavailable = 0x7f0904b6;

  public static final int ksad_video_play_bar_app_landscape = 0x7f0904b7;

  public static final int ksad_video_play_bar_app_portrait = 0x7f0904b8;

  public static final int ksad_video_play_bar_app_portrait_for_live = 0x7f0904b9;

  public static final int ksad_video_play_bar_h5 = 0x7f0904ba;

  public static final int ksad_video_player = 0x7f0904bb;

  public static final int ksad_video_progress = 0x7f0904bc;

  public static final int ksad_video_root_container = 0x7f0904bd;

  public static final int ksad_video_sound_switch = 0x7f0904be;

  public static final int ksad_video_tail_frame = 0x7f0904bf;

  public static final int ksad_video_tail_frame_container = 0x7f0904c0;

  public static final int ksad_video_text_below = 0x7f0904c1;

  public static final int ksad_video_tf_logo = 0x7f0904c2;

  public static final int ksad_video_thumb_container = 0x7f0904c3;

  public static final int ksad_video_thumb_image = 0x7f0904c4;

  public static final int ksad_video_thumb_img = 0x7f0904c5;

  public static final int ksad_video_thumb_left = 0x7f0904c6;

  public static final int ksad_video_thumb_mid = 0x7f0904c7;

  public static final int ksad_video_thumb_right = 0x7f0904c8;

  /**
   * ksad_video_webView (0x04c9) and ksad_video_webview (0x04ca) differ only in the case of one
   * letter. They are two ids, and the capital V (0x56) puts webView first.
   */
  public static final int ksad_video_webView = 0x7f0904c9;

  public static final int ksad_video_webview = 0x7f0904ca;

  public static final int ksad_web_card_container = 0x7f0904cb;

  public static final int ksad_web_card_frame = 0x7f0904cc;

  public static final int ksad_web_card_webView = 0x7f0904cd;

  public static final int ksad_web_close_btn = 0x7f0904ce;

  public static final int ksad_web_download_container = 0x7f0904cf;

  public static final int ksad_web_download_progress = 0x7f0904d0;

  public static final int ksad_web_exit_intercept_negative_btn = 0x7f0904d1;

  public static final int ksad_web_exit_intercept_positive_btn = 0x7f0904d2;

  public static final int ksad_web_tip_bar = 0x7f0904d3;

  public static final int ksad_web_tip_bar_textview = 0x7f0904d4;

  public static final int ksad_web_tip_close_btn = 0x7f0904d5;

  /**
   * This entry closes the ksad_ block at 0x04d6. The next entry, at 0x04d7, starts with kw, which
   * sorts after ks.
   */
  public static final int ksad_web_video_seek_bar = 0x7f0904d6;

  public static final int kwai_default_loading_text_view = 0x7f0904d7;

  public static final int kwai_default_loading_view = 0x7f0904d8;

  public static final int label_layout = 0x7f0904d9;

  public static final int labeled = 0x7f0904da;

  public static final int largeLabel = 0x7f0904db;

  /**
   * layout_0 to layout_5 take 0x04dc to 0x04e1, before any layout_ word, because digits precede
   * letters. layout_about then follows at 0x04e2.
   */
  public static final int layout_0 = 0x7f0904dc;

  public static final int layout_1 = 0x7f0904dd;

  public static final int layout_2 = 0x7f0904de;

  public static final int layout_3 = 0x7f0904df;

  public static final int layout_4 = 0x7f0904e0;

  public static final int layout_5 = 0x7f0904e1;

  public static final int layout_about = 0x7f0904e2;

  public static final int layout_account = 0x7f0904e3;

  public static final int layout_activity_reward = 0x7f0904e4;

  public static final int layout_album = 0x7f0904e5;

  public static final int layout_aspect_ratio = 0x7f0904e6;

  public static final int layout_background = 0x7f0904e7;

  public static final int layout_bind_account = 0x7f0904e8;

  public static final int layout_cache = 0x7f0904e9;

  public static final int layout_center = 0x7f0904ea;

  public static final int layout_desc = 0x7f0904eb;

  public static final int layout_edit_info = 0x7f0904ec;

  public static final int layout_egg_dare = 0x7f0904ed;

  public static final int layout_expand_sign = 0x7f0904ee;

  public static final int layout_eye_protection = 0x7f0904ef;

  public static final int layout_game = 0x7f0904f0;

  public static final int layout_general = 0x7f0904f1;

  public static final int layout_invite = 0x7f0904f2;

  public static final int layout_logout = 0x7f0904f3;

  public static final int layout_make_right = 0x7f0904f4;

  public static final int layout_my_code = 0x7f0904f5;

  public static final int layout_notification = 0x7f0904f6;

  public static final int layout_novel = 0x7f0904f7;

  public static final int layout_other_login = 0x7f0904f8;

  public static final int layout_other_way = 0x7f0904f9;

  public static final int layout_phone = 0x7f0904fa;

  public static final int layout_privacy = 0x7f0904fb;

  public static final int layout_progress = 0x7f0904fc;

  public static final int layout_progress_holder = 0x7f0904fd;

  public static final int layout_reward = 0x7f0904fe;

  public static final int layout_rotate_wheel = 0x7f0904ff;

  public static final int layout_rule_desc = 0x7f090500;

  public static final int layout_scale_wheel = 0x7f090501;

  public static final int layout_secondary_progress = 0x7f090502;

  public static final int layout_service = 0x7f090503;

  public static final int layout_sign = 0x7f090504;

  public static final int layout_store = 0x7f090505;

  public static final int layout_suggest = 0x7f090506;

  public static final int layout_update = 0x7f090507;

  public static final int layout_version_2 = 0x7f090508;

  public static final int layout_wx = 0x7f090509;

  /**
   * The static block assigns this field 0x7f09050a (index 1290). It follows layout_wx (0x0509) by
   * the prefix rule and precedes layout_zfb (0x050b) because w < z.
   */
  public static final int layout_wx_login;

  public static final int layout_zfb = 0x7f09050b;

  public static final int left = 0x7f09050c;

  public static final int left_back = 0x7f09050d;

  public static final int left_icon = 0x7f09050e;

  public static final int left_iv_tag = 0x7f09050f;

  public static final int left_line_view = 0x7f090510;

  public static final int left_tag_layout = 0x7f090511;

  public static final int left_tv_tag = 0x7f090512;

  public static final int like_view = 0x7f090513;

  public static final int linLayoutSmall = 0x7f090514;

  public static final int line = 0x7f090515;

  /**
   * line1 (0x0516) and line3 (0x0517) are adjacent even though the digits skip 2. line_bottom
   * (0x0518) follows them because the digit 3 is below the underscore.
   */
  public static final int line1 = 0x7f090516;

  public static final int line3 = 0x7f090517;

  public static final int line_bottom = 0x7f090518;

  public static final int line_eye_protection = 0x7f090519;

  public static final int line_more_settings = 0x7f09051a;

  public static final int line_privacy = 0x7f09051b;

  public static final int line_view = 0x7f09051c;

  public static final int linear_list_card_item = 0x7f09051d;

  public static final int linear_reward = 0x7f09051e;

  public static final int listMode = 0x7f09051f;

  public static final int list_item = 0x7f090520;

  public static final int ll_back = 0x7f090521;

  public static final int ll_download = 0x7f090522;

  public static final int ll_empty_view = 0x7f090523;

  public static final int ll_five = 0x7f090524;

  public static final int ll_give_gold = 0x7f090525;

  public static final int ll_include_title = 0x7f090526;

  public static final int ll_left = 0x7f090527;

  public static final int ll_menu = 0x7f090528;

  public static final int ll_month_type = 0x7f090529;

  public static final int ll_more = 0x7f09052a;

  public static final int ll_pay = 0x7f09052b;

  public static final int ll_personal_ad_show = 0x7f09052c;

  public static final int ll_praise_share = 0x7f09052d;

  public static final int ll_protocol = 0x7f09052e;

  public static final int ll_right = 0x7f09052f;

  public static final int ll_tap = 0x7f090530;

  public static final int ll_ten = 0x7f090531;

  public static final int ll_three = 0x7f090532;

  /**
   * loadView (0x0533) precedes the load_more_ names (0x0534 to 0x0537), since V is below the
   * underscore. Those in turn precede loading (0x0538), since the underscore is below i. loading
   * then heads its own run through loading_view at 0x053d, with loading_progress just before
   * loading_progressBar.
   */
  public static final int loadView = 0x7f090533;

  public static final int load_more_load_complete_view = 0x7f090534;

  public static final int load_more_load_end_view = 0x7f090535;

  public static final int load_more_load_fail_view = 0x7f090536;

  public static final int load_more_loading_view = 0x7f090537;

  public static final int loading = 0x7f090538;

  public static final int loading_layout = 0x7f090539;

  public static final int loading_progress = 0x7f09053a;

  public static final int loading_progressBar = 0x7f09053b;

  public static final int loading_text = 0x7f09053c;

  public static final int loading_view = 0x7f09053d;

  public static final int location_layout = 0x7f09053e;

  public static final int log_switcher = 0x7f09053f;

  public static final int longImg = 0x7f090540;

  public static final int lottie_anim = 0x7f090541;

  public static final int lottie_layer_name = 0x7f090542;

  public static final int lottie_view = 0x7f090543;

  public static final int ltr = 0x7f090544;

  public static final int lv_dislike_custom = 0x7f090545;

  public static final int ly_kvml = 0x7f090546;

  public static final int ly_root = 0x7f090547;

  public static final int ly_tool = 0x7f090548;

  public static final int magic_indicator = 0x7f090549;

  public static final int masked = 0x7f09054a;

  public static final int match_parent = 0x7f09054b;

  public static final int medal_space_helper = 0x7f09054c;

  public static final int media_actions = 0x7f09054d;

  public static final int media_ttmp = 0x7f09054e;

  public static final int menu_crop = 0x7f09054f;

  public static final int menu_dialog_content = 0x7f090550;

  public static final int menu_layout = 0x7f090551;

  public static final int menu_loader = 0x7f090552;

  public static final int menu_nav_bottom_layout = 0x7f090553;

  public static final int menu_nav_top_layout = 0x7f090554;

  public static final int message = 0x7f090555;

  public static final int message_tv = 0x7f090556;

  public static final int middle = 0x7f090557;

  public static final int middle_area = 0x7f090558;

  public static final int middle_bottom_area = 0x7f090559;

  public static final int min = 0x7f09055a;

  public static final int mini = 0x7f09055b;

  public static final int mixed = 0x7f09055c;

  public static final int monospace = 0x7f09055d;

  public static final int month = 0x7f09055e;

  public static final int more_button = 0x7f09055f;

  public static final int more_button_layout = 0x7f090560;

  public static final int more_share_layout = 0x7f090561;

  public static final int mtrl_child_content_container = 0x7f090562;

  public static final int mtrl_internal_children_alpha_tag = 0x7f090563;

  public static final int multi_page = 0x7f090564;

  public static final int multi_page_overlap = 0x7f090565;

  public static final int multi_page_scale = 0x7f090566;

  public static final int multiply = 0x7f090567;

  public static final int musicSeekBar = 0x7f090568;

  public static final int name = 0x7f090569;

  public static final int native_novel_cover_view = 0x7f09056a;

  public static final int nav_bottom_divider = 0x7f09056b;

  public static final int nav_bottom_divider_2 = 0x7f09056c;

  public static final int nav_bottom_divider_3 = 0x7f09056d;

  public static final int nav_top_divider = 0x7f09056e;

  public static final int navigation_header_container = 0x7f09056f;

  public static final int never = 0x7f090570;

  public static final int new_user_guide_container = 0x7f090571;

  public static final int new_user_guide_v_bottom_icon = 0x7f090572;

  public static final int new_user_guide_v_container = 0x7f090573;

  public static final int new_user_guide_v_middle_icon = 0x7f090574;

  public static final int new_user_guide_v_top_icon = 0x7f090575;

  public static final int next_one = 0x7f090576;

  public static final int night_mode_overlay = 0x7f090577;

  public static final int no_money_content = 0x7f090578;

  public static final int no_money_head = 0x7f090579;

  public static final int no_money_subtitle = 0x7f09057a;

  public static final int no_money_title = 0x7f09057b;

  public static final int no_qualify_content = 0x7f09057c;

  public static final int no_qualify_head = 0x7f09057d;

  public static final int no_qualify_subtitle = 0x7f09057e;

  public static final int no_qualify_title = 0x7f09057f;

  public static final int no_wrap = 0x7f090580;

  public static final int none = 0x7f090581;

  public static final int normal = 0x7f090582;

  public static final int notification_background = 0x7f090583;

  public static final int notification_container = 0x7f090584;

  public static final int notification_main_column = 0x7f090585;

  public static final int notification_main_column_container = 0x7f090586;

  public static final int notification_title = 0x7f090587;

  public static final int novel_banner_ad_container = 0x7f090588;

  public static final int novel_banner_ad_tip = 0x7f090589;

  public static final int novel_banner_img = 0x7f09058a;

  public static final int novel_bottom_dialog_cancel_purchase = 0x7f09058b;

  public static final int novel_bottom_dialog_close_icon = 0x7f09058c;

  public static final int novel_bottom_dialog_tip = 0x7f09058d;

  public static final int novel_custom_container = 0x7f09058e;

  public static final int novel_debug_item_title = 0x7f09058f;

  public static final int novel_inspire_ad_container = 0x7f090590;

  public static final int novel_inspire_ad_tip = 0x7f090591;

  public static final int novel_inspire_ad_tip_count_down = 0x7f090592;

  public static final int novel_page_ad = 0x7f090593;

  public static final int novel_page_ad_btn_container = 0x7f090594;

  public static final int novel_page_ad_tip = 0x7f090595;

  public static final int novel_reader_audio_auto_play_container = 0x7f090596;

  public static final int novel_reader_catalog_item_lock = 0x7f090597;

  public static final int novel_reader_catalog_item_remark = 0x7f090598;

  public static final int novel_reader_catalog_item_title = 0x7f090599;

  public static final int novel_reader_container = 0x7f09059a;

  public static final int novel_reader_play_icon = 0x7f09059b;

  public static final int novel_reader_progress_container = 0x7f09059c;

  public static final int novel_reader_view_container = 0x7f09059d;

  public static final int novel_tip_shelf_container = 0x7f09059e;

  public static final int novel_tips_add_shelf = 0x7f09059f;

  public static final int novel_tips_bg = 0x7f0905a0;

  public static final int novel_tips_first_chapter = 0x7f0905a1;

  public static final int novel_top_container = 0x7f0905a2;

  public static final int novel_web_container = 0x7f0905a3;

  public static final int num = 0x7f0905a4;

  public static final int number = 0x7f0905a5;

  public static final int off = 0x7f0905a6;

  public static final int on = 0x7f0905a7;

  public static final int onAttachStateChangeListener = 0x7f0905a8;

  public static final int onDateChanged = 0x7f0905a9;

  /**
   * options1 to options3 take 0x05aa to 0x05ac, and optionspicker (0x05ad) follows them because
   * digits are below p.
   */
  public static final int options1 = 0x7f0905aa;

  public static final int options2 = 0x7f0905ab;

  public static final int options3 = 0x7f0905ac;

  public static final int optionspicker = 0x7f0905ad;

  public static final int original_url = 0x7f0905ae;

  public static final int other = 0x7f0905af;

  public static final int outline = 0x7f0905b0;

  public static final int outmost_container = 0x7f0905b1;

  public static final int outside = 0x7f0905b2;

  public static final int oval = 0x7f0905b3;

  public static final int packed = 0x7f0905b4;

  public static final int page_item = 0x7f0905b5;

  public static final int page_turning_group = 0x7f0905b6;

  public static final int page_turning_mode = 0x7f0905b7;

  /**
   * page_turning_mode (0x05b7) precedes its four variants, 0x05b8 to 0x05bb: simulation, sliding,
   * translation, up_down. simulation precedes sliding because i < l.
   */
  public static final int page_turning_mode_simulation = 0x7f0905b8;

  public static final int page_turning_mode_sliding = 0x7f0905b9;

  public static final int page_turning_mode_translation = 0x7f0905ba;

  public static final int page_turning_mode_up_down = 0x7f0905bb;

  public static final int parallax = 0x7f0905bc;

  public static final int parent = 0x7f0905bd;

  public static final int parentPanel = 0x7f0905be;

  public static final int parent_matrix = 0x7f0905bf;

  public static final int pb_ad = 0x7f0905c0;

  public static final int pb_close = 0x7f0905c1;

  public static final int pb_dialog_progress = 0x7f0905c2;

  public static final int pb_progress = 0x7f0905c3;

  public static final int pb_web_base = 0x7f0905c4;

  public static final int percent = 0x7f0905c5;

  public static final int permission_list = 0x7f0905c6;

  public static final int phone_layout = 0x7f0905c7;

  public static final int pic_layout = 0x7f0905c8;

  /**
   * pictureLeftBack (0x05c9) precedes every picture_ name, starting with picture_id_preview at
   * 0x05ca, because L (0x4C) is below the underscore.
   */
  public static final int pictureLeftBack = 0x7f0905c9;

  public static final int picture_id_preview = 0x7f0905ca;

  public static final int picture_recycler = 0x7f0905cb;

  public static final int picture_right = 0x7f0905cc;

  public static final int picture_send = 0x7f0905cd;

  public static final int picture_title = 0x7f0905ce;

  /**
   * picture_tvMediaNum (0x05cf) precedes picture_tv_cancel (0x05d0) and the other picture_tv_
   * names up to picture_tv_video (0x05d3), because M (0x4D) is below the underscore.
   */
  public static final int picture_tvMediaNum = 0x7f0905cf;

  public static final int picture_tv_cancel = 0x7f0905d0;

  public static final int picture_tv_ok = 0x7f0905d1;

  public static final int picture_tv_photo = 0x7f0905d2;

  public static final int picture_tv_video = 0x7f0905d3;

  public static final int pin = 0x7f0905d4;

  public static final int pivot = 0x7f0905d5;

  public static final int play_progress_bar = 0x7f0905d6;

  public static final int play_view = 0x7f0905d7;

  public static final int player_view = 0x7f0905d8;

  public static final int popLayoutId = 0x7f0905d9;

  public static final int position_layout = 0x7f0905da;

  public static final int praise_layout = 0x7f0905db;

  public static final int preview_image = 0x7f0905dc;

  public static final int preview_pager = 0x7f0905dd;

  public static final int previous_one = 0x7f0905de;

  public static final int privacy_protocol = 0x7f0905df;

  public static final int privacy_webview = 0x7f0905e0;

  public static final int progress = 0x7f0905e1;

  public static final int progress_bar = 0x7f0905e2;

  public static final int progress_circular = 0x7f0905e3;

  public static final int progress_horizontal = 0x7f0905e4;

  public static final int progress_layout = 0x7f0905e5;

  public static final int promptTV = 0x7f0905e6;

  public static final int protocol_layout = 0x7f0905e7;

  public static final int publish_cover_blur = 0x7f0905e8;

  public static final int publish_cover_image = 0x7f0905e9;

  public static final int publish_cover_select = 0x7f0905ea;

  public static final int publish_desc = 0x7f0905eb;

  public static final int pull_to_refresh_loading = 0x7f0905ec;

  public static final int pull_ttwebview = 0x7f0905ed;

  public static final int pushPrograssBar = 0x7f0905ee;

  /**
   * The push_notification_ names span 0x05ef to 0x060d (1519 to 1549), 31 ids.
   * push_notification_fb_content (0x05f7) precedes its _no_like1 to _no_like4 forms, which take
   * 0x05f8 to 0x05fb in digit order.
   */
  public static final int push_notification_banner_icon = 0x7f0905ef;

  public static final int push_notification_banner_img = 0x7f0905f0;

  public static final int push_notification_banner_layout = 0x7f0905f1;

  public static final int push_notification_big_icon = 0x7f0905f2;

  public static final int push_notification_content = 0x7f0905f3;

  public static final int push_notification_content_one_line = 0x7f0905f4;

  public static final int push_notification_date = 0x7f0905f5;

  public static final int push_notification_dot = 0x7f0905f6;

  public static final int push_notification_fb_content = 0x7f0905f7;

  public static final int push_notification_fb_content_no_like1 = 0x7f0905f8;

  public static final int push_notification_fb_content_no_like2 = 0x7f0905f9;

  public static final int push_notification_fb_content_no_like3 = 0x7f0905fa;

  public static final int push_notification_fb_content_no_like4 = 0x7f0905fb;

  public static final int push_notification_for_bottom_margin = 0x7f0905fc;

  public static final int push_notification_header_expand = 0x7f0905fd;

  public static final int push_notification_header_neg_fb = 0x7f0905fe;

  public static final int push_notification_layout_lefttop = 0x7f0905ff;

  public static final int push_notification_layout_time = 0x7f090600;

  public static final int push_notification_main_layout = 0x7f090601;

  public static final int push_notification_null = 0x7f090602;

  public static final int push_notification_small_icon = 0x7f090603;

  /**
   * push_notification_style_1 (0x0604) heads its variants at 0x0605 to 0x060a.
   * push_notification_style_default (0x060b) follows them because the digit 1 is below d.
   */
  public static final int push_notification_style_1 = 0x7f090604;

  public static final int push_notification_style_1_banner_icon = 0x7f090605;

  public static final int push_notification_style_1_big_icon = 0x7f090606;

  public static final int push_notification_style_1_content = 0x7f090607;

  public static final int push_notification_style_1_date = 0x7f090608;

  public static final int push_notification_style_1_main_layout = 0x7f090609;

  public static final int push_notification_style_1_title = 0x7f09060a;

  public static final int push_notification_style_default = 0x7f09060b;

  public static final int push_notification_sub_title = 0x7f09060c;

  public static final int push_notification_title = 0x7f09060d;

  public static final int push_root_view = 0x7f09060e;

  public static final int radio = 0x7f09060f;

  public static final int range = 0x7f090610;

  /**
   * rb_level_advanced (0x0611) precedes rb_level_normal (0x0612) because a < n. rb_test1 and
   * rb_test2 follow at 0x0613 and 0x0614.
   */
  public static final int rb_level_advanced = 0x7f090611;

  public static final int rb_level_normal = 0x7f090612;

  public static final int rb_test1 = 0x7f090613;

  public static final int rb_test2 = 0x7f090614;

  public static final int read_count = 0x7f090615;

  public static final int read_tip = 0x7f090616;

  public static final int reader_content_layout = 0x7f090617;

  public static final int reader_drawer_header = 0x7f090618;

  public static final int reader_eye_protection_view = 0x7f090619;

  public static final int reader_lib_error_layout = 0x7f09061a;

  public static final int reader_lib_more_settings = 0x7f09061b;

  public static final int reader_lib_pageview = 0x7f09061c;

  public static final int reader_lib_progress_layout = 0x7f09061d;

  public static final int reader_lib_tag_bitmap = 0x7f09061e;

  public static final int reader_lib_tag_bitmap_from_view = 0x7f09061f;

  public static final int reboot = 0x7f090620;

  public static final int rec = 0x7f090621;

  public static final int recommend_book_header_book_info = 0x7f090622;

  public static final int recommend_book_header_book_name = 0x7f090623;

  public static final int recommend_book_header_cover = 0x7f090624;

  public static final int recommend_book_header_line = 0x7f090625;

  public static final int record_scroll_view = 0x7f090626;

  public static final int rectangle = 0x7f090627;

  public static final int rectangle_rounded_corner = 0x7f090628;

  public static final int recycler = 0x7f090629;

  public static final int recycler_pager = 0x7f09062a;

  public static final int refresh_view = 0x7f09062b;

  public static final int relative = 0x7f09062c;

  public static final int render_in_browser = 0x7f09062d;

  public static final int render_process = 0x7f09062e;

  public static final int report_layout = 0x7f09062f;

  public static final int resource_image = 0x7f090630;

  public static final int resource_image_view = 0x7f090631;

  public static final int resource_name = 0x7f090632;

  public static final int resource_view_remark = 0x7f090633;

  public static final int restart = 0x7f090634;

  public static final int result_coin_num = 0x7f090635;

  public static final int reverse = 0x7f090636;

  public static final int rg_beauty_mode = 0x7f090637;

  public static final int rg_draw = 0x7f090638;

  public static final int rg_draw_flow = 0x7f090639;

  public static final int rg_h5_ad_type = 0x7f09063a;

  public static final int rg_header = 0x7f09063b;

  public static final int rg_inter = 0x7f09063c;

  public static final int rg_reward = 0x7f09063d;

  public static final int rg_splash = 0x7f09063e;

  public static final int right = 0x7f09063f;

  public static final int right_icon = 0x7f090640;

  public static final int right_iv_tag = 0x7f090641;

  public static final int right_line_view = 0x7f090642;

  public static final int right_progress = 0x7f090643;

  public static final int right_side = 0x7f090644;

  public static final int right_tag_layout = 0x7f090645;

  public static final int right_text = 0x7f090646;

  public static final int right_tv_tag = 0x7f090647;

  public static final int riv_1 = 0x7f090648;

  public static final int riv_2 = 0x7f090649;

  public static final int riv_3 = 0x7f09064a;

  public static final int riv_cover = 0x7f09064b;

  /**
   * The order here is rl (0x064c), rl2 (0x064d), rlAlbum (0x064e), rlLayoutBig (0x064f),
   * rlRichpushTitleBar (0x0650), rlSeekBar (0x0651), and only then rl_bottom (0x0652). In ASCII,
   * digits sort below capitals, capitals below the underscore, and the underscore below lowercase
   * letters, which fixes this sequence.
   */
  public static final int rl = 0x7f09064c;

  public static final int rl2 = 0x7f09064d;

  public static final int rlAlbum = 0x7f09064e;

  public static final int rlLayoutBig = 0x7f09064f;

  public static final int rlRichpushTitleBar = 0x7f090650;

  public static final int rlSeekBar = 0x7f090651;

  public static final int rl_bottom = 0x7f090652;

  public static final int rl_carve_up = 0x7f090653;

  public static final int rl_container = 0x7f090654;

  public static final int rl_do_task = 0x7f090655;

  public static final int rl_header = 0x7f090656;

  public static final int rl_input = 0x7f090657;

  public static final int rl_keyboard = 0x7f090658;

  public static final int rl_like = 0x7f090659;

  public static final int rl_publish_video = 0x7f09065a;

  public static final int rl_record = 0x7f09065b;

  public static final int rl_select = 0x7f09065c;

  public static final int rl_turn_table = 0x7f09065d;

  public static final int rl_un_login = 0x7f09065e;

  public static final int rll_encourage_button = 0x7f09065f;

  /**
   * root (0x0660), rootView (0x0661) and rootViewBg (0x0662) come first, the last two by the
   * prefix rule. The underscore forms root_layout (0x0663) and root_view (0x0664) follow them.
   */
  public static final int root = 0x7f090660;

  public static final int rootView = 0x7f090661;

  public static final int rootViewBg = 0x7f090662;

  public static final int root_layout = 0x7f090663;

  public static final int root_view = 0x7f090664;

  public static final int rotate_scroll_wheel = 0x7f090665;

  public static final int round = 0x7f090666;

  public static final int round_rect = 0x7f090667;

  public static final int row = 0x7f090668;

  public static final int row_reverse = 0x7f090669;

  public static final int rtl = 0x7f09066a;

  public static final int rtv_input_invite = 0x7f09066b;

  public static final int rtv_invitation = 0x7f09066c;

  public static final int rtv_msg_tip = 0x7f09066d;

  public static final int rtv_sign = 0x7f09066e;

  public static final int rtv_task = 0x7f09066f;

  public static final int rule_layout = 0x7f090670;

  public static final int rv_gallery = 0x7f090671;

  public static final int rv_selected_video = 0x7f090672;

  public static final int rv_topbar = 0x7f090673;

  public static final int rx_scale_view = 0x7f090674;

  public static final int sans = 0x7f090675;

  public static final int save_non_transition_alpha = 0x7f090676;

  public static final int save_overlay_view = 0x7f090677;

  public static final int sb_ad_show = 0x7f090678;

  public static final int sb_notify = 0x7f090679;

  public static final int sb_task = 0x7f09067a;

  public static final int scale = 0x7f09067b;

  public static final int scale_scroll_wheel = 0x7f09067c;

  public static final int score = 0x7f09067d;

  public static final int score_unit = 0x7f09067e;

  public static final int screen = 0x7f09067f;

  public static final int screen_brightness = 0x7f090680;

  public static final int scroll = 0x7f090681;

  public static final int scrollIndicatorDown = 0x7f090682;

  public static final int scrollIndicatorUp = 0x7f090683;

  public static final int scrollView = 0x7f090684;

  public static final int scroll_first_child = 0x7f090685;

  public static final int scroll_view = 0x7f090686;

  public static final int scrollable = 0x7f090687;

  public static final int search_badge = 0x7f090688;

  public static final int search_bar = 0x7f090689;

  public static final int search_button = 0x7f09068a;

  public static final int search_close_btn = 0x7f09068b;

  public static final int search_edit_frame = 0x7f09068c;

  public static final int search_go_btn = 0x7f09068d;

  public static final int search_layout = 0x7f09068e;

  public static final int search_mag_icon = 0x7f09068f;

  public static final int search_plate = 0x7f090690;

  public static final int search_src_text = 0x7f090691;

  public static final int search_voice_btn = 0x7f090692;

  public static final int second = 0x7f090693;

  public static final int seek_bar = 0x7f090694;

  /**
   * seek_divider_1 to seek_divider_6 fill 0x0695 to 0x069a in digit order.
   */
  public static final int seek_divider_1 = 0x7f090695;

  public static final int seek_divider_2 = 0x7f090696;

  public static final int seek_divider_3 = 0x7f090697;

  public static final int seek_divider_4 = 0x7f090698;

  public static final int seek_divider_5 = 0x7f090699;

  public static final int seek_divider_6 = 0x7f09069a;

  public static final int seek_hint_layout = 0x7f09069b;

  public static final int seek_hint_progress = 0x7f09069c;

  public static final int seek_hint_text = 0x7f09069d;

  public static final int seekbar_brightness = 0x7f09069e;

  public static final int seekbar_effect_params = 0x7f09069f;

  public static final int select_bar_layout = 0x7f0906a0;

  public static final int select_dialog_listview = 0x7f0906a1;

  public static final int select_menu = 0x7f0906a2;

  public static final int selected = 0x7f0906a3;

  public static final int send_gift = 0x7f0906a4;

  public static final int serial_one = 0x7f0906a5;

  public static final int serial_two = 0x7f0906a6;

  public static final int serif = 0x7f0906a7;

  public static final int setting = 0x7f0906a8;

  public static final int setting_layout = 0x7f0906a9;

  public static final int shapeLoadingView = 0x7f0906aa;

  public static final int share_circle_layout = 0x7f0906ab;

  public static final int share_qq_layout = 0x7f0906ac;

  public static final int share_wechat_layout = 0x7f0906ad;

  public static final int share_weibo_layout = 0x7f0906ae;

  public static final int shoot_refresh_view = 0x7f0906af;

  public static final int shortcut = 0x7f0906b0;

  public static final int showCustom = 0x7f0906b1;

  public static final int showHome = 0x7f0906b2;

  public static final int showTitle = 0x7f0906b3;

  public static final int sign_recycler = 0x7f0906b4;

  public static final int sign_view = 0x7f0906b5;

  public static final int single = 0x7f0906b6;

  public static final int single_image_to = 0x7f0906b7;

  public static final int single_image_to_back = 0x7f0906b8;

  public static final int smallLabel = 0x7f0906b9;

  public static final int smooth = 0x7f0906ba;

  public static final int snackbar_action = 0x7f0906bb;

  public static final int snackbar_text = 0x7f0906bc;

  public static final int snap = 0x7f0906bd;

  public static final int snapMargins = 0x7f0906be;

  public static final int soft_layout = 0x7f0906bf;

  public static final int software = 0x7f0906c0;

  public static final int sort_icon = 0x7f0906c1;

  public static final int sort_video_layout = 0x7f0906c2;

  public static final int source_page = 0x7f0906c3;

  public static final int space_around = 0x7f0906c4;

  public static final int space_article = 0x7f0906c5;

  public static final int space_between = 0x7f0906c6;

  public static final int space_bottom = 0x7f0906c7;

  public static final int space_carve_up = 0x7f0906c8;

  public static final int space_do_task = 0x7f0906c9;

  public static final int space_helper = 0x7f0906ca;

  public static final int space_horizontal = 0x7f0906cb;

  public static final int space_input_invite = 0x7f0906cc;

  public static final int space_invitation = 0x7f0906cd;

  public static final int space_make_bottom = 0x7f0906ce;

  public static final int space_make_money = 0x7f0906cf;

  public static final int space_make_top = 0x7f0906d0;

  public static final int space_rule_top = 0x7f0906d1;

  public static final int space_sign = 0x7f0906d2;

  public static final int space_store = 0x7f0906d3;

  public static final int space_task = 0x7f0906d4;

  public static final int space_turn_table = 0x7f0906d5;

  public static final int space_vertical = 0x7f0906d6;

  public static final int spacer = 0x7f0906d7;

  public static final int special_effects_controller_view_tag = 0x7f0906d8;

  public static final int speed_seek_bar = 0x7f0906d9;

  public static final int spin_kit = 0x7f0906da;

  public static final int split_action_bar = 0x7f0906db;

  public static final int spread = 0x7f0906dc;

  public static final int spread_inside = 0x7f0906dd;

  public static final int src_atop = 0x7f0906de;

  public static final int src_in = 0x7f0906df;

  public static final int src_over = 0x7f0906e0;

  public static final int srl_classics_arrow = 0x7f0906e1;

  public static final int srl_classics_center = 0x7f0906e2;

  public static final int srl_classics_progress = 0x7f0906e3;

  public static final int srl_classics_title = 0x7f0906e4;

  public static final int srl_classics_update = 0x7f0906e5;

  public static final int srl_layout = 0x7f0906e6;

  public static final int srl_tag = 0x7f0906e7;

  public static final int stackview_main = 0x7f0906e8;

  public static final int standard = 0x7f0906e9;

  public static final int star_view = 0x7f0906ea;

  public static final int start = 0x7f0906eb;

  public static final int state_aspect_ratio = 0x7f0906ec;

  public static final int state_rotate = 0x7f0906ed;

  public static final int state_scale = 0x7f0906ee;

  public static final int status_bar_latest_event_content = 0x7f0906ef;

  public static final int stretch = 0x7f0906f0;

  public static final int submenuarrow = 0x7f0906f1;

  public static final int submit_area = 0x7f0906f2;

  public static final int surfaceView = 0x7f0906f3;

  public static final int surplus_count_layout = 0x7f0906f4;

  public static final int tab = 0x7f0906f5;

  public static final int tabMode = 0x7f0906f6;

  public static final int tab_layout = 0x7f0906f7;

  public static final int table_new_mark = 0x7f0906f8;

  /**
   * The four tag_accessibility_ entries take 0x06f9 to 0x06fc. tag_first (0x06fd) comes after them
   * because a < f.
   */
  public static final int tag_accessibility_actions = 0x7f0906f9;

  public static final int tag_accessibility_clickable_spans = 0x7f0906fa;

  public static final int tag_accessibility_heading = 0x7f0906fb;

  public static final int tag_accessibility_pane_title = 0x7f0906fc;

  public static final int tag_first = 0x7f0906fd;

  public static final int tag_layout = 0x7f0906fe;

  public static final int tag_on_apply_window_listener = 0x7f0906ff;

  public static final int tag_on_receive_content_listener = 0x7f090700;

  public static final int tag_on_receive_content_mime_types = 0x7f090701;

  public static final int tag_screen_reader_focusable = 0x7f090702;

  public static final int tag_state_description = 0x7f090703;

  public static final int tag_transition_group = 0x7f090704;

  public static final int tag_unhandled_key_event_manager = 0x7f090705;

  public static final int tag_unhandled_key_listeners = 0x7f090706;

  public static final int tag_window_insets_animation_callback = 0x7f090707;

  public static final int tags_container = 0x7f090708;

  public static final int task_activity_id = 0x7f090709;

  public static final int task_activity_item_id = 0x7f09070a;

  public static final int task_desc = 0x7f09070b;

  public static final int task_title = 0x7f09070c;

  /**
   * The order here is text (0x070d), text2 (0x070e), textSpacerNoButtons (0x070f),
   * textSpacerNoTitle (0x0710, since B < T), textStart (0x0711), the textView names (0x0712 to
   * 0x0714), textWatcher (0x0715), and then text_add_comment (0x0716). textinput_counter comes
   * later, at 0x0720.
   */
  public static final int text = 0x7f09070d;

  public static final int text2 = 0x7f09070e;

  public static final int textSpacerNoButtons = 0x7f09070f;

  public static final int textSpacerNoTitle = 0x7f090710;

  public static final int textStart = 0x7f090711;

  /**
   * textView10 (0x0712) and textView12 (0x0713) precede textView2 (0x0714), because the first
   * character that differs compares 1 against 2.
   */
  public static final int textView10 = 0x7f090712;

  public static final int textView12 = 0x7f090713;

  public static final int textView2 = 0x7f090714;

  public static final int textWatcher = 0x7f090715;

  public static final int text_add_comment = 0x7f090716;

  public static final int text_input_password_toggle = 0x7f090717;

  public static final int text_size_minus = 0x7f090718;

  public static final int text_size_name = 0x7f090719;

  public static final int text_size_plus = 0x7f09071a;

  public static final int text_tip = 0x7f09071b;

  public static final int text_title = 0x7f09071c;

  public static final int text_view_crop = 0x7f09071d;

  public static final int text_view_rotate = 0x7f09071e;

  public static final int text_view_scale = 0x7f09071f;

  public static final int textinput_counter = 0x7f090720;

  public static final int textinput_error = 0x7f090721;

  public static final int textinput_helper_text = 0x7f090722;

  public static final int textureView = 0x7f090723;

  public static final int theme_black = 0x7f090724;

  public static final int theme_blue = 0x7f090725;

  public static final int theme_green = 0x7f090726;

  public static final int theme_group = 0x7f090727;

  public static final int theme_header_layout = 0x7f090728;

  public static final int theme_layout = 0x7f090729;

  public static final int theme_white = 0x7f09072a;

  public static final int theme_yellow = 0x7f09072b;

  public static final int thumb_image = 0x7f09072c;

  public static final int thumb_layout = 0x7f09072d;

  public static final int ticker_view = 0x7f09072e;

  public static final int tiktok_View = 0x7f09072f;

  public static final int time = 0x7f090730;

  public static final int timepicker = 0x7f090731;

  public static final int tip_error_page = 0x7f090732;

  public static final int title = 0x7f090733;

  public static final int titleDividerNoCustom = 0x7f090734;

  public static final int titleViewBg = 0x7f090735;

  public static final int title_bar = 0x7f090736;

  public static final int title_container = 0x7f090737;

  public static final int title_list = 0x7f090738;

  public static final int title_template = 0x7f090739;

  public static final int title_text_container = 0x7f09073a;

  public static final int title_tv1 = 0x7f09073b;

  public static final int title_tv2 = 0x7f09073c;

  public static final int tk_animation = 0x7f09073d;

  public static final int tk_node = 0x7f09073e;

  public static final int toast_icon = 0x7f09073f;

  public static final int toast_root = 0x7f090740;

  public static final int toast_text = 0x7f090741;

  public static final int toolbar = 0x7f090742;

  public static final int toolbar_title = 0x7f090743;

  public static final int top = 0x7f090744;

  public static final int topPanel = 0x7f090745;

  public static final int top_area = 0x7f090746;

  public static final int top_layout = 0x7f090747;

  public static final int top_line = 0x7f090748;

  public static final int top_tool = 0x7f090749;

  public static final int total_chapters = 0x7f09074a;

  public static final int total_chapters_num = 0x7f09074b;

  public static final int total_chapters_space = 0x7f09074c;

  public static final int total_comment_layout = 0x7f09074d;

  public static final int touch_outside = 0x7f09074e;

  public static final int transition_current_scene = 0x7f09074f;

  public static final int transition_layout_save = 0x7f090750;

  public static final int transition_position = 0x7f090751;

  public static final int transition_scene_layoutid_cache = 0x7f090752;

  public static final int transition_transform = 0x7f090753;

  /**
   * tt_ad_layout (0x0754) precedes the tt_appdownloader_ names (0x0755 to 0x0760), since d < p.
   * ttdp_red_close (0x0767) comes after every tt_ name because the underscore is below d.
   */
  public static final int tt_ad_layout = 0x7f090754;

  public static final int tt_appdownloader_action = 0x7f090755;

  public static final int tt_appdownloader_desc = 0x7f090756;

  public static final int tt_appdownloader_download_progress = 0x7f090757;

  public static final int tt_appdownloader_download_progress_new = 0x7f090758;

  public static final int tt_appdownloader_download_size = 0x7f090759;

  public static final int tt_appdownloader_download_status = 0x7f09075a;

  public static final int tt_appdownloader_download_success = 0x7f09075b;

  public static final int tt_appdownloader_download_success_size = 0x7f09075c;

  public static final int tt_appdownloader_download_success_status = 0x7f09075d;

  public static final int tt_appdownloader_download_text = 0x7f09075e;

  public static final int tt_appdownloader_icon = 0x7f09075f;

  public static final int tt_appdownloader_root = 0x7f090760;

  public static final int tt_mediation_admob_developer_view_root_tag_key = 0x7f090761;

  public static final int tt_mediation_admob_developer_view_tag_key = 0x7f090762;

  public static final int tt_mediation_gdt_developer_view_logo_tag_key = 0x7f090763;

  public static final int tt_mediation_gdt_developer_view_root_tag_key = 0x7f090764;

  public static final int tt_mediation_gdt_developer_view_tag_key = 0x7f090765;

  public static final int tt_mediation_mtg_ad_choice = 0x7f090766;

  public static final int ttdp_red_close = 0x7f090767;

  public static final int ttdp_red_frame = 0x7f090768;

  public static final int turn_table_layout = 0x7f090769;

  /**
   * tv1 (0x076a) and tv2 (0x076b) lead the tv names. The camel-case names tvCamera (0x076c) to
   * tvWlanTx (0x0776) come next, then tv_PlayPause (0x0777), tv_Quit (0x0778) and tv_Stop
   * (0x0779), which have capitals after the underscore, and finally tv_account at 0x077a.
   */
  public static final int tv1 = 0x7f09076a;

  public static final int tv2 = 0x7f09076b;

  public static final int tvCamera = 0x7f09076c;

  public static final int tvCheck = 0x7f09076d;

  public static final int tvContent = 0x7f09076e;

  public static final int tvMediaNum = 0x7f09076f;

  public static final int tvMobileRx = 0x7f090770;

  public static final int tvMobileTx = 0x7f090771;

  public static final int tvRichpushTitle = 0x7f090772;

  public static final int tvSum = 0x7f090773;

  public static final int tvTitle = 0x7f090774;

  public static final int tvWlanRx = 0x7f090775;

  public static final int tvWlanTx = 0x7f090776;

  public static final int tv_PlayPause = 0x7f090777;

  public static final int tv_Quit = 0x7f090778;

  public static final int tv_Stop = 0x7f090779;

  public static final int tv_account = 0x7f09077a;

  public static final int tv_active = 0x7f09077b;

  public static final int tv_activity_degree = 0x7f09077c;

  public static final int tv_activity_reward_tip = 0x7f09077d;

  public static final int tv_activity_reward_title = 0x7f09077e;

  public static final int tv_add_gold = 0x7f09077f;

  public static final int tv_agree = 0x7f090780;

  public static final int tv_alipay = 0x7f090781;

  public static final int tv_alipay_name = 0x7f090782;

  public static final int tv_alivc_commit_id = 0x7f090783;

  public static final int tv_amount = 0x7f090784;

  public static final int tv_android_commit_id = 0x7f090785;

  public static final int tv_app_detail = 0x7f090786;

  public static final int tv_app_developer = 0x7f090787;

  public static final int tv_app_name = 0x7f090788;

  public static final int tv_app_privacy = 0x7f090789;

  public static final int tv_app_version = 0x7f09078a;

  public static final int tv_back = 0x7f09078b;

  public static final int tv_bind_alipay = 0x7f09078c;

  public static final int tv_bind_phone = 0x7f09078d;

  public static final int tv_bind_wx = 0x7f09078e;

  public static final int tv_bind_zfb = 0x7f09078f;

  public static final int tv_birthday = 0x7f090790;

  public static final int tv_bottom_comment = 0x7f090791;

  public static final int tv_btn = 0x7f090792;

  public static final int tv_build_id = 0x7f090793;

  public static final int tv_camera = 0x7f090794;

  /**
   * tv_cancel (0x0795) and tv_cancle (0x0796) are distinct names with adjacent ids. After tv_canc,
   * e (0x65) is below l (0x6C).
   */
  public static final int tv_cancel = 0x7f090795;

  public static final int tv_cancle = 0x7f090796;

  public static final int tv_carve_up_title = 0x7f090797;

  public static final int tv_category = 0x7f090798;

  public static final int tv_center_title = 0x7f090799;

  public static final int tv_city = 0x7f09079a;

  public static final int tv_close = 0x7f09079b;

  public static final int tv_code = 0x7f09079c;

  public static final int tv_coin = 0x7f09079d;

  public static final int tv_coin_name = 0x7f09079e;

  public static final int tv_coin_num = 0x7f09079f;

  public static final int tv_collapse_tip = 0x7f0907a0;

  public static final int tv_collect_date = 0x7f0907a1;

  public static final int tv_comment = 0x7f0907a2;

  public static final int tv_comment_num = 0x7f0907a3;

  public static final int tv_commentcount = 0x7f0907a4;

  public static final int tv_company_name = 0x7f0907a5;

  public static final int tv_confirm = 0x7f0907a6;

  public static final int tv_constellation = 0x7f0907a7;

  public static final int tv_contact_name = 0x7f0907a8;

  public static final int tv_content = 0x7f0907a9;

  public static final int tv_copy = 0x7f0907aa;

  public static final int tv_copy_password = 0x7f0907ab;

  public static final int tv_copyright = 0x7f0907ac;

  public static final int tv_count = 0x7f0907ad;

  public static final int tv_daily_name = 0x7f0907ae;

  public static final int tv_date = 0x7f0907af;

  public static final int tv_day = 0x7f0907b0;

  public static final int tv_def_copyright = 0x7f0907b1;

  public static final int tv_desc = 0x7f0907b2;

  public static final int tv_dialog_message = 0x7f0907b3;

  public static final int tv_dialog_progress = 0x7f0907b4;

  public static final int tv_dialog_title = 0x7f0907b5;

  public static final int tv_disagree = 0x7f0907b6;

  public static final int tv_divide = 0x7f0907b7;

  public static final int tv_do_task_title = 0x7f0907b8;

  public static final int tv_double = 0x7f0907b9;

  public static final int tv_double_video = 0x7f0907ba;

  public static final int tv_down = 0x7f0907bb;

  public static final int tv_draw_title = 0x7f0907bc;

  public static final int tv_duration = 0x7f0907bd;

  public static final int tv_duration_title = 0x7f0907be;

  public static final int tv_duration_value = 0x7f0907bf;

  public static final int tv_dynamic_num = 0x7f0907c0;

  public static final int tv_edit_info = 0x7f0907c1;

  public static final int tv_effect_params_name = 0x7f0907c2;

  public static final int tv_effect_title = 0x7f0907c3;

  public static final int tv_egg_coin = 0x7f0907c4;

  public static final int tv_egg_count = 0x7f0907c5;

  public static final int tv_egg_dare_title = 0x7f0907c6;

  public static final int tv_egg_see_video = 0x7f0907c7;

  public static final int tv_embezzle = 0x7f0907c8;

  public static final int tv_emoji = 0x7f0907c9;

  public static final int tv_empty = 0x7f0907ca;

  public static final int tv_empty_tip = 0x7f0907cb;

  public static final int tv_encourage_message = 0x7f0907cc;

  public static final int tv_error = 0x7f0907cd;

  public static final int tv_error_tip = 0x7f0907ce;

  public static final int tv_exclusive_name = 0x7f0907cf;

  public static final int tv_exit = 0x7f0907d0;

  public static final int tv_exit_auto_read = 0x7f0907d1;

  public static final int tv_expand = 0x7f0907d2;

  public static final int tv_eye_protection = 0x7f0907d3;

  public static final int tv_fans_num = 0x7f0907d4;

  public static final int tv_fast = 0x7f0907d5;

  public static final int tv_file = 0x7f0907d6;

  public static final int tv_first_comment = 0x7f0907d7;

  public static final int tv_five = 0x7f0907d8;

  public static final int tv_folder_name = 0x7f0907d9;

  public static final int tv_follow_num = 0x7f0907da;

  public static final int tv_fraud = 0x7f0907db;

  public static final int tv_gap = 0x7f0907dc;

  public static final int tv_get_coins = 0x7f0907dd;

  public static final int tv_get_verify = 0x7f0907de;

  public static final int tv_gif = 0x7f0907df;

  public static final int tv_give_up = 0x7f0907e0;

  public static final int tv_gold = 0x7f0907e1;

  public static final int tv_goto_medal_list = 0x7f0907e2;

  public static final int tv_group = 0x7f0907e3;

  public static final int tv_header = 0x7f0907e4;

  public static final int tv_hint = 0x7f0907e5;

  public static final int tv_hot = 0x7f0907e6;

  public static final int tv_imme = 0x7f0907e7;

  public static final int tv_imply = 0x7f0907e8;

  public static final int tv_info = 0x7f0907e9;

  public static final int tv_input_invite = 0x7f0907ea;

  public static final int tv_input_invite_title = 0x7f0907eb;

  public static final int tv_insult = 0x7f0907ec;

  public static final int tv_intro = 0x7f0907ed;

  public static final int tv_introduce = 0x7f0907ee;

  public static final int tv_invitation_gold = 0x7f0907ef;

  public static final int tv_invitation_title = 0x7f0907f0;

  public static final int tv_invite_code = 0x7f0907f1;

  /**
   * tv_isGif (0x07f2) lies between tv_invite_code (0x07f1) and tv_item_0 (0x07f3), because after
   * tv_i the next letters are n < s < t.
   */
  public static final int tv_isGif = 0x7f0907f2;

  /**
   * tv_item_0 (0x07f3) and tv_item_2 (0x07f4) are adjacent even though the class has no tv_item_1.
   * Indices come from position among the names present, so a gap in the suffixes leaves no gap in
   * the values.
   */
  public static final int tv_item_0 = 0x7f0907f3;

  public static final int tv_item_2 = 0x7f0907f4;

  public static final int tv_itpop = 0x7f0907f5;

  public static final int tv_know = 0x7f0907f6;

  public static final int tv_label = 0x7f0907f7;

  public static final int tv_late_coins = 0x7f0907f8;

  public static final int tv_left = 0x7f0907f9;

  public static final int tv_like = 0x7f0907fa;

  public static final int tv_likecount = 0x7f0907fb;

  public static final int tv_loading = 0x7f0907fc;

  public static final int tv_loading_tip = 0x7f0907fd;

  public static final int tv_location = 0x7f0907fe;

  public static final int tv_login = 0x7f0907ff;

  public static final int tv_logout = 0x7f090800;

  public static final int tv_long_chart = 0x7f090801;

  public static final int tv_make_center = 0x7f090802;

  public static final int tv_make_left = 0x7f090803;

  public static final int tv_man = 0x7f090804;

  public static final int tv_medal = 0x7f090805;

  public static final int tv_medal_title = 0x7f090806;

  public static final int tv_message_count = 0x7f090807;

  public static final int tv_module = 0x7f090808;

  public static final int tv_money = 0x7f090809;

  public static final int tv_month_coin = 0x7f09080a;

  public static final int tv_more = 0x7f09080b;

  public static final int tv_more_rewards = 0x7f09080c;

  public static final int tv_msg = 0x7f09080d;

  public static final int tv_musicStatus = 0x7f09080e;

  public static final int tv_musicTime = 0x7f09080f;

  public static final int tv_musicTotal = 0x7f090810;

  public static final int tv_name = 0x7f090811;

  public static final int tv_nickname = 0x7f090812;

  public static final int tv_notice = 0x7f090813;

  public static final int tv_num = 0x7f090814;

  public static final int tv_number = 0x7f090815;

  public static final int tv_ok = 0x7f090816;

  public static final int tv_other = 0x7f090817;

  public static final int tv_other_login = 0x7f090818;

  public static final int tv_page = 0x7f090819;

  /**
   * The static block assigns this field 0x7f09081a (index 2074), between tv_page (0x0819) and
   * tv_percent (0x081b), because pag < pas < per.
   */
  public static final int tv_pass_login;

  public static final int tv_percent = 0x7f09081b;

  public static final int tv_permission_description = 0x7f09081c;

  public static final int tv_permission_msg = 0x7f09081d;

  public static final int tv_permission_title = 0x7f09081e;

  /**
   * The static block assigns this field 0x7f09081f (index 2079), after tv_permission_title
   * (0x081e) and before tv_point_la (0x0820), because the second letters after p compare e < h <
   * o.
   */
  public static final int tv_phone_login;

  public static final int tv_point_la = 0x7f090820;

  public static final int tv_point_lo = 0x7f090821;

  public static final int tv_pornography = 0x7f090822;

  public static final int tv_praise = 0x7f090823;

  public static final int tv_praise_num = 0x7f090824;

  public static final int tv_preview = 0x7f090825;

  public static final int tv_price = 0x7f090826;

  /**
   * The static block assigns this field 0x7f090827 (index 2087). It follows tv_price (0x0826)
   * because c < v, and precedes tv_privacy2 (0x0828) by the prefix rule.
   */
  public static final int tv_privacy;

  public static final int tv_privacy2 = 0x7f090828;

  public static final int tv_process = 0x7f090829;

  public static final int tv_progress = 0x7f09082a;

  public static final int tv_prompt = 0x7f09082b;

  public static final int tv_protocol = 0x7f09082c;

  public static final int tv_provinces = 0x7f09082d;

  public static final int tv_publish = 0x7f09082e;

  public static final int tv_publish_article = 0x7f09082f;

  public static final int tv_publish_video = 0x7f090830;

  public static final int tv_qq = 0x7f090831;

  public static final int tv_reactionary = 0x7f090832;

  public static final int tv_receive_gold = 0x7f090833;

  public static final int tv_red_packet_rain_tips = 0x7f090834;

  public static final int tv_refresh = 0x7f090835;

  public static final int tv_reminder = 0x7f090836;

  public static final int tv_replace_avatar = 0x7f090837;

  public static final int tv_retry = 0x7f090838;

  public static final int tv_review = 0x7f090839;

  public static final int tv_reward = 0x7f09083a;

  public static final int tv_reward_coin = 0x7f09083b;

  public static final int tv_right = 0x7f09083c;

  public static final int tv_right_next = 0x7f09083d;

  public static final int tv_rule = 0x7f09083e;

  public static final int tv_rx_title = 0x7f09083f;

  public static final int tv_save = 0x7f090840;

  public static final int tv_save_draft = 0x7f090841;

  public static final int tv_scroll = 0x7f090842;

  public static final int tv_search = 0x7f090843;

  public static final int tv_second_comment = 0x7f090844;

  public static final int tv_selected = 0x7f090845;

  public static final int tv_serial_one = 0x7f090846;

  public static final int tv_serial_two = 0x7f090847;

  public static final int tv_setting_auto_read = 0x7f090848;

  public static final int tv_sex = 0x7f090849;

  public static final int tv_share = 0x7f09084a;

  public static final int tv_sharecount = 0x7f09084b;

  public static final int tv_sign_rule = 0x7f09084c;

  public static final int tv_sign_title = 0x7f09084d;

  public static final int tv_signin_gold = 0x7f09084e;

  public static final int tv_skip = 0x7f09084f;

  public static final int tv_slow = 0x7f090850;

  public static final int tv_sound = 0x7f090851;

  public static final int tv_splash = 0x7f090852;

  public static final int tv_src_commit_id = 0x7f090853;

  public static final int tv_standard = 0x7f090854;

  public static final int tv_store = 0x7f090855;

  public static final int tv_store_score = 0x7f090856;

  public static final int tv_submit = 0x7f090857;

  public static final int tv_submit_store = 0x7f090858;

  public static final int tv_subtitle = 0x7f090859;

  public static final int tv_sure = 0x7f09085a;

  public static final int tv_tab_title = 0x7f09085b;

  public static final int tv_table_name = 0x7f09085c;

  public static final int tv_tag_delete = 0x7f09085d;

  public static final int tv_task_center = 0x7f09085e;

  public static final int tv_task_money = 0x7f09085f;

  public static final int tv_task_title = 0x7f090860;

  public static final int tv_ten = 0x7f090861;

  public static final int tv_theme = 0x7f090862;

  public static final int tv_three = 0x7f090863;

  public static final int tv_time = 0x7f090864;

  public static final int tv_tip = 0x7f090865;

  public static final int tv_title = 0x7f090866;

  public static final int tv_to_retry = 0x7f090867;

  public static final int tv_today_gold = 0x7f090868;

  public static final int tv_tool_bar = 0x7f090869;

  public static final int tv_topic_name = 0x7f09086a;

  public static final int tv_topic_num = 0x7f09086b;

  public static final int tv_total_coins = 0x7f09086c;

  public static final int tv_treasure_countdown = 0x7f09086d;

  public static final int tv_turn_table_name = 0x7f09086e;

  public static final int tv_unread_num = 0x7f09086f;

  public static final int tv_update = 0x7f090870;

  public static final int tv_user_nick_name = 0x7f090871;

  public static final int tv_verify = 0x7f090872;

  public static final int tv_version = 0x7f090873;

  public static final int tv_video_get_coins = 0x7f090874;

  public static final int tv_watch_video = 0x7f090875;

  public static final int tv_wechat = 0x7f090876;

  public static final int tv_withdraw = 0x7f090877;

  public static final int tv_withdraw_rule = 0x7f090878;

  public static final int tv_woman = 0x7f090879;

  public static final int tv_years = 0x7f09087a;

  public static final int tv_yuan = 0x7f09087b;

  /**
   * The static block assigns this field 0x7f09087c (index 2172), the last tv_ slot, after tv_yuan
   * (0x087b). ucrop, at 0x087d, starts the u names.
   */
  public static final int tv_zfb_login;

  /**
   * ucrop (0x087d), ucrop_frame (0x087e) and ucrop_photobox (0x087f) follow the prefix rule and
   * then f < p.
   */
  public static final int ucrop = 0x7f09087d;

  public static final int ucrop_frame = 0x7f09087e;

  public static final int ucrop_photobox = 0x7f09087f;

  public static final int unchecked = 0x7f090880;

  public static final int uniform = 0x7f090881;

  public static final int unit = 0x7f090882;

  public static final int unlabeled = 0x7f090883;

  public static final int unmap_webview_reserved = 0x7f090884;

  /**
   * up (0x0885), upDown (0x0886) and upDownStack (0x0887) come before upload_data (0x0888),
   * because D (0x44) is below l (0x6C).
   */
  public static final int up = 0x7f090885;

  public static final int upDown = 0x7f090886;

  public static final int upDownStack = 0x7f090887;

  public static final int upload_data = 0x7f090888;

  public static final int upload_event = 0x7f090889;

  public static final int useLogo = 0x7f09088a;

  public static final int use_online_so = 0x7f09088b;

  public static final int use_ttwebview = 0x7f09088c;

  public static final int user_layout = 0x7f09088d;

  public static final int user_protocol = 0x7f09088e;

  /**
   * v (0x088f) is the single-letter name, and v21 (0x0890) follows it by the prefix rule.
   */
  public static final int v = 0x7f09088f;

  public static final int v21 = 0x7f090890;

  public static final int verify_layout = 0x7f090891;

  public static final int version_info = 0x7f090892;

  public static final int vertical = 0x7f090893;

  public static final int vertical_divider = 0x7f090894;

  public static final int video = 0x7f090895;

  public static final int video_cover = 0x7f090896;

  public static final int video_dir_name = 0x7f090897;

  public static final int video_file_count = 0x7f090898;

  public static final int video_id = 0x7f090899;

  public static final int video_left_brachet = 0x7f09089a;

  public static final int video_line = 0x7f09089b;

  public static final int video_play_preview = 0x7f09089c;

  public static final int video_right_brachet = 0x7f09089d;

  public static final int video_textureview = 0x7f09089e;

  public static final int video_type = 0x7f09089f;

  public static final int video_view = 0x7f0908a0;

  /**
   * view (0x08a1) and viewBorder (0x08a2) come first, then view_bg (0x08a3) through
   * view_tree_view_model_store_owner (0x08b7), and last viewpager (0x08b8) and viewpager2
   * (0x08b9). The capital B, the underscore and then p set that order.
   */
  public static final int view = 0x7f0908a1;

  public static final int viewBorder = 0x7f0908a2;

  public static final int view_bg = 0x7f0908a3;

  public static final int view_bottom = 0x7f0908a4;

  public static final int view_close = 0x7f0908a5;

  public static final int view_count_tag = 0x7f0908a6;

  public static final int view_eiv = 0x7f0908a7;

  public static final int view_epv = 0x7f0908a8;

  public static final int view_etv = 0x7f0908a9;

  public static final int view_home_top_shadow = 0x7f0908aa;

  public static final int view_index_tag = 0x7f0908ab;

  public static final int view_line = 0x7f0908ac;

  public static final int view_offset_helper = 0x7f0908ad;

  public static final int view_overlay = 0x7f0908ae;

  public static final int view_page = 0x7f0908af;

  public static final int view_pager = 0x7f0908b0;

  public static final int view_receive = 0x7f0908b1;

  public static final int view_spit = 0x7f0908b2;

  public static final int view_tag = 0x7f0908b3;

  public static final int view_task_line = 0x7f0908b4;

  /**
   * The three view_tree_ names take 0x08b5 to 0x08b7 in the order lifecycle, saved_state,
   * view_model, by l < s < v.
   */
  public static final int view_tree_lifecycle_owner = 0x7f0908b5;

  public static final int view_tree_saved_state_registry_owner = 0x7f0908b6;

  public static final int view_tree_view_model_store_owner = 0x7f0908b7;

  public static final int viewpager = 0x7f0908b8;

  public static final int viewpager2 = 0x7f0908b9;

  public static final int visible = 0x7f0908ba;

  public static final int visible_removing_fragment_view_tag = 0x7f0908bb;

  public static final int vp_main = 0x7f0908bc;

  public static final int vvp = 0x7f0908bd;

  public static final int warm_up = 0x7f0908be;

  public static final int warm_up_render_process_host = 0x7f0908bf;

  public static final int web_base = 0x7f0908c0;

  public static final int web_container = 0x7f0908c1;

  public static final int web_container_full = 0x7f0908c2;

  public static final int web_detail = 0x7f0908c3;

  public static final int web_error_container = 0x7f0908c4;

  public static final int web_error_icon = 0x7f0908c5;

  /**
   * wheelView_day (0x08c6), wheelView_month (0x08c7) and wheelView_year (0x08c8) are ordered by d
   * < m < y.
   */
  public static final int wheelView_day = 0x7f0908c6;

  public static final int wheelView_month = 0x7f0908c7;

  public static final int wheelView_year = 0x7f0908c8;

  public static final int white_breathing_view = 0x7f0908c9;

  /**
   * withText (0x08ca) precedes the withdraw_success_ names, which start at 0x08cb, because T
   * (0x54) is below d (0x64).
   */
  public static final int withText = 0x7f0908ca;

  public static final int withdraw_success_content = 0x7f0908cb;

  public static final int withdraw_success_head = 0x7f0908cc;

  public static final int withdraw_success_subtitle = 0x7f0908cd;

  public static final int withdraw_success_title = 0x7f0908ce;

  public static final int word_count = 0x7f0908cf;

  public static final int worm = 0x7f0908d0;

  /**
   * wrap (0x08d1) and wrap_content (0x08d2) precede wrapper_controls (0x08d3), because after wrap
   * the underscore is below p.
   */
  public static final int wrap = 0x7f0908d1;

  public static final int wrap_content = 0x7f0908d2;

  public static final int wrapper_controls = 0x7f0908d3;

  public static final int wrapper_reset_rotate = 0x7f0908d4;

  public static final int wrapper_rotate_by_angle = 0x7f0908d5;

  public static final int wrapper_states = 0x7f0908d6;

  public static final int wvPopwin = 0x7f0908d7;

  public static final int x86_support = 0x7f0908d8;

  /**
   * year closes the table at 0x7f0908d9. Its index is 0x08d9 = 2265, so with ALT at index 0 the
   * indices span 2266 positions; as an int it equals 2131296256 + 2265 = 2131298521.
   */
  public static final int year = 0x7f0908d9;

  static {
    // This initializer runs once, when the class is initialized, and gives the eleven blank finals
    // their values. Reading any of those fields from another class first triggers that
    // initialization, so a reader never sees the default 0. None of the assignments reads another
    // field, so their order here does not change any result.
    bg_one_image = 0x7f0900dd;
    bg_three_image = 0x7f0900df;
    bg_two_image = 0x7f0900e0;
    cb_protocol = 0x7f090132;
    iv_banner = 0x7f09025b;
    iv_wx_login = 0x7f0902c4;
    layout_wx_login = 0x7f09050a;
    tv_pass_login = 0x7f09081a;
    tv_phone_login = 0x7f09081f;
    tv_privacy = 0x7f090827;
    tv_zfb_login = 0x7f09087c;
  }
}

/*
 * Maps each raw resource file name to its int ID. Raw resources are kept as unparsed files and
 * opened by that ID. The type byte here is 0x0f, so the IDs run contiguously from 0x7f0f0000 to
 * 0x7f0f000f in the names' ASCII order, which gives sixteen entries.
 */
package com.bridato.banavideo;

/** Helper class that provides static access to the generated resource IDs. */
public final class R$raw {
  public static final int base_empty_page_json = 0x7f0f0000;
  public static final int base_error_page_json = 0x7f0f0001;
  public static final int base_loading_page_json = 0x7f0f0002;
  public static final int beep = 0x7f0f0003;
  public static final int dd_lottie_timer_gold = 0x7f0f0004;
  /**
   * Shares its name with a mipmap entry, but it is a separate raw file with its own ID.
   */
  public static final int heart = 0x7f0f0005;
  public static final int keep = 0x7f0f0006;
  public static final int like = 0x7f0f0007;
  public static final int lottie_video_play_icon = 0x7f0f0008;
  public static final int picture_music = 0x7f0f0009;
  public static final int smile = 0x7f0f000a;
  public static final int star = 0x7f0f000b;
  public static final int timer_gold_egg = 0x7f0f000c;
  public static final int timer_jindu = 0x7f0f000d;
  public static final int timer_redbag = 0x7f0f000e;
  public static final int tone_cuver_sample = 0x7f0f000f;
}

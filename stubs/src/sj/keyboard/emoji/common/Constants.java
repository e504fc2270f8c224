// Small working replacement of XhsEmoticonsKeyboard (demo module): emoticon click kinds.
package sj.keyboard.emoji.common;

public class Constants {
    public static final int EMOTICON_CLICK_TEXT = 1;
    public static final int EMOTICON_CLICK_BIGIMAGE = 2;
}

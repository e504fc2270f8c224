// Small working replacement of XhsEmoticonsKeyboard: one emoji, held as its text.
package sj.keyboard.emoji;

public class EmojiBean {
    public String emoji;

    public EmojiBean(String emoji) {
        this.emoji = emoji;
    }
}

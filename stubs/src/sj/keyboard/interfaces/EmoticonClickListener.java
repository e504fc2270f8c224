// Small working replacement of XhsEmoticonsKeyboard: told about taps on an emoticon or on the delete key of an emoticon page.
package sj.keyboard.interfaces;

public interface EmoticonClickListener<T> {
    void onEmoticonClick(T o, int actionType, boolean isDelBtn);
}

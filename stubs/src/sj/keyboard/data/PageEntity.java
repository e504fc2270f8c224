// Small working replacement of XhsEmoticonsKeyboard: one page of an emoticon pager, which builds its own view.
package sj.keyboard.data;

import android.view.View;
import android.view.ViewGroup;

public abstract class PageEntity {
    public abstract View instantiateItem(ViewGroup container, int position);
}

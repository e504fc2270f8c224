// Small working replacement of XhsEmoticonsKeyboard: the text field that emoticons are typed into (emoji are plain unicode text).
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Unlike the library's field, this stub adds no emoticon span filters and no back-key listener, so
 * typed text is never turned into image spans.
 */
public class EmoticonsEditText extends EditText {
    public interface OnSizeChangedListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }

    private OnSizeChangedListener onSizeChangedListener;

    public EmoticonsEditText(Context context) {
        super(context);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        onSizeChangedListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (onSizeChangedListener != null) onSizeChangedListener.onSizeChanged(w, h, oldw, oldh);
    }
}

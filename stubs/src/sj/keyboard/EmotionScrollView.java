// Small working replacement of XhsEmoticonsKeyboard: a ScrollView that reports its scroll position.
package sj.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class EmotionScrollView extends ScrollView {
    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    private OnScrollListener mOnScrollListener;

    public EmotionScrollView(Context context) {
        super(context);
    }

    public EmotionScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) mOnScrollListener.onScroll(t);
    }
}

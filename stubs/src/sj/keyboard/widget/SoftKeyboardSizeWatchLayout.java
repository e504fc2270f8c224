// Small working replacement of XhsEmoticonsKeyboard: a layout that notices the soft keyboard popping up and closing.
package sj.keyboard.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class SoftKeyboardSizeWatchLayout extends RelativeLayout {
    public interface OnResizeListener {
        void OnSoftPop(int height);

        void OnSoftClose();
    }

    private final List<OnResizeListener> mListenerList = new ArrayList<>();
    protected boolean mIsSoftKeyboardPop;
    protected int mKeyboardHeight;
    private int mOldHeight = -1;

    public SoftKeyboardSizeWatchLayout(Context context) {
        this(context, null);
    }

    public SoftKeyboardSizeWatchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        getViewTreeObserver().addOnGlobalLayoutListener(this::checkKeyboard);
    }

    /** The keyboard takes the part of the root view below the visible display frame; more than 100 dp counts as open. */
    private void checkKeyboard() {
        Rect r = new Rect();
        getRootView().getWindowVisibleDisplayFrame(r);
        int covered = Math.max(0, getRootView().getHeight() - r.bottom);
        int height = covered > 100 * getResources().getDisplayMetrics().density ? covered : 0;
        if (height == mOldHeight) return;
        boolean first = mOldHeight == -1;
        mOldHeight = height;
        if (first && height == 0) return;
        if (height > 0) {
            mIsSoftKeyboardPop = true;
            mKeyboardHeight = height;
            for (OnResizeListener l : new ArrayList<>(mListenerList)) l.OnSoftPop(height);
        } else {
            mIsSoftKeyboardPop = false;
            for (OnResizeListener l : new ArrayList<>(mListenerList)) l.OnSoftClose();
        }
    }

    public boolean isSoftKeyboardPop() {
        return mIsSoftKeyboardPop;
    }

    public void addOnResizeListener(OnResizeListener l) {
        mListenerList.add(l);
    }
}

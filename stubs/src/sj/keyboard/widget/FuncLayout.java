// Small working replacement of XhsEmoticonsKeyboard: the panel under the input bar that shows one function view at a time.
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.utils.EmoticonsKeyboardUtils;

public class FuncLayout extends LinearLayout {
    public interface OnFuncKeyBoardListener {
        void OnFuncPop(int height);

        void OnFuncClose();
    }

    public static final int DEF_KEY = Integer.MIN_VALUE;

    private final SparseArray<View> mFuncViewArray = new SparseArray<>();
    private final List<OnFuncKeyBoardListener> mListenerList = new ArrayList<>();
    private int mCurrentFuncKey = DEF_KEY;
    private int mHeight;

    public FuncLayout(Context context) {
        this(context, null);
    }

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mHeight = EmoticonsKeyboardUtils.dip2px(context, 240);
        setVisibility(GONE);
    }

    public void addFuncView(int key, View view) {
        if (mFuncViewArray.get(key) != null) return;
        mFuncViewArray.put(key, view);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Panel height; the soft keyboard's height once known, so switching between them does not move the layout. */
    public void updateHeight(int height) {
        mHeight = height;
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.height = height;
            setLayoutParams(lp);
        }
    }

    /** Shows the view for key; if it is already showing, goes back to the soft keyboard instead. */
    public void toggleFuncView(int key, boolean isSoftKeyboardPop, EditText editText) {
        if (mCurrentFuncKey == key) {
            // Back to typing: the panel gives way to the soft keyboard; this is no close.
            for (int i = 0; i < mFuncViewArray.size(); i++) mFuncViewArray.valueAt(i).setVisibility(GONE);
            mCurrentFuncKey = DEF_KEY;
            setVisibility(GONE);
            EmoticonsKeyboardUtils.openSoftKeyboard(editText);
            return;
        }
        for (int i = 0; i < mFuncViewArray.size(); i++) {
            mFuncViewArray.valueAt(i).setVisibility(mFuncViewArray.keyAt(i) == key ? VISIBLE : GONE);
        }
        mCurrentFuncKey = key;
        updateHeight(mHeight);
        setVisibility(VISIBLE);
        for (OnFuncKeyBoardListener l : mListenerList) l.OnFuncPop(mHeight);
        if (isSoftKeyboardPop) EmoticonsKeyboardUtils.closeSoftKeyboard(editText);
    }

    public void hideAllFuncView() {
        for (int i = 0; i < mFuncViewArray.size(); i++) mFuncViewArray.valueAt(i).setVisibility(GONE);
        mCurrentFuncKey = DEF_KEY;
        setVisibility(GONE);
        for (OnFuncKeyBoardListener l : mListenerList) l.OnFuncClose();
    }

    public int getCurrentFuncKey() {
        return mCurrentFuncKey;
    }

    public boolean isOnlyShowSoftKeyboard() {
        return mCurrentFuncKey == DEF_KEY;
    }

    public void addOnKeyBoardListener(OnFuncKeyBoardListener l) {
        mListenerList.add(l);
    }
}

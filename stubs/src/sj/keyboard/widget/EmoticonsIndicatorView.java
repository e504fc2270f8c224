// Small working replacement of XhsEmoticonsKeyboard: a row of dots showing the page within the current page set.
package sj.keyboard.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import sj.keyboard.data.PageSetEntity;
import sj.keyboard.utils.EmoticonsKeyboardUtils;

public class EmoticonsIndicatorView extends LinearLayout {
    private static final int SELECTED = 0xFF888888, NORMAL = 0xFFD8D8D8;

    public EmoticonsIndicatorView(Context context) {
        this(context, null);
    }

    public EmoticonsIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    private void updateDots(PageSetEntity pageSetEntity) {
        int count = pageSetEntity == null ? 0 : pageSetEntity.getPageCount();
        setVisibility(count > 1 ? VISIBLE : GONE);
        int size = EmoticonsKeyboardUtils.dip2px(getContext(), 6);
        while (getChildCount() < count) {
            View dot = new View(getContext());
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.OVAL);
            dot.setBackground(bg);
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = size / 2;
            addView(dot, lp);
        }
        while (getChildCount() > count) removeViewAt(getChildCount() - 1);
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((GradientDrawable) getChildAt(i).getBackground()).setColor(i == position ? SELECTED : NORMAL);
        }
    }

    public void playTo(int position, PageSetEntity pageSetEntity) {
        updateDots(pageSetEntity);
        select(position);
    }

    public void playBy(int startPosition, int nextPosition, PageSetEntity pageSetEntity) {
        updateDots(pageSetEntity);
        select(nextPosition);
    }
}

package com.dorbero.base.mei.widget.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the tags of one picture, each placed at its fractions of this layout's size. The aspect
 * type sets the height: 0 is 3:4, 1 is 16:9, 2 is 1:1 (the same types as the edited picture).
 */
public class RandomDragTagLayout extends FrameLayout {
    private int aspectType = -1;

    public RandomDragTagLayout(Context context) {
        super(context);
    }

    public RandomDragTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectType(int type) {
        if (aspectType != type) {
            aspectType = type;
            requestLayout();
        }
    }

    /** Adds a tag that only shows. */
    public void addTag(String text, float percentX, float percentY, boolean reversed) {
        addTagView(text, percentX, percentY, reversed, null);
    }

    /** Adds a tag that the user can drag; the listener shows the delete hint while dragging. */
    public void addTagView(String text, float percentX, float percentY, boolean reversed,
                           RandomDragTagView.DeleteViewListener listener) {
        addView(new RandomDragTagView(getContext(), text, percentX, percentY, reversed, listener),
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectType >= 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = aspectType == 0 ? width * 4 / 3 : aspectType == 1 ? width * 9 / 16 : width;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RandomDragTagView) {
                RandomDragTagView tag = (RandomDragTagView) child;
                child.setX(Math.max(0, Math.min(tag.percentX * width, width - child.getWidth())));
                child.setY(Math.max(0, Math.min(tag.percentY * height, height - child.getHeight())));
            }
        }
    }
}

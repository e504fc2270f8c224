/*
 * Builds one tag as a row of a round dot and a rounded label, in either order, that can be dragged
 * inside its parent when a listener is given. A drag keeps the finger's offset from DOWN and moves
 * the view in raw screen coordinates, clamped to the parent. It stores the place as fractions,
 * which RandomDragTagLayout uses to place the tag again on layout.
 */
package com.dorbero.base.mei.widget.tag;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tag on a picture: a white dot and a dark label; {@code reversed} puts the label on the
 * dot's left. With a DeleteViewListener it can be dragged, and the delete hint shows meanwhile.
 * Its place is kept as fractions of the parent's size.
 */
public class RandomDragTagView extends LinearLayout {

    public interface DeleteViewListener {
        void hideDeleteView();

        void showDeleteView();
    }

    private final TextView label;
    private final boolean reversed;
    private final DeleteViewListener listener;
    /**
     * Package-visible so RandomDragTagLayout can read them; each is a fraction of the parent's
     * width or height and is updated on every drag move.
     */
    float percentX;
    float percentY;
    private float downX;
    private float downY;

    public RandomDragTagView(Context context, String text, float percentX, float percentY, boolean reversed,
                             DeleteViewListener listener) {
        super(context);
        this.reversed = reversed;
        this.listener = listener;
        this.percentX = percentX;
        this.percentY = percentY;
        setGravity(Gravity.CENTER_VERTICAL);
        // Whole pixels in one dp, and the sizes below are multiples of it; e.g. at density 3 the
        // dot is 24 px wide and the label's side padding is 24 px.
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        View dot = new View(context);
        GradientDrawable dotShape = new GradientDrawable();
        dotShape.setShape(GradientDrawable.OVAL);
        dotShape.setColor(Color.WHITE);
        dot.setBackground(dotShape);
        label = new TextView(context);
        label.setText(text);
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        label.setPadding(8 * dp, 3 * dp, 8 * dp, 3 * dp);
        GradientDrawable labelShape = new GradientDrawable();
        labelShape.setColor(0x99000000);
        labelShape.setCornerRadius(12 * dp);
        label.setBackground(labelShape);
        LayoutParams dotParams = new LayoutParams(8 * dp, 8 * dp);
        dotParams.setMargins(4 * dp, 0, 4 * dp, 0);
        // Reversed adds the label before the dot, so the dot sits at the row's right end.
        if (reversed) {
            addView(label);
            addView(dot, dotParams);
        } else {
            addView(dot, dotParams);
            addView(label);
        }
    }

    public boolean isReversed() {
        return reversed;
    }

    public String getTagText() {
        return label.getText().toString();
    }

    public float getPercentTransX() {
        return percentX;
    }

    public float getPercentTransY() {
        return percentY;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener the tag only shows: touches take the normal path and nothing drags.
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        ViewGroup parent = (ViewGroup) getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The finger's screen position minus the view's place in the parent; keeping this
                // gap fixed keeps the same point of the tag under the finger.
                downX = event.getRawX() - getX();
                downY = event.getRawY() - getY();
                // Stops the parent and its ancestors from intercepting, so a scrolling container
                // can't take the drag.
                parent.requestDisallowInterceptTouchEvent(true);
                listener.showDeleteView();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Clamped so the whole tag stays inside the parent; e.g. with a 1000 px parent and
                // a 200 px tag, x stays within 0 to 800.
                float x = Math.max(0, Math.min(event.getRawX() - downX, parent.getWidth() - getWidth()));
                float y = Math.max(0, Math.min(event.getRawY() - downY, parent.getHeight() - getHeight()));
                setX(x);
                setY(y);
                // A zero-sized parent gives 0 instead of a division by zero; e.g. x 800 in a 1000
                // px parent stores 0.8.
                percentX = parent.getWidth() == 0 ? 0 : x / parent.getWidth();
                percentY = parent.getHeight() == 0 ? 0 : y / parent.getHeight();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                listener.hideDeleteView();
                return true;
            default:
                return true;
        }
    }
}

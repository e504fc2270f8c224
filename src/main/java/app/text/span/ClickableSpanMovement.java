/*
 * Extends link handling with pressed-state feedback for PressableSpan. On ACTION_DOWN it finds the
 * span under the finger, marks it pressed and selects its text. Moving off that span releases it,
 * and any other action releases it and clears the selection. The clickedSpan field carries the
 * span from the down event to later events, so one gesture's events must arrive in order. The
 * superclass still dispatches the click, and an ACTION_UP it does not handle is forwarded to the
 * parent view as a click.
 */
package app.text.span;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

/**
 * 可点击式Span移动方式
 */
public class ClickableSpanMovement extends LinkMovementMethod {
    /**
     * Holds the span pressed in the current gesture, or null when there is no gesture or the
     * finger has left the span.
     */
    public PressableSpan clickedSpan;

    /**
     * 查找设置有点击的Span
     */
    public final PressableSpan findSpan(TextView textView, Spannable buffer, MotionEvent event) {
        // Converts the touch point to layout coordinates: for example, x=50 with 10 px of left
        // padding and scrollX 0 gives 40.
        int x = (int) event.getX();
        int y = (int) event.getY();
        // 减去textView的内边距
        x -= textView.getTotalPaddingLeft();
        y -= textView.getTotalPaddingTop();
        // 加上view的滚动偏移量
        x += textView.getScrollX();
        y += textView.getScrollY();
        // 通过点击位置计算是哪一行，并与横向位置结合找到文字偏移
        Layout layout = textView.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        // Returns every PressableSpan that covers the offset; when several overlap, only the first
        // is used, and null is returned when there are none.
        PressableSpan[] link = buffer.getSpans(off, off, PressableSpan.class);
        PressableSpan tag = null;
        if (link.length > 0) tag = link[0];

        return tag;
    }

    @Override
    public boolean onTouchEvent(final TextView widget, final Spannable buffer, final MotionEvent event) {
        // 获得对应的触摸动作
        int action = event.getAction();
        // 父类处理结果
        boolean superRst = super.onTouchEvent(widget, buffer, event);

        if (action == MotionEvent.ACTION_DOWN) {
            // 点击
            clickedSpan = findSpan(widget, buffer, event);
            if (clickedSpan != null) {
                // 设置点击效果
                clickedSpan.setPressed(true);
                // 设置选中区域
                Selection.setSelection(buffer, buffer.getSpanStart(clickedSpan), buffer.getSpanEnd(clickedSpan));
            }
        }
        // 手指滑动离开被点击的Span
        else if (action == MotionEvent.ACTION_MOVE) {
            PressableSpan tag = findSpan(widget, buffer, event);
            // The spans are compared by reference, so a null tag (finger over plain text) also
            // cancels the press.
            if (clickedSpan != null && tag != clickedSpan) {
                // 取消选中区域和点击效果
                clickedSpan.setPressed(false);
                clickedSpan = null;
                // 清除选中区域
                Selection.removeSelection(buffer);
            }
        }
        // 抬起
        else {
            // This branch covers ACTION_UP and also ACTION_CANCEL or any other action, all of
            // which end the press.
            if (clickedSpan != null) {
                clickedSpan.setPressed(false);
                widget.setClickable(false);
            }
            clickedSpan = null;
            // 清除点击
            Selection.removeSelection(buffer);

            //点击事件冲突的问题，未处理时交给TextView的父View执行点击
            if (!superRst && event.getAction() == MotionEvent.ACTION_UP) {
                ViewParent parentView = widget.getParent();
                if (parentView instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) parentView;
                    viewGroup.performClick();
                }
            }

        }

        return superRst;
    }
}

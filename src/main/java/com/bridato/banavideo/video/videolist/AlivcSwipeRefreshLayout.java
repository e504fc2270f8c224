/*
 * Pull-to-refresh layout that takes over a gesture only when its child is at the top and the
 * finger moves downward; otherwise the child keeps the touch stream.
 */
package com.bridato.banavideo.video.videolist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class AlivcSwipeRefreshLayout extends SwipeRefreshLayout {

    //记录DOWN事件的Y坐标
    public float downY;

    //是否正在下拉
    public boolean isPulling;

    public AlivcSwipeRefreshLayout(Context context) {
        super(context);
    }

    public AlivcSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * super is still called so the base class can track the gesture, but its result is ignored. At
     * the top, DOWN stores downY and returns false, MOVE intercepts once the finger is below
     * downY, and UP or CANCEL clear the flag.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        super.onInterceptTouchEvent(ev);
        //返回的是一个TRUE或者FALSE，表示是否要进行事件的拦截，要自己编写判断进行事件拦截的条件
        //先判断是否还能在滚动的时候，再进行事件的拦截
        float distanceY;
        if (!canChildScrollUp()) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downY = ev.getY();
                    ev.getX();
                    isPulling = false;
                    return isPulling;

                case MotionEvent.ACTION_MOVE:
                    // Example: DOWN at y=300, then MOVE to y=320 gives 20, so isPulling turns
                    // true; after that, moving back up keeps intercepting until UP or CANCEL.
                    distanceY = ev.getY() - downY;
                    String message = "distanceY" + distanceY;
                    if (distanceY > 0) {
                        isPulling = true;
                    }
                    return isPulling;

                case MotionEvent.ACTION_UP:
                    isPulling = false;
                    return isPulling;

                case MotionEvent.ACTION_CANCEL:
                    isPulling = false;
                    return isPulling;

                default:
                    return isPulling;
            }
        }
        // The child can still scroll up, so the gesture is never intercepted and the list scrolls
        // instead of refreshing.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touch handling is left entirely to SwipeRefreshLayout, and its result is returned
        // unchanged.
        boolean handled = super.onTouchEvent(ev);
        String message = "onTouchEvent" + handled;
        return handled;
    }
}

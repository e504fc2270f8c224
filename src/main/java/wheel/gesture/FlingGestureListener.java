package wheel.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.contrarywind.view.WheelView;

/**
 * 滑动手势监听器: 滑动手势监听器
 */
public final class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final WheelView wheelView;

    /**
     * 滑动手势监听器: 滑动手势监听器
     *
     * @param wheelView 滚轮视图
     */
    public FlingGestureListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    /**
     * 快速滑动: On Fling
     *
     * @param e1            第一个事件
     * @param e2            第二个事件
     * @param velocityX     x方向速度
     * @param velocityY     y方向速度
     * @return true
     */
    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Only the vertical velocity is forwarded, so horizontal flings are ignored; returning
        // true marks the fling as handled.
        this.wheelView.scrollBy(velocityY);
        return true;
    }
}

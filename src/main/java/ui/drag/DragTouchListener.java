/*
 * Makes a view draggable inside its parent and settles it against the left or right side on
 * release. onTouch works in raw screen coordinates. DOWN records the start point and time, and
 * MOVE shifts the view by the delta since the previous event while clamping it into the parent. UP
 * or CANCEL may fire the click callback and then animates the view to a side. The parent's size is
 * read on the first touch while the stored size is still zero.
 */
package ui.drag;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * 拖拽触摸监听程序: 处理拖拽以及左右吸附
 */
public class DragTouchListener implements View.OnTouchListener {

    //点击事件监听，当非拖拽时，执行点击事件
    public ClickListener clickListener;
    /**
     * Raw position of the previous event, so each MOVE applies only the increment since then.
     */
    public int lastRawX;
    public int lastRawY;
    /**
     * Raw position at DOWN, used on release to tell a tap from a drag.
     */
    public int downRawX;
    public int downRawY;
    public int viewWidth;
    public int viewHeight;
    public long downTime;

    public interface ClickListener {
        /**
         * 点击: 点击事件
         */
        void onClick();
    }

    /**
     * 监听: 触摸事件，主要处理左右吸附和拖拽
     *
     * @param v     视图
     * @param event 事件
     * @return true if the listener has consumed the event
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //实现细节：setX为view左上角的坐标，rawX为触摸到的坐标
        if (viewWidth == 0 || viewHeight == 0) {
            //拖拽范围为父容器
            viewWidth = ((View) v.getParent()).getWidth();
            viewHeight = ((View) v.getParent()).getHeight();
        }

        switch (event.getAction()) {
            //在触摸时，记录起始位置x以及y坐标
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                downRawX = (int) event.getRawX();
                lastRawX = downRawX;
                downRawY = (int) event.getRawY();
                lastRawY = downRawY;
                break;
            //在移动过程中，随着手指的移动，进行坐标的变换
            case MotionEvent.ACTION_MOVE:
                int dx = (int) event.getRawX() - lastRawX;
                int dy = (int) event.getRawY() - lastRawY;
                //在规定范围内的拖动
                float x = v.getX() + dx;
                float y = v.getY() + dy;
                //检测是否到达边缘 左上右下
                x = x <= 0 ? 0 : x;
                y = y <= 0 ? 0 : y;
                // The right and bottom clamps keep the view fully inside the parent; with a 1080
                // px wide parent and a 200 px view, x stays within 0 to 880.
                x = x >= viewWidth - v.getWidth() ? viewWidth - v.getWidth() : x;
                y = y >= viewHeight - v.getHeight() ? viewHeight - v.getHeight() : y;
                v.setX(x);
                v.setY(y);
                //记录移动最后的位置Raw坐标
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                break;
            //松手时吸附到左右边缘
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                //点击事件
                int dx2 = (int) event.getRawX() - downRawX;
                int dy2 = (int) event.getRawY() - downRawY;
                // A tap means less than 5 px of travel on each axis and less than 500 ms; a CANCEL
                // that passes this test also fires the click.
                if (Math.abs(dx2) < 5 && Math.abs(dy2) < 5
                        && System.currentTimeMillis() - downTime < 500 && clickListener != null)
                    clickListener.onClick();

                // Only the left resting spot gets the 16 dp margin; the right one sits flush with
                // the parent's edge.
                int margin = dpToPx(v.getContext(), 16f);
                int screenLeftX = 0 + margin;
                int screenRightX = viewWidth - v.getWidth();
                int topBarMax = dpToPx(v.getContext(), 48f);
                int screenBottomY = viewHeight - v.getHeight() - topBarMax;//底部同样留出48dp

                //动画正在运行时不重新开始
                if (animator == null || !animator.isRunning()) {
                    int endX = screenLeftX;//停靠左侧还是右侧
                    //和父容器宽度的一半做对比
                    if ((int) v.getX() > viewWidth / 2) {
                        endX = screenRightX;
                    }

                    int startX = (int) v.getX();
                    int startY = (int) v.getY();

                    //纵向终点限制在上下边界之间
                    int endY = screenBottomY;
                    // With density 2, topBarMax is 96 px. In a 1920 px parent with a 200 px view,
                    // screenBottomY is 1624, so startY 50 settles at 96, 800 stays at 800 and 1700
                    // moves to 1624.
                    if (startY < screenBottomY)
                        endY = startY > topBarMax ? startY : topBarMax;

                    //x轴终点距离
                    int distanceX = startX - endX;
                    //y轴终点距离
                    int distanceY = startY - endY;

                    animator = ValueAnimator.ofFloat(0, 1);
                    animator.setDuration(400);
                    animator.addUpdateListener(animation -> {
                        float value = (float) animation.getAnimatedValue();
                        v.setX(startX - distanceX * value);
                        v.setY(startY - distanceY * value);
                    });
                    animator.start();
                }
                break;
        }
        // Every event is consumed, so clicks reach the caller only through clickListener.
        return true;
    }

    /**
     * dp转px
     *
     * @param context 上下文
     * @param dp      dp值
     * @return px值
     */
    public int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 16 dp at density 1.33 is
        // 21.28, which gives 21.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 设置点击事件监听: 设置点击事件监听
     *
     * @param clickListener 点击事件监听
     * @return {@link DragTouchListener} 拖拽触摸监听程序
     */
    public DragTouchListener setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Kept across touches, so a release while the settle animation is running does not start a
     * second one.
     */
    public ValueAnimator animator;
}

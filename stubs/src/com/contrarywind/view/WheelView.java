// Small working replacement of WheelView: a flat scrolling wheel that snaps to one item.
// Its fling, inertia and message handling are the project's wheel.gesture / wheel.scroll classes.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import wheel.gesture.FlingGestureListener;
import wheel.gesture.OnItemSelectedListener;
import wheel.picker.PickerItem;
import wheel.scroll.SmoothScrollTask;
import wheel.scroll.WheelHandler;

public class WheelView extends View {
    public enum ACTION {
        CLICK, FLING, DAGGLE
    }

    private static final int VISIBLE_ITEMS = 7;

    private final Handler handler = new WheelHandler(this);
    private final GestureDetector gestureDetector;
    /** One daemon thread runs the scroll tasks of all wheels. */
    private static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "WheelView");
        t.setDaemon(true);
        return t;
    });
    private volatile ScheduledFuture<?> mFuture;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private String label;
    private boolean isCenterLabel = true;
    private boolean isLoop;
    private float lineSpacingMultiplier = 1.6f;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private float itemHeight;
    private int initPosition;
    private volatile float totalScrollY;
    private int clickTarget;
    private float lastY;
    private float downY;
    private long downTime;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new FlingGestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        // Unlike the library, whose setAdapter leaves the position alone, this resets the wheel to
        // item 0 and stops any running scroll.
        setCurrentItem(0);
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public boolean isLoop() {
        return isLoop;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void isCenterLabel(boolean isCenterLabel) {
        this.isCenterLabel = isCenterLabel;
    }

    /** Size in dp, as the pickers' content text size. */
    public void setTextSize(float size) {
        paint.setTextSize(getResources().getDisplayMetrics().density * size);
        measureItemHeight();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        measureItemHeight();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    private void measureItemHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        itemHeight = (textHeight > 0 ? textHeight : paint.getTextSize()) * lineSpacingMultiplier;
        requestLayout();
    }

    public void setCurrentItem(int index) {
        cancelFuture();
        // The library stores the index unclamped. Here it is clamped, so 9 on a 5-item wheel
        // selects 4, and any index with no adapter or no items selects 0.
        initPosition = adapter == null || adapter.getItemsCount() == 0 ? 0 : Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
        totalScrollY = 0;
        invalidate();
    }

    public int getCurrentItem() {
        int n = getItemsCount();
        if (n == 0) return 0;
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        return isLoop ? ((index % n) + n) % n : Math.max(0, Math.min(index, n - 1));
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    /** The WheelHandler that the scroll tasks post redraw (1000), fling end (2000) and selection (3000) to. */
    @Override
    public Handler getHandler() {
        return handler;
    }

    public void cancelFuture() {
        if (mFuture != null && !mFuture.isCancelled()) {
            mFuture.cancel(true);
            mFuture = null;
        }
    }

    /** Inertia after a fling, run by SmoothScrollTask. */
    public void scrollBy(float velocityY) {
        cancelFuture();
        mFuture = executor.scheduleWithFixedDelay(new SmoothScrollTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    /** Eases the wheel onto one item: the tapped one for CLICK, the nearest one otherwise; then reports the selection. */
    public void smoothScroll(ACTION action) {
        cancelFuture();
        int n = getItemsCount();
        if (n == 0 || itemHeight == 0) return;
        int target = action == ACTION.CLICK ? clickTarget : Math.round(totalScrollY / itemHeight);
        if (!isLoop) target = Math.max(-initPosition, Math.min(target, n - 1 - initPosition));
        final float goal = target * itemHeight;
        mFuture = executor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                float remaining = goal - totalScrollY;
                if (Math.abs(remaining) <= 1f) {
                    totalScrollY = goal;
                    handler.sendEmptyMessage(1000);
                    handler.sendEmptyMessage(3000);
                    cancelFuture();
                    return;
                }
                float step = remaining * 0.1f;
                if (Math.abs(step) < 1f) step = Math.signum(remaining);
                totalScrollY += step;
                handler.sendEmptyMessage(1000);
            }
        }, 0, 10, TimeUnit.MILLISECONDS);
    }

    public void onItemSelected() {
        // The listener is called at once here, while the library posts the selection to it after a
        // short delay.
        if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(getCurrentItem());
    }

    private String textOf(int index) {
        Object item = adapter.getItem(index);
        // Here an Integer item 5 shows as "5", while the library's wheel pads 0 to 9 to two digits
        // ("05").
        String text = item instanceof PickerItem ? ((PickerItem) item).getPickerViewText() : String.valueOf(item);
        return text == null ? "" : text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (itemHeight * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = getItemsCount();
        if (n == 0 || itemHeight == 0) return;
        float centerTop = (getHeight() - itemHeight) / 2f;
        int change = (int) Math.floor(totalScrollY / itemHeight);
        float frac = totalScrollY - change * itemHeight;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = (itemHeight - (fm.descent - fm.ascent)) / 2f - fm.ascent;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = initPosition + change + i;
            if (isLoop) index = ((index % n) + n) % n;
            else if (index < 0 || index >= n) continue;
            float top = centerTop + i * itemHeight - frac;
            boolean center = Math.abs(top - centerTop) < itemHeight / 2f;
            String text = textOf(index);
            if (label != null && (!isCenterLabel || center)) text += label;
            paint.setColor(center ? textColorCenter : textColorOut);
            canvas.drawText(text, getWidth() / 2f, top + baseline, paint);
        }
        dividerPaint.setColor(dividerColor);
        canvas.drawLine(0, centerTop, getWidth(), centerTop, dividerPaint);
        canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, dividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = downY = event.getRawY();
                downTime = System.currentTimeMillis();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                totalScrollY += dy;
                if (!isLoop) {
                    float top = -initPosition * itemHeight - itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight + itemHeight;
                    totalScrollY = Math.max(top, Math.min(totalScrollY, bottom));
                }
                invalidate();
                break;
            default:
                if (!fling) {
                    boolean click = Math.abs(event.getRawY() - downY) < itemHeight / 3f && System.currentTimeMillis() - downTime < 300;
                    if (click) {
                        float fromCenter = event.getY() - getHeight() / 2f;
                        clickTarget = Math.round(totalScrollY / itemHeight) + Math.round(fromCenter / itemHeight);
                        smoothScroll(ACTION.CLICK);
                    } else {
                        smoothScroll(ACTION.DAGGLE);
                    }
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelFuture();
        super.onDetachedFromWindow();
    }
}

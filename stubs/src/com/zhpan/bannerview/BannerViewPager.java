// Small working replacement of BannerViewPager: a ViewPager2 in a frame, with dot indicator, auto-play and page clicks.
package com.zhpan.bannerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * Unlike the library, paging is not circular and there is no setCanLoop: auto-play wraps from the
 * last page back to the first by a smooth scroll. The indicator is only a row of dots, without the
 * library's other indicator styles or its gravity and margin settings. There is no
 * setLifecycleRegistry, so the loop stops only on detach, on touch or through setAutoPlay(false).
 */
public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends FrameLayout {
    /** Page styles, as the library's PageStyle constants. */
    public static final int PAGE_STYLE_NORMAL = 0, PAGE_STYLE_MULTI_PAGE = 2, PAGE_STYLE_MULTI_PAGE_OVERLAP = 4, PAGE_STYLE_MULTI_PAGE_SCALE = 8;
    /** Indicator slide modes, as the library's IndicatorSlideMode constants: NORMAL jumps, the others follow the scroll. */
    public static final int SLIDE_MODE_NORMAL = 0;

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    private final ViewPager2 mViewPager;
    private final DotIndicator mIndicator;
    private BaseBannerAdapter<T, VH> mAdapter;
    private OnPageClickListener mPageClickListener;
    private ViewPager2.OnPageChangeCallback mPageChangeCallback;
    private boolean mAutoPlay;
    private boolean mLooping;
    private int mInterval = 3000;
    private int mScrollDuration = 500;
    private int mPageStyle = PAGE_STYLE_NORMAL;
    private int mPageMargin;
    private int mLeftReveal;
    private int mRightReveal;
    private ValueAnimator mAnimator;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mLooping) return;
            if (getData().size() > 1 && !mViewPager.isFakeDragging()) showNextPage();
            postDelayed(this, mInterval + mScrollDuration);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new DotIndicator(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(10);
        addView(mIndicator, lp);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mIndicator.onScrolled(position, positionOffset);
            }
        });
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        if (!autoPlay) stopLoop();
        return this;
    }

    public BannerViewPager<T, VH> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    /** Duration of one automatic page turn, in milliseconds. */
    public BannerViewPager<T, VH> setScrollDuration(int scrollDuration) {
        // Here it times only the auto-play drag and adds to the loop period. setCurrentItem calls
        // and the wrap back to the first page keep ViewPager2's own speed, whereas the library
        // applies the duration to its pager's scrolls.
        mScrollDuration = scrollDuration;
        return this;
    }

    public BannerViewPager<T, VH> setPageStyle(int pageStyle) {
        mPageStyle = pageStyle;
        return this;
    }

    public BannerViewPager<T, VH> setPageMargin(int pageMargin) {
        mPageMargin = pageMargin;
        return this;
    }

    /** Width of the neighbouring pages left visible on each side (multi-page styles). */
    public BannerViewPager<T, VH> setRevealWidth(int revealWidth) {
        return setRevealWidth(revealWidth, revealWidth);
    }

    public BannerViewPager<T, VH> setRevealWidth(int leftRevealWidth, int rightRevealWidth) {
        mLeftReveal = leftRevealWidth;
        mRightReveal = rightRevealWidth;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorVisibility(int visibility) {
        mIndicator.setVisibility(visibility);
        return this;
    }

    /**
     * Any mode other than NORMAL just slides the checked dot with the scroll; the library's worm,
     * scale and colour effects are not drawn.
     */
    public BannerViewPager<T, VH> setIndicatorSlideMode(int slideMode) {
        mIndicator.slideMode = slideMode;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderRadius(int radius) {
        mIndicator.radius = radius;
        mIndicator.requestLayout();
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderColor(int normalColor, int checkedColor) {
        mIndicator.normalColor = normalColor;
        mIndicator.checkedColor = checkedColor;
        mIndicator.invalidate();
        return this;
    }

    public BannerViewPager<T, VH> setAdapter(BaseBannerAdapter<T, VH> adapter) {
        mAdapter = adapter;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener listener) {
        mPageClickListener = listener;
        if (mAdapter != null) mAdapter.mPageClickListener = listener;
        return this;
    }

    /** The banner holds one page callback, as the library does: a new one replaces the last. */
    public BannerViewPager<T, VH> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        if (mPageChangeCallback != null) mViewPager.unregisterOnPageChangeCallback(mPageChangeCallback);
        mViewPager.registerOnPageChangeCallback(mPageChangeCallback = callback);
        return this;
    }

    public void create() {
        create(null);
    }

    public void create(List<T> data) {
        if (mAdapter == null) throw new NullPointerException("You must set adapter for BannerViewPager");
        mAdapter.mPageClickListener = mPageClickListener;
        mAdapter.setData(data);
        applyPageStyle();
        mViewPager.setAdapter(mAdapter);
        mIndicator.setCount(mAdapter.getItemCount());
        startLoop();
    }

    public void refreshData(List<T> data) {
        if (mAdapter == null) return;
        stopLoop();
        mAdapter.setData(data);
        mAdapter.notifyDataSetChanged();
        int count = mAdapter.getItemCount();
        mIndicator.setCount(count);
        if (count > 0 && mViewPager.getCurrentItem() >= count) mViewPager.setCurrentItem(0, false);
        mIndicator.onScrolled(mViewPager.getCurrentItem(), 0f);
        startLoop();
    }

    private void applyPageStyle() {
        RecyclerView recycler = (RecyclerView) mViewPager.getChildAt(0);
        boolean multi = mPageStyle != PAGE_STYLE_NORMAL;
        if (multi) {
            mViewPager.setOffscreenPageLimit(1);
            recycler.setPadding(mLeftReveal + mPageMargin, 0, mRightReveal + mPageMargin, 0);
            recycler.setClipToPadding(false);
        }
        final MarginPageTransformer margin = new MarginPageTransformer(mPageMargin);
        // OVERLAP gets the same up-to-15% shrink as SCALE here, and pages never overlap, unlike
        // the library's overlap style.
        final boolean scale = mPageStyle == PAGE_STYLE_MULTI_PAGE_OVERLAP || mPageStyle == PAGE_STYLE_MULTI_PAGE_SCALE;
        mViewPager.setPageTransformer((page, position) -> {
            margin.transformPage(page, position);
            if (scale) {
                float s = 1f - 0.15f * Math.min(1f, Math.abs(position));
                page.setScaleX(s);
                page.setScaleY(s);
            }
        });
    }

    public List<T> getData() {
        return mAdapter == null ? new java.util.ArrayList<>() : mAdapter.getData();
    }

    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        mViewPager.setCurrentItem(item);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        mViewPager.setCurrentItem(item, smoothScroll);
    }

    public void startLoop() {
        if (!mAutoPlay || mLooping || getData().size() < 2) return;
        mLooping = true;
        postDelayed(mLoopRunnable, mInterval);
    }

    public void stopLoop() {
        mLooping = false;
        removeCallbacks(mLoopRunnable);
    }

    /** Drags the pager by one page width over mScrollDuration; from the last page it goes back to the first. */
    private void showNextPage() {
        int next = mViewPager.getCurrentItem() + 1;
        if (next >= getData().size()) {
            mViewPager.setCurrentItem(0, true);
            return;
        }
        if (mAnimator != null) mAnimator.cancel();
        View recycler = mViewPager.getChildAt(0);
        final int distance = recycler.getWidth() - recycler.getPaddingLeft() - recycler.getPaddingRight();
        if (distance <= 0 || !mViewPager.beginFakeDrag()) {
            mViewPager.setCurrentItem(next, true);
            return;
        }
        mAnimator = ValueAnimator.ofInt(0, distance);
        mAnimator.setDuration(mScrollDuration);
        final int[] last = {0};
        mAnimator.addUpdateListener(a -> {
            int v = (int) a.getAnimatedValue();
            if (mViewPager.isFakeDragging()) mViewPager.fakeDragBy(-(v - last[0]));
            last[0] = v;
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mViewPager.isFakeDragging()) mViewPager.endFakeDrag();
            }
        });
        mAnimator.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mAutoPlay) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                stopLoop();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                startLoop();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        if (mAnimator != null) mAnimator.cancel();
        super.onDetachedFromWindow();
    }

    /** Row of dots; the checked dot follows the scroll, or jumps in SLIDE_MODE_NORMAL. */
    private static class DotIndicator extends View {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int count;
        int radius;
        int normalColor = 0x88FFFFFF;
        int checkedColor = 0xFFFFFFFF;
        int slideMode = SLIDE_MODE_NORMAL;
        float current;

        DotIndicator(Context context) {
            super(context);
            radius = (int) (3 * context.getResources().getDisplayMetrics().density + 0.5f);
        }

        void setCount(int count) {
            this.count = count;
            current = 0;
            requestLayout();
            invalidate();
        }

        void onScrolled(int position, float offset) {
            current = slideMode == SLIDE_MODE_NORMAL ? Math.round(position + offset) : position + offset;
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int gap = radius * 2;
            int w = count > 1 ? count * radius * 2 + (count - 1) * gap : 0;
            setMeasuredDimension(w, count > 1 ? radius * 2 : 0);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (count < 2) return;
            float step = radius * 4;
            paint.setColor(normalColor);
            for (int i = 0; i < count; i++) canvas.drawCircle(radius + i * step, radius, radius, paint);
            paint.setColor(checkedColor);
            canvas.drawCircle(radius + Math.min(current, count - 1) * step, radius, radius, paint);
        }
    }
}

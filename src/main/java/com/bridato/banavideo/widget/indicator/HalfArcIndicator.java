/*
 * Draws two arcs under a tab strip that trade length as the pager scrolls. onPositionDataProvide
 * must store the tab bounds first, because onPageScrolled returns early without them.
 * onPageScrolled then blends the paint color from mColors by the scroll offset, records the centre
 * X of the current and next tab and the offset, and invalidates. onDraw reads only those stored
 * fields, so the arc at the current tab shrinks from 60 degrees to nothing while the arc at the
 * next tab grows to 60.
 */
package com.bridato.banavideo.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * 半圆弧指示器
 */
public class HalfArcIndicator extends View implements IPagerIndicator {
    public Paint mPaint;

    public List<Integer> mColors;

    public float mCurrentCenterX;
    public float mNextCenterX;

    public Interpolator mStartInterpolator = new AccelerateInterpolator();
    public Interpolator mEndInterpolator = new DecelerateInterpolator();

    public int strokeWidth;

    public float maxCircleRadius;
    public float minCircleRadius;
    public float yOffset;

    public List<PositionData> mPositionDataList;

    public float positionOffset;


    public HalfArcIndicator(Context context) {
        super(context);
        new Path();
        strokeWidth = 0;
        init(context);
    }

    public final void init(Context context) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // The 4dp stroke with round caps gives the arcs their thickness; the stroke width is read
        // once here, so later changes to strokeWidth do not reach the paint.
        strokeWidth = UIUtil.dip2px(context, 4);
        mPaint.setStrokeWidth(strokeWidth);
        maxCircleRadius = UIUtil.dip2px(context, 3.5);
        minCircleRadius = UIUtil.dip2px(context, 2);
        yOffset = UIUtil.dip2px(context, 1.5);
    }

    public float getMaxCircleRadius() {
        return maxCircleRadius;
    }

    public void setMaxCircleRadius(float maxCircleRadius) {
        this.maxCircleRadius = maxCircleRadius;
    }

    public float getMinCircleRadius() {
        return minCircleRadius;
    }

    public void setMinCircleRadius(float minCircleRadius) {
        this.minCircleRadius = minCircleRadius;
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Both arcs use the same oval, 20dp wide and running from 1.5 widths above the bottom to
        // 2dp above it. At density 3, width is 60px and the oval spans cx-30 to cx+30 and
        // getHeight()-90 to getHeight()-6.
        int width = UIUtil.dip2px(getContext(), 20);
        // Angles run clockwise from the right, so 60 to 120 degrees is the lower part of the oval.
        // The current arc starts at 60 and sweeps (1-offset)*60: at offset 0.25 it covers 60 to
        // 105 degrees.
        canvas.drawArc(new RectF(mCurrentCenterX - width / 2, getHeight() - width * 3 / 2, mCurrentCenterX + width / 2, getHeight() - UIUtil.dip2px(getContext(), 2)), 60, (1 - positionOffset) * 60, false, mPaint);
        // The next arc starts at 120 and sweeps backwards by 60*offset: at offset 0.25 it covers
        // 105 to 120 degrees. The two sweeps always add up to 60 degrees.
        canvas.drawArc(new RectF(mNextCenterX - width / 2, getHeight() - width * 3 / 2, mNextCenterX + width / 2, getHeight() - UIUtil.dip2px(getContext(), 2)), 120, -60 * positionOffset, false, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Nothing is drawn until onPositionDataProvide has supplied positions.
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        // The indexes wrap around the color list, and Math.abs keeps them non-negative. With 3
        // colors and position 4, the current color is index 1 and the next is index 2. With no
        // colors set, the paint keeps its last color.
        if (mColors != null && mColors.size() > 0) {
            // 计算颜色
            int currentColor = mColors.get(Math.abs(position) % mColors.size());
            int nextColor = mColors.get(Math.abs(position + 1) % mColors.size());
            int color = ArgbEvaluatorHolder.eval(positionOffset, currentColor, nextColor);
            mPaint.setColor(color);
        }

        // 计算锚点位置
        PositionData current = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position);
        PositionData next = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position + 1);
        // Each anchor is the midpoint between the item's mLeft and mRight.
        float leftX = current.mLeft + (current.mRight - current.mLeft) / 2;
        float rightX = next.mLeft + (next.mRight - next.mLeft) / 2;


        // 记录锚点位置
        mCurrentCenterX = leftX;
        mNextCenterX = rightX;
        // Stored for onDraw, which uses it to split the 60 degrees between the two arcs.
        this.positionOffset = positionOffset;

        mStartInterpolator.getInterpolation(positionOffset);
        mEndInterpolator.getInterpolation(positionOffset);
        mEndInterpolator.getInterpolation(positionOffset);
        mStartInterpolator.getInterpolation(positionOffset);

        // Requests the redraw that runs onDraw with the anchors just recorded.
        invalidate();
    }

    /**
     * Arrays.asList gives a fixed-size list backed by the varargs array; it is read on every
     * scroll step.
     */
    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }

    /**
     * A null argument falls back to a new AccelerateInterpolator, so the field is never null after
     * this call; setEndInterpolator does the same with a DecelerateInterpolator.
     */
    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator;
        if (mStartInterpolator == null) {
            mStartInterpolator = new AccelerateInterpolator();
        }
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator;
        if (mEndInterpolator == null) {
            mEndInterpolator = new DecelerateInterpolator();
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // The list is kept by reference, and every later scroll step reads from it.
        mPositionDataList = dataList;
    }
}

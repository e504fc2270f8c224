// Small working replacement of MagicIndicator: a horizontally scrolling strip of titles with an indicator under them.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private final HorizontalScrollView mScrollView;
    private final FrameLayout mContent;
    private final LinearLayout mTitleContainer;
    private final FrameLayout mIndicatorContainer;
    private CommonNavigatorAdapter mAdapter;
    private IPagerIndicator mIndicator;
    private final List<PositionData> mPositionDataList = new ArrayList<>();
    /** How far each title has entered: 1 = fully selected look, 0 = fully normal look. */
    private float[] mEnter = new float[0];
    private int mCurrentIndex;
    private int mScrollPosition;
    private float mCurrentOffset;

    public CommonNavigator(Context context) {
        super(context);
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mScrollView.setFillViewport(true);
        mContent = new FrameLayout(context);
        mIndicatorContainer = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mContent.addView(mIndicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mContent.addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mScrollView.addView(mContent, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Each call rebuilds at once, even with the same adapter, and no data-set observer is
     * registered, so a changed count shows only after setAdapter is called again; the library
     * watches the adapter for changes.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        build();
    }

    private void build() {
        mTitleContainer.removeAllViews();
        mIndicatorContainer.removeAllViews();
        mIndicator = null;
        if (mAdapter == null) return;
        int count = mAdapter.getCount();
        mEnter = new float[count];
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(getContext(), i);
            if (title instanceof View) {
                mTitleContainer.addView((View) title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
        }
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            mIndicatorContainer.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mCurrentIndex >= count) mCurrentIndex = 0;
        mScrollPosition = mCurrentIndex;
        mCurrentOffset = 0f;
        select(mCurrentIndex, true);
        requestLayout();
    }

    private IPagerTitleView titleAt(int i) {
        View v = mTitleContainer.getChildAt(i);
        return v instanceof IPagerTitleView ? (IPagerTitleView) v : null;
    }

    /** Moves title i toward the selected look (enter > its current state) or away from it. */
    private void setEnter(int i, float enter, boolean leftToRight) {
        IPagerTitleView t = titleAt(i);
        if (t == null || mEnter[i] == enter) return;
        mEnter[i] = enter;
        // A title losing its selected look still gets onEnter with the shrinking fraction, and
        // gets onLeave only at 0, always with 1; the library's navigator reports gradual onLeave
        // fractions instead.
        if (enter > 0f) {
            t.onEnter(i, mEnter.length, enter, leftToRight);
        } else {
            t.onLeave(i, mEnter.length, 1f, leftToRight);
        }
    }

    /** Tells every title whether it is selected; with resetLook also puts each at its final look at once. */
    private void select(int index, boolean resetLook) {
        int count = mEnter.length;
        for (int i = 0; i < count; i++) {
            IPagerTitleView t = titleAt(i);
            if (t == null) continue;
            // Every title gets onSelected or onDeselected on every call, even if its state did not
            // change; the library tracks which titles are already deselected and skips the
            // repeats.
            if (i == index) t.onSelected(i, count);
            else t.onDeselected(i, count);
            if (resetLook) {
                mEnter[i] = -1f;
                setEnter(i, i == index ? 1f : 0f, true);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mPositionDataList.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData d = new PositionData();
            d.mLeft = v.getLeft();
            d.mTop = v.getTop();
            d.mRight = v.getRight();
            d.mBottom = v.getBottom();
            if (v instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView m = (IMeasurablePagerTitleView) v;
                d.mContentLeft = m.getContentLeft();
                d.mContentTop = m.getContentTop();
                d.mContentRight = m.getContentRight();
                d.mContentBottom = m.getContentBottom();
            } else {
                d.mContentLeft = d.mLeft;
                d.mContentTop = d.mTop;
                d.mContentRight = d.mRight;
                d.mContentBottom = d.mBottom;
            }
            mPositionDataList.add(d);
        }
        if (mIndicator != null && !mPositionDataList.isEmpty()) {
            mIndicator.onPositionDataProvide(mPositionDataList);
            mIndicator.onPageScrolled(mScrollPosition, mCurrentOffset, 0);
        }
        scrollToTitle(mScrollPosition, mCurrentOffset, false);
    }

    /** Keeps the point between title position and position + 1 in the middle of the strip. */
    private void scrollToTitle(int position, float offset, boolean smooth) {
        if (mPositionDataList.isEmpty() || position < 0 || position >= mPositionDataList.size()) return;
        PositionData cur = mPositionDataList.get(position);
        PositionData next = mPositionDataList.get(Math.min(position + 1, mPositionDataList.size() - 1));
        float center = cur.horizontalCenter() + (next.horizontalCenter() - cur.horizontalCenter()) * offset;
        int x = (int) (center - getWidth() / 2f);
        if (smooth) mScrollView.smoothScrollTo(x, 0);
        else mScrollView.scrollTo(x, 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mAdapter == null) return;
        mScrollPosition = position;
        mCurrentOffset = positionOffset;
        int count = mEnter.length;
        boolean leftToRight = position >= mCurrentIndex;
        for (int i = 0; i < count; i++) {
            if (i == position) setEnter(i, 1f - positionOffset, leftToRight);
            else if (i == position + 1) setEnter(i, positionOffset, leftToRight);
            else setEnter(i, 0f, leftToRight);
        }
        if (mIndicator != null) mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        scrollToTitle(position, positionOffset, false);
    }

    @Override
    public void onPageSelected(int position) {
        if (mAdapter == null) return;
        mCurrentIndex = position;
        // The titles and the indicator go to the selected page at once; a scroll still running moves them on.
        mScrollPosition = position;
        mCurrentOffset = 0f;
        select(position, true);
        if (mIndicator != null) mIndicator.onPageSelected(position);
        if (!mPositionDataList.isEmpty() && position < mPositionDataList.size()) {
            if (mIndicator != null) mIndicator.onPageScrolled(position, 0f, 0);
            scrollToTitle(position, 0f, true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // When scrolling becomes idle (state 0), onPageSelected runs again, so the titles and the
        // indicator get their selection callbacks a second time; the library's navigator only
        // records the state.
        if (state == 0 && mAdapter != null) {
            // Settled: put every title and the indicator exactly on the selected page.
            onPageSelected(mCurrentIndex);
        }
        if (mIndicator != null) mIndicator.onPageScrollStateChanged(state);
    }

    @Override
    public void onAttachToMagicIndicator() {
        build();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }
}

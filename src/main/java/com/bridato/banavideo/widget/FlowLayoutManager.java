/*
 * Lays out every adapter item in one pass, placing each after the previous one and wrapping to a
 * new row when it would cross the right padding. Rows stack downward by the height of their
 * tallest item. Scrolling keeps one offset, scrollY, which layout subtracts from every top.
 * scrollVerticallyBy keeps that offset within the content height measured at the last layout.
 */
package com.bridato.banavideo.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays out items left to right in rows, starting a new row when an item no longer fits; scrolls
 * vertically.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private int totalHeight;
    private int scrollY;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All views are scrapped and added again, so each layout starts from an empty parent.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft(), top = getPaddingTop(), rowHeight = 0;
        int right = getWidth() - getPaddingRight();
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child), h = getDecoratedMeasuredHeight(child);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int cw = w + lp.leftMargin + lp.rightMargin, ch = h + lp.topMargin + lp.bottomMargin;
            // The left > padding test keeps an item wider than the row on a row of its own instead
            // of wrapping again and again: with 100 px of room, two items of 60 go on two rows,
            // and a lone item of 150 stays at the row start.
            if (left + cw > right && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += rowHeight;
                rowHeight = 0;
            }
            layoutDecorated(child, left + lp.leftMargin, top + lp.topMargin - scrollY, left + lp.leftMargin + w, top + lp.topMargin + h - scrollY);
            left += cw;
            rowHeight = Math.max(rowHeight, ch);
        }
        totalHeight = top + rowHeight + getPaddingBottom();
        // When a data change shrinks the content, the old scrollY can lie past the end; clamping
        // it to 0..totalHeight−height and shifting the children by the difference keeps the bottom
        // in view.
        int clampedY = Math.max(0, Math.min(scrollY, Math.max(0, totalHeight - getHeight())));
        offsetChildrenVertical(scrollY - clampedY);
        scrollY = clampedY;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, totalHeight - getHeight());
        // dy is cut to what is left in each direction: with scrollY 50 and max 200, dy −80 gives
        // −50 and dy 300 gives 150.
        int travel = Math.max(-scrollY, Math.min(dy, max - scrollY));
        scrollY += travel;
        offsetChildrenVertical(-travel);
        return travel;
    }
}

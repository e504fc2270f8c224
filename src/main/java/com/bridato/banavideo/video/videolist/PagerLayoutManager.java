/*
 * Lays out pages in a linear list that snaps one page at a time, and reports page events to a
 * PageStateListener. The scroll calls store the latest delta in scrollDelta, and when a child view
 * detaches, its sign decides whether the release counts as moving to the next page. When scrolling
 * goes idle, the view the snap helper picks gives the selected position. Events raised while no
 * listener is set through setListener are dropped.
 */
package com.bridato.banavideo.video.videolist;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class PagerLayoutManager extends LinearLayoutManager {

    public PagerSnapHelper snapHelper;
    public int scrollDelta;
    public PageStateListener listener;

    public RecyclerView.OnChildAttachStateChangeListener attachStateListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    // A child count of one means this is the only attached view, so it is treated
                    // as the first page appearing.
                    if (listener != null && getChildCount() == 1) {
                        listener.onFirstPageAttached();
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    // A zero or positive last delta counts as forward, so onPageReleased gets
                    // isNext true.
                    if (scrollDelta >= 0) {
                        // scroll down
                        if (listener != null) {
                            listener.onPageReleased(true, getPosition(view));
                        }
                    } else {
                        // scroll up
                        if (listener != null) {
                            listener.onPageReleased(false, getPosition(view));
                        }
                    }
                }
            };

    public PagerLayoutManager(Context context) {
        super(context);

        initSnapHelper();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);

        // Removing the listener before adding it keeps a single registration when the view is
        // attached again.
        snapHelper.attachToRecyclerView(view);
        view.removeOnChildAttachStateChangeListener(attachStateListener);
        view.addOnChildAttachStateChangeListener(attachStateListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            View snapView = snapHelper.findSnapView(this);
            if (snapView == null) {
                return;
            }
            int position = getPosition(snapView);

            // Selection is reported only when one child remains, which is when the page has fully
            // settled; with 10 items, a snap to position 9 passes isBottom true.
            if (listener != null && getChildCount() == 1) {
                listener.onPageSelected(position, position == getItemCount() - 1);
            }

        }
    }

    public void setListener(PageStateListener l) {
        listener = l;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    public final void initSnapHelper() {
        snapHelper = new PagerSnapHelper();
    }

    public interface PageStateListener {
        void onFirstPageAttached();

        void onPageSelected(int adapterPosition, boolean isBottom);

        void onPageReleased(boolean isNext, int adapterPosition);
    }
}

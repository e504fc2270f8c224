/*
 * Shows either this list or a separate empty view, depending on whether the current adapter has
 * any items. setAdapter moves the data observer from the old adapter to the new one and runs it at
 * once, so visibility matches the data right away.
 */
package com.bridato.banavideo.video.videolist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewEmptySupport extends RecyclerView {

    public View emptyView;

    private Adapter<?> observedAdapter;

    public AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            Adapter<?> adapter = getAdapter();

            // With no adapter or no empty view nothing changes; only the whole-set onChanged
            // notification reaches this check, and setEmptyView alone does not refresh visibility.
            if (adapter != null && emptyView != null) {
                if (adapter.getItemCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    RecyclerViewEmptySupport.this.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    RecyclerViewEmptySupport.this.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    public RecyclerViewEmptySupport(Context context) {
        super(context);
    }

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void setAdapter(Adapter adapter) {
        // Unregistering first keeps the observer off an adapter this view no longer shows.
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        observedAdapter = adapter;

        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }

        dataObserver.onChanged();
    }

    public void setEmptyView(View empEmptyView) {
        this.emptyView = empEmptyView;
    }
}

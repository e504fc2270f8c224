/*
 * Shows a row of filter titles with one selected item and reports selection changes to a listener.
 * onBindViewHolder draws the selected state from selectedPosition, while onClick changes it
 * directly on the views of the old and new holders instead of rebinding. selectedHolder is the
 * shared state that links the two paths: binding records the holder of the selected item, and
 * clicking clears that holder before it marks the new one. Callers fill titles directly, and items
 * do not respond to clicks until setSelectionListener has been called.
 */
package com.bridato.banavideo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridato.banavideo.R;
import com.dorbero.base.mei.widget.circular.CircularImageView;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Index into titles; binding resets it to 0 once it is out of range.
     */
    public int selectedPosition = 0;

    public Context context;
    public List<String> titles = new ArrayList<>();

    public FilterAdapter(Context context) {
        this.context = context;
    }

    public SelectionListener listener;
    /**
     * The holder last bound or clicked as selected, so the next click can clear its look without a
     * rebind.
     */
    public FilterViewHolder selectedHolder;

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        FilterViewHolder holder = (FilterViewHolder) h;
        String title = titles.get(position);
        // Every item gets the same default icon, and the badge is hidden in both branches.
        holder.icon.setImageResource(R.mipmap.icon_def);
        // Resets when selectedPosition is at or above the size, so an in-range item stays
        // selected.
        if (selectedPosition >= titles.size()) selectedPosition = 0;
        if (selectedPosition == position) {
            holder.badge.setVisibility(View.GONE);
            holder.titleView.setSelected(true);
            holder.selectedIndicator.setSelected(true);
            selectedHolder = holder;
        } else {
            holder.badge.setVisibility(View.GONE);
            holder.titleView.setSelected(false);
            holder.selectedIndicator.setSelected(false);
        }
        holder.titleView.setText(title);
        // The holder is stored as the tag so that the shared onClick can get back from the clicked
        // view to its position.
        holder.itemView.setTag(h);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a listener, clicks change nothing, not even the highlighted item.
        if (listener == null) return;
        FilterViewHolder h = (FilterViewHolder) v.getTag();
        int position = h.getAdapterPosition();
        // Clicking the item that is already selected does nothing, so the listener fires only when
        // the selection changes.
        if (selectedPosition != position) {
            // The old holder is cleared first so that only one item looks selected.
            if (selectedHolder != null && selectedHolder.icon != null) {
                selectedHolder.badge.setVisibility(View.GONE);
                selectedHolder.titleView.setSelected(false);
                selectedHolder.selectedIndicator.setSelected(false);
            }
            h.badge.setVisibility(View.GONE);
            h.titleView.setSelected(true);
            h.selectedIndicator.setSelected(true);
            selectedPosition = position;
            selectedHolder = h;
            // Type 1 is always passed, and the boolean the listener returns is ignored.
            listener.onSelect(1, position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.xlf_filter_item, parent, false);
        FilterViewHolder h = new FilterViewHolder(v);
        FrameLayout imageContainer = v.findViewById(R.id.filter_image_container);
        return h;
    }

    /**
     * Called with the selection type and the new adapter position; the adapter ignores the return
     * value.
     */
    public interface SelectionListener {
        boolean onSelect(int type, int position);
    }

    /**
     * Holds the views of one filter item, found by ID once, when the holder is created.
     */
    public static class FilterViewHolder extends RecyclerView.ViewHolder{
        public CircularImageView icon;
        public ImageView badge;
        public TextView titleView;
        public View selectedIndicator;

        public FilterViewHolder(View item) {
            super(item);
            icon = item.findViewById(R.id.filter_image_view);
            titleView = item.findViewById(R.id.filter_title_view);
            badge = item.findViewById(R.id.icon_new);
            selectedIndicator = item.findViewById(R.id.filter_selected_indicator);
        }

    }

}

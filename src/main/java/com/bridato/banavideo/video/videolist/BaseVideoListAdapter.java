package com.bridato.banavideo.video.videolist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridato.banavideo.video.BaseVideoSourceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the one-page-per-video list: holds the pages and tags each row with its position.
 */
public abstract class BaseVideoListAdapter extends RecyclerView.Adapter<BaseVideoListAdapter.BaseHolder> {
    public final Context context;
    public final List<BaseVideoSourceModel> list = new ArrayList<>();
    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public BaseVideoListAdapter(Context context) {
        this.context = context;
    }

    public List<? extends BaseVideoSourceModel> getDataList() {
        return list;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        // The lists find a row's page through this tag.
        holder.itemView.setTag(position);
    }

    public abstract static class BaseHolder extends RecyclerView.ViewHolder {
        public BaseHolder(@NonNull View itemView) {
            super(itemView);
        }

        /** The page's frame: the player's view goes in at the back. */
        public abstract ViewGroup getContainerView();

        /** The whole page. */
        public View getContentView() {
            return itemView;
        }

        /** Shown until the video draws its first frame. */
        public abstract ImageView getCoverView();
    }
}

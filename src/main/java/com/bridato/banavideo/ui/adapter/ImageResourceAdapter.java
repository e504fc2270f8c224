/*
 * Banner adapter over drawable resource ids: each page inflates item_top_image into an
 * ImageResourceViewHolder given roundCorner, and binding hands the id to that holder.
 */
package com.bridato.banavideo.ui.adapter;

import android.view.View;

import com.bridato.banavideo.R;
import com.zhpan.bannerview.BaseBannerAdapter;

public class ImageResourceAdapter extends BaseBannerAdapter<Integer, ImageResourceViewHolder> {
    public int roundCorner;

    public ImageResourceAdapter(int roundCorner) {
        this.roundCorner = roundCorner;
    }

    @Override
    protected void onBind(ImageResourceViewHolder holder, Integer data, int position, int pageSize) {
        holder.bindData(data, position, pageSize);
    }

    @Override
    public ImageResourceViewHolder createViewHolder(View itemView, int viewType) {
        return new ImageResourceViewHolder(itemView, roundCorner);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_top_image;
    }
}

/*
 * Applies the corner radius once, when the holder is created, so each bind only swaps the image
 * resource.
 */
package com.bridato.banavideo.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.bridato.banavideo.R;

import com.bridato.banavideo.widget.CornerImageView;
import com.zhpan.bannerview.BaseViewHolder;

public class ImageResourceViewHolder extends BaseViewHolder<Integer> {

    public ImageResourceViewHolder(@NonNull View itemView, int roundCorner) {
        super(itemView);
        CornerImageView corner = findView(R.id.banner_image);
        corner.setRoundCorner(roundCorner);
    }

    @Override
    public void bindData(Integer data, int position, int pageSize) {
        setImageResource(R.id.banner_image, data);
    }
}

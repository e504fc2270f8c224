/*
 * Pager adapter that shows each LocalMedia's originBitmap in a PercentImageView, using one shared
 * percent type for all pages. The activity changes that type through setPercent when an aspect tab
 * is chosen. setPercent rebinds every page, and convert applies the type before setting the image.
 */
package com.bridato.banavideo.ui.edit;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bridato.banavideo.R;
import com.bridato.banavideo.widget.PercentImageView;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorbero.base.mei.adapter.MeiBaseAdapter;

import java.util.List;

public class EditPicAdapter extends MeiBaseAdapter<LocalMedia> {

    /**
     * The aspect tab index, 0 to 2, applied to every page on bind.
     */
    public int percent;

    public EditPicAdapter() {
        super(R.layout.item_edit_pic);
    }

    @Override
    public void convert(BaseViewHolder helper, LocalMedia item) {
        PercentImageView percentImageView = helper.getView(R.id.imageView);
        percentImageView.setPercentType(percent);
        Bitmap bitmap = item.originBitmap;
        // When the bitmap is null, the image view keeps whatever it showed before.
        if (bitmap != null) {
            percentImageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void setNewData(@Nullable List<LocalMedia> data) {
        super.setNewData(data);
    }

    public void setPercent(int percent) {
        this.percent = percent;
        // A full rebind is needed because the type applies to every page, not to one item.
        notifyDataSetChanged();
    }
}

/*
 * Grid adapter for saved drafts. Each cell shows the draft's first picture, or a fallback image,
 * along with the last edit time. Taps on the delete icon and on the image are forwarded to the
 * OnDraftActionListener given at construction. The list starts empty and is filled later by the
 * owner.
 */
package com.bridato.banavideo.ui.draft;

import android.widget.ImageView;

import com.bridato.banavideo.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorbero.base.mei.adapter.MeiBaseAdapter;

import app.image.CoinUtils;
import app.widget.util.DensityUtils;

import java.util.ArrayList;

public class DraftAdapter extends MeiBaseAdapter<DraftBean> {
    public DraftAdapter.OnDraftActionListener listener;

    public interface OnDraftActionListener {
        void onDraftDelete(DraftBean bean, int position);

        void onDraftClick(DraftBean bean);
    }

    public DraftAdapter(OnDraftActionListener listener) {
        super(R.layout.item_draft, new ArrayList<>());
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, DraftBean item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        // Only the first picture's path is used as the thumbnail, center-cropped with 8dp rounded
        // corners. A null or empty list uses the bundled image instead.
        if (item.picList != null && item.picList.size() > 0) {
            Glide.with(imageView.getContext())
                    .load(item.picList.get(0).path)
                    .transform(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(8)))
                    .into(imageView);
        } else {
            // Setting the fallback explicitly also replaces any thumbnail left in a recycled
            // holder.
            imageView.setImageResource(R.mipmap.login_bg_second);
        }
        // draftTime is the epoch-millisecond edit time, and CoinUtils formats it for display.
        helper.setText(R.id.tv_last_editor_time, CoinUtils.formatTime(item.draftTime));
        helper.getView(R.id.iv_delete).setOnClickListener(v -> {
            // The position is read when the icon is tapped, not when the row is bound, so it
            // reflects any moves since binding. It is -1 (NO_POSITION) if the holder is detached.
            if (listener != null) listener.onDraftDelete(item, helper.getAdapterPosition());
        });
        imageView.setOnClickListener(v -> {
            if (listener != null) listener.onDraftClick(item);
        });
    }
}

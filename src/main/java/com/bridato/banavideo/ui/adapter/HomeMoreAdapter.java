/*
 * Binds a topic card: its name, its formatted use count with a suffix, and up to three preview
 * images, with a bundled default image for each missing slot.
 */
package com.bridato.banavideo.ui.adapter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bridato.banavideo.R;
import com.bridato.banavideo.ui.topic.TopicEntity;
import com.dorbero.base.mei.adapter.MeiBaseAdapter;
import com.dorbero.base.mei.widget.radius.RadiusImageView;

import app.image.CoinUtils;
import app.image.ImageOptions;

import java.util.List;

public class HomeMoreAdapter extends MeiBaseAdapter<TopicEntity> {

    public HomeMoreAdapter(List<TopicEntity> mData) {
        super(R.layout.item_recommend_topic, mData);
    }

    @Override
    public void convert(BaseViewHolder holder, TopicEntity data) {
        holder.setText(R.id.tv_topic_name, getNonEmpty(data.themeName))
                .setText(R.id.tv_topic_count, getNonEmpty(CoinUtils.formatCount(data.useCount) + "条动态"));

        RadiusImageView riv1 = holder.getView(R.id.riv_1);
        RadiusImageView riv2 = holder.getView(R.id.riv_2);
        RadiusImageView riv3 = holder.getView(R.id.riv_3);
        // A missing index or a null list gives an empty string, which selects that slot's default
        // drawable below.
        String pic1 = getPicAt(data.picsList, 0);
        String pic2 = getPicAt(data.picsList, 1);
        String pic3 = getPicAt(data.picsList, 2);
        // The load is posted so it runs after layout, when getWidth and getHeight return the
        // view's real size for the center-crop instead of 0 at bind time.
        riv1.post(() -> {
            Glide.with(getContext())
                    .load(TextUtils.isEmpty(pic1) ? R.mipmap.default_horizontal_1 : pic1)
                    .apply(ImageOptions.centerCropOptions(riv1.getWidth(),
                            riv1.getHeight()))
                    .into(riv1);
        });
        riv2.post(() -> {
            Glide.with(getContext())
                    .load(TextUtils.isEmpty(pic2) ? R.mipmap.default_horizontal_2 : pic2)
                    .apply(ImageOptions.centerCropOptions(riv2.getWidth(),
                            riv2.getHeight()))
                    .into(riv2);
        });
        riv3.post(() -> {
            Glide.with(getContext())
                    .load(TextUtils.isEmpty(pic3) ? R.mipmap.default_horizontal_3 : pic3)
                    .apply(ImageOptions.centerCropOptions(riv3.getWidth(),
                            riv3.getHeight()))
                    .into(riv3);
        });
    }

    /**
     * A list of two pictures returns "" for index 2; a null list returns "" for any index.
     */
    public final String getPicAt(List<String> pics, int index) {
        if (pics != null && pics.size() > index) {
            return pics.get(index);
        }
        return "";
    }
}

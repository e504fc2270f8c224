/*
 * Supplies banner pages to the banner view, picking a compact or full image layout and sending
 * page clicks to a listener chosen by the caller. BannerViewHolder does the binding, and this
 * adapter passes each click on to clickListener.
 */
package com.bridato.banavideo.ui.adapter;

import android.view.View;

import com.bridato.banavideo.R;
import com.bridato.banavideo.entity.BannerData;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import app.callback.ItemSelectListener;
import app.home.banner.BannerViewHolder;

import java.util.ArrayList;

public class BannerPicAdapter extends BaseBannerAdapter<BannerData, BaseViewHolder<BannerData>> {



    public boolean compactLayout = false;
    public ItemSelectListener clickListener;

    public BannerPicAdapter() {
    }
    public BannerPicAdapter(boolean compactLayout) {
        this.compactLayout = compactLayout;
    }
    @Override
    public int getViewType(int position) {
        return super.getViewType(position);
    }

    @Override
    public int getLayoutId(int viewType) {
        // The flag is only set through the constructor, so all pages of one adapter share the same
        // layout.
        return compactLayout ? R.layout.layout_image_mini : R.layout.layout_image;
    }

    @Override
    public BaseViewHolder<BannerData> createViewHolder(View itemView, int viewType) {
        // clickListener must be set before any page is clicked, since the lambda calls it without
        // a null check; it gets a new empty list, not the page's data.
        return new BannerViewHolder(itemView, (pos, data, view) -> clickListener.onItemSelected(pos, new ArrayList<>(), view));
    }

    @Override
    public void onBind(BaseViewHolder<BannerData> holder, BannerData data, int position, int pageSize) {
        holder.bindData(data, position, pageSize);
    }

    /**
     * Returns this so that it can be chained after the constructor.
     */
    public BannerPicAdapter setClickListener(ItemSelectListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }
}

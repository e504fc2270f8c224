package com.dorbero.base.mei.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Collection;
import java.util.List;

/**
 * A one-layout list adapter that counts the pages it has been given.
 */
public abstract class MeiBaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> implements LoadMoreModule {

    private int pageCount;

    public MeiBaseAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MeiBaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    public void setNewData(List<T> data) {
        super.setNewData(data);
        pageCount = data == null || data.isEmpty() ? 0 : 1;
    }

    @Override
    public void addData(Collection<? extends T> newData) {
        super.addData(newData);
        pageCount++;
    }

    /** The number of pages loaded so far. */
    public int getPageCount() {
        return pageCount;
    }

    /** The number of items, headers left out. */
    public int getDataCount() {
        return getData().size();
    }

    public String getNonEmpty(String text) {
        return text == null ? "" : text;
    }
}

/*
 * A multi-type list adapter with load-more support that counts how many pages of data it holds.
 * setNewData sets the count to 1, or to 0 for null or empty data, and each addData call adds one.
 * convert binds nothing here.
 */
package com.dorbero.base.mei.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Collection;
import java.util.List;

/**
 * A list adapter with one layout per item type that counts the pages it has been given.
 */
public class BaseMultiAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> implements LoadMoreModule {

    private int pageCount;

    public BaseMultiAdapter(List<T> data) {
        super(data);
    }

    @Override
    public void convert(BaseViewHolder holder, T item) {
    }

    @Override
    public void setNewData(List<T> data) {
        super.setNewData(data);
        pageCount = data == null || data.isEmpty() ? 0 : 1;
    }

    @Override
    public void addData(Collection<? extends T> newData) {
        super.addData(newData);
        // Every call counts as a page, even one with an empty collection.
        pageCount++;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getDataCount() {
        return getData().size();
    }

    public String getNonEmpty(String text) {
        return text == null ? "" : text;
    }
}

/*
 * Lists keyword strings using item_flowlayout; tapping a row's tv_tag sends that view and its
 * keyword to the listener given to the constructor.
 */
package com.bridato.banavideo.ui.search;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bridato.banavideo.R;
import com.dorbero.base.mei.adapter.MeiBaseAdapter;

import java.util.ArrayList;

public class FlowAdapter extends MeiBaseAdapter<String> {
    public OnTextClickListener itemClickListener;

    public interface OnTextClickListener {
        void onTextClick(View view, String keyword);
    }

    public FlowAdapter(OnTextClickListener onTextClickListener) {
        super(R.layout.item_flowlayout, new ArrayList());
        this.itemClickListener = onTextClickListener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, final String keyword) {
        baseViewHolder.setText(R.id.tv_tag, keyword);
        // The listener is set anew on each bind, so a recycled row reports the keyword it shows
        // now, not the one it showed before.
        baseViewHolder.getView(R.id.tv_tag).setOnClickListener(view -> this.itemClickListener.onTextClick(view, keyword));
    }
}

/*
 * Shows the hot keyword list with item_hot_search. Each row shows the keyword, a rank number and,
 * on the first data row only, a section title. Rank and title placement both depend on whether the
 * activity's history header is present, and taps pass the keyword to the constructor's listener.
 */
package com.bridato.banavideo.ui.search;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bridato.banavideo.R;
import com.dorbero.base.mei.adapter.MeiBaseAdapter;

import java.util.ArrayList;

public class SearchAdapter extends MeiBaseAdapter<String> {
    public OnTextClickListener itemClickListener;

    public interface OnTextClickListener {
        void onTextClick(View view, String keyword);
    }

    public SearchAdapter(OnTextClickListener onTextClickListener) {
        super(R.layout.item_hot_search, new ArrayList());
        this.itemClickListener = onTextClickListener;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, final String keyword) {
        int visibility = View.VISIBLE;
        // with the history header present, adapter positions are shifted by one
        boolean hasHistoryHeader = getHeaderLayoutCount() == 1;
        if (hasHistoryHeader) {
            // GONE on other rows, so the title takes no space there.
            if (baseViewHolder.getAdapterPosition() != 1) {
                visibility = View.GONE;
            }
            baseViewHolder.getView(R.id.history_title).setVisibility(visibility);
        } else {
            if (baseViewHolder.getAdapterPosition() != 0) {
                visibility = View.GONE;
            }
            baseViewHolder.getView(R.id.history_title).setVisibility(visibility);
        }
        // Rank is always 1 for the first keyword: without a header, position 0 gives rank 1; with
        // a header, position 1 gives rank 1.
        int rank = hasHistoryHeader ? baseViewHolder.getAdapterPosition() : baseViewHolder.getAdapterPosition() + 1;
        BaseViewHolder text = baseViewHolder.setText(R.id.tv_tag, keyword);
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(rank);
        // Ranks 1 to 3 use #FF873F and higher ranks #d2d2d2.
        text.setText(R.id.tv_item_order, sb.toString()).setTextColor(R.id.tv_item_order, Color.parseColor(rank > 3 ? "#d2d2d2" : "#FF873F"));
        // Rebound on every bind, so a recycled row sends its current keyword.
        baseViewHolder.getView(R.id.tv_tag).setOnClickListener(view -> this.itemClickListener.onTextClick(view, keyword));
    }
}

/*
 * Renders TopicEntity rows of three kinds chosen by itemType and reports taps through the
 * OnThemeClickListener passed to the constructor. Type 0 rows show a theme name and formatted use
 * count, type 1 rows report a selection with empty name and id, and type 2 rows get only the base
 * binding.
 */
package com.bridato.banavideo.ui.topic;

import androidx.annotation.NonNull;

import app.image.FormatUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bridato.banavideo.R;
import com.dorbero.base.mei.adapter.BaseMultiAdapter;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.ArrayList;

public class TopicSearchAdapter extends BaseMultiAdapter<TopicEntity> implements LoadMoreModule {
    public OnThemeClickListener listener;

    public TopicSearchAdapter(OnThemeClickListener listener) {
        super(new ArrayList<>());
        this.listener = listener;
        // Each itemType value is registered with its own layout here, and convert switches on the
        // same three values.
        addItemType(1, R.layout.topic_add);
        addItemType(2, R.layout.topic_list_title);
        addItemType(0, R.layout.topic_list_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TopicEntity item) {
        super.convert(helper, item);

        // Only types 0 and 1 get click listeners; type 2 leaves the switch without one.
        switch (item.itemType) {

            case 0:
                helper.setText(R.id.tv_topic_name, item.themeName)
                        .setText(R.id.tv_topic_in_num, FormatUtils.formatCount(item.useCount) + "");

                // Both the count text and the whole row report the same name and id, so a tap on
                // either picks this theme.
                helper.getView(R.id.tv_topic_in_num).setOnClickListener(view -> {
                    listener.onThemeSelected(item.themeName, item.themeId);
                });
                helper.itemView.setOnClickListener(v -> {
                    listener.onThemeSelected(item.themeName, item.themeId);
                });
                break;
            case 1:

                helper.itemView.setOnClickListener(v -> {
                    listener.onThemeSelected("", "");

                });
                break;
        }
    }

    public interface OnThemeClickListener {
        void onThemeSelected(String themeName, String themeId);
    }
}

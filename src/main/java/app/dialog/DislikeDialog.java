/*
 * Custom dislike dialog for the ad SDK, built on TTDislikeDialogAbstract and giving that base
 * class its layout and list view ids through the overridden getters. The constructor flattens the
 * SDK's nested filter words into one list, and FilterAdapter2 shows each word as a centered text
 * row. A tap closes the dialog and reports the chosen word through DislikeCallback, if one was
 * set.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.bridato.banavideo.R;

import java.util.ArrayList;
import java.util.List;

public class DislikeDialog extends TTDislikeDialogAbstract {
    public DislikeCallback dislikeCallback;

    public DislikeDialog(@NonNull Context context, List<FilterWord> filterWords) {
        super(context);
        // filterWords is assigned only here, after super(context). The adapter reads it later,
        // when onCreate runs.
        this.filterWords = flattenFilterWords(filterWords);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTDislikeListView listView = findViewById(R.id.lv_dislike);
        listView.setAdapter(new FilterAdapter2());
        // The dialog closes before the callback runs. If the adapter item cannot be read as a
        // FilterWord, the error is swallowed and the callback receives null.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (dislikeCallback != null) {
                FilterWord filterWord = null;
                try {
                    filterWord = (FilterWord) parent.getAdapter().getItem(position);
                } catch (Throwable ignore) {
                }
                dislikeCallback.onDislikeSelected(filterWord);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ad_dislike;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    public final List<FilterWord> filterWords;

    @Override
    public int[] getTTDislikeListViewIds() {
        return new int[]{R.id.lv_dislike};
    }

    public void setDislikeCallback(DislikeCallback dislikeCallback) {
        this.dislikeCallback = dislikeCallback;
    }

    public interface DislikeCallback {

        /**
         * 当点击一个选项后回调
         *
         * @param filterWord 点击的选项
         */
        void onDislikeSelected(FilterWord filterWord);
    }

    /**
     * Flattens depth-first: a word with second-level options is replaced by the flattened list of
     * its options and is not kept itself. For example, [A with options B and C, D] becomes [B, C,
     * D]. A null input gives an empty list, so the result is never null.
     */
    public final List<FilterWord> flattenFilterWords(List<FilterWord> options) {
        List<FilterWord> words = new ArrayList<>();
        if (options != null) {
            for (FilterWord filterWord : options) {
                if (filterWord.hasSecondOptions()) {
                    List<FilterWord> optionsList = flattenFilterWords(filterWord.getOptions());
                    words.addAll(optionsList);
                } else {
                    words.add(filterWord);
                }
            }
        }
        return words;
    }

    /**
     * 设置适配器，重新展示dislike数据
     */
    public class FilterAdapter2 extends BaseAdapter {

        @Override
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterWord filterWord = (FilterWord) getItem(position);
            TextView textView = new TextView(getContext());
            textView.setPadding(40, 40, 40, 40);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(filterWord.getName());
            return textView;
        }

    }
}

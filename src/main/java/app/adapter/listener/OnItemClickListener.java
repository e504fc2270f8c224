/*
 * Callback for a tap on a whole item in a BaseQuickAdapter, receiving the adapter, the item view
 * and its position.
 */
package app.adapter.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {

    void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);

}

package app.adapter.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * OnItemChildClick Listener.
 *
 */
public interface OnItemChildClickListener {
    /**
     * Callback Item Child View OnClick Event.
     *
     * @param adapter  RecyclerView Adapter.
     * @param view     Item Child View.
     * @param position Item Position.
     */
    void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                          @NonNull View view, int position);
}

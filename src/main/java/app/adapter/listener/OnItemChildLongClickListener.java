package app.adapter.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * OnItemChildLongClick Listener.
 *
 */
public interface OnItemChildLongClickListener {
    /**
     * Callback Item Child View LongClick Event.
     *
     * @param adapter  RecyclerView Adapter.
     * @param view     Item Child View.
     * @param position Item Position.
     */
    boolean onItemChildLongClick(@NonNull BaseQuickAdapter adapter,
                                 @NonNull View view, int position);
}

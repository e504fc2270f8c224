/*
 * Implements DetailVPAdapter.PageCallback on behalf of a DetailActivity, which it keeps from
 * construction in a final field.
 */
package app.detail.listener;

import com.bridato.banavideo.ui.detail.DetailActivity;
import com.bridato.banavideo.ui.detail.DetailVPAdapter;

/**
 * DetailVPAdapter.PageCallback 事件委托。
 */
public final class DetailAdapterListener implements DetailVPAdapter.PageCallback {

    private final DetailActivity activity;

    public DetailAdapterListener(DetailActivity activity) {
        this.activity = activity;
    }
}

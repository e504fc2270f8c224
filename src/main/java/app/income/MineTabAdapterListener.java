/*
 * Page listener for HomeVPAdapter that only holds a MineFragment and declares no methods of its
 * own.
 */
package app.income;

import com.bridato.banavideo.ui.adapter.HomeVPAdapter;
import com.bridato.banavideo.ui.home.MineFragment;

public final class MineTabAdapterListener implements HomeVPAdapter.PageListener {
    private final MineFragment fragment;

    public MineTabAdapterListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

}

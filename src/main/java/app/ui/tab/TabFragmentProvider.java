package app.ui.tab;

import com.bridato.banavideo.ui.adapter.HomeVPAdapter;
import com.bridato.banavideo.ui.user.UserFragment;

/**
 * Page listener that UserFragment hands to its HomeVPAdapter; the pager asks it for nothing.
 */
public class TabFragmentProvider implements HomeVPAdapter.PageListener {
    public final UserFragment fragment;

    public TabFragmentProvider(UserFragment fragment) {
        this.fragment = fragment;
    }
}

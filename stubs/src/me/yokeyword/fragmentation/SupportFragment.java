// Small working replacement of the Fragmentation library (not served): the members the app calls.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A fragment with a lazy first start and visible/invisible callbacks that follow resume, pause
 * and hide/show.
 */
public class SupportFragment extends Fragment implements ISupportFragment {

    private boolean lazyInitDone;
    private boolean supportVisible;

    /** Called once, the first time the fragment becomes visible. */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    public boolean isSupportVisible() {
        return supportVisible;
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility(!isHidden() && getUserVisibleHint());
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisibility(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility(isVisibleToUser && !isHidden() && isResumed());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility(!hidden && isResumed());
    }

    private void updateVisibility(boolean visible) {
        if (visible == supportVisible) {
            return;
        }
        supportVisible = visible;
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                onLazyInitView(null);
            }
            onVisible();
        } else {
            onInvisible();
        }
    }
}

// Small working replacement of the Fragmentation library (not served): the members the app calls.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public final class SupportHelper {

    private SupportHelper() {
    }

    /** The fragment of the given class that the manager holds, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends ISupportFragment> T findFragment(FragmentManager manager, Class<T> fragmentClass) {
        if (manager == null) {
            return null;
        }
        Fragment byTag = manager.findFragmentByTag(fragmentClass.getName());
        if (fragmentClass.isInstance(byTag)) {
            return (T) byTag;
        }
        for (Fragment fragment : manager.getFragments()) {
            if (fragmentClass.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        return null;
    }

    /** The top visible fragment that handles the back key, searching children first. */
    static boolean dispatchBack(FragmentManager manager) {
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment == null || !fragment.isAdded() || fragment.isHidden()) {
                continue;
            }
            if (dispatchBack(fragment.getChildFragmentManager())) {
                return true;
            }
            if (fragment instanceof ISupportFragment && ((ISupportFragment) fragment).onBackPressedSupport()) {
                return true;
            }
        }
        return false;
    }
}

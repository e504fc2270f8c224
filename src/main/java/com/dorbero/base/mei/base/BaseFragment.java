/*
 * Base fragment on StateBaseFragment that fixes the setup order. After the view is created, it
 * registers with EventBus when useEventBus is true, then calls initView, initData and onViewReady,
 * and shows an empty tip with retry hidden if hasData is false. The helpers add, show and hide
 * fragments in the child manager, the activity's manager or the manager holding this fragment.
 * They commit with state loss allowed, so they do not throw after state is saved.
 */
package com.dorbero.base.mei.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorbero.base.mei.dialog.MeiCompatDialog;
import com.dorbero.base.mei.opti.StateBaseFragment;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends StateBaseFragment {

    public boolean fragmentVisible = false;

    @Override
    public void onInvisible() {
        fragmentVisible = false;
    }

    @Override
    public void onVisible() {
        fragmentVisible = true;
    }

    public boolean useEventBus() {
        return false;
    }

    public boolean hasData() {
        return true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering with the view rather than in onDestroy means a fragment whose view is torn
        // down, for example on a back stack, stops getting events; onViewCreated registers it
        // again.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    public abstract void initData();

    public abstract void initView();

    public abstract int getLayoutId();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The isRegistered check matters because onCreate already registered on first creation,
        // and EventBus rejects a second register of the same subscriber; only a view recreated
        // after onDestroyView reaches the register call.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
        onViewReady(savedInstanceState);
        // Checked after onViewReady, so a subclass can decide hasData from what initData loaded.
        if (!hasData()) {
            setRetryVisibility(View.GONE);
            showEmptyTip(new String[]{"无数据，快去浏览其他页面"});
        }
    }

    /**
     * Called once the view is set up by initView and initData.
     */
    public void onViewReady(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public int getContentLayoutRes() {
        return getLayoutId();
    }

    /**
     * findViewById
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getViewById(int id) {
        // Works only while the view exists; the cast is unchecked, so a mismatched T fails with a
        // ClassCastException at the caller's assignment.
        return (T) getView().findViewById(id);
    }

    public void hideFragment(Fragment fragment) {
        if (fragment.isVisible()) {
            getChildFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
        }
    }

    public void showFragmentWithAnim(Fragment fragment, int enter, int exit) {
        if (fragment.isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(enter, exit).show(fragment).commitAllowingStateLoss();
        } else {
            getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(enter, exit).add(android.R.id.content, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
        }
    }

    public void addFragment(int containerId, Fragment fragment) {
        addFragmentExclusive(containerId, fragment, false);
    }

    /**
     * Shows fragment if it is already added, otherwise adds it to containerId. With exclusive
     * true, it then walks the child list from the end and hides every other child fragment except
     * those of the same class and those tagged "publish".
     */
    public void addFragmentExclusive(int containerId, Fragment fragment, boolean exclusive) {
        if (!isAdded()){
            return;
        }

        if (fragment.isAdded()) {
            getChildFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        } else {
            getChildFragmentManager().beginTransaction().add(containerId, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
        }
        if (exclusive) {
            // The add above commits asynchronously, so the new fragment may be absent from this
            // list; the class check keeps it from being hidden either way.
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            if(fragments == null)
                return;

            for (int i = fragments.size() - 1; i >= 0; i--) {
                Fragment item = fragments.get(i);
                if (item != null && !item.getClass().getName().equals(fragment.getClass().getName())) {
                    if(item.getTag() != null && item.getTag().toString().equals("publish"))
                        continue;

                    hideFragment(item);
                }
            }
        }
    }

    public void showDialog(MeiCompatDialog dialog) {
        // The tag is "dialog_" plus the simple class name, so a ConfirmDialog is added as
        // "dialog_ConfirmDialog".
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(dialog, "dialog_" + dialog.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }


    /**
     * Searches the manager that holds this fragment, not the child manager, for an instance of
     * fragmentClass.
     */
    public <T extends ISupportFragment> T findSiblingFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getFragmentManager(), fragmentClass);
    }

    /**
     * Closes this fragment: removes it from the manager that holds it.
     */
    public void removeSelf() {
        // getParentFragmentManager throws when the fragment is not associated with a manager,
        // hence the isAdded guard.
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /**
     * 获取字符串（为空会返回空字符串）
     */
    public String defaultString(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }

}

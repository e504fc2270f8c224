/*
 * Base for dialogs built on MeiCompatDialog. onCreateView inflates the subclass's getLayoutId
 * layout without attaching it to the container. Once the activity is created, it runs initView and
 * then initData, so both can rely on the inflated view. The other methods show, add or remove
 * fragments in the dialog's child manager or in the hosting activity's content area, tagging each
 * added fragment with its class name and committing with state loss allowed.
 */
package com.dorbero.base.mei.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorbero.base.mei.dialog.MeiCompatDialog;

public abstract class BaseDialog extends MeiCompatDialog {

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public void showOrAddChildFragment(int containerId, Fragment fragment){
        // Returns before touching getChildFragmentManager, which throws while the dialog is not
        // attached.
        if (!isAdded()){
            return;
        }

        if (fragment.isAdded()){
            getChildFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        }else {
            getChildFragmentManager().beginTransaction().add(containerId, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
        }
    }

    public void showOrAddActivityFragment(Fragment fragment){
        if (fragment.isAdded()){
            getActivity().getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        }else {
            // A fragment not yet added is placed over the whole activity content view and tagged
            // with its class name.
            getActivity().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
        }
    }

    public void removeFragment(Fragment fragment){
        if (fragment.isAdded()){
            // Uses the manager that holds the fragment, so this works for child fragments and
            // activity fragments alike.
            fragment.getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }
}

/*
 * Binds the search screen: six views go into the activity's fields, and three views (back, clean
 * and confirm) send clicks to its onClick. The click views are also kept here so that unbind can
 * detach them; unbind throws on a second call.
 */
package com.bridato.banavideo.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridato.banavideo.R;

public class SearchActivity_ViewBinding implements Unbinder {
    public SearchActivity target;
    /**
     * Kept only for unbind, which removes their listeners.
     */
    public View backView;
    public View cleanView;
    public View confirmView;

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity searchActivity, View view) {
        this.target = searchActivity;
        View backView = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        searchActivity.ivBack = Utils.castView(backView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                searchActivity.onClick(view2);
            }
        });
        searchActivity.etSearch = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'etSearch'", EditText.class);
        View cleanView = Utils.findRequiredView(view, R.id.iv_clean, "field 'ivClean' and method 'onClick'");
        searchActivity.ivClean = Utils.castView(cleanView, R.id.iv_clean, "field 'ivClean'", ImageView.class);
        this.cleanView = cleanView;
        cleanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                searchActivity.onClick(view2);
            }
        });
        searchActivity.searchLayout = Utils.findRequiredViewAsType(view, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
        searchActivity.recycler = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recycler'", RecyclerView.class);
        searchActivity.associateFl = Utils.findRequiredViewAsType(view, R.id.associate_fl, "field 'associateFl'", FrameLayout.class);
        // tv_confirm has no field in the activity; it is looked up only to attach the click
        // listener.
        View confirmView = Utils.findRequiredView(view, R.id.tv_confirm, "method 'onClick'");
        this.confirmView = confirmView;
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                searchActivity.onClick(view2);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // target doubles as the bound flag: it is nulled here so that a repeat call reaches the
        // throw.
        SearchActivity searchActivity = this.target;
        if (searchActivity != null) {
            this.target = null;
            searchActivity.ivBack = null;
            searchActivity.etSearch = null;
            searchActivity.ivClean = null;
            searchActivity.searchLayout = null;
            searchActivity.recycler = null;
            searchActivity.associateFl = null;
            // Clearing the listeners drops each view's reference to the activity held by the
            // anonymous classes.
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.cleanView.setOnClickListener(null);
            this.cleanView = null;
            this.confirmView.setOnClickListener(null);
            this.confirmView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

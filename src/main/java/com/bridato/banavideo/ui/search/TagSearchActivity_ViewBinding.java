/*
 * Binds a TagSearchActivity's views and sends clicks on the back, clear and confirm views to its
 * onClick method, then undoes both on unbind. Views that have click handlers are first looked up
 * untyped, cast when a field needs them, and kept so that unbind can detach their listeners.
 * DebouncingOnClickListener suppresses rapid repeated taps, so a quick double tap on confirm
 * starts one search. Each lookup throws, with the quoted description, when an id is missing or the
 * view has the wrong type.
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

public class TagSearchActivity_ViewBinding implements Unbinder {
    public TagSearchActivity target;

    /**
     * These three are kept only so unbind can remove their click listeners; confirmView has no
     * matching activity field.
     */
    public View ivBackView;
    public View ivCleanView;
    public View confirmView;

    @UiThread
    public TagSearchActivity_ViewBinding(TagSearchActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clean, "field 'ivClean' and method 'onClick'");
        target.ivClean = Utils.castView(view, R.id.iv_clean, "field 'ivClean'", ImageView.class);
        ivCleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.associateFl = Utils.findRequiredViewAsType(source, R.id.associate_fl, "field 'associateFl'", FrameLayout.class);
        // The confirm view is needed only for its click, so no activity field is assigned.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TagSearchActivity target = this.target;
        // target is cleared on the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.etSearch = null;
        target.ivClean = null;
        target.searchLayout = null;
        target.recycler = null;
        target.associateFl = null;

        // Each listener holds the activity through the captured target, so detaching them stops
        // the views from keeping the activity alive.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivCleanView.setOnClickListener(null);
        ivCleanView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}

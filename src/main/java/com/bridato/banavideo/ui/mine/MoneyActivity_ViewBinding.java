/*
 * Connects MoneyActivity's back icon and title fields to views found under a given root view, and
 * clears them again in unbind. The layout must contain both ids, and unbind may run only once per
 * binding.
 */
package com.bridato.banavideo.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridato.banavideo.R;

public class MoneyActivity_ViewBinding implements Unbinder {
    public MoneyActivity target;

    @UiThread
    public MoneyActivity_ViewBinding(MoneyActivity target, View source) {
        this.target = target;

        // Both views are required; findRequiredViewAsType fails if an id is missing or the view
        // has another type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoneyActivity target = this.target;
        // The first unbind nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
    }
}

/*
 * Fills DraftActivity's four view fields by id from a root view and clears them again on unbind.
 * Each field is looked up as a required view of a given class. A binding can be unbound only once.
 */
package com.bridato.banavideo.ui.draft;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.bridato.banavideo.R;
import com.dorbero.base.mei.widget.radius.RadiusTextView;

import butterknife.internal.Utils;

public class DraftActivity_ViewBinding implements Unbinder {
    public DraftActivity activity;

    @UiThread
    public DraftActivity_ViewBinding(DraftActivity activity, View view) {
        this.activity = activity;
        // Each lookup throws if the id is missing or the view is of another class. The quoted
        // field name is used in that error message.
        this.activity.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        this.activity.tvRightNext = Utils.findRequiredViewAsType(view, R.id.tv_right_next, "field 'tvRightNext'", RadiusTextView.class);
        this.activity.flContainer = Utils.findRequiredViewAsType(view, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DraftActivity activity = this.activity;
        if (activity == null) {

            // A second unbind reaches this line because the first one set the activity reference
            // to null.
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The reference is dropped first, which marks this binding as spent and stops it from
        // holding the activity.
        this.activity = null;
        activity.ivBack = null;
        activity.tvTitle = null;
        activity.tvRightNext = null;
        activity.flContainer = null;
    }
}

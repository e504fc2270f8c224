/*
 * Looks up the five views the sheet fragment annotates and stores them in its fields, then clears
 * those fields again on unbind. Each lookup is required, so a missing view fails at bind time with
 * a message naming the field.
 */
package com.bridato.banavideo.ui.comment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridato.banavideo.R;

public class SheetCommentListFragment_ViewBinding implements Unbinder {
    public SheetCommentListFragment target;

    @UiThread
    public SheetCommentListFragment_ViewBinding(SheetCommentListFragment target,
                                                View source) {
        this.target = target;
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field " +
                "'ivClose'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field " +
                "'tvTitle'", TextView.class);
        target.flCommentList = Utils.findRequiredViewAsType(source, R.id.flCommentList,
                "field 'flCommentList'", FrameLayout.class);
        target.tvAddComment = Utils.findRequiredViewAsType(source, R.id.tvAddComment,
                "field 'tvAddComment'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field " +
                "'viewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SheetCommentListFragment target = this.target;
        // Unbinding works once; a second call throws because target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is nulled before the fields are cleared, so the repeat check above holds even if
        // clearing is interrupted.
        this.target = null;

        target.ivClose = null;
        target.tvTitle = null;
        target.flCommentList = null;
        target.tvAddComment = null;
        target.viewLine = null;
    }
}

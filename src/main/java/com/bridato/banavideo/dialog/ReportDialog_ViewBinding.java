/*
 * Binding created by ButterKnife.bind for ReportDialog. The constructor looks up seven required
 * TextViews in the dialog's root view and stores each in the matching ReportDialog field. It also
 * keeps its own reference to each view and attaches a debouncing listener that forwards clicks to
 * ReportDialog.onClick. unbind reverses this once: it clears the target, nulls the dialog's
 * fields, and detaches and drops every listener, so the views no longer hold the dialog.
 */
package com.bridato.banavideo.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.bridato.banavideo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReportDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    public ReportDialog target;

    /**
     * Each view field below holds the view bound to one id, in the order tv_reactionary,
     * tv_pornography, tv_fraud, tv_insult, tv_embezzle, tv_other and tv_cancel, so unbind can
     * remove its listener.
     */
    public View view2131298354;
    public View view2131298338;
    public View view2131298267;
    public View view2131298284;
    public View view2131298248;
    public View view2131298327;
    public View viewTvCancel;

    @UiThread
    public ReportDialog_ViewBinding(final ReportDialog reportDialog, View source) {
        this.target = reportDialog;

        View view;
        // findRequiredView throws if the id is missing from source, using the description string
        // to name the field and method in the error; castView then fails if the view is not a
        // TextView.
        view = Utils.findRequiredView(source, R.id.tv_reactionary, "field 'tvReactionary' and method 'onClick'");
        reportDialog.tvReactionary = Utils.castView(view, R.id.tv_reactionary, "field 'tvReactionary'", TextView.class);
        view2131298354 = view;
        // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
        // fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                reportDialog.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pornography, "field 'tvPornography' and method 'onClick'");
        reportDialog.tvPornography = Utils.castView(view, R.id.tv_pornography, "field 'tvPornography'", TextView.class);
        view2131298338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                reportDialog.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fraud, "field 'tvFraud' and method 'onClick'");
        reportDialog.tvFraud = Utils.castView(view, R.id.tv_fraud, "field 'tvFraud'", TextView.class);
        view2131298267 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                reportDialog.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_insult, "field 'tvInsult' and method 'onClick'");
        reportDialog.tvInsult = Utils.castView(view, R.id.tv_insult, "field 'tvInsult'", TextView.class);
        view2131298284 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                reportDialog.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_embezzle, "field 'tvEmbezzle' and method 'onClick'");
        reportDialog.tvEmbezzle = Utils.castView(view, R.id.tv_embezzle, "field 'tvEmbezzle'", TextView.class);
        view2131298248 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                reportDialog.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onClick'");
        reportDialog.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
        view2131298327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                reportDialog.onClick(clickedView);
            }
        });
        // The cancel view follows the same pattern; onClick tells it apart from the reasons by id.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        reportDialog.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                reportDialog.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportDialog reportDialog = target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // repeating the cleanup.
        if (reportDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as spent before any other step runs.
        target = null;

        reportDialog.tvReactionary = null;
        reportDialog.tvPornography = null;
        reportDialog.tvFraud = null;
        reportDialog.tvInsult = null;
        reportDialog.tvEmbezzle = null;
        reportDialog.tvOther = null;
        reportDialog.tvCancel = null;

        // Removing each listener breaks the link from the view back to the dialog through the
        // anonymous listener, and nulling the field lets the view be collected with its hierarchy.
        view2131298354.setOnClickListener(null);
        view2131298354 = null;
        view2131298338.setOnClickListener(null);
        view2131298338 = null;
        view2131298267.setOnClickListener(null);
        view2131298267 = null;
        view2131298284.setOnClickListener(null);
        view2131298284 = null;
        view2131298248.setOnClickListener(null);
        view2131298248 = null;
        view2131298327.setOnClickListener(null);
        view2131298327 = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
    }
}

/*
 * A dialog fragment that hands view lookup, dismissal, setup of the created Dialog and dismiss
 * notification to a single DialogDelegate built around this fragment.
 */
package com.dorbero.base.mei.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;

import g.o.a.a.dialog.DialogFragmentHost;
import g.o.a.a.dialog.DialogDelegate;

/**
 * 简单的对话框。
 *
 */
public class MeiCompatDialog extends AppCompatDialogFragment implements DialogFragmentHost {

    public final DialogDelegate delegate = new DialogDelegate(this);

    public <T extends View> T findView(@IdRes int viewId) {
        return delegate.findViewById(viewId);
    }

    @Override
    public void dismiss() {
        // Dismissal goes through the delegate instead of the inherited dismiss.
        delegate.dismissFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The delegate gets the Dialog after the platform builds it and before it is returned for
        // showing.
        delegate.applyWindowFlags(dialog);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The delegate is notified only after the fragment's own dismiss handling has run.
        delegate.notifyDismiss(dialog);
    }

}

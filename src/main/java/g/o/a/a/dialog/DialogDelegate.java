/*
 * Gives an AppCompatDialogFragment that implements DialogFragmentHost a set of helpers: optional
 * non-focusable window flags, view lookup in the fragment's view, forwarding of dismiss events to
 * an optional listener, and dismissal that tolerates saved state.
 */
package g.o.a.a.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatDialogFragment;

public class DialogDelegate {

    /**
     * Optional; notifyDismiss forwards to it only when it has been set.
     */
    public DialogInterface.OnDismissListener dismissListener;

    // 是否设置 FLAG_NOT_FOCUSABLE
    public boolean notFocusable = false;

    public AppCompatDialogFragment fragment;


    public DialogDelegate(DialogFragmentHost host) {
        // The host must itself be the fragment; the cast reference is what every other method here
        // acts on.
        if (host instanceof AppCompatDialogFragment) {
            fragment = (AppCompatDialogFragment) host;
        } else throw new RuntimeException("Must extends Fragment");
    }


    /**
     * Adds FLAG_NOT_FOCUSABLE only when notFocusable is set. The dialog must already have a
     * window.
     */
    public Dialog applyWindowFlags(Dialog dialog) {
        if (notFocusable) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        return dialog;
    }


    /**
     * The fragment's view must already exist, so this works only after the fragment has created
     * its view.
     */
    public <T extends View> T findViewById(final @IdRes int id) {
        return fragment.getView().findViewById(id);
    }


    public void notifyDismiss(DialogInterface dialogInterface) {
        if (dismissListener != null) {
            dismissListener.onDismiss(dialogInterface);
        }
    }


    public void dismissFragment() {
        // allow 调用过 save state 后提交，否则可能失败
        fragment.dismissAllowingStateLoss();
    }

}

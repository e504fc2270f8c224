/*
 * Two-button prompt whose behaviour comes from a listener set after construction. Cancel hands the
 * dialog to onCancel or, when no listener is set, just dismisses. Confirm does nothing until a
 * listener is set.
 */
package app.dialog;

import android.content.Context;
import android.widget.TextView;

import com.bridato.banavideo.R;

import base.ui.widget.dialog.BaseDialog2;

/**
 * A confirm/cancel prompt with a title; the listener decides what each button does.
 */
public class TitleDialog extends BaseDialog2 {
    /**
     * Read at tap time, so a listener assigned after construction still applies.
     */
    public TitleDialogListener listener;

    public interface TitleDialogListener {
        void onCancel(BaseDialog2 dialog);

        void onConfirm(BaseDialog2 dialog);
    }

    /** The logout prompt. */
    public TitleDialog(Context context) {
        this(context, "确定退出登录？");
    }

    public TitleDialog(Context context, String title) {
        super(context);
        setContentView(R.layout.dialog_title);
        TextView titleView = findViewById(R.id.tv_title);
        titleView.setText(title);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel(this);
            } else {
                dismiss();
            }
        });
        // There is no dismiss in this branch; onConfirm receives the dialog and has to close it
        // itself.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm(this);
            }
        });
    }

    public void setListener(TitleDialogListener listener) {
        this.listener = listener;
    }
}

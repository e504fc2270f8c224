/*
 * Shows a fixed confirm layout whose close icon dismisses the dialog and whose confirm text hands
 * the dialog to a ConfirmListener.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bridato.banavideo.R;

import base.ui.widget.dialog.BaseDialog2;

public class ConfirmDialog2 extends BaseDialog2 {
    public ConfirmDialog2(Context context, ConfirmListener listener) {
        super(context);
        this.listener = listener;
        setupView(context);
    }

    public ConfirmListener listener;

    public void setupView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        setContentView(contentView);
        contentView.findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
        // Confirm does not dismiss the dialog: the listener receives it and must close it. With a
        // null listener the tap does nothing and the dialog stays open.
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm(ConfirmDialog2.this);
            }
        });
    }

    public interface ConfirmListener {
        void onConfirm(ConfirmDialog2 dialog);
    }
}

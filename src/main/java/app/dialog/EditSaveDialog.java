/*
 * Offers save, give-up and cancel actions through an EditListener. Only cancel closes the dialog
 * directly. Save and give-up pass the dialog to the listener, which must dismiss it, and they do
 * nothing when the listener is null.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bridato.banavideo.R;

import base.ui.widget.dialog.BaseDialog2;

/**
 * 保存或放弃的底部对话框
 */
public class EditSaveDialog extends BaseDialog2 {
    public EditSaveDialog(Context context, EditListener listener) {
        super(context);
        this.listener = listener;
        setupView(context);
    }

    public EditListener listener;

    public final void setupView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_edit_save, null);
        setContentView(contentView);
        // Bottom gravity, MATCH_PARENT width on the base class's layoutParams and the
        // AlertDialogAnim window animation place the dialog along the bottom edge.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setWindowAnimations(R.style.AlertDialogAnim);

        contentView.findViewById(R.id.tv_save).setOnClickListener(v -> {
            if (listener != null) {
                listener.onSave(EditSaveDialog.this);
            }
        });

        contentView.findViewById(R.id.tv_give_up).setOnClickListener(v -> {
            if (listener != null) {
                listener.onGiveUp(EditSaveDialog.this);
            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public interface EditListener {
        void onSave(BaseDialog2 dialog);

        void onGiveUp(BaseDialog2 dialog);
    }
}

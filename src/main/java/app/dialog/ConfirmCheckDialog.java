/*
 * Asks the user to confirm, saving the checkbox choice through TaskStateManager before invoking
 * the caller's callback.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.bridato.banavideo.R;

import app.helper.TaskStateManager;
import base.ui.widget.dialog.BaseDialog2;

public class ConfirmCheckDialog extends BaseDialog2 {
    public ConfirmCallback callback;

    public ConfirmCheckDialog(Context context, ConfirmCallback callback) {
        super(context);
        this.callback = callback;
        setupView(context);
    }

    public final void setupView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_check_confirm, null);
        setContentView(contentView);
        CheckBox checkBox = findViewById(R.id.cb_tips);
        findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
        // On confirm the order is fixed: the checkbox state is stored with setWatchVideoWarm, then
        // the callback runs, then the dialog closes. The close button skips both the save and the
        // callback. callback must be non-null.
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            TaskStateManager.getInstance().setWatchVideoWarm(getContext(), checkBox.isChecked());
            callback.onConfirm();
            dismiss();
        });
    }

    public interface ConfirmCallback {

        void onConfirm();
    }
}

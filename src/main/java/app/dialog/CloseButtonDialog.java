/*
 * Displays a fixed layout with a close button and a confirm button; both only dismiss the dialog,
 * so nothing is reported back to the caller.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bridato.banavideo.R;

import base.ui.widget.dialog.BaseDialog2;

public class CloseButtonDialog extends BaseDialog2 {

    public CloseButtonDialog(Context context) {
        super(context);
        setupView(context);
    }

    public final void setupView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_close_auto_button, null);
        setContentView(contentView);
        // findViewById can find these buttons because setContentView has already run.
        findViewById(R.id.btn_close).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            dismiss();
        });
    }
}

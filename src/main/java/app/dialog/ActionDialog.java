/*
 * Fixed-text instruction dialog on the shared info layout. The action button dismisses first and
 * then calls the listener, so whatever the listener opens does not appear behind this dialog.
 */
package app.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.bridato.banavideo.R;

import base.ui.widget.dialog.BaseDialog2;

/**
 * Explains the store-rating task; the button closes it and runs the listener.
 */
public class ActionDialog extends BaseDialog2 {

    public interface OnActionListener {
        void onAction();
    }

    public ActionDialog(Activity context, OnActionListener listener) {
        super(context);
        setContentView(R.layout.dialog_info);
        ((TextView) findViewById(R.id.tv_title)).setText("应用商店好评");
        ((TextView) findViewById(R.id.tv_content)).setText(
                "1. 前往应用商店给本应用五星好评；\n2. 截图好评页面；\n3. 上传截图，审核通过后发放金币奖励。");
        TextView action = findViewById(R.id.tv_action);
        action.setText("上传截图");
        action.setOnClickListener(v -> {
            dismiss();
            listener.onAction();
        });
        // The close icon only dismisses and never calls the listener.
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }
}

/*
 * Sign-in result on the shared info layout, with signDays inserted into the body text. The action
 * button dismisses before calling the listener, while the close icon dismisses without calling it,
 * so the listener runs only after an explicit tap on the action.
 */
package app.dialog;

import android.content.Context;
import android.widget.TextView;

import com.bridato.banavideo.R;

import base.ui.widget.dialog.BaseDialog2;

/**
 * The sign-in result; the button closes it and runs the listener (a reward video).
 */
public class SignInDialog extends BaseDialog2 {

    public interface OnSignListener {
        void onSign();
    }

    public SignInDialog(Context context, int signDays, OnSignListener listener) {
        super(context);
        setContentView(R.layout.dialog_info);
        ((TextView) findViewById(R.id.tv_title)).setText("签到成功");
        ((TextView) findViewById(R.id.tv_content)).setText("已连续签到" + signDays + "天，看视频再领金币");
        TextView action = findViewById(R.id.tv_action);
        action.setText("看视频领金币");
        action.setOnClickListener(v -> {
            dismiss();
            listener.onSign();
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }
}

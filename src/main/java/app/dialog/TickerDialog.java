/*
 * Chest prompt on the shared info layout that inserts the given amount string into the body text
 * unchanged.
 */
package app.dialog;

import android.content.Context;
import android.widget.TextView;

import com.bridato.banavideo.R;

import base.ui.widget.dialog.BaseDialog2;

/**
 * The treasure chest: shows the current gold; the button hands the dialog to the listener.
 */
public class TickerDialog extends BaseDialog2 {

    public interface OnTickerListener {
        void onClick(BaseDialog2 dialog);
    }

    public TickerDialog(Context context, String amount, OnTickerListener listener) {
        super(context);
        setContentView(R.layout.dialog_info);
        ((TextView) findViewById(R.id.tv_title)).setText("开启宝箱");
        ((TextView) findViewById(R.id.tv_content)).setText("当前金币：" + amount);
        TextView action = findViewById(R.id.tv_action);
        action.setText("看视频开宝箱");
        // Unlike the close icon, the action button leaves the dialog open and passes it to the
        // listener, which has to dismiss it itself once it is done.
        action.setOnClickListener(v -> listener.onClick(this));
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }
}

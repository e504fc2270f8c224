/*
 * Static rules dialog on the shared info layout with fixed title, body and button text. Both the
 * button and the close icon only dismiss it, and it takes no listener.
 */
package app.dialog;

import android.content.Context;
import android.widget.TextView;

import com.bridato.banavideo.R;

import base.ui.widget.dialog.BaseDialog2;

/**
 * The sign-in rules.
 */
public class InfoDialog extends BaseDialog2 {

    public InfoDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_info);
        ((TextView) findViewById(R.id.tv_title)).setText("签到规则");
        ((TextView) findViewById(R.id.tv_content)).setText(
                "1. 每天可签到一次，连续签到天数越多，奖励越多；\n2. 中断签到后，连续天数从第1天重新计算；\n3. 签到后观看视频可额外获得金币。");
        TextView action = findViewById(R.id.tv_action);
        action.setText("我知道了");
        action.setOnClickListener(v -> dismiss());
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }
}

/*
 * Shows warning text from AdConfigManager.getTipText with an action that opens the group through
 * CoinUtils. It cannot be cancelled by a back press or an outside touch, and nothing here
 * dismisses it, so it stays open after the action too.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bridato.banavideo.R;

import app.image.CoinUtils;
import common.config.AdConfigManager;
import base.ui.widget.dialog.BaseDialog2;

public class TipDialog extends BaseDialog2 {
    public TextView infoText;

    public TipDialog(Context context) {
        super(context);
        setupView(context);
    }

    public final void setupView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_tip_warm, null);
        setContentView(contentView);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        infoText = contentView.findViewById(R.id.tv_desc);
        infoText.setText(AdConfigManager.getInstance().getTipText());
        contentView.findViewById(R.id.tv_action).setOnClickListener(v -> {
            CoinUtils.openQqGroup(context);
        });
        layoutParams.gravity = Gravity.CENTER;
    }
}

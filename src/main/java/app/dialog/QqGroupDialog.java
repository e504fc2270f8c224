/*
 * Offers to copy a fixed group number to the clipboard through QqGroupHelper or to open the group
 * through CoinUtils, with a cancel button. Each of the three buttons closes the dialog after its
 * action.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bridato.banavideo.R;

import app.image.CoinUtils;
import core.util.clipboard.QqGroupHelper;
import common.ui.ToastUtils;
import base.ui.widget.dialog.BaseDialog2;

public class QqGroupDialog extends BaseDialog2 {

    public QqGroupDialog(Context context) {
        super(context);
        setupView(context);
    }

    public void setupView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_qq_group, null);
        setContentView(contentView);
        contentView.findViewById(R.id.tv_copy).setOnClickListener(v -> {
            // The number string is hard-coded here, and the toast confirms the copy before the
            // dialog closes.
            QqGroupHelper.copyGroupNumber("123456789");
            ToastUtils.showToast("已复制QQ群");
            dismiss();
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        contentView.findViewById(R.id.tv_join_qq).setOnClickListener(v -> {
            CoinUtils.openQqGroup(context);
            dismiss();
        });
    }
}

/*
 * Shows a withdrawal outcome and cannot be cancelled by a back press or an outside touch. The
 * close icon dismisses it, while OK hands the dialog to a ResultListener without closing it.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bridato.banavideo.R;

import base.ui.widget.dialog.BaseDialog2;

public class WithdrawResultDialog extends BaseDialog2 {
    public int resultType;

    public WithdrawResultDialog(Context context, int resultType, ResultListener listener) {
        super(context);
        // resultType is stored before setupView runs, because the tip text is chosen from it
        // there.
        this.resultType = resultType;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.listener = listener;
        setupView(context);
    }

    public void setupView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_withdraw_result, null);
        setContentView(contentView);
        TextView tipsView = contentView.findViewById(R.id.tv_tips);
        // Only 0 means success; any other value, such as 1 or -1, shows the pending-review text.
        tipsView.setText(resultType == 0 ? "提现成功!" : "审核中~");
        contentView.findViewById(R.id.dialog_close).setOnClickListener(v -> {
            dismiss();
        });
        contentView.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm(this);
            }
        });
    }

    public ResultListener listener;

    public interface ResultListener {
        void onConfirm(WithdrawResultDialog dialog);
    }
}

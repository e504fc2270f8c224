/*
 * Shows a two-button confirmation dialog that hands both clicks to a ConfirmCallback, passing
 * itself so the receiver can dismiss it. Neither the back key nor a touch outside closes it.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bridato.banavideo.R;

import base.ui.widget.dialog.BaseDialog2;

public class ConfirmDialog3 extends BaseDialog2 {

    public ConfirmCallback callback;

    public ConfirmDialog3(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_privacy_3, null);
        setContentView(inflate);

        inflate.findViewById(R.id.tv_logout).setOnClickListener(v -> {
            // Clicks are ignored while no callback is set; tv_logout maps to onExit and tv_cancel
            // to onBack.
            if (this.callback != null) {
                this.callback.onExit(this);
            }
        });
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (this.callback != null) {
                this.callback.onBack(this);
            }
        });

        setCanceledOnTouchOutside(false);
    }

    public interface ConfirmCallback {

        void onBack(BaseDialog2 dialog);

        void onExit(BaseDialog2 dialog);

    }

    /**
     * Returns this, typed as BaseDialog2, so it can be chained before show().
     */
    public BaseDialog2 setCallback(ConfirmCallback callback) {
        this.callback = callback;
        return this;
    }


    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }
}

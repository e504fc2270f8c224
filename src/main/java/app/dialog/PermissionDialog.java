/*
 * Centered, fade-animated dialog whose confirm button opens this app's system settings page and
 * then closes, while cancel only closes.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.bridato.banavideo.R;
import com.luck.picture.lib.permissions.PermissionChecker;

import base.ui.widget.dialog.BaseDialog2;

public class PermissionDialog extends BaseDialog2 {

    public PermissionDialog(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_privacy, null);

        getWindow().setWindowAnimations(R.style.DialogFadeAnim);
        setContentView(inflate);
        // layoutParams comes from BaseDialog2; gravity CENTER places the window mid-screen.
        layoutParams.gravity = Gravity.CENTER;

        // findViewById on the dialog finds these views only because setContentView ran first.
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            PermissionChecker.launchAppDetailsSettings(getContext());
            dismiss();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}

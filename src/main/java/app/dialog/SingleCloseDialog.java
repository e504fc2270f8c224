/*
 * Shows the single-close layout, whose only wired control is the close icon. That icon dismisses
 * the dialog, and nothing is reported back to the caller.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bridato.banavideo.R;

import base.ui.widget.dialog.BaseDialog2;

public class SingleCloseDialog extends BaseDialog2 {

    public SingleCloseDialog(Context context) {
        super(context);
        setupView(context);
    }

    public void setupView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_single_close, null);
        setContentView(contentView);
        contentView.findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
    }
}

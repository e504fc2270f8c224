/*
 * Shows a notice layout with a close control and a got-it button. Both only dismiss the dialog, so
 * nothing is reported back to the caller.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bridato.banavideo.R;

import base.ui.widget.dialog.BaseDialog2;

public class DoubleCloseDialog extends BaseDialog2 {

    public DoubleCloseDialog(Context context) {
        super(context);
        setupView(context);
    }

    public void setupView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_double_close, null);
        setContentView(contentView);
        contentView.findViewById(R.id.dialog_close).setOnClickListener(v -> dismiss());
        contentView.findViewById(R.id.btn_got_it).setOnClickListener(v -> dismiss());
    }
}

/*
 * Shows a caller-supplied title and body with a close icon. The constructor stores both strings
 * before calling setupViews, which reads them, so that order must stay.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bridato.banavideo.R;

import base.ui.widget.dialog.BaseDialog2;

public class MessageDialog extends BaseDialog2 {
    public String title, content;

    public MessageDialog(Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
        setupViews(context);
    }

    public TextView titleView, contentView;

    public void setupViews(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_message, null);
        setContentView(contentView);
        titleView = contentView.findViewById(R.id.tv_title);
        // The local View named contentView shadows the TextView field, so "this." is needed to
        // assign the field.
        this.contentView = contentView.findViewById(R.id.tv_content);
        titleView.setText(title);
        this.contentView.setText(content);
        contentView.findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
    }
}

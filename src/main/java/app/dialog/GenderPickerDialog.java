/*
 * Full-width bottom sheet whose two options dismiss the dialog before passing the fixed Chinese
 * label to the callback, so the callback receives the display string itself; cancel only
 * dismisses.
 */
package app.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.WindowManager;

import com.bridato.banavideo.R;

import base.ui.widget.dialog.BaseDialog2;

/**
 * Picks "男" or "女" from a bottom sheet.
 */
public class GenderPickerDialog extends BaseDialog2 {

    public interface GenderSelect {
        void onSelect(String gender);
    }

    public GenderPickerDialog(Activity context, GenderSelect select) {
        super(context);
        setContentView(R.layout.dialog_gender_picker);
        // Bottom gravity plus MATCH_PARENT width on the inherited layoutParams docks the sheet
        // along the screen's bottom edge.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        findViewById(R.id.tv_man).setOnClickListener(v -> {
            dismiss();
            select.onSelect("男");
        });
        findViewById(R.id.tv_woman).setOnClickListener(v -> {
            dismiss();
            select.onSelect("女");
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}

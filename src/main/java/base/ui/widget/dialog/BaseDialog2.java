package base.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * The app's plain dialogs: no title, a transparent window, and the window attributes in
 * {@link #layoutParams}, which subclasses set after setContentView and which apply when shown.
 */
public class BaseDialog2 extends Dialog {

    public WindowManager.LayoutParams layoutParams;

    public BaseDialog2(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setAttributes(layoutParams);
    }
}

package core.ui.statusbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status-bar colour and text shade. {@code dark} asks for dark status-bar text (for light bars).
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /** Colours the bar, lays the content under it when transparent, and sets the text shade. */
    private static void apply(Activity activity, boolean dark, int color, boolean transparent) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (transparent) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
        window.setStatusBarColor(transparent ? Color.TRANSPARENT : color);
    }

    /** Sets only the text shade and keeps the bar's colour. */
    private static void shade(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setStatusBarColor(Activity activity, boolean dark, int color) {
        apply(activity, dark, color, false);
    }

    public static void setColor(Activity activity, boolean dark, int color) {
        apply(activity, dark, color, false);
    }

    public static void applyStatusBar(Activity activity, boolean dark, int color) {
        apply(activity, dark, color, false);
    }

    public static void setStateBarLightText(Activity activity, boolean dark, int color) {
        apply(activity, dark, color, false);
    }

    public static void setStatusBar(Activity activity, boolean dark, int color) {
        apply(activity, dark, color, false);
    }

    /** A transparent bar over the content when {@code transparent}. */
    public static void setStatusBar(Activity activity, boolean dark, boolean transparent) {
        apply(activity, dark, Color.WHITE, transparent);
    }

    /** A transparent bar with light text. */
    public static void setStatusBar(Activity activity) {
        apply(activity, false, Color.TRANSPARENT, true);
    }

    public static void setStatusBarMode(Activity activity, boolean dark, boolean transparent) {
        apply(activity, dark, Color.WHITE, transparent);
    }

    public static void setTransparent(Activity activity, boolean dark, boolean transparent) {
        apply(activity, dark, Color.WHITE, transparent);
    }

    /** Lays the content under a translucent bar with light text. */
    public static void setTranslucent(Activity activity, boolean translucent) {
        if (translucent) {
            apply(activity, false, Color.TRANSPARENT, true);
        }
    }

    /** A transparent bar over the content. */
    public static void setImmersive(Activity activity, boolean dark) {
        apply(activity, dark, Color.TRANSPARENT, true);
    }

    public static void setLightMode(Context context, boolean dark) {
        if (context instanceof Activity) {
            shade((Activity) context, dark);
        }
    }

    public static void setLightStatusBar(Activity activity, boolean dark) {
        shade(activity, dark);
    }
}

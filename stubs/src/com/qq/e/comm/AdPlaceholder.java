// Stand-in for the ad SDKs (GDT/YLH, and used by the CSJ and Kuaishou stand-ins too): the placeholder ad view, the full-screen ad window and main-thread posting.
package com.qq.e.comm;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdPlaceholder {
    public static final int NO_AD = -1;
    public static final String NO_AD_MSG = "no ad";

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Fills box with a solid block saying "Ad"; a corner "×" calls close; shown runs once when first attached to a window. */
    public static FrameLayout fill(FrameLayout box, View.OnClickListener click, View.OnClickListener close, Runnable shown) {
        TextView ad = new TextView(box.getContext());
        ad.setText("Ad");
        ad.setTextSize(24);
        ad.setTextColor(Color.WHITE);
        ad.setGravity(Gravity.CENTER);
        ad.setPadding(48, 48, 48, 48);
        ad.setBackgroundColor(0xFF43A047);
        ad.setOnClickListener(click);
        box.addView(ad, new FrameLayout.LayoutParams(-1, -1));
        if (close != null) {
            TextView x = new TextView(box.getContext());
            x.setText("×");
            x.setTextColor(Color.WHITE);
            x.setPadding(24, 8, 24, 8);
            x.setOnClickListener(close);
            box.addView(x, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        if (shown != null) box.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                shown.run();
            }

            public void onViewDetachedFromWindow(View v) {
            }
        });
        return box;
    }

    /** Shows the ad full screen over the activity; closed runs when the window goes (its "×" or back). */
    public static void show(Activity activity, View.OnClickListener click, Runnable closed) {
        Dialog d = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        d.setContentView(fill(new FrameLayout(activity), click, v -> d.dismiss(), null));
        d.setOnDismissListener(x -> closed.run());
        d.show();
    }
}

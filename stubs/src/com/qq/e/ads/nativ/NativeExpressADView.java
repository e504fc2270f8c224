// Stand-in for the Tencent GDT/YLH express ad view: a placeholder block; exposure on first attach, click, "×" closes.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.AdPlaceholder;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        AdPlaceholder.fill(this, v -> listener.onADClicked(this), v -> listener.onADClosed(this), () -> listener.onADExposure(this));
    }

    /** The placeholder plays no video, so no video events come. */
    public void setMediaListener(NativeExpressMediaListener mediaListener) {
    }

    public void render() {
        AdPlaceholder.post(() -> listener.onRenderSuccess(this));
    }
}

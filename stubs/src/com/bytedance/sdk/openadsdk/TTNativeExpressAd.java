// Stand-in for the CSJ/Pangle express (feed/draw) ad: render() hands back a placeholder view; its "×" opens the dislike dialog.
package com.bytedance.sdk.openadsdk;

import com.qq.e.comm.AdPlaceholder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface ExpressVideoAdListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();

        void onClickRetry();
    }

    private final Context context;
    private final float width;
    private final float height;
    private ExpressAdInteractionListener listener;
    private TTDislikeDialogAbstract dislikeDialog;
    private View view;

    TTNativeExpressAd(Context context, float width, float height) {
        this.context = context;
        this.width = width;
        this.height = height;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** The placeholder plays no video, so no video events come. */
    public void setVideoAdListener(ExpressVideoAdListener listener) {
    }

    /**
     * Ignored in this stub, as the placeholder plays no video.
     */
    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    public DislikeInfo getDislikeInfo() {
        return new DislikeInfo();
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        dislikeDialog = dialog;
    }

    /** Reports the accepted size; an automatic height is taken as 16:9. */
    public void render() {
        AdPlaceholder.post(() -> {
            if (view == null) view = AdPlaceholder.fill(new FrameLayout(context),
                    v -> listener.onAdClicked(view, TTAdSdk.INTERACTION_TYPE),
                    v -> { if (dislikeDialog != null) dislikeDialog.show(); },
                    () -> listener.onAdShow(view, TTAdSdk.INTERACTION_TYPE));
            // This stub never reports onRenderFail, unlike the real SDK; with width 360 and height
            // 0 it reports 360 by 202.5.
            listener.onRenderSuccess(view, width, height > 0 ? height : width * 9 / 16);
        });
    }
}

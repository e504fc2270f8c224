// Stand-in for the Kuaishou feed ad: a placeholder view; shown on first attach, clicked, its "×" is the dislike.
package com.kwad.sdk.api;

import com.qq.e.comm.AdPlaceholder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class KsFeedAd {
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    private AdInteractionListener listener;
    private View view;

    KsFeedAd() {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getFeedView(Context context) {
        if (view == null) view = AdPlaceholder.fill(new FrameLayout(context),
                v -> listener.onAdClicked(), v -> listener.onDislikeClicked(), () -> listener.onAdShow());
        return view;
    }
}

// Stand-in for the Kuaishou draw (full-screen feed) ad: a placeholder view; shown on first attach, clicked.
package com.kwad.sdk.api;

import com.qq.e.comm.AdPlaceholder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class KsDrawAd {
    /** The placeholder plays no video, so the video events do not come. */
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }

    private AdInteractionListener listener;
    private View view;

    KsDrawAd() {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getDrawView(Context context) {
        if (view == null) view = AdPlaceholder.fill(new FrameLayout(context),
                v -> listener.onAdClicked(), null, () -> listener.onAdShow());
        return view;
    }
}

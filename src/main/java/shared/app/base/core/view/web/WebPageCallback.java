package shared.app.base.core.view.web;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * What the web clients ask of the page that hosts the WebView.
 */
public interface WebPageCallback {

    void showWebView();

    void hideWebView();

    void showFullscreenView();

    void hideFullscreenView();

    void onUrlChanged(WebView view, String url);

    void onPageFinished(WebView view, String url);

    void onProgressChanged(int newProgress);

    void startProgress(int progress);

    /** Puts the page's fullscreen (video) view over the screen. */
    void addFullscreenView(View view);

    FrameLayout getFrameContainer();

    View getFullscreenView();

    void launchForResult(Intent intent, int requestCode);

    /** True when the url was handled outside the WebView. */
    boolean handleUrl(String url);
}

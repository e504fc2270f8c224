/*
 * Relays WebView chrome events to a WebPageCallback. Progress passes straight through. Fullscreen
 * video swaps the WebView for a holder view and back, and a file chooser request becomes an
 * activity launch. The shown custom view and its callback stay in fields between the show and hide
 * calls. The chooser's ValueCallback is also kept in a field.
 */
package shared.app.base.core.view.web;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Forwards the load progress, shows a page's fullscreen video over the screen and opens the
 * file chooser a page asks for.
 */
public class CommWebChromeClient extends WebChromeClient {

    /**
     * Request code 0x0f11 (3857) handed to launchForResult with the chooser intent.
     */
    public static final int FILE_CHOOSER_REQUEST = 0x0f11;

    private final WebPageCallback callback;
    private View customView;
    private CustomViewCallback customViewCallback;
    private ValueCallback<Uri[]> filePathCallback;

    public CommWebChromeClient(WebPageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        callback.onProgressChanged(newProgress);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback viewCallback) {
        // A second fullscreen request while one is shown is declined at once through its own
        // callback, so at most one custom view is held.
        if (customView != null) {
            viewCallback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = viewCallback;
        callback.hideWebView();
        callback.addFullscreenView(view);
        callback.showFullscreenView();
    }

    @Override
    public void onHideCustomView() {
        // A hide with nothing shown is ignored, which also keeps the null customViewCallback from
        // being called.
        if (customView == null) {
            return;
        }
        callback.hideFullscreenView();
        View holder = callback.getFullscreenView();
        if (holder instanceof ViewGroup) {
            ((ViewGroup) holder).removeView(customView);
        }
        // Cleared before the WebView is notified, so a later onShowCustomView passes the guard
        // again.
        customView = null;
        customViewCallback.onCustomViewHidden();
        callback.showWebView();
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> pathCallback, FileChooserParams params) {
        filePathCallback = pathCallback;
        callback.launchForResult(params.createIntent(), FILE_CHOOSER_REQUEST);
        // Returning true tells the WebView the chooser is handled, so the page waits on
        // pathCallback instead of treating the request as cancelled.
        return true;
    }
}

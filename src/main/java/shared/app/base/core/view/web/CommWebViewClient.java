/*
 * Both shouldOverrideUrlLoading overloads, the deprecated string form and the request form, go to
 * callback.handleUrl, so links take one path. A page start resets progress to 0 and then reports
 * the new URL. A page finish is forwarded as it is.
 */
package shared.app.base.core.view.web;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Hands links to the page (which keeps http(s) in the WebView) and reports page start and end.
 */
public class CommWebViewClient extends WebViewClient {

    private final WebPageCallback callback;

    public CommWebViewClient(WebPageCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // True stops the WebView from loading the url itself; false lets it load in place.
        return callback.handleUrl(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return callback.handleUrl(request.getUrl().toString());
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Progress is reset before the URL change is reported, so the host sees a fresh bar for
        // the new page.
        callback.startProgress(0);
        callback.onUrlChanged(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        callback.onPageFinished(view, url);
    }
}

package shared.app.base.core.view.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import common.ui.ToastUtils;

/**
 * The object a page reaches as window.injectedObject: it can show a toast and close the page.
 */
public class WebJsBridge {

    private final Activity activity;

    public WebJsBridge(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @JavascriptInterface
    public void close() {
        activity.runOnUiThread(activity::finish);
    }
}

package shared.app.base.core.view.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.net.URISyntaxException;

/**
 * Url helpers of the in-app web page.
 */
public final class WebUrlHelper {

    private WebUrlHelper() {
    }

    /** A page that plays the mp4 in a video tag, for WebViews that cannot open an mp4 by itself. */
    public static String buildVideoHtml(String mp4Url) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"></head>"
                + "<body style=\"margin:0;background:#000\"><video src=\"" + mp4Url + "\" controls autoplay"
                + " style=\"width:100%;height:100%\"></video></body></html>";
    }

    /**
     * http(s) stays in the WebView (false); any other scheme (tel:, weixin:, intent:// ...) is
     * handed to the app that opens it (true).
     */
    public static boolean handleUrl(Activity activity, String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            Intent intent = url.startsWith("intent://")
                    ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            activity.startActivity(intent);
        } catch (URISyntaxException | ActivityNotFoundException e) {
            // no app here opens it
        }
        return true;
    }
}

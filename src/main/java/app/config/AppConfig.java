package app.config;

import com.zhouyou.http.EasyHttp;

/**
 * The app's addresses and the video cloud keys that the server's config hands over.
 */
public final class AppConfig {

    private AppConfig() {
    }

    /** The legal pages: by default the pages the app's server serves. */
    public static String userAgreementUrl = EasyHttp.getBaseUrl() + "/agreement/user";
    public static String privacyPolicyUrl = EasyHttp.getBaseUrl() + "/agreement/privacy";
    public static String videoProtocolUrl = EasyHttp.getBaseUrl() + "/agreement/video";

    public static String accessKeyId;
    public static String accessKeySecret;
}

package app.config;

/**
 * The app's addresses and the video cloud keys that the server's config hands over.
 */
public final class AppConfig {

    private AppConfig() {
    }

    public static String accessKeyId;
    public static String accessKeySecret;
}

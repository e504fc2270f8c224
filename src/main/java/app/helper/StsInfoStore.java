package app.helper;

import com.aliyun.player.source.StsInfo;

/**
 * Holds the cached Aliyun STS credentials that the video upload uses.
 */
public class StsInfoStore {

    private static StsInfoStore instance;
    private final StsInfo stsInfo = new StsInfo();

    public static StsInfoStore getInstance() {
        if (instance == null) {
            instance = new StsInfoStore();
        }
        return instance;
    }

    public StsInfo getStsInfo() {
        return stsInfo;
    }
}

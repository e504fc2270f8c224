// Stand-in for JPush's alias/tag operation result: plain fields with getters.
package cn.jpush.android.api;

import java.util.Set;

public class JPushMessage {
    int sequence;
    /**
     * Never set here, so it stays 0, JPush's success code.
     */
    int errorCode;
    String alias;
    Set<String> tags;

    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getAlias() {
        return alias;
    }

    public Set<String> getTags() {
        return tags;
    }

    @Override
    public String toString() {
        return "JPushMessage{sequence=" + sequence + ", errorCode=" + errorCode + ", alias=" + alias + ", tags=" + tags + "}";
    }
}

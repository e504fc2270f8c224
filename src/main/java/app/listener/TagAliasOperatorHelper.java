/*
 * Logs the results of JPush tag, tag-check, alias and mobile-number operations. Each handler
 * passes the message to one private log method, along with a label and the value to print. A
 * single shared instance is handed out by getInstance. Each line carries the message's sequence
 * number, which ties the result to the request that made it.
 */
package app.listener;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/**
 * Receives the results of the JPush tag and alias calls (set at login through
 * MyApplication.setJPushAlias) and logs each one by its sequence number.
 */
public class TagAliasOperatorHelper {

    private static final String TAG = "JPushTagAlias";
    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        log("tags", message, String.valueOf(message.getTags()));
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        log("check tag", message, String.valueOf(message.getTags()));
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
        log("alias", message, message.getAlias());
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        log("mobile number", message, "");
    }

    /**
     * Error code 0 means success. Any other code is logged at error level, and the value is left
     * out.
     */
    private void log(String action, JPushMessage message, String value) {
        if (message.getErrorCode() == 0) {
            Log.i(TAG, action + " " + message.getSequence() + " success: " + value);
        } else {
            Log.e(TAG, action + " " + message.getSequence() + " failed, errorCode " + message.getErrorCode());
        }
    }
}

package app.image;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * The app's Alipay authorization: asks Alipay for an auth code that the server exchanges at
 * /SignIn/AliLogin. Plain stand-in: there is no Alipay SDK here, so it answers onFail unless a
 * test has set the auth code to return (setTestAuthCode).
 */
public class AlipayAuthHelper {

    private static final AlipayAuthHelper INSTANCE = new AlipayAuthHelper();
    private static volatile String testAuthCode;

    public static AlipayAuthHelper getInstance() {
        return INSTANCE;
    }

    /** The auth code the next authorizations return; null (the default) makes them fail. */
    public static void setTestAuthCode(String authCode) {
        testAuthCode = authCode;
    }

    public void auth(Activity activity, AuthCallback callback) {
        String authCode = testAuthCode;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (authCode != null) callback.onSuccess(authCode);
            else callback.onFail();
        });
    }

    public void requestAuth(Activity activity, AuthCallback callback) {
        auth(activity, callback);
    }

    public interface AuthCallback {
        void onSuccess(String authCode);

        void onFail();
    }
}

// Stand-in for the WeChat sign-in/share helper: no WeChat SDK here. Sign-in answers "cancelled" unless a test
// set the identity to return (setTestIdentity); share answers "cancelled" unless a test allowed it (setTestShareAllowed).
package net.arvin.socialhelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import net.arvin.socialhelper.callback.SocialLoginCallback;
import net.arvin.socialhelper.callback.SocialShareCallback;
import net.arvin.socialhelper.entities.ShareEntity;
import net.arvin.socialhelper.entities.ThirdInfoEntity;

public class SocialHelper {
    private static final String WX_PACKAGE = "com.tencent.mm";
    private static volatile ThirdInfoEntity testIdentity;
    private static volatile boolean testShareAllowed;

    private final String wxAppId;
    private final String wxAppSecret;
    private final Handler main = new Handler(Looper.getMainLooper());

    private SocialHelper(Builder builder) {
        this.wxAppId = builder.wxAppId;
        this.wxAppSecret = builder.wxAppSecret;
    }

    /** The identity the next sign-ins return; null (the default) makes them answer "cancelled". */
    public static void setTestIdentity(ThirdInfoEntity identity) {
        testIdentity = identity;
    }

    /** Whether shares answer success; false (the default) makes them answer "cancelled". */
    public static void setTestShareAllowed(boolean allowed) {
        testShareAllowed = allowed;
    }

    public void loginWX(Activity activity, SocialLoginCallback callback) {
        ThirdInfoEntity identity = testIdentity;
        main.post(() -> {
            if (identity != null) callback.loginSuccess(identity);
            else callback.socialError("微信登录已取消");
        });
    }

    public void shareWX(Activity activity, ShareEntity entity, SocialShareCallback callback) {
        boolean allowed = testShareAllowed;
        main.post(() -> {
            if (allowed) callback.shareSuccess(entity.getType());
            else callback.socialError("分享已取消");
        });
    }

    /** Opens the WeChat app if it is installed. */
    public void openWX(Activity activity, SocialShareCallback callback) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(WX_PACKAGE);
        if (intent == null) {
            callback.socialError("未安装微信");
            return;
        }
        activity.startActivity(intent);
        callback.shareSuccess(0);
    }

    public static class Builder {
        private String wxAppId;
        private String wxAppSecret;

        public Builder setWxAppId(String wxAppId) {
            this.wxAppId = wxAppId;
            return this;
        }

        public Builder setWxAppSecret(String wxAppSecret) {
            this.wxAppSecret = wxAppSecret;
            return this;
        }

        public SocialHelper build() {
            return new SocialHelper(this);
        }
    }
}

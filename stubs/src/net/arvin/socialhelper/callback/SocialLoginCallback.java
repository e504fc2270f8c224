// Stand-in for the social sign-in callback of SocialHelper.
package net.arvin.socialhelper.callback;

import net.arvin.socialhelper.entities.ThirdInfoEntity;

public interface SocialLoginCallback {
    void loginSuccess(ThirdInfoEntity info);

    void socialError(String msg);
}

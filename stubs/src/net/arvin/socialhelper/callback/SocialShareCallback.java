// Stand-in for the social share callback of SocialHelper.
package net.arvin.socialhelper.callback;

public interface SocialShareCallback {
    void shareSuccess(int type);

    void socialError(String msg);
}

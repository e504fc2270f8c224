package common.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dorbero.base.mei.BaseApplication;
import com.dorbero.base.mei.entity.UserInfoEntity;
import com.google.gson.Gson;

/**
 * The account, session and switch store that every screen shares, kept in SharedPreferences.
 */
public final class AdConfigManager {

    private static final String FILE = "ad_config";
    private static final String KEY_USER = "user_info";
    private static final String KEY_TOKEN = "token";

    private static final AdConfigManager INSTANCE = new AdConfigManager();
    private final Gson gson = new Gson();

    private AdConfigManager() {
    }

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public String getToken() {
        return sp().getString(KEY_TOKEN, "");
    }

    public void setToken(String token) {
        sp().edit().putString(KEY_TOKEN, token).apply();
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    /** The saved user; an empty one before login. */
    public UserInfoEntity getUserInfo() {
        UserInfoEntity user = gson.fromJson(sp().getString(KEY_USER, null), UserInfoEntity.class);
        return user == null ? new UserInfoEntity() : user;
    }

    public UserInfoEntity getCachedUserInfo() {
        return getUserInfo();
    }

    public String getUserId() {
        return getUserInfo().userId;
    }

    public String getCurrentUserId() {
        return getUserId();
    }

    public String currentUserId() {
        return getUserId();
    }

    /** Saves the user, and its token when it brings one. */
    public void saveUserInfo(UserInfoEntity user) {
        SharedPreferences.Editor editor = sp().edit().putString(KEY_USER, gson.toJson(user));
        if (!TextUtils.isEmpty(user.token)) {
            editor.putString(KEY_TOKEN, user.token);
        }
        editor.apply();
    }

    public void updateUserInfo(UserInfoEntity user) {
        saveUserInfo(user);
    }

    /** The phone of the saved user, which the login screens fill in. */
    public String getSavedPhone(Context context) {
        return getUserInfo().mobile;
    }

    /** The user's invite code: the account that friends enter (ApiService.bindParent). */
    public String getInviteCode() {
        String account = getUserInfo().account;
        return account == null ? "" : account;
    }

    /** Forgets the login: the user and the token. */
    public void clearLoginInfo() {
        sp().edit().remove(KEY_USER).remove(KEY_TOKEN).apply();
    }

    public void reset() {
        clearLoginInfo();
    }

    public void clearCache() {
        clearLoginInfo();
    }
}

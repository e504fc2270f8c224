package common.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dorbero.base.mei.BaseApplication;
import com.dorbero.base.mei.entity.UserInfoEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The account, session and switch store that every screen shares, kept in SharedPreferences.
 */
public final class AdConfigManager {

    private static final String FILE = "ad_config";
    private static final String KEY_USER = "user_info";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_LAST_PHONE = "last_phone";
    private static final String KEY_SEARCH = "search_history";
    private static final String KEY_SHOW_AD = "show_ad";
    private static final int SEARCH_MAX = 20;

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
        if (user == null) return;
        SharedPreferences.Editor editor = sp().edit().putString(KEY_USER, gson.toJson(user));
        if (!TextUtils.isEmpty(user.token)) {
            editor.putString(KEY_TOKEN, user.token);
        }
        if (!TextUtils.isEmpty(user.mobile)) {
            editor.putString(KEY_LAST_PHONE, user.mobile);
        }
        editor.apply();
    }

    public void updateUserInfo(UserInfoEntity user) {
        saveUserInfo(user);
    }

    /** The user's invite code: the account that friends enter (ApiService.bindParent). */
    public String getInviteCode() {
        String account = getUserInfo().account;
        return account == null ? "" : account;
    }

    /** Forgets the login: the user and the token, and the token sent with requests. */
    public void clearLoginInfo() {
        sp().edit().remove(KEY_USER).remove(KEY_TOKEN).apply();
        BaseApplication.addHttpTokenHeader();
    }

    public void reset() {
        clearLoginInfo();
    }

    /** Nothing is cached beside the login, which a phone binding (SMS screen, form 2) must keep. */
    public void clearCache() {
    }

    public static AdConfigManager getConfig() {
        return INSTANCE;
    }

    /** The phone of the last login; kept after logout to fill in the next one. */
    public String getSavedPhone(Context context) {
        return sp().getString(KEY_LAST_PHONE, "");
    }

    public String getAlipayUserId() {
        return getUserInfo().alipayUserId;
    }

    public void setAlipayUserId(String id) {
        UserInfoEntity user = getUserInfo();
        user.alipayUserId = id;
        saveUserInfo(user);
    }

    public String getWechatOpenId() {
        return getUserInfo().wxOpenId;
    }

    public void setWechatOpenId(String openId) {
        UserInfoEntity user = getUserInfo();
        user.wxOpenId = openId;
        saveUserInfo(user);
    }

    /** Searches, newest first, without repeats. */
    public List<String> getSearchHistory() {
        List<String> list = gson.fromJson(sp().getString(KEY_SEARCH, null), new TypeToken<List<String>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void addSearchHistory(String keyword) {
        List<String> list = getSearchHistory();
        list.remove(keyword);
        list.add(0, keyword);
        while (list.size() > SEARCH_MAX) {
            list.remove(list.size() - 1);
        }
        sp().edit().putString(KEY_SEARCH, gson.toJson(list)).apply();
    }

    public void clearSearchHistory() {
        sp().edit().remove(KEY_SEARCH).apply();
    }

    /** The user's "广告展示" switch; on until turned off. */
    public boolean isShowAd() {
        return sp().getBoolean(KEY_SHOW_AD, true);
    }

    public void setShowAd(boolean show) {
        sp().edit().putBoolean(KEY_SHOW_AD, show).apply();
    }

    /** Ads are on while the user's switch is. */
    public boolean isEnabled() {
        return isAdEnabled();
    }

    public boolean isAdEnabled() {
        return sp().getBoolean("ad_enabled", true) && isShowAd();
    }

    public boolean isRewardEnabled() {
        return sp().getBoolean("reward_enabled", true);
    }

    public boolean isCoinEnabled() {
        return sp().getBoolean("coin_enabled", true);
    }

    public boolean canShowReward() {
        return isAdEnabled() && isRewardEnabled();
    }

    /** Reward modes that the server turns on; off by default. */
    public boolean isHalfCoin() {
        return sp().getBoolean("half_coin", false);
    }

    public boolean isHalfReward() {
        return sp().getBoolean("half_reward", false);
    }

    public boolean isHighRewardMode() {
        return sp().getBoolean("high_reward", false);
    }

    /** The activity degree the server reported last. */
    public void saveDegree(int degree) {
        sp().edit().putInt("degree", degree).apply();
    }

    public String getChannelId() {
        return sp().getString("channel_id", "");
    }

    public String getAppId() {
        return sp().getString("app_id", "");
    }

    public String getTipText() {
        return sp().getString("tip_text", "");
    }
}

package app.image;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import app.tools.helper.SpUtils;

import com.dorbero.base.mei.BaseApplication;

import common.config.AdConfigManager;

/**
 * The app's coin, account and device helpers.
 */
public final class CoinUtils {

    private CoinUtils() {
    }

    /** True on an emulator, as the build's own properties tell. */
    public static boolean isSimulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.equals("goldfish") || Build.HARDWARE.equals("ranchu")
                || Build.PRODUCT.startsWith("sdk") || Build.PRODUCT.contains("vbox");
    }

    /** True when the phone network is the emulator's own ("Android"). */
    public static boolean isSimulator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager != null && "android".equalsIgnoreCase(manager.getNetworkOperatorName());
    }

    /** Forgets the login: the stored user and token, and the token sent with requests. */
    public static void logout(Context context) {
        AdConfigManager.getInstance().clearLoginInfo();
        BaseApplication.addHttpTokenHeader();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SpUtils.put(context, key, value);
    }

    public static void setDownloadAuto(Context context, boolean value) {
        putBoolean(context, "download_auto", value);
    }

    public static void setOppoVerify(Context context, boolean value) {
        putBoolean(context, "oppo_verify", value);
    }

    public static void setHuaweiVerify(Context context, boolean value) {
        putBoolean(context, "huawei_verify", value);
    }

    public static void setVivoVerify(Context context, boolean value) {
        putBoolean(context, "vivo_verify", value);
    }

    public static void setXiaomiVerify(Context context, boolean value) {
        putBoolean(context, "xiaomi_verify", value);
    }

    public static void setTaskVersion(Context context, boolean value) {
        putBoolean(context, "task_version", value);
    }

    public static void setOpenSmsVerify(Context context, boolean value) {
        putBoolean(context, "open_sms_verify", value);
    }
}

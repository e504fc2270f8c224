package app.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import java.io.File;

import app.callback.PathUriListener;
import app.listener.ResultListener;
import app.media.picture.core.upload.UploadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import android.net.Uri;
import android.text.TextUtils;
import android.os.Build;
import android.telephony.TelephonyManager;

import app.tools.helper.SpUtils;
import app.ui.util.NumberFormatter;
import app.ui.util.RegexPatterns;
import common.ui.ToastUtils;

import com.dorbero.base.mei.BaseApplication;

import common.config.AdConfigManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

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

    /** The server's status for an expired or invalid login. */
    private static final int STATUS_TOKEN_INVALID = -2;

    /** Shows a failed result: an expired login logs out and asks to log in again, else the message. */
    public static void showError(Context context, int status, String msg) {
        if (status == STATUS_TOKEN_INVALID) {
            logout(context);
            ToastUtils.show("登录已过期，请重新登录");
        } else {
            ToastUtils.show(msg);
        }
    }

    public static void showResultError(Context context, int status, String msg) {
        showError(context, status, msg);
    }

    public static void handleError(Context context, int status, String msg) {
        showError(context, status, msg);
    }

    public static void handleErrorStatus(Context context, int status, String msg) {
        showError(context, status, msg);
    }

    public static void handleResultError(Context context, int status, String msg) {
        showError(context, status, msg);
    }

    public static void showApiError(Context context, int status, String msg) {
        showError(context, status, msg);
    }

    public static void showMessage(Context context, int status, String msg) {
        showError(context, status, msg);
    }

    public static String formatCount(int count) {
        return NumberFormatter.formatCount(count);
    }

    /** Server time ("yyyy-MM-dd HH:mm:ss" or millis) as 刚刚 / N分钟前 / N小时前 / N天前 / the date. */
    public static String formatTime(String time) {
        long millis = parseTime(time);
        return millis < 0 ? (time == null ? "" : time) : formatTime(millis);
    }

    public static String formatTime(long millis) {
        long diff = System.currentTimeMillis() - millis;
        if (diff < 60_000L) {
            return "刚刚";
        } else if (diff < 3_600_000L) {
            return diff / 60_000L + "分钟前";
        } else if (diff < 86_400_000L) {
            return diff / 3_600_000L + "小时前";
        } else if (diff < 7 * 86_400_000L) {
            return diff / 86_400_000L + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    /** Server time as "yyyy-MM-dd HH:mm". */
    public static String formatDate(String time) {
        long millis = parseTime(time);
        return millis < 0 ? (time == null ? "" : time)
                : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /** Millis of a server time, or -1. */
    private static long parseTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return -1;
        }
        if (TextUtils.isDigitsOnly(time)) {
            return Long.parseLong(time);
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    /** Letters and digits, len of them. */
    public static String randomString(int len) {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    public static boolean isMobile(String phone) {
        return phone != null && phone.matches(RegexPatterns.phonePattern);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens QQ on the app's group; a toast when QQ is missing. */
    public static void openQqGroup(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqapi://card/show_pslcard?src_type=internal&version=1&card_type=group&uin=123456789"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show("未安装QQ或版本不支持");
        }
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the system's notification settings of this app. */
    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static final int[] SIGN_GOLD = {100, 200, 300, 400, 500, 600, 1000};
    private static final String[] CONSTELLATIONS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    private static final int[] CONSTELLATION_STARTS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    /** The sign-in gold of the given day of the 7-day streak (1..7; later days as day 7). */
    public static int getSignGold(int day) {
        return SIGN_GOLD[Math.max(0, Math.min(day, SIGN_GOLD.length) - 1)];
    }

    /** The text with the characters start..end shown at the given relative size. */
    public static CharSequence getAppTextGold(String text, int start, int end, float scale) {
        SpannableString span = new SpannableString(text);
        if (start >= 0 && end <= text.length() && start < end) {
            span.setSpan(new RelativeSizeSpan(scale), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /** The star sign of a birthday. */
    public static String getConstellation(int month, int day) {
        return day < CONSTELLATION_STARTS[month - 1] ? CONSTELLATIONS[month - 1] : CONSTELLATIONS[month];
    }

    public static String getZodiacSign(int month, int day) {
        return getConstellation(month, day);
    }

    /** Starts the app anew from its launcher. */
    public static void restartApp(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        activity.finish();
    }

    /** True when an su binary is on the device or the build is signed with test keys. */
    public static boolean isRooted() {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/data/local/xbin/", "/data/local/bin/"}) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    /** True on an emulator, by its build or by its phone network. */
    public static boolean isEmulator(Context context) {
        return isSimulator() || isSimulator(context);
    }

    /** True when the device has none of the sensors a phone has: a light or an accelerometer sensor. */
    public static boolean hasCheatRisk(Context context) {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return manager == null || (manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null
                && manager.getDefaultSensor(Sensor.TYPE_LIGHT) == null);
    }

    /** True when the Xposed framework is installed or loaded. */
    public static boolean hasXposed(Context context) {
        if (isAppInstalled(context, "de.robv.android.xposed.installer")) {
            return true;
        }
        try {
            Class.forName("de.robv.android.xposed.XposedBridge", false, CoinUtils.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** Uploads the local file and hands back its URL, from a worker thread; onError when it fails. */
    public static void resolvePathUri(String path, PathUriListener listener) {
        UploadManager.getInstance().upload(path, new UploadManager.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                new Thread(() -> listener.onPathUri(url)).start();
            }

            @Override
            public void onFailure(String error) {
                listener.onError();
            }
        });
    }

    /**
     * Checks a picture before it is uploaded: success for a picture that decodes, cancel for a
     * file that is no picture, error for a missing file.
     */
    public static void uploadImage(String path, ResultListener listener) {
        new Thread(() -> {
            if (path == null || !new File(path).isFile()) {
                listener.onError();
                return;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth > 0) {
                listener.onSuccess();
            } else {
                listener.onCancel();
            }
        }).start();
    }
}

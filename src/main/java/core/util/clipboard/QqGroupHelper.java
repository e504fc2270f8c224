package core.util.clipboard;

import app.utils.common.ClipboardUtils;

import com.dorbero.base.mei.BaseApplication;

/**
 * Puts invite codes, group numbers and share texts on the clipboard; callers tell the user.
 */
public final class QqGroupHelper {

    private QqGroupHelper() {
    }

    public static void copyText(String text) {
        ClipboardUtils.copyText(BaseApplication.getInstance(), text);
    }

    public static void copyToClipboard(String text) {
        copyText(text);
    }

    public static void copyGroupNumber(String number) {
        copyText(number);
    }

    public static void joinGroup(String code) {
        copyText(code);
    }
}

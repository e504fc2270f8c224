/*
 * Exposes the regex source strings of Android's built-in phone and email Patterns for places that
 * need a String pattern.
 */
package app.ui.util;

import android.util.Patterns;

public class RegexPatterns {
    /** 手机号码正则模式 */
    public static final String phonePattern = Patterns.PHONE.pattern();

    /** 邮件地址正则模式 */
    public static final String emailPattern = Patterns.EMAIL_ADDRESS.pattern();


}

/*
 * Formats a count compactly: 12345 gives "1.2万", 1234567 gives "123万" (integer division drops the
 * fraction), 123456789 gives "1.2亿", and 9999 or less, including negatives, is printed unchanged.
 */
package app.ui.util;

import java.text.DecimalFormat;

/**
 * 数字格式化
 */
public class NumberFormatter {

    /**
     * 转换阅读量
     */
    public static String formatCount(int number) {
        String res;
        if (number > 9999 && number <= 999999) {
            DecimalFormat df = new DecimalFormat("##.#");
            res = df.format((float) number / 10000) + "万";
        } else if (number > 999999 && number <= 99999999) {
            res = number / 10000 + "万";
        } else if (number > 99999999) {
            DecimalFormat df = new DecimalFormat("##.#");
            res = df.format((float) number / 100000000) + "亿";
        } else {
            res = number + "";
        }
        return res;
    }

}

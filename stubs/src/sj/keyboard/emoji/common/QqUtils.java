// Small working replacement of XhsEmoticonsKeyboard (demo module): sets emoticon text into TextViews, with comment styling.
// Emoji are unicode text and need no image spans.
package sj.keyboard.emoji.common;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

public class QqUtils {
    private static final int GRAY = 0xFF999999;

    public static void spannableEmoticonFilter(TextView tv, String content) {
        tv.setText(content);
    }

    /** "回复 name：" (only when replying) + content + the time, smaller and gray. */
    public static void spannableCommentEmotion(TextView tv, String content, String time, String toUserName) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(toUserName)) {
            sb.append("回复 ");
            int start = sb.length();
            sb.append(toUserName);
            sb.setSpan(new ForegroundColorSpan(GRAY), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.append("：");
        }
        sb.append(content);
        if (!TextUtils.isEmpty(time)) {
            sb.append("  ");
            int start = sb.length();
            sb.append(time);
            sb.setSpan(new ForegroundColorSpan(GRAY), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new RelativeSizeSpan(0.85f), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(sb);
    }

    /** "name：content" with the name in bold. */
    public static void spannableHomeCommentEmotion(TextView tv, String content, String userName) {
        SpannableStringBuilder sb = new SpannableStringBuilder(userName);
        sb.setSpan(new StyleSpan(Typeface.BOLD), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append("：").append(content);
        tv.setText(sb);
    }
}

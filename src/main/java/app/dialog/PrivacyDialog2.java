/*
 * Builds a consent message with a privacy-policy link and two bold phrases, and shows it in a
 * dialog that neither the back key nor an outside touch can cancel. Agree and close clicks go
 * straight to the PrivacyCallback given to the constructor.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bridato.banavideo.R;
import com.bridato.banavideo.widget.WSURLSpan;

import app.config.AppConfig;
import base.ui.widget.dialog.BaseDialog2;

/**
 * 隐私协议确认弹窗，消息中链接《隐私协议》并加粗部分提示文字
 */
public class PrivacyDialog2 extends BaseDialog2 {

    public TextView messageView;
    public PrivacyCallback callback;

    public PrivacyDialog2(Context context, PrivacyCallback callback) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The callback is stored before initView so the click lambdas can use it; it is not
        // null-checked, so a null callback makes either click throw.
        this.callback = callback;
        initView(context);
    }

    public final void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_privacy_2, null);

        messageView = inflate.findViewById(R.id.tv_auth_content);


        messageView.setText(buildMessage());
        // LinkMovementMethod lets taps on the link span reach it instead of being treated as plain
        // text.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());

        inflate.findViewById(R.id.tv_close).setOnClickListener(v -> callback.onClose());

        inflate.findViewById(R.id.tv_sure).setOnClickListener(v -> callback.onAgree());

        setContentView(inflate);
    }


    public interface PrivacyCallback {
        void onAgree();

        void onClose();

    }


    public final SpannableStringBuilder buildMessage() {
        String message = getContext().getString(R.string.some_permissions_ask);
        SpannableStringBuilder builder = new SpannableStringBuilder(message);
        WSURLSpan urlSpan = new WSURLSpan(AppConfig.privacyPolicyUrl, "隐私协议");
        String target = "《隐私协议》";

        // Each target must occur in the string resource, and spans go on its first occurrence; if
        // 《隐私协议》 starts at index 10, the link covers [10, 16), six characters.
        int indexTarget = message.indexOf(target);
        builder.setSpan(urlSpan, indexTarget, indexTarget + target.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        // A separate StyleSpan is needed per phrase because setting the same span object again
        // only moves it to the new range.
        StyleSpan span1 = new StyleSpan(Typeface.BOLD);
        String target1 = "存在点击提示外区域后即下载；未向用户提供关闭或退出窗口的标识的情况";
        int indexTarget1 = message.indexOf(target1);
        builder.setSpan(span1, indexTarget1, indexTarget1 + target1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        StyleSpan span3 = new StyleSpan(Typeface.BOLD);
        String target3 = "「关闭广告」";
        int indexTarget3 = message.indexOf(target3);
        builder.setSpan(span3, indexTarget3, indexTarget3 + target3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        return builder;
    }
}

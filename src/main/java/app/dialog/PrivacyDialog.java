/*
 * Privacy consent dialog with agreement text carrying two WSURLSpan links to AppConfig URLs, plus
 * accept and reject buttons reported through a PrivacyListener. Back presses and outside touches
 * are ignored, leaving the two buttons as the user's only way to act, and neither button dismisses
 * the dialog itself. The listener is attached after construction with setListener.
 */
package app.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bridato.banavideo.R;
import com.bridato.banavideo.widget.WSURLSpan;

import app.config.AppConfig;
import adsdk.util.AdGuard;
import base.ui.widget.dialog.BaseDialog2;

public class PrivacyDialog extends BaseDialog2 {
    public TextView agreementText;
    public TextView acceptButton, rejectButton;
    public PrivacyListener listener;

    public PrivacyDialog(Context context) {
        super(context);
        setupView(context);
    }

    public final void setupView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_privacy, null);
        agreementText = contentView.findViewById(R.id.tv_agreement);
        setContentView(contentView);

        agreementText.setText(buildAgreementText());
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setHighlightColor(getContext().getResources().getColor(R.color.transparent));

        acceptButton = contentView.findViewById(R.id.tv_accept);
        rejectButton = contentView.findViewById(R.id.tv_reject);
        // The listener is read at tap time, so it may be set after setupView. Taps that arrive
        // while AdGuard.isFastClick() returns true are dropped, and a null listener makes the tap
        // do nothing.
        acceptButton.setOnClickListener(v -> {
            if (AdGuard.isFastClick()) {
                return;
            }
            if (listener != null) {
                listener.onAccept(PrivacyDialog.this);
            }
        });
        rejectButton.setOnClickListener(v -> {
            if (AdGuard.isFastClick()) {
                return;
            }
            if (listener != null) {
                listener.onReject(PrivacyDialog.this);
            }
        });
        setCanceledOnTouchOutside(false);
    }

    public final SpannableStringBuilder buildAgreementText() {
        String str = getContext().getString(R.string.text_privacy_content);
        SpannableStringBuilder span = new SpannableStringBuilder(str);
        WSURLSpan span1 = new WSURLSpan(AppConfig.userAgreementUrl, "用户协议");
        WSURLSpan span2 = new WSURLSpan(AppConfig.privacyPolicyUrl, "隐私条款");
        // These are fixed offsets into text_privacy_content: characters 6 to 11 and 13 to 18 (end
        // exclusive) become links. The resource must keep that wording and be at least 19
        // characters long.
        span.setSpan(span1, 6, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(span2, 13, 19, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return span;
    }

    /**
     * Returns the dialog for chaining, as in new PrivacyDialog(ctx).setListener(l).show().
     */
    public BaseDialog2 setListener(PrivacyListener l) {
        this.listener = l;
        return this;
    }

    @Override
    public void onBackPressed() {
        // 不响应系统返回按钮
    }

    public interface PrivacyListener {
        void onAccept(BaseDialog2 dialog);

        void onReject(BaseDialog2 dialog);
    }
}

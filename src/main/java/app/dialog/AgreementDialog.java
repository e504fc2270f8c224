/*
 * Shows an agreement text with two fixed character ranges turned into WSURLSpan links to the
 * AppConfig user agreement and privacy policy URLs. Its cancel and agree buttons both only close
 * the dialog. buildAgreementText supplies the styled text while the constructor builds the views.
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
import base.ui.widget.dialog.BaseDialog2;

public class AgreementDialog extends BaseDialog2 {
    public AgreementDialog(Context context) {
        super(context);
        setupViews(context);
    }

    public final void setupViews(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_agreement, null);
        TextView contentView2 = contentView.findViewById(R.id.tv_agreement_text);
        contentView2.setText(buildAgreementText());
        // Without LinkMovementMethod the TextView would not pass taps to the spans, so the links
        // would not react.
        contentView2.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the colored selection drawn over a tapped link.
        contentView2.setHighlightColor(getContext().getResources().getColor(R.color.transparent));
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(contentView);
    }

    public final SpannableStringBuilder buildAgreementText() {
        String str = getContext().getString(R.string.text_agreement);
        SpannableStringBuilder span = new SpannableStringBuilder(str);
        WSURLSpan span1 = new WSURLSpan(AppConfig.userAgreementUrl, "用户协议");
        WSURLSpan span2 = new WSURLSpan(AppConfig.privacyPolicyUrl, "隐私条款");
        // The offsets are hard-coded against the text_agreement resource: the first link covers
        // characters 2 to 6 and the second covers 8 to 14 (end exclusive). Rewording the resource
        // means updating these numbers, and setSpan throws if the text is shorter than 15
        // characters.
        span.setSpan(span1, 2, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(span2, 8, 15, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return span;
    }
}

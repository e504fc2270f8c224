/*
 * Phone and password login screen. Typed credentials are checked locally and then handed to
 * ApiManager.passwordLogin with a PasswordLoginCallback that holds this activity. A loading dialog
 * stays up in the meantime, and the callback can close it through hideLoading. Views are bound by
 * ButterKnife in initView, which must happen before initData reads any bound field. Clear icons
 * follow whether each field is empty, and the privacy text carries two link spans.
 */
package com.bridato.banavideo.ui.login;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bridato.banavideo.R;
import com.bridato.banavideo.widget.WSURLSpan;
import com.dorbero.base.mei.base.BaseActivity;
import com.dorbero.base.mei.widget.radius.RadiusTextView;

import core.ui.statusbar.StatusBarUtils;
import app.dialog.LoadingDialog;
import app.main.core.net.ApiManager;
import app.config.AppConfig;
import app.login.PasswordLoginCallback;
import app.tools.util.KeyboardUtils;
import app.tools.helper.NetworkUtils;
import common.config.AdConfigManager;
import common.ui.ToastUtils;

@Route(path = "/password/login")
public class PasswordLoginActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_logo)
    public ImageView ivLogo;
    @BindView(R.id.tv_hint)
    public TextView tvHint;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.iv_clear)
    public ImageView ivClear;
    @BindView(R.id.phone_layout)
    public LinearLayout phoneLayout;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.iv_clear_pass)
    public ImageView ivClearPass;
    @BindView(R.id.verify_layout)
    public LinearLayout verifyLayout;
    @BindView(R.id.tv_login)
    public RadiusTextView tvLogin;
    @BindView(R.id.tv_privacy)
    public TextView tvPrivacy;
    @BindView(R.id.cb_protocol)
    public CheckBox cbProtocol;
    @BindView(R.id.ll_protocol)
    public LinearLayout llProtocol;

    @Override
    public int layoutResId() {
        return R.layout.activity_password_login;
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBar(this, true, getResources().getColor(R.color.colorWhite));
        // Binding must come before initData, because every listener set up there dereferences
        // these fields.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initData() {
        // A saved phone number is prefilled with the cursor placed at its end, so typing continues
        // after it.
        String phone = AdConfigManager.getInstance().getSavedPhone(mContext);
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
            etPhone.setSelection(phone.length());
        }
        tvPrivacy.setText(buildPrivacyText());
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the phone box has text; the password watcher
                // below does the same for its own icon.
                ivClear.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });

        // Setting empty text fires afterTextChanged, which hides the icon again.
        ivClear.setOnClickListener((v) -> etPhone.setText(""));

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ivClearPass.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });

        ivClearPass.setOnClickListener((v) -> etPassword.setText(""));

        tvLogin.setOnClickListener((v) -> {
            // Both inputs are trimmed, so a value of only spaces counts as empty. The checks run
            // in order (network, account, password, agreement box), and the first one that fails
            // shows a toast and stops. Only a tap that passes all four shows the dialog and calls
            // passwordLogin.
            String phone1 = etPhone.getText().toString().trim();
            String password = etPassword.getText().toString().trim();
            if (!NetworkUtils.isConnected(mContext)) {
                ToastUtils.show(getString(R.string.tips_no_net));
                return;
            }
            if (TextUtils.isEmpty(phone1)) {
                ToastUtils.show("请输入账号");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                ToastUtils.show("请输入密码");
                return;
            }
            if (!cbProtocol.isChecked()) {
                KeyboardUtils.hideSoftInput(mContext);
                ToastUtils.show("请勾选用户协议 | 隐私条款");
                return;
            }
            // A dialog still open from an earlier tap is dismissed before the field is replaced,
            // so it is not left on screen with no reference.
            dismissLoadingDialog();
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            ApiManager.getInstance().passwordLogin(phone1, password,
                    new PasswordLoginCallback(this));
        });
        // Tapping anywhere on the agreement row flips the checkbox.
        llProtocol.setOnClickListener((v) -> cbProtocol.setChecked(!cbProtocol.isChecked()));

        // The keyboard is opened for the phone box after a delay of 400, not immediately.
        postUiThread(() -> {
            KeyboardUtils.showSoftInput(mContext, etPhone);
        }, 400);
    }

    public void onBack(View view) {
        finish();
    }

    /** Closes the loading dialog of a login request (PasswordLoginCallback). */
    public static void hideLoading(PasswordLoginActivity activity) {
        activity.dismissLoadingDialog();
    }

    /**
     * Does nothing while no login has passed the checks (the field is null) or when the dialog is
     * already closed.
     */
    public final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The span offsets are fixed, so tips_privacy must keep the agreement label in its first four
     * characters and the policy label from index 7 to the end.
     */
    public final SpannableStringBuilder buildPrivacyText() {
        SpannableStringBuilder text = new SpannableStringBuilder(getString(R.string.tips_privacy));
        WSURLSpan userSpan = new WSURLSpan(AppConfig.userAgreementUrl, "用户协议");
        WSURLSpan privacySpan = new WSURLSpan(AppConfig.privacyPolicyUrl, "隐私条款");
        text.setSpan(userSpan, 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        text.setSpan(privacySpan, 7, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return text;
    }

    /**
     * This stays null until the first login tap that passes every check.
     */
    public LoadingDialog loadingDialog;
}

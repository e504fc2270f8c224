/*
 * Signs a user in with a phone number and an SMS code or, when formType is 2, binds a new phone
 * number to the stored user. initView binds the views and injects the routed extras userInfo and
 * formType. initData reads those extras to pick the heading, the button label and whether the
 * agreement row shows. Tapping the code button sends an SMS through ApiService, and only a
 * successful send starts the timerHandler countdown that re-enables the button about a minute
 * later. The login button checks the network, the phone, that a code was sent, the code and the
 * agreement box, then calls loginByType; on success it either updates the saved mobile or stores
 * the user and restarts MainActivity in a fresh task.
 */
package com.bridato.banavideo.ui.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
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

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bridato.banavideo.MainActivity;
import com.bridato.banavideo.MyApplication;
import com.bridato.banavideo.R;
import com.bridato.banavideo.event.LoginSuccessEvent;
import com.bridato.banavideo.widget.WSURLSpan;
import com.dorbero.base.mei.BaseApplication;
import com.dorbero.base.mei.base.BaseActivity;
import com.dorbero.base.mei.entity.Result;
import com.dorbero.base.mei.entity.UserInfoEntity;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.dorbero.base.mei.widget.radius.RadiusTextView;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.exception.ApiException;

import common.config.AdConfigManager;
import adsdk.util.AdGuard;
import core.ui.statusbar.StatusBarUtils;
import com.zhouyou.http.callback.SimpleCallBack;
import app.tools.util.KeyboardUtils;
import app.tools.helper.NetworkUtils;
import common.ui.ToastUtils;
import app.config.ApiService;
import app.config.AppConfig;
import app.dialog.LoadingDialog;
import app.image.CoinUtils;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/user/register")
public class SMSVerificationLoginActivity extends BaseActivity {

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
    @BindView(R.id.et_verify)
    public EditText etVerify;
    @BindView(R.id.tv_get_verify)
    public TextView tvGetVerify;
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

    public LoadingDialog loadingDialog;
    /**
     * Filled by ARouter from the user_info extra and stays empty when that extra is absent. In
     * formType 0 a non-empty value switches the heading to the bind prompt, and the value is
     * always passed on to loginByType.
     */
    @Autowired(name = "user_info")
    public String userInfo = "";

    /**
     * 0 picks sendLoginSms, and 2 hides the agreement row and skips its check. Any other value
     * sends codes with sendSignInSms and still logs in through loginByType.
     */
    @Autowired(name = "formType")
    public int formType = 0;

    /**
     * Seconds left before a new code may be requested; the handler puts it back to 60 once it
     * drops below zero, so each countdown starts from the full value.
     */
    public int countdown = 60;

    /**
     * Set by the first successful send and never cleared here, so later login taps skip the "get a
     * code" prompt even after the countdown ends.
     */
    public boolean codeSent = false;

    /**
     * Each message takes one second off and reschedules itself until the count passes zero.
     * Starting from 60, messages 1 to 60 show 59s down to 0s, and the 61st sets the count to -1,
     * which restores the label, re-enables the button and resets the count, about 61 seconds after
     * startCountdown.
     */
    public Handler timerHandler = new Handler() {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            countdown--;
            if (countdown < 0) {
                tvGetVerify.setText("获取验证码");
                tvGetVerify.setEnabled(true);
                countdown = 60;
            } else {
                tvGetVerify.setText(countdown + "s后重新获取验证码");
                timerHandler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };

    /**
     * Runs only from the success callbacks of the two send requests, so codeSent and the
     * highlighted login button mean the server accepted a send. The code button stays disabled
     * from the tap until the handler resets it, so a second countdown cannot be started through
     * this button while one is running.
     */
    public final void startCountdown() {
        tvGetVerify.setEnabled(false);
        tvGetVerify.setText(countdown + "s后重新获取验证码");
        timerHandler.sendEmptyMessageDelayed(1, 1000);
        codeSent = true;
        tvLogin.getDelegate().setSolidColor(getResources().getColor(R.color.colorPrimary));
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBar(this, true, getResources().getColor(R.color.color_2b2b3c));
        // The @BindView fields and the @Autowired extras keep their defaults until these two calls
        // run.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initData() {
        tvGetVerify.setEnabled(true);
        // Pre-fills the last saved phone and puts the cursor after its last digit.
        String phone = AdConfigManager.getInstance().getSavedPhone(mContext);
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
            etPhone.setSelection(phone.length());
        }

        if (formType == 0) {
            if (!TextUtils.isEmpty(userInfo)) {
                tvHint.setText("绑定手机号");
            }
        } else if (formType == 2) {
            tvHint.setText("绑定手机");
        }
        llProtocol.setVisibility(formType == 2 ? View.GONE : View.VISIBLE);
        tvLogin.setText(formType == 2 ? "绑定" : "登录");
        tvHint.setOnClickListener(view -> {

        });
        etVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A code is taken as complete at exactly six characters: reaching that length
                // hides the keyboard and runs the same login checks as a tap on the button.
                if (s.toString().length() == 6) {
                    KeyboardUtils.hideKeyboard(mContext, etVerify);
                    tvLogin.performClick();
                }
            }
        });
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
                ivClear.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                // Eleven characters count as a full number and only close the keyboard; the real
                // check still happens in isValidPhone.
                if (s.length() == 11) {
                    KeyboardUtils.hideKeyboard(mContext, etPhone);
                }
            }
        });

        llProtocol.setOnClickListener(view -> cbProtocol.setChecked(!cbProtocol.isChecked()));

        postUiThread(() -> {
            KeyboardUtils.showKeyboard(mContext, etPhone);
        }, 400);
    }

    @OnClick({
            R.id.iv_back,
            R.id.iv_clear,
            R.id.tv_get_verify,
            R.id.tv_login
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                etPhone.setText("");
                break;
            // The countdown starts only on a successful send. On error the button is enabled
            // again for a retry.
            case R.id.tv_get_verify:
                String phone = etPhone.getText().toString();
                if (!isValidPhone(phone)) {
                    return;
                }
                // Disabled before the request goes out, so repeated taps cannot start a second
                // send while the first is pending.
                tvGetVerify.setEnabled(false);
                // Only formType 0 uses the login SMS endpoint; every other value, including 2,
                // uses the sign-in one.
                if (formType == 0)
                    ApiService.getInstance().sendLoginSms(phone, new SimpleCallBack<String>() {
                        @Override
                        public void onSuccess(String data) {
                            startCountdown();
                        }

                        @Override
                        public void onError(ApiException e) {
                            tvGetVerify.setEnabled(true);
                        }
                    });
                else
                    ApiService.getInstance().sendSignInSms(phone, new SimpleCallBack<String>() {
                        @Override
                        public void onSuccess(String data) {
                            startCountdown();
                        }

                        @Override
                        public void onError(ApiException e) {
                            tvGetVerify.setEnabled(true);
                        }
                    });
                break;
            case R.id.tv_login:
                // Returns at once when AdGuard reports a fast click, so rapid repeated taps do
                // nothing.
                if (AdGuard.isFastClick()) {
                    return;
                }
                if (!NetworkUtils.isNetworkAvailable(mContext)){
                    ToastUtils.show(getString(R.string.no_network_hint));
                    return;
                }
                // Reuses the phone local declared in the previous case, since all cases of a
                // switch share one scope.
                phone = etPhone.getText().toString();
                if (!isValidPhone(phone)) {
                    return;
                }
                if (!codeSent) {
                    ToastUtils.show("请获取验证码");
                    return;
                }
                String verify = etVerify.getText().toString();
                if (TextUtils.isEmpty(verify)) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                // In bind mode (formType 2) the agreement row is hidden, so the checkbox is not
                // required there.
                if (formType != 2)
                    if (!cbProtocol.isChecked()) {
                        KeyboardUtils.hideKeyboard(mContext);
                        ToastUtils.show("请勾选用户协议 | 隐私条款");
                        return;
                    }
                // Any earlier dialog is closed before the reference is replaced. The tapped view
                // stays disabled until one of the callbacks enables it again.
                dismissLoadingDialog();
                loadingDialog = new LoadingDialog(this);
                loadingDialog.show();
                view.setEnabled(false);
                AdConfigManager.getInstance().clearCache();
                // The anonymous callback needs an effectively final value, and phone is reassigned
                // above.
                String finalPhone = phone;
                ApiService.getInstance().loginByType(formType, finalPhone, verify, userInfo, new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        view.setEnabled(true);
                        dismissLoadingDialog();
                        if (formType == 2) { //变更手机
                            // For binding, the reply is parsed as a Result of String, and on
                            // success only the mobile field of the stored user is changed and
                            // saved again.
                            Result<String> result = ParseJsonUtils.parseDataToResult(data, String.class);
                            if (result.isOk()) {
                                UserInfoEntity entity = AdConfigManager.getInstance().getUserInfo();
                                entity.mobile = finalPhone;
                                AdConfigManager.getInstance().saveUserInfo(entity);
                                ToastUtils.show("绑定成功");
                                finish();
                            } else {
                                ToastUtils.show(result.msg);
                            }
                        } else {
                            // The returned user is saved as it is, while account and userId are
                            // read only when data is not null.
                            Result<UserInfoEntity> result = ParseJsonUtils.parseDataToResult(data, UserInfoEntity.class);
                            if (result.isOk()) {
                                AdConfigManager.getInstance().saveUserInfo(result.data);
                                if (result.data != null)
                                    MobclickAgent.onProfileSignIn(result.data.account);
                                BaseApplication.addHttpTokenHeader();
                                if (result.data != null)
                                    MyApplication.setJPushAlias(getApplicationContext(),
                                            result.data.userId);
                                EventBus.getDefault().post(new LoginSuccessEvent());
                                Intent intent = new Intent(mContext, MainActivity.class);
                                // NEW_TASK with CLEAR_TASK removes every activity in the task, so
                                // Back from MainActivity does not return to this screen.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                SMSVerificationLoginActivity.this.finish();
                            } else {
                                ToastUtils.show(result.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();
                        view.setEnabled(true);
                    }
                });
                break;
        }
    }

    public final SpannableStringBuilder buildPrivacyText() {
        String privacy = getString(R.string.privacy_protocol);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(privacy);
        WSURLSpan userUrlSpan = new WSURLSpan(AppConfig.userAgreementUrl, "用户协议");
        WSURLSpan privacyUrlSpan = new WSURLSpan(AppConfig.privacyPolicyUrl, "隐私条款");
        // The link ranges are fixed offsets into the privacy_protocol string: the first span
        // covers indices 0 to 3 and the second runs from index 7 to the end. The string resource
        // must place the two link texts at those positions.
        stringBuilder.setSpan(userUrlSpan, 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        stringBuilder.setSpan(privacyUrlSpan, 7, stringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return stringBuilder;
    }

    /**
     * Shows a toast for the first check that fails and returns false: empty input is tested first,
     * then the CoinUtils.isMobile format check.
     */
    public final boolean isValidPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
            return false;
        }
        if (!CoinUtils.isMobile(phone)) {
            ToastUtils.show("请输入正确手机号");
            return false;
        }
        return true;
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_phone_login;
    }

    /**
     * Does nothing when no dialog was ever created or it is already hidden. This lets the login
     * path call it before showing a new dialog, and lets both callbacks call it.
     */
    public final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timerHandler != null) {
            // Drops any pending countdown tick so the handler does not touch the views after the
            // screen is destroyed.
            timerHandler.removeCallbacksAndMessages(null);
        }
    }
}

/*
 * Shows and changes which sign-in channels are linked to the current account and offers account
 * erasure. refreshBindState draws the phone, wx and zfb rows from the user stored in
 * AdConfigManager, on every onResume and after each successful bind. Tapping an unbound wx or zfb
 * row shows a loading dialog, runs the loginWX or AlipayAuthHelper flow, sends its result to
 * wxLogin or aliLogin, and saveBindResult stores the returned user. The loading dialog is closed
 * in the server callbacks or when a flow fails.
 */
package com.bridato.banavideo.ui.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bridato.banavideo.R;
import com.bridato.banavideo.utils.SocialUtil;
import com.dorbero.base.mei.BaseApplication;
import com.dorbero.base.mei.base.BaseActivity;
import com.dorbero.base.mei.entity.Result;
import com.dorbero.base.mei.entity.UserInfoEntity;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.zhouyou.http.exception.ApiException;

import common.config.AdConfigManager;
import core.ui.statusbar.StatusBarUtils;
import app.config.ApiService;
import app.config.Router;
import app.dialog.LoadingDialog;
import app.dialog.TitleDialog;
import app.image.AlipayAuthHelper;
import app.image.FormatUtils;
import base.ui.widget.dialog.BaseDialog2;
import common.ui.ToastUtils;
import com.zhouyou.http.callback.SimpleCallBack;

import net.arvin.socialhelper.callback.SocialLoginCallback;
import net.arvin.socialhelper.entities.ThirdInfoEntity;

@Route(path = "/user/account_bind")
public class AccountBindActivity extends BaseActivity {
    /**
     * Holds the most recent loading dialog; showLoadingDialog replaces it and dismissLoadingDialog
     * closes it while it is showing.
     */
    public LoadingDialog loadingDialog;

    @Override
    public int layoutResId() {
        return R.layout.activity_account;
    }

    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.tv_bind_phone)
    public TextView tvBindPhone;
    @BindView(R.id.layout_phone)
    public LinearLayout layoutPhone;
    @BindView(R.id.tv_bind_wx)
    public TextView tvBindWx;
    @BindView(R.id.layout_wx)
    public LinearLayout layoutWx;
    @BindView(R.id.tv_bind_zfb)
    public TextView tvBindZfb;
    @BindView(R.id.layout_zfb)
    public LinearLayout layoutZfb;
    @BindView(R.id.tv_logout)
    public TextView tvLogout;

    @Override
    public void initView() {
        StatusBarUtils.applyStatusBar(this, true, getResources().getColor(R.color.affairs_bg_color));
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initData() {
        tvTitle.setText("");

        // The phone row opens the register screen with argument 2. These listeners stay set, but
        // refreshBindState disables a row once it is bound, and a disabled view delivers no
        // clicks.
        tvBindPhone.setOnClickListener((view -> {
            Router.INSTANCE.openRegister(2);
        }));

        tvBindWx.setOnClickListener((view -> loginWechat()));
        tvBindZfb.setOnClickListener((view -> loginAlipay()));
        tvLogout.setOnClickListener((view -> showLogoutDialog()));

    }

    /**
     * Confirming calls eraseUser; on either outcome the dialog closes, and only on success is the
     * local login state cleared with FormatUtils.clearLoginState. The activity stays open in both
     * cases.
     */
    public final void showLogoutDialog() {
        TitleDialog dialog = new TitleDialog(mContext, "");
        dialog.setListener(new TitleDialog.TitleDialogListener() {
            @Override
            public void onCancel(BaseDialog2 dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(BaseDialog2 dialog) {
                ApiService.getInstance().eraseUser(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        dialog.dismiss();
                        ToastUtils.showToast("");
                    }

                    @Override
                    public void onSuccess(String s) {
                        dialog.dismiss();
                        FormatUtils.clearLoginState(mContext);
                        ToastUtils.showToast("");
                    }
                });
            }
        });
        dialog.show();

    }

    /**
     * Maps null and the empty string to the empty string and returns any other str unchanged, so a
     * null nickname is shown as no text.
     */
    public final String emptyIfNull(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * Only an 11-character value is masked: the regex hides the middle four digits, e.g.
     * 12345678901 becomes 123****8901. Other lengths, or 11 characters that are not all digits,
     * come back unchanged. phone must not be null.
     */
    public final String maskPhone(String phone) {
        if (phone.length() != 11) {
            return phone;
        }
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * Does nothing when no user is stored, leaving the rows as they were. A channel counts as
     * bound when its id (mobile, wxOpenId, alipayUserId) is non-empty. A bound row shows the
     * masked phone or nickname in subtitle colour with no arrow and is disabled; an unbound row
     * uses label colour, shows the forward arrow and stays tappable.
     */
    public final void refreshBindState() {
        UserInfoEntity user = AdConfigManager.getInstance().getUserInfo();
        if (user == null) {
            return;
        }
        boolean isPhoneBound = !TextUtils.isEmpty(user.mobile);
        tvBindPhone.setText(isPhoneBound ? maskPhone(user.mobile) : "");
        tvBindPhone.setTextColor(getResources().getColor(isPhoneBound ? R.color.subtitle_text_color : R.color.text_label_color));
        tvBindPhone.setCompoundDrawablesWithIntrinsicBounds(0, 0, isPhoneBound ? 0 : R.mipmap.forward_next_arrow, 0);
        tvBindPhone.setEnabled(!isPhoneBound);

        boolean isWxBound = !TextUtils.isEmpty(user.wxOpenId);
        tvBindWx.setText(isWxBound ? emptyIfNull(user.wxNickname) : "");
        tvBindWx.setTextColor(getResources().getColor(isWxBound ? R.color.subtitle_text_color : R.color.text_label_color));
        tvBindWx.setCompoundDrawablesWithIntrinsicBounds(0, 0, isWxBound ? 0 : R.mipmap.forward_next_arrow, 0);
        tvBindWx.setEnabled(!isWxBound);

        boolean isZfbBound = !TextUtils.isEmpty(user.alipayUserId);
        tvBindZfb.setText(isZfbBound ? emptyIfNull(user.alipayNickname) : "");
        tvBindZfb.setTextColor(getResources().getColor(isZfbBound ? R.color.subtitle_text_color : R.color.text_label_color));
        tvBindZfb.setCompoundDrawablesWithIntrinsicBounds(0, 0, isZfbBound ? 0 : R.mipmap.forward_next_arrow, 0);
        tvBindZfb.setEnabled(!isZfbBound);

    }

    @Override
    public void onResume() {
        super.onResume();
        refreshBindState();
    }

    public void onBack(View view) {
        finish();
    }


    /**
     * Any dialog still showing is dismissed first, so repeated taps do not stack dialogs.
     */
    public final void showLoadingDialog() {
        dismissLoadingDialog();
        loadingDialog = new LoadingDialog(mContext);
        loadingDialog.show();
    }

    public final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    /**
     * On success the loading dialog stays up until a bindThirdParty server callback dismisses it;
     * on a flow error it is closed here after the toast.
     */
    public final void loginWechat() {
        showLoadingDialog();
        SocialUtil.INSTANCE.socialHelper.loginWX(mContext, new SocialLoginCallback() {
            @Override
            public void loginSuccess(ThirdInfoEntity thirdInfoEntity) {
                bindThirdParty(thirdInfoEntity);
            }

            @Override
            public void socialError(String errMsg) {
                ToastUtils.showToast(errMsg);

                dismissLoadingDialog();
            }
        });
    }

    /**
     * The auth code from AlipayAuthHelper goes to bindPhone, whose callbacks close the loading
     * dialog; a failed auth closes it here.
     */
    public final void loginAlipay() {
        showLoadingDialog();
        AlipayAuthHelper.getInstance().auth(mContext, new AlipayAuthHelper.AuthCallback() {
            @Override
            public void onFail() {
                dismissLoadingDialog();
                ToastUtils.showToast("");
            }

            @Override
            public void onSuccess(String authCode) {
                bindPhone(authCode);
            }
        });
    }


    /**
     * Sends the code to aliLogin with false as the second argument. An error only closes the
     * dialog and shows no message; a response goes to saveBindResult.
     */
    public final void bindPhone(String code) {
        ApiService.getInstance().aliLogin(code, false, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                dismissLoadingDialog();

                saveBindResult(s);
            }
        });
    }

    /**
     * Marks the entity with setSynchronization(false) before wxLogin sends it; as in bindPhone, an
     * error only closes the dialog.
     */
    public final void bindThirdParty(ThirdInfoEntity entity) {
        entity.setSynchronization(false);
        ApiService.getInstance().wxLogin(entity, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                dismissLoadingDialog();

            }

            @Override
            public void onSuccess(String data) {
                dismissLoadingDialog();

                saveBindResult(data);
            }
        });

    }

    /**
     * A response that is not ok, or ok with no data, only shows result.msg and stores nothing.
     */
    public final void saveBindResult(String response) {
        Result<UserInfoEntity> result = ParseJsonUtils.parseDataToResult(response, UserInfoEntity.class);
        if (result.isOk() && result.data != null) {
            // When the response carries no token, the token already stored is copied in, so the
            // saved user is not left without one.
            if (TextUtils.isEmpty(result.data.token)) {
                result.data.token = AdConfigManager.getInstance().getToken();
            }
            // The user is saved before addHttpTokenHeader and before refreshBindState, which reads
            // the user back from AdConfigManager.
            AdConfigManager.getInstance().saveUserInfo(result.data);
            BaseApplication.addHttpTokenHeader();
            refreshBindState();
            ToastUtils.showToast("");
        } else {
            ToastUtils.showToast(result.msg);
        }
    }
}

/*
 * Settings screen, opened by router path, which binds its views with ButterKnife, wires two toggle
 * switches and sends taps on its rows to router navigation, confirm dialogs, toasts or an upgrade
 * check. initData relies on fields bound in initView, so initView has to run first. The
 * notification switch hands off to the system settings screen and the ad switch writes to
 * AdConfigManager. onResume reloads both switches from those sources, so they show the current
 * state after any change made elsewhere.
 */
package com.bridato.banavideo.ui.setting;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bridato.banavideo.MyApplication;
import com.bridato.banavideo.R;
import com.bridato.banavideo.ui.login.EnvironmentConstantActivity;
import com.dorbero.base.mei.BaseApplication;
import com.dorbero.base.mei.base.BaseActivity;
import com.dorbero.base.mei.widget.radius.RadiusTextView;
import com.dorbero.base.mei.widget.switchbutton.SwitchButton;
import com.tencent.bugly.beta.Beta;
import com.zhouyou.http.exception.ApiException;

import app.config.ApiService;
import app.config.Router;
import base.ui.widget.dialog.BaseDialog2;
import app.dialog.QqGroupDialog;
import app.dialog.TitleDialog;
import com.zhouyou.http.callback.SimpleCallBack;
import common.config.AdConfigManager;
import app.image.CoinUtils;
import com.common.util.ScreenUtils;
import core.ui.statusbar.StatusBarUtils;
import common.ui.ToastUtils;

/**
 * Registered under this router path, so other screens can open it by path instead of by class.
 */
@Route(path = "/user/setting")
public class SettingActivity extends BaseActivity {

    /**
     * Each bound field below is filled by the generated binding when ButterKnife.bind runs in
     * initView, and stays null until then.
     */
    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.tv_right_next)
    public RadiusTextView tvRightNext;

    @BindView(R.id.iv_head)
    public View ivHead;

    @BindView(R.id.tv_replace_avatar)
    public RadiusTextView tvReplaceAvatar;

    @BindView(R.id.layout_edit_info)
    public LinearLayout layoutEditInfo;

    @BindView(R.id.layout_account)
    public LinearLayout layoutAccount;

    @BindView(R.id.layout_notification)
    public LinearLayout layoutNotification;

    @BindView(R.id.layout_privacy)
    public LinearLayout layoutPrivacy;

    @BindView(R.id.layout_general)
    public LinearLayout layoutGeneral;

    @BindView(R.id.layout_update)
    public LinearLayout layoutUpdate;

    @BindView(R.id.layout_suggest)
    public LinearLayout layoutSuggest;

    @BindView(R.id.layout_about)
    public LinearLayout layoutAbout;

    @BindView(R.id.layout_cache)
    public LinearLayout layoutCache;

    /**
     * Shows whether system notifications are enabled for the app; onResume resets it from that
     * state.
     */
    @BindView(R.id.notify_sb)
    public SwitchButton notifySb;

    @BindView(R.id.layout_invite)
    public LinearLayout layoutInvite;

    @BindView(R.id.layout_novel)
    public LinearLayout layoutNovel;

    /**
     * Shows AdConfigManager's show-ad flag; onResume resets it from that flag.
     */
    @BindView(R.id.ad_show_sb)
    public SwitchButton adShowSb;

    @Override
    public void initView() {
        StatusBarUtils.setColor(this, true, getResources().getColor(R.color.colorWhite));
        // Finds the generated SettingActivity_ViewBinding and runs it on this activity's views,
        // which fills the fields and attaches the click listeners.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    public void onBack(View view){
        // Ends this activity, which returns the user to the screen beneath it in the task.
        finish();
    }

    @Override
    public void initData() {
        tvTitle.setText("设置");

        // Hidden way into the environment screen that works only when BaseApplication.isDebug is
        // set; returning false leaves the long press unconsumed, so normal long-click handling
        // still goes on.
        tvTitle.setOnLongClickListener(v -> {
            if(BaseApplication.isDebug){
                Intent intent = new Intent(mContext, EnvironmentConstantActivity.class);
                startActivity(intent);
            }
            return false;
        });

        // The view named for avatar replacement is reused here to show the app version; a tap on
        // it reaches onClick but matches no case.
        tvReplaceAvatar.setText("version " + ScreenUtils.getVersionName(mContext));

        // Only an off-to-on change made while system notifications are disabled does anything: it
        // opens the system settings. Turning the switch off changes nothing, and onResume sets the
        // switch back to the real system state when the user returns.
        notifySb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked && !CoinUtils.isNotificationEnabled(mContext)){
                CoinUtils.openNotificationSettings(mContext);
            }
        });

        // Writes the choice straight into AdConfigManager; switching off also shows a warning
        // toast.
        adShowSb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(!isChecked){
                AdConfigManager.getInstance().setShowAd(false);
                ToastUtils.show("温馨：关闭后将影响您的个人收益~");
            }else {
                AdConfigManager.getInstance().setShowAd(true);
            }
        });

        // The invite row is hidden when isCJBVersion is set. The novel row shows only when
        // isAwardGuide is set and graphic mode is off.
        layoutInvite.setVisibility(MyApplication.isCJBVersion ? View.GONE : View.VISIBLE);
        layoutNovel.setVisibility(MyApplication.isAwardGuide && !MyApplication.isGraphicMode() ? View.VISIBLE : View.GONE);
    }

    /**
     * The binding's debounced listeners send every listed id here. Ids with no case
     * (layout_notification, layout_privacy, layout_general, tv_replace_avatar) fall to default and
     * do nothing.
     */
    @OnClick({R.id.layout_edit_info, R.id.layout_account, R.id.layout_notification, R.id.layout_privacy,
            R.id.layout_general, R.id.layout_update, R.id.layout_suggest, R.id.layout_about,
            R.id.tv_exit, R.id.layout_cache, R.id.layout_feedback, R.id.layout_invite, R.id.layout_novel, R.id.tv_cancel_account,
            R.id.tv_replace_avatar, R.id.layout_share})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.layout_edit_info:
                Router.INSTANCE.openEditInfo();
                break;
            case R.id.layout_account:
                Router.INSTANCE.openAccountBind();
                break;
            case R.id.layout_update:
                // In graphic mode a fixed toast takes the place of the Bugly upgrade check.
                if(MyApplication.isGraphicMode()){
                    ToastUtils.show("当前已是最新版本");
                }else {
                    Beta.checkUpgrade();
                }
                break;
            case R.id.layout_suggest:
                Router.INSTANCE.openFeedback();
                break;
            case R.id.layout_about:
                Router.INSTANCE.openAbout();
                break;
            case R.id.tv_exit:
                // Logout happens only on confirm, and the dialog is dismissed before logout runs.
                TitleDialog titleDialog = new TitleDialog(mContext);
                titleDialog.setListener(new TitleDialog.TitleDialogListener() {
                    @Override
                    public void onCancel(BaseDialog2 dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(BaseDialog2 dialog) {
                        dialog.dismiss();
                        CoinUtils.logout(mContext);
                    }
                });
                titleDialog.show();
                break;
            case R.id.layout_cache:
                // Only shows a toast; nothing here touches any cache.
                ToastUtils.show("缓存已清空");
                break;
            case R.id.layout_feedback:
                new QqGroupDialog(mContext).show();
                break;
            case R.id.layout_invite:
                Router.INSTANCE.openInvitation();
                break;
            case R.id.layout_novel:
                Router.INSTANCE.openNovel(mContext);
                break;
            case R.id.layout_share:
                Router.INSTANCE.openShare();
                break;
            case R.id.tv_cancel_account:
                TitleDialog dialog = new TitleDialog(mContext, "确定注销账号？");
                dialog.setListener(new TitleDialog.TitleDialogListener() {
                    @Override
                    public void onCancel(BaseDialog2 dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(BaseDialog2 dialog) {
                        // The dialog stays open while eraseUser runs. Both callbacks dismiss it,
                        // and only success logs out. Inside this listener, dialog refers to the
                        // onConfirm parameter, which shadows the outer local.
                        ApiService.getInstance().eraseUser(new SimpleCallBack<String>() {
                            @Override
                            public void onError(ApiException e) {
                                dialog.dismiss();
                                ToastUtils.show("注销失败~");
                            }

                            @Override
                            public void onSuccess(String s) {
                                dialog.dismiss();
                                CoinUtils.logout(mContext);
                                ToastUtils.show("注销成功~");
                            }
                        });
                    }
                });
                dialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public int layoutResId() {
        // Every id the binding looks up must exist in this layout, or binding throws.
        return R.layout.activity_setting;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resyncing here covers a return from the system notification screen opened by notifySb.
        // It also picks up any change to the ad flag made on other screens.
        notifySb.setChecked(CoinUtils.isNotificationEnabled(mContext));
        adShowSb.setChecked(AdConfigManager.getInstance().isShowAd());
    }
}

/*
 * Shows the user's invite code and offers two ways to pass it on: copy the bare code, or copy a
 * longer share message and then open WeChat or QQ. The code is read from AdConfigManager each time
 * it is needed and is never stored here. The WeChat, QQ and large invite buttons each set
 * shareToWechat and then call showShareDialog. That dialog's confirm action reads the flag to
 * choose where to go after copying buildShareText.
 */
package com.bridato.banavideo.ui.setting;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bridato.banavideo.R;
import com.bridato.banavideo.utils.SocialUtil;
import com.bridato.banavideo.widget.FullWidthImageView;
import com.dorbero.base.mei.base.BaseActivity;
import com.dorbero.base.mei.widget.radius.RadiusLinearLayout;
import com.dorbero.base.mei.widget.radius.RadiusTextView;

import app.dialog.ConfirmDialog2;
import app.image.CoinUtils;
import app.update.callback.WechatOpenCallback;
import core.ui.statusbar.StatusBarUtils;
import core.util.clipboard.QqGroupHelper;
import common.config.AdConfigManager;
import common.ui.ToastUtils;

@Route(path = "/user/invitation")
public class InvitationFriendActivity extends BaseActivity {

    @BindView(R.id.back_layout)
    public RadiusLinearLayout backLayout;
    @BindView(R.id.iv_header)
    public FullWidthImageView ivHeader;
    @BindView(R.id.iv_imme_invite)
    public ImageView ivImmeInvite;
    @BindView(R.id.tv_copy)
    public RadiusTextView tvCopy;
    @BindView(R.id.tv_invite_copy)
    public TextView tvInviteCopy;
    @BindView(R.id.tv_wechat)
    public TextView tvWechat;
    @BindView(R.id.tv_qq)
    public TextView tvQq;


    /**
     * Picks the target app in showShareDialog's confirm action: true means WeChat, false means QQ.
     * Each button sets it just before showing the dialog.
     */
    public boolean shareToWechat = true;

    @Override
    public int layoutResId() {
        return R.layout.activity_invitation_friend;
    }


    @Override
    public void initView() {
        StatusBarUtils.setImmersive(this, true);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initData() {
        backLayout.setOnClickListener(v -> {
            finish();
        });
        // Needs AdConfigManager to hold a non-null invite code, because formatInviteCode calls trim on
        // it directly.
        tvInviteCopy.setText(formatInviteCode());
        tvCopy.setOnClickListener(v -> {
            // The raw code is copied, not the spaced text shown on screen.
            QqGroupHelper.copyText(AdConfigManager.getInstance().getInviteCode());
            ToastUtils.show("复制成功");
        });
        tvWechat.setOnClickListener(v -> {
            shareToWechat = true;
            showShareDialog();
        });
        tvQq.setOnClickListener(v -> {
            shareToWechat = false;
            showShareDialog();
        });
        ivImmeInvite.setOnClickListener(v -> {
            shareToWechat = true;
            showShareDialog();
        });
    }

    // Splits the invite code into groups of three characters for display.
    public final String formatInviteCode() {
        // The regex adds a space after each full group of three, so "ABC123XY" becomes "ABC 123
        // XY" and "ABCDEF" becomes "ABC DEF " with a trailing space. The result is prefixed with a
        // full-width colon.
        return "：" + AdConfigManager.getInstance().getInviteCode().trim().replaceAll("(.{3})", "$1 ");
    }

    public final String buildShareText() {
        return "有福同享！填我邀请码你也得奖励\n"
                + "第 1 步：下载【香蕉短视频】\n"
                + "第 2 步：进入\"任务\"，填我邀请码【" + AdConfigManager.getInstance().getInviteCode() + "】\n"
                + "下载地址：" + "https://h5coml.vivo.com.cn/h5coml/appdetail_h5/browser_v2/index.html";
    }

    // Copies the share text, then opens WeChat or QQ depending on the chosen channel.
    public final void showShareDialog() {
        new ConfirmDialog2(mContext, dialog -> {
            dialog.dismiss();
            // The share text is copied before the target app opens, so the user can paste it
            // there.
            QqGroupHelper.copyText(buildShareText());
            if (shareToWechat) {
                SocialUtil.INSTANCE.socialHelper.openWX(mContext, new WechatOpenCallback(InvitationFriendActivity.this));
            } else {
                ToastUtils.show("已复制，快去QQ粘贴邀请好友吧~");
                // QQ is launched only when its package is reported installed, since
                // getLaunchIntentForPackage can otherwise return null; the toast shows in both
                // cases.
                if (CoinUtils.isAppInstalled(mContext, "com.tencent.mobileqq")) {
                    startActivity(mContext.getPackageManager()
                            .getLaunchIntentForPackage("com.tencent.mobileqq"));
                }
            }
        }).show();
    }

}

/*
 * Collects an invite code and sends it to ApiService.bindParent with an InviteBindCallback holding
 * this activity. All setup happens in initView after binding: the title text, a focus listener and
 * the submit click handler. The focus listener clears the hint while the field is focused and
 * restores it when focus leaves. initData is left empty.
 */
package com.bridato.banavideo.ui.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bridato.banavideo.R;
import com.dorbero.base.mei.base.BaseActivity;
import com.dorbero.base.mei.widget.radius.RadiusEditText;
import com.dorbero.base.mei.widget.radius.RadiusTextView;

import app.config.ApiService;
import app.update.callback.InviteBindCallback;
import core.ui.statusbar.StatusBarUtils;

@Route(path = "/user/input_invite")
public class InputInvitationActivity extends BaseActivity {

    @BindView(R.id.iv_back) public ImageView ivBack;
    @BindView(R.id.tv_title) public TextView tvTitle;
    @BindView(R.id.tv_right_next) public RadiusTextView tvRightNext;
    @BindView(R.id.iv_invite) public ImageView ivInvite;
    @BindView(R.id.et_code) public RadiusEditText etCode;
    @BindView(R.id.tv_submit) public RadiusTextView tvSubmit;
    @BindView(R.id.tv_tip) public TextView tvTip;
    @BindView(R.id.tv_desc) public TextView tvDesc;

    @Override
    public int layoutResId() {
        return R.layout.activity_input_invitation;
    }

    @Override
    public void initView() {
        StatusBarUtils.setColor(this, true, getResources().getColor(R.color.colorWhite));
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        tvTitle.setText("输入邀请码");

        // Hiding the hint on focus keeps the long reward hint from showing behind the cursor; it
        // comes back only when focus leaves, whatever the field holds.
        etCode.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                etCode.setHint("");
            } else {
                etCode.setHint("输入好友的邀请码，可得100金币");
            }
        });

        tvSubmit.setOnClickListener(v -> {
            // The code is trimmed, then every plain space character is removed, so " AB 12 C "
            // becomes "AB12C"; tabs or other whitespace inside the code are kept.
            String code = etCode.getText().toString().trim();
            if (!TextUtils.isEmpty(code)) {
                code = code.replaceAll(" ", "");
            }
            // No emptiness check guards this call, so an empty or all-space entry is sent as an
            // empty string.
            ApiService.getInstance().bindParent(code, new InviteBindCallback(InputInvitationActivity.this));
        });
    }

    public void onBack(View view) {
        finish();
    }

    @Override
    public void initData() {
    }
}

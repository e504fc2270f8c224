/*
 * Lets the user type free-text feedback and send it from the toolbar's right-hand button. A
 * TextWatcher on the description field calls updateSubmitButton after each edit, which recolors
 * the button and sets submitEnabled. The click handler reads that flag, and only when it is true
 * does it pass the field's current text to ApiService.submitOpinion with a FeedbackSubmitCallback
 * holding this activity.
 */
package com.bridato.banavideo.ui.setting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import app.update.callback.FeedbackSubmitCallback;
import core.ui.statusbar.StatusBarUtils;

@Route(path = "/user/feedback")
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.iv_back) public ImageView ivBack;
    @BindView(R.id.tv_title) public TextView tvTitle;
    @BindView(R.id.tv_right_next) public RadiusTextView tvRightNext;
    @BindView(R.id.et_desc) public RadiusEditText etDesc;

    /**
     * Mirrors the button's enabled look; it starts false and changes only through
     * updateSubmitButton.
     */
    public boolean submitEnabled = false;

    @Override
    public int layoutResId() {
        return R.layout.activity_setting_feedback;
    }

    @Override
    public void initView() {
        StatusBarUtils.setColor(this, true, getResources().getColor(R.color.colorWhite));
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initData() {
        tvRightNext.setText("提交");
        tvRightNext.setVisibility(View.VISIBLE);

        // Applies the disabled colors up front, so before the first edit the button looks inactive
        // and clicks are ignored.
        updateSubmitButton(false);

        etDesc.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                // TextUtils.isEmpty treats only null or zero length as empty, so a single typed
                // space gives length 1 and enables submit.
                boolean enabled = !TextUtils.isEmpty(s);
                updateSubmitButton(enabled);
            }
        });

        tvRightNext.setOnClickListener(v -> {
            if (submitEnabled) {
                ApiService.getInstance().submitOpinion(etDesc.getText().toString(), new FeedbackSubmitCallback(FeedbackActivity.this));
            }
        });
    }

    public void onBack(View view) {
        finish();
    }

    // Tints the submit button to show whether it can be pressed.
    public final void updateSubmitButton(boolean isCanSubmit) {
        // The flag is set in the same call as the colors, so the click check and the look always
        // change together.
        submitEnabled = isCanSubmit;
        if (isCanSubmit) {
            // Normal and pressed colors get the same value, so pressing shows no separate color in
            // either state.
            tvRightNext.getDelegate().setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            tvRightNext.getDelegate().setBackgroundPressedColor(getResources().getColor(R.color.colorPrimary));
        } else {
            tvRightNext.getDelegate().setBackgroundColor(getResources().getColor(R.color.colorSubmitDisabled));
            tvRightNext.getDelegate().setBackgroundPressedColor(getResources().getColor(R.color.colorSubmitDisabled));
        }
        tvRightNext.getDelegate().init();
    }
}

/*
 * Lets the user edit a profile introduction. The starting text comes in through the "desc" route
 * extra and is shown in an edit field. A tap on the submit label sends the trimmed text to the
 * server through ApiService.setUserInfo. A text watcher keeps the clear icon and the submit colour
 * in step with the field, and a successful save returns the new text to the caller under the
 * "desc" extra before finishing.
 */
package com.bridato.banavideo.ui.mine.information;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bridato.banavideo.R;
import com.dorbero.base.mei.base.BaseActivity;
import com.dorbero.base.mei.entity.Result;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.dorbero.base.mei.widget.radius.RadiusEditText;
import com.dorbero.base.mei.widget.radius.RadiusTextView;
import com.zhouyou.http.exception.ApiException;

import app.config.ApiService;
import com.zhouyou.http.callback.SimpleCallBack;
import app.tools.util.KeyboardUtils;
import common.ui.ToastUtils;
import core.ui.statusbar.StatusBarUtils;

import java.util.HashMap;

import org.json.JSONObject;

@Route(path = "/user/desc_edit")
public class DescEditActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right_next)
    public RadiusTextView tvRightNext;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.et_desc)
    public RadiusEditText etDesc;
    @BindView(R.id.iv_clear)
    public ImageView ivClear;
    /**
     * Filled by ARouter injection from the "desc" extra and stays empty when the extra is absent;
     * initData copies it into the edit field.
     */
    @Autowired(name = "desc")
    public String desc = "";

    @Override
    public int layoutResId() {
        return R.layout.activity_desc_edit;
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarColor(this, true, getResources().getColor(R.color.colorWhite));
        ButterKnife.bind(this);
        // Injection fills desc, which initData reads, so it must have run by then;
        // ButterKnife.bind above assigns the views that initData uses.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initData() {
        tvTitle.setText("简介");

        tvRightNext.setText("完成");
        tvRightNext.setVisibility(View.VISIBLE);

        // The watcher is attached before setText below, so setting the initial text already runs
        // afterTextChanged and sets the clear icon and submit colour for that text.
        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }

                // Whitespace-only text counts as empty here: "  " shows the clear icon but gives
                // the button the disabled colour.
                updateSubmitButton(!TextUtils.isEmpty(s.toString().trim()));
            }
        });

        etDesc.setText(desc);
        // Show the keyboard once the view has been laid out
        etDesc.postDelayed(() -> KeyboardUtils.showKeyboard(mContext, etDesc), 400L);
        // Places the cursor after the last character of the initial text.
        etDesc.setSelection(etDesc.getText().length());

        tvRightNext.setOnClickListener(v -> {
            // This local shadows the desc field and holds the trimmed field text; empty text makes
            // the tap do nothing, which matches the disabled colour.
            String desc = etDesc.getText().toString().trim();
            if (!TextUtils.isEmpty(desc)) {
                saveDesc(desc);
            }
        });
    }

    @OnClick(R.id.iv_clear)
    public void onClick() {
        etDesc.setText("");
    }

    public void onBack(View view) {
        finish();
    }

    /**
     * Sends {"briefIntroduction": desc} as a JSON string. On a parsed ok result the caller
     * receives desc with RESULT_OK. A non-ok result shows its message and keeps the screen open
     * for another try. A request error shows a toast and finishes without setting a result.
     */
    public final void saveDesc(final String desc) {

        HashMap<String, String> map = new HashMap<>();
        map.put("briefIntroduction", desc);
        ApiService.getInstance().setUserInfo(new JSONObject(map).toString(), new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                Result<String> result = ParseJsonUtils.parseDataToResult(data, String.class);
                if (result.isOk()) {
                    Intent intent = new Intent();
                    intent.putExtra("desc", desc);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.showToast(result.msg);
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.showToast("修改失败");
                finish();
            }
        });
    }

    /**
     * Only recolours the button, because taps are gated by the emptiness check in the click
     * handler rather than by this state; init() makes the delegate apply the new colours.
     */
    public final void updateSubmitButton(boolean enabled) {
        if (enabled) {
            tvRightNext.getDelegate().setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            tvRightNext.getDelegate().setBackgroundPressedColor(getResources().getColor(R.color.colorPrimary));
        } else {
            tvRightNext.getDelegate().setBackgroundColor(getResources().getColor(R.color.colorSubmitDisabled));
            tvRightNext.getDelegate().setBackgroundPressedColor(getResources().getColor(R.color.colorSubmitDisabled));
        }

        tvRightNext.getDelegate().init();
    }
}

/*
 * Lets the user change a nickname. The current name arrives through the "name" route extra and
 * fills the edit field. A text watcher keeps a remaining-character count, the clear icon and the
 * submit state current. A submit tap returns the trimmed new name to the caller under "name" with
 * RESULT_OK, and no network call is made here. submitEnabled, set only by updateSubmitButton, is
 * the flag the submit tap checks.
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
import com.dorbero.base.mei.widget.radius.RadiusEditText;
import com.dorbero.base.mei.widget.radius.RadiusTextView;

import app.tools.util.KeyboardUtils;
import core.ui.statusbar.StatusBarUtils;

@Route(path = "/user/nickname")
public class NickNameActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right_next)
    public RadiusTextView tvRightNext;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.et_name)
    public RadiusEditText etName;
    @BindView(R.id.iv_clear)
    public ImageView ivClear;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    /**
     * Injected from the "name" extra, or left empty; the watcher compares edits against it so an
     * unchanged name cannot be submitted.
     */
    @Autowired(name = "name")
    public String name = "";
    public boolean submitEnabled = false;

    @Override
    public int layoutResId() {
        return R.layout.activity_nick_name;
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarColor(this, true, getResources().getColor(R.color.colorWhite));
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initData() {
        tvTitle.setText("修改昵称");
        tvRightNext.setText("完成");

        // The field is filled before the watcher is added, so setText below does not run the
        // watcher. This call and the count line set the initial state with submit off, and the
        // clear icon is not updated for the initial text.
        updateSubmitButton(false);
        tvRightNext.setVisibility(View.VISIBLE);

        etName.setText(name);
        // Characters left out of the 20 allowed
        tvNum.setText(20 - name.length() + "");

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables submit only for text of at least 2 characters that differs from the name
                // passed in. The comparison uses the trimmed text.
                String trimmed = s.toString().trim();
                // For name "Amy", typing " Bo " trims to "Bo", which is non-empty, different and
                // of length 2, so submit turns on; "A" or " Amy " keeps it off.
                if (!TextUtils.isEmpty(trimmed) && !name.equals(trimmed) && trimmed.length() >= 2) {
                    updateSubmitButton(true);
                } else {
                    updateSubmitButton(false);
                }

                // Uses the untrimmed length, so 5 characters show 15.
                tvNum.setText(Math.abs(20 - s.length()) + "");
                ivClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });

        tvRightNext.setOnClickListener(v -> {
            // Taps while submitEnabled is false do nothing.
            if (submitEnabled) {
                Intent intent = new Intent();
                // The returned name is trimmed, as in the checks above.
                intent.putExtra("name", etName.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // The keyboard is shown after a 400 ms delay rather than at once, and the cursor is then
        // placed after the initial name.
        etName.postDelayed(() -> KeyboardUtils.showKeyboard(mContext, etName), 400L);
        etName.setSelection(etName.getText().length());
    }

    public void onBack(View view) {
        finish();
    }

    @OnClick(R.id.iv_clear)
    public void onClick() {
        etName.setText("");
    }

    /**
     * Stores the flag that the submit tap reads, then recolours the button; init() makes the
     * delegate apply the new colours.
     */
    public final void updateSubmitButton(boolean enabled) {
        this.submitEnabled = enabled;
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

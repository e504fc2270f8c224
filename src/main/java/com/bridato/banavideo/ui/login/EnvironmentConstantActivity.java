package com.bridato.banavideo.ui.login;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bridato.banavideo.R;
import com.bridato.banavideo.entity.StoreConfig;
import com.google.gson.Gson;
import com.dorbero.base.mei.base.BaseActivity;

import adsdk.config.AdSdkFactory;
import app.common.base.lib.util.ClickUtils;
import app.main.core.net.ApiManager;
import app.main.core.ui.login.SendByIdCallback;
import app.main.core.ui.login.StoreConfigCallback;
import app.image.AssetUtils;
import app.tools.helper.SpUtils;
import common.ui.ToastUtils;

/**
 * Debug screen for choosing the server address and building a StoreConfig that is uploaded
 * together with the table JSON.
 */
public class EnvironmentConstantActivity extends BaseActivity {

    public EditText awardGuideUrlEdit;
    public EditText weishiUrlEdit;
    public RadioGroup drawCountGroup, environmentGroup;
    public EditText customUrlEdit;
    public TextView confirmButton, promoteButton;
    public CheckBox checkCheatingCheck;
    public RadioGroup splashTypeGroup, drawFlowGroup, interTypeGroup, h5RewardTypeGroup, rewardTypeGroup;
    public CheckBox huaweiVerifyCheck, xiaomiVerifyCheck, oppoVerifyCheck, ifDownloadAutoCheck,
            vivoVerifyCheck, smsVerifyCheck, storeReviewCheck, ttRewardCheck, floatingRectifyCheck,
            tencentRewardCheck, cjbSmsVerifyCheck,awardGuideCheck;
    public CheckBox taskVersionCheck, drawSimulateCheck, taskCenterCheck;
    public TextView submitButton;
    public EditText pluginPackageEdit, tableJsonEdit, userIdEdit;
    public Button sendButton;
    public TextView debugLabel;
    /**
     * Never null: it stays empty when the asset read fails, and it is sent as-is in StoreConfig.
     */
    public String taskCenterJson = "";

    @Override
    public int layoutResId() {
        return R.layout.activity_environment_constant;
    }

    @Override
    public void initView() {
        drawCountGroup = findViewById(R.id.rg_draw_count);
        environmentGroup = findViewById(R.id.rg_environment);
        customUrlEdit = findViewById(R.id.et_url);
        confirmButton = findViewById(R.id.tv_confirm);
        promoteButton = findViewById(R.id.tv_promote);
        checkCheatingCheck = findViewById(R.id.ck_check_cheating);
        splashTypeGroup = findViewById(R.id.rg_splash_type);
        huaweiVerifyCheck = findViewById(R.id.ck_hw_verify);
        xiaomiVerifyCheck = findViewById(R.id.ck_xm_verify);
        vivoVerifyCheck = findViewById(R.id.ck_vivo_verify);
        oppoVerifyCheck = findViewById(R.id.ck_oppo_verify);
        ifDownloadAutoCheck = findViewById(R.id.ck_if_auto_download);
        submitButton = findViewById(R.id.btn_submit);
        drawFlowGroup = findViewById(R.id.rg_draw_flow);
        rewardTypeGroup = findViewById(R.id.rg_reward_type);
        taskVersionCheck = findViewById(R.id.ck_task_version);
        debugLabel = findViewById(R.id.tv_debug);
        smsVerifyCheck = findViewById(R.id.ck_sms_verify);
        cjbSmsVerifyCheck = findViewById(R.id.ck_cjb_sms_verify);
        storeReviewCheck = findViewById(R.id.ck_store_review);
        awardGuideUrlEdit = findViewById(R.id.et_award_guide_url);
        awardGuideCheck = findViewById(R.id.ck_award_guide);
        weishiUrlEdit = findViewById(R.id.et_weishi_url);
        pluginPackageEdit = findViewById(R.id.et_plugin_package);
        userIdEdit = findViewById(R.id.et_send_id);
        sendButton = findViewById(R.id.btn_send);

        tableJsonEdit = findViewById(R.id.et_table_json);
        ttRewardCheck = findViewById(R.id.ck_tt_reward);
        tencentRewardCheck = findViewById(R.id.ck_tencent_reward);
        floatingRectifyCheck = findViewById(R.id.ck_floating_rectify);
        interTypeGroup = findViewById(R.id.rg_inter_type);
        drawSimulateCheck = findViewById(R.id.ck_draw_simulate);
        h5RewardTypeGroup = findViewById(R.id.rg_h5_reward_type);
        taskCenterCheck = findViewById(R.id.ck_task_center);
        // Opens the withdraw audit fragment on top of this screen.
        findViewById(R.id.tv_withdraw).setOnClickListener((v) -> showFragment(
                WithdrawAuditFragment.newInstance()));
    }

    @Override
    public void initData() {
        awardGuideUrlEdit.setText("http://media.example/weishi_award_guide.png");
        weishiUrlEdit.setText(
                "https://isee.weishi.qq.com/ws/1f9vvea35i/welfare_cash_master_z_16_10/index.html?share_code=YOUR_SHARE_CODE&share_id=YOUR_SHARE_ID&channel=wx&pid=YOUR_SHARE_ID&ptype=0&btype=3&hd_test_type=2409971#/download");
        // Both assets are read before the table text is set, so a failure on task.json also leaves
        // the table field empty.
        try {
            String table = AssetUtils.readAsset(mContext, "table.json");
            taskCenterJson = AssetUtils.readAsset(mContext, "task.json");
            tableJsonEdit.setText(table);
        } catch (Exception e) {
            tableJsonEdit.setText("");
            taskCenterJson = "";
        }

        // The radio choice is written first and a non-empty custom address is written after it, so
        // a custom address always wins. With no radio checked and an empty field, the stored value
        // is left unchanged.
        confirmButton.setOnClickListener((v) -> {
            if (environmentGroup.getCheckedRadioButtonId() == R.id.rb_environment_1) {
                SpUtils.put(mContext, "environment_url", "http://192.168.7.104:8082");
            }
            if (environmentGroup.getCheckedRadioButtonId() == R.id.rb_environment_2) {
                SpUtils.put(mContext, "environment_url", "http://dev-server.example:53001");
            }
            String url = customUrlEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(url)) {
                SpUtils.put(mContext, "environment_url", "http://" + url);
            }
            finish();
        });
        promoteButton.setOnClickListener((v) -> showFragment(
                PromoteListFragment.newInstance()));
        // Shows the ad SDK version every time this screen's data is initialised.
        Toast.makeText(mContext, AdSdkFactory.getAdManager().getSDKVersion() + "", Toast.LENGTH_SHORT).show();
        submitButton.setOnClickListener((v) -> {
            StoreConfig config = new StoreConfig();

            // Each checked radio position maps to a bit flag value
            int splashType = 8;
            // With nothing checked, splashType stays 8. Position i gives 1 << i, for example
            // position 4 gives 16. Every child must be a RadioButton or the cast throws.
            for (int i = 0; i < splashTypeGroup.getChildCount(); i++) {
                RadioButton rb = (RadioButton) splashTypeGroup.getChildAt(i);
                if (rb.isChecked()) {
                    if (i == 0) {
                        splashType = 1;
                    } else if (i == 1) {
                        splashType = 2;
                    } else if (i == 2) {
                        splashType = 4;
                    } else if (i == 3) {
                        splashType = 8;
                    } else if (i == 4) {
                        splashType = 16;
                    } else if (i == 5) {
                        splashType = 32;
                    }
                }
            }

            // Defaults to 2 with nothing checked. Position i gives 1 << i for up to four buttons.
            int drawFlowType = 2;
            for (int i = 0; i < drawFlowGroup.getChildCount(); i++) {
                RadioButton rb = (RadioButton) drawFlowGroup
                        .getChildAt(i);
                if (rb.isChecked()) {
                    if (i == 0) {
                        drawFlowType = 1;
                    } else if (i == 1) {
                        drawFlowType = 2;
                    } else if (i == 2) {
                        drawFlowType = 4;
                    } else if (i == 3) {
                        drawFlowType = 8;
                    }
                }
            }

            // Defaults to 2 with nothing checked. It uses the same 1 << i mapping as splashType,
            // for up to six buttons.
            int rewardType = 2;
            for (int i = 0; i < rewardTypeGroup.getChildCount(); i++) {
                RadioButton rb = (RadioButton) rewardTypeGroup
                        .getChildAt(i);
                if (rb.isChecked()) {
                    if (i == 0) {
                        rewardType = 1;
                    } else if (i == 1) {
                        rewardType = 2;
                    } else if (i == 2) {
                        rewardType = 4;
                    } else if (i == 3) {
                        rewardType = 8;
                    } else if (i == 4) {
                        rewardType = 16;
                    } else if (i == 5) {
                        rewardType = 32;
                    }
                }
            }

            // Shifted by one compared with the other groups: position 0 gives 2, 1 gives 4 and 2
            // gives 8. That makes the default of 2 equal to the first button.
            int interType = 2;
            for (int i = 0; i < interTypeGroup.getChildCount(); i++) {
                RadioButton rb = (RadioButton) interTypeGroup
                        .getChildAt(i);
                if (rb.isChecked()) {
                    if (i == 0) {
                        interType = 2;
                    } else if (i == 1) {
                        interType = 4;
                    } else if (i == 2) {
                        interType = 8;
                    }
                }
            }

            // Unlike the other groups, this one defaults to 0 when nothing is checked.
            int h5RewardType = 0;
            for (int i = 0; i < h5RewardTypeGroup.getChildCount(); i++) {
                RadioButton rb = (RadioButton) h5RewardTypeGroup
                        .getChildAt(i);
                if (rb.isChecked()) {
                    if (i == 0) {
                        h5RewardType = 1;
                    } else if (i == 1) {
                        h5RewardType = 2;
                    } else if (i == 2) {
                        h5RewardType = 4;
                    } else if (i == 3) {
                        h5RewardType = 8;
                    } else if (i == 4) {
                        h5RewardType = 16;
                    } else if (i == 5) {
                        h5RewardType = 32;
                    }
                }
            }

            config.h5RewardType = h5RewardType;
            config.isHuaweiVerify = huaweiVerifyCheck.isChecked();
            config.isOppoVerify = oppoVerifyCheck.isChecked();
            config.isVivoVerify = vivoVerifyCheck.isChecked();
            config.isXiaomiVerify = xiaomiVerifyCheck.isChecked();
            config.isTaskVersion = taskVersionCheck.isChecked();
            config.isOpenSmsVerify = smsVerifyCheck.isChecked();
            config.isOpenCJBSmsVerify = cjbSmsVerifyCheck.isChecked();
            config.isOpenTaskCenter = taskCenterCheck.isChecked();
            config.drawFlowType = drawFlowType;
            config.interType = interType;
            config.rewardType = rewardType;
            config.splashType = splashType;
            // Sent as raw text with no trimming or splitting.
            config.pluginPackageNames = pluginPackageEdit.getText().toString();
            config.ifDownloadAuto = ifDownloadAutoCheck.isChecked();
            config.isStoreReview = storeReviewCheck.isChecked();
            config.isOpenTTReward = ttRewardCheck.isChecked();
            config.isOpenTecenTReward = tencentRewardCheck.isChecked();
            config.isFloatingRectify = floatingRectifyCheck.isChecked();
            config.isCheckCheating = checkCheatingCheck.isChecked();
            config.isDrawSimulate = drawSimulateCheck.isChecked();
            config.taskCenterJson = taskCenterJson;
            // drawCount is one-based: the third button gives 3. With nothing checked, the field
            // keeps the StoreConfig default.
            for (int i = 0; i < drawCountGroup.getChildCount(); i++) {
                RadioButton rb = (RadioButton) drawCountGroup
                        .getChildAt(i);
                if (rb.isChecked()) {
                    config.drawCount = i + 1;
                    break;
                }
            }
            config.isAwardGuide = awardGuideCheck.isChecked();
            // The config is sent as Gson JSON alongside the editable table text, which may be
            // empty.
            ApiManager.getInstance()
                    .updateStoreConfig(new Gson().toJson(config), tableJsonEdit.getText().toString(),
                            new StoreConfigCallback(this));

        });
        debugLabel.setOnLongClickListener((v) -> {
            ApiManager.getInstance().triggerDebug(0x0bb8);
            ToastUtils.show("成功");
            // Returning false leaves the long press unconsumed.
            return false;
        });
        sendButton.setOnClickListener((v) -> {
            // Taps that ClickUtils reports as fast clicks are dropped, so rapid repeat taps send
            // only one request.
            if (ClickUtils
                    .isFastClick())
                return;
            String userId = userIdEdit.getText().toString();
            // An empty id sends nothing. The id is not trimmed, so whitespace is sent as entered.
            if (TextUtils.isEmpty(userId))
                return;
            ApiManager.getInstance().sendById(userId,
                    new SendByIdCallback(this));
        });
    }
}

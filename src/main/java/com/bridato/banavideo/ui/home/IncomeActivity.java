/*
 * Shows the user's coin balance as an approximate cash amount, lets the user pick Alipay or WeChat
 * as the payout account (authorizing it first if no id is stored), choose an option from a
 * two-column grid, and submit a withdrawal. onResume reloads the wallet balance into
 * levelBaseCoins, and reloads the option list into withdrawnToday, todayGettingCoin and a new
 * adapter. Tapping an option calls updateWithdrawHint, which records in layoutDesc's tag whether a
 * requirement is still unmet. The withdraw click then checks payType, the selected option, that
 * tag, a 5-second window and device risk before sending a request whose reply goes to
 * WithdrawResponseCallback.
 */
package com.bridato.banavideo.ui.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bridato.banavideo.R;
import com.bridato.banavideo.entity.IncomeEntity;
import com.bridato.banavideo.entity.WithdrawEntity;
import com.bridato.banavideo.entity.WithdrawResponseEntity;
import com.bridato.banavideo.ui.withdraw.WithDrawListAdapter;
import com.bridato.banavideo.utils.SocialUtil;
import com.bridato.banavideo.widget.VerticalScrollTextView;
import com.dorbero.base.mei.BaseApplication;
import com.dorbero.base.mei.base.BaseActivity;
import com.dorbero.base.mei.entity.Result;
import com.dorbero.base.mei.entity.UserInfoEntity;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.dorbero.base.mei.widget.radius.RadiusFrameLayout;
import com.dorbero.base.mei.widget.radius.RadiusLinearLayout;
import com.dorbero.base.mei.widget.radius.RadiusTextView;
import com.zhouyou.http.exception.ApiException;

import ads.interstitial.InterstitialAdManager;
import app.config.ApiService;
import app.config.Router;
import app.dialog.CloseButtonDialog;
import app.dialog.DoubleCloseDialog;
import app.dialog.LoadingDialog;
import app.dialog.SingleCloseDialog;
import app.helper.CacheStore;
import app.helper.TaskStateManager;
import app.helper.TouchSimulator;
import app.income.WithdrawResponseCallback;
import app.image.AlipayAuthHelper;
import app.image.CoinUtils;

import common.config.AdConfigManager;
import app.base.common.core.security.RiskChecker;
import adsdk.util.AdGuard;
import core.ui.statusbar.StatusBarUtils;
import com.zhouyou.http.callback.SimpleCallBack;
import app.widget.util.DensityUtils;
import common.ui.ToastUtils;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Random;

import net.arvin.socialhelper.callback.SocialLoginCallback;
import net.arvin.socialhelper.entities.ThirdInfoEntity;

@Route(path = "/my/income")
public class IncomeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.viewTaskView)
    public View lineTaskView;
    @BindView(R.id.tv_right_next)
    public RadiusTextView tvRightNext;
    @BindView(R.id.tv_task_center)
    public RadiusTextView tvTaskCenter;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.fl_alipay)
    public RadiusFrameLayout flAlipay;
    @BindView(R.id.iv_alipay_header)
    public ImageView ivAlipayHeader;
    @BindView(R.id.tv_alipay_name)
    public TextView tvAlipayName;
    @BindView(R.id.tv_alipay)
    public TextView tvAlipay;
    @BindView(R.id.fl_wechat)
    public RadiusFrameLayout flWechat;
    @BindView(R.id.tv_wechat)
    public TextView tvWechat;
    @BindView(R.id.tv_bind_alipay)
    public RadiusTextView tvBindAlipay;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.tv_withdraw)
    public RadiusTextView tvWithdraw;
    @BindView(R.id.layout_desc)
    public RadiusLinearLayout layoutDesc;
    @BindView(R.id.verticalScrollTextView)
    public VerticalScrollTextView scrollTextView;
    @BindView(R.id.bar_amount)
    public ProgressBar barAmount;
    @BindView(R.id.rtv_withdraw_rule)
    public RadiusTextView rtvWithdrawRule;
    @BindView(R.id.tv_last_coins)
    public TextView tvLastCoins;

    /**
     * Payout channel: -1 until updatePaymentSelection runs, then 0 for Alipay and 1 for WeChat;
     * the withdraw click refuses to go on while it is -1.
     */
    public int payType = -1;
    /**
     * Set true when a request is sent; nothing in this class sets it back to false, so a later tap
     * shows DoubleCloseDialog unless other code clears this public field.
     */
    public boolean withdrawing = false;
    public long lastWithdrawTime = 0L;
    /**
     * Pixel width of 16dp, set in initData and read by the grid decoration on every layout pass.
     */
    public int itemSpacing = 0;
    /**
     * Comes from the withdraw list reply; while true every withdraw tap stops at the "already
     * withdrawn today" toast.
     */
    public boolean withdrawnToday = false;
    public boolean hasWithdrawRecords = false;
    /**
     * Coins earned today as reported by the server; only the first grid option's hint compares
     * against it.
     */
    public int todayGettingCoin;
    /**
     * The wallet's coin balance from loadIncomeInfo; hints for every option after the first
     * compare withdrawCoin against it.
     */
    public int levelBaseCoins;
    /**
     * Null until the first list reply arrives, so getSelectedWithdraw returns null and a withdraw
     * tap asks for an amount; replaced by a new adapter on each reload.
     */
    public WithDrawListAdapter adapter;
    /**
     * At most one loading dialog is kept: showLoadingDialog dismisses the previous one before
     * making a new one.
     */
    public LoadingDialog loadingDialog;

    @Override
    public int layoutResId() {
        return R.layout.activity_income;
    }

    @Override
    public void initData() {
        tvTitle.setText("我的收益");
        tvRightNext.setText("金币明细");
        tvRightNext.setVisibility(View.VISIBLE);
        tvRightNext.setOnClickListener(v -> Router.INSTANCE.openGoldDetailList());
        // nextInt(5) gives 0 to 4, so each setup of the screen clears the withdraw-interaction
        // flag with a chance of one in five.
        int randomInt = new Random().nextInt(5);
        if (randomInt == 1) {
            TaskStateManager.getInstance().setShowWithdrawInteraction(mContext, false);
        }
        // Alipay wins when both ids are stored; when neither is stored nothing is selected and
        // payType stays -1.
        if (!TextUtils.isEmpty(AdConfigManager.getInstance().getAlipayUserId())) {
            updatePaymentSelection(true);
        } else if (!TextUtils.isEmpty(AdConfigManager.getInstance().getWechatOpenId())) {
            updatePaymentSelection(false);
        }
        // Tapping an unauthorized card starts authorization instead of selecting it; the card is
        // selected only after the server accepts the login.
        flAlipay.setOnClickListener(v -> {
            if (TextUtils.isEmpty(AdConfigManager.getInstance().getAlipayUserId())) {
                requestAlipayAuth();
            } else {
                updatePaymentSelection(true);
            }
        });
        flWechat.setOnClickListener(v -> {
            if (TextUtils.isEmpty(AdConfigManager.getInstance().getWechatOpenId())) {
                loginWechat();
            } else {
                updatePaymentSelection(false);
            }
        });
        // Checks run in a fixed order and each refusal shows a toast and returns; only the
        // 5-second check also touches lastWithdrawTime, so refusals above it do not restart the
        // window.
        tvWithdraw.setOnClickListener(view -> {
            if (AdGuard.isFastClick()) {
                return;
            }
            if (payType == -1) {
                showToast("请选择支付宝/微信");
                return;
            }
            WithdrawEntity selectedWithdraw = getSelectedWithdraw();
            if (selectedWithdraw == null) {
                showToast("请选择提现金额~");
                return;
            }
            if (withdrawnToday) {
                showToast("今日已提现，请明日再来~");
                return;
            }
            if (payType == 0 && TextUtils.isEmpty(AdConfigManager.getInstance().getAlipayUserId())) {
                showToast("未授权支付宝");
                return;
            }
            if (payType == 1 && TextUtils.isEmpty(AdConfigManager.getInstance().getWechatOpenId())) {
                showToast("未授权微信");
                return;
            }
            // The tag is a Boolean written by updateWithdrawHint; before any option is tapped it
            // is null and this check is skipped, otherwise tvLastCoins already holds the unmet
            // requirement text.
            if (layoutDesc.getTag() != null && (boolean) layoutDesc.getTag()) {
                showToast(tvLastCoins.getText().toString());
                return;
            }
            // lastWithdrawTime starts at 0 and is moved forward when a click is refused here or a
            // request is sent. So this window counts from the later of the two.
            if (System.currentTimeMillis() - lastWithdrawTime < 5000) {
                // A refused tap restarts the window: after a send at 0s, a tap at 4s is refused
                // and moves the start to 4s, so a tap at 8s is refused too.
                lastWithdrawTime = System.currentTimeMillis();
                showToast("请5s后再试~");
                return;
            }
            boolean hasRootStatus = CoinUtils.isRooted() || CoinUtils.isEmulator(mContext);
            if (hasRootStatus) {
                showToast("root版本或模拟器存在风险~");
                return;
            }
            boolean hasEmulatorStatus = CoinUtils.hasCheatRisk((Context) mContext);
            if (hasEmulatorStatus) {
                showToast("检测到当前设备存在作弊风险~");
                return;
            }
            // 风险检测命中时标记为 Xposed 环境
            try {
                // Any exception thrown by these checks is swallowed, and the flag then depends
                // only on the hasXposed check below.
                RiskChecker checker = new RiskChecker();
                checker.checkPackages();
                checker.checkStack();
                checker.checkClasses();
                boolean hasProblem = checker.getResult().isDetected();
                if (hasProblem) {
                    CacheStore.setXposedPlugin(true);
                }
            } catch (Exception e) {
            }
            boolean xposedStatus = CoinUtils.hasXposed((Context) IncomeActivity.this);
            if (xposedStatus) {
                CacheStore.setXposedPlugin(true);
            }
            // This class only ever sets the flag to true, so once it is set every later tap on
            // this screen stops at the dialog.
            if (CacheStore.isXposedPlugin()) {
                new CloseButtonDialog(IncomeActivity.this).show();
                return;
            }
            // The loading dialog is shown before the withdrawing check, so it also appears when
            // the DoubleCloseDialog path is taken.
            showLoadingDialog(mContext);
            if (!withdrawing) {
                withdrawing = true;
                lastWithdrawTime = System.currentTimeMillis();
                // The last boolean is true for WeChat and false for Alipay; the callback receives
                // the activity and the chosen option.
                ApiService.getInstance().withdrawCash(mContext, selectedWithdraw.option, payType == 1, new WithdrawResponseCallback(IncomeActivity.this, selectedWithdraw));
            } else {
                new DoubleCloseDialog(mContext).show();
            }
        });
        // Each line stays still for 3 seconds and takes 0.8 seconds to scroll out.
        scrollTextView.setTextStillTime(3000);
        scrollTextView.setAnimTime(800);
        itemSpacing = DensityUtils.dp2px(16.0F);
        layoutDesc.setOnClickListener(view -> new SingleCloseDialog(mContext).show());
        rtvWithdrawRule.setOnClickListener(view -> new SingleCloseDialog(mContext).show());
        tvBindAlipay.setOnClickListener(view -> {
            if (TextUtils.isEmpty(AdConfigManager.getInstance().getAlipayUserId())) {
                requestAlipayAuth();
            }
        });
        // The bind button is green with "authorized" text when an Alipay id is stored, grey
        // otherwise; both the normal and pressed colors follow the same choice.
        boolean alipayAuthorized = !TextUtils.isEmpty(AdConfigManager.getInstance().getAlipayUserId());
        tvBindAlipay.getDelegate().setBackgroundColor(getResources().getColor(alipayAuthorized ? R.color.color_01c275 : R.color.color_e0e0e0));
        tvBindAlipay.getDelegate().setBackgroundPressedColor(getResources().getColor(!alipayAuthorized ? R.color.color_e0e0e0 : R.color.color_01c275));
        tvBindAlipay.setText(alipayAuthorized ? "已授权" : "支付宝授权");
        // When this returns true an interstitial is requested; if the ad gets ready the
        // withdraw-interaction flag is set true, which can undo the one-in-five clear made above.
        boolean status = TouchSimulator.getInstance().shouldSimulateRandomTap(mContext);
        if (status) {
            InterstitialAdManager.getInstance().showInterstitial(mContext, new InterstitialAdManager.InterstitialListener() {
                @Override
                public void onAdReady() {
                    TaskStateManager.getInstance().setShowWithdrawInteraction(mContext, true);
                }

                @Override
                public void onError() {
                }
            });
        }
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarColor(this, true, getResources().getColor(R.color.color_ffffff));
        // The @BindView fields are null until this bind runs, and every listener set in initData
        // uses them.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

    }

    /**
     * Only a successful auth passes its code on to bindAlipayAccount; a failure does nothing,
     * leaving the button and selection as they were.
     */
    public void requestAlipayAuth() {
        AlipayAuthHelper.getInstance().requestAuth(mContext, new AlipayAuthHelper.AuthCallback() {
            @Override
            public void onSuccess(String authCode) {
                bindAlipayAccount(authCode);
            }

            @Override
            public void onFail() {
            }
        });
    }

    /**
     * Sends the auth code to the server; on an ok reply with data it stores the returned Alipay id
     * and token, marks the bind button as authorized and selects Alipay, otherwise it shows a
     * toast.
     */
    public final void bindAlipayAccount(String authCode) {
        ApiService.getInstance().aliLogin(authCode, false, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                Result<UserInfoEntity> result = ParseJsonUtils.parseDataToResult(response, UserInfoEntity.class);
                if (result.isOk() && result.getData() != null) {
                    // An empty id in the reply leaves the stored id unchanged, so a withdraw with
                    // payType 0 is still refused if none was stored before.
                    if (!TextUtils.isEmpty(result.getData().alipayUserId)) {
                        AdConfigManager.getInstance().setAlipayUserId(result.getData().alipayUserId);
                    }
                    if (!TextUtils.isEmpty(result.data.token)) {
                        AdConfigManager.getInstance().setToken(result.data.token);
                        BaseApplication.addHttpTokenHeader();
                    }
                    tvBindAlipay.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_01c275));
                    tvBindAlipay.getDelegate().setBackgroundPressedColor(getResources().getColor(R.color.color_01c275));
                    tvBindAlipay.setText("已授权");
                    updatePaymentSelection(true);
                } else {
                    ToastUtils.show("绑定失败");
                }
            }

            @Override
            public void onError(ApiException apiException) {
                Toast.makeText(mContext, "授权失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Styles the chosen card with a grey fill and border and white text, and the other card with a
     * white fill, grey border and dark text, then records the choice in payType; applyStyle runs
     * after each card's delegate setters.
     */
    public final void updatePaymentSelection(boolean selectAlipay) {
        if (selectAlipay) {
            flAlipay.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.color_e0e0e0));
            flAlipay.getDelegate().setBackgroundPressedColor(mContext.getResources().getColor(R.color.color_e0e0e0));
            flAlipay.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.color_e0e0e0));
            flAlipay.getDelegate().applyStyle();
            tvAlipay.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
            flWechat.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.color_ffffff));
            flWechat.getDelegate().setBackgroundPressedColor(mContext.getResources().getColor(R.color.color_ffffff));
            flWechat.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.color_9E9E9E));
            flWechat.getDelegate().applyStyle();
            tvWechat.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            payType = 0;
        } else {
            flWechat.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.color_e0e0e0));
            flWechat.getDelegate().setBackgroundPressedColor(mContext.getResources().getColor(R.color.color_e0e0e0));
            flWechat.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.color_e0e0e0));
            flWechat.getDelegate().applyStyle();
            tvWechat.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
            flAlipay.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.color_ffffff));
            flAlipay.getDelegate().setBackgroundPressedColor(mContext.getResources().getColor(R.color.color_ffffff));
            flAlipay.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.color_9E9E9E));
            flAlipay.getDelegate().applyStyle();
            tvAlipay.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            payType = 1;
        }
    }


    /**
     * 微信登录
     */
    public final void loginWechat() {
        // The stored WeChat open id comes from the SDK's login result, not from the server reply,
        // and is saved only when the server reply is ok with data.
        SocialUtil.INSTANCE.socialHelper.loginWX(mContext, new SocialLoginCallback() {
            @Override
            public void loginSuccess(final ThirdInfoEntity thirdInfoEntity) {
                // A null login result ends the flow silently, with no toast and no server call.
                if (thirdInfoEntity != null) {
                    thirdInfoEntity.setSynchronization(false);
                    ApiService.getInstance().wxLogin(thirdInfoEntity, new SimpleCallBack<String>() {
                        @Override
                        public void onSuccess(String response) {
                            Result<UserInfoEntity> result = ParseJsonUtils.parseDataToResult(response, UserInfoEntity.class);
                            if (result.isOk() && result.data != null) {
                                AdConfigManager.getInstance().setWechatOpenId(thirdInfoEntity.getOpenId());
                                if (!TextUtils.isEmpty(result.data.token)) {
                                    AdConfigManager.getInstance().setToken(result.data.token);
                                    BaseApplication.addHttpTokenHeader();
                                }
                                updatePaymentSelection(false);
                                ToastUtils.show("授权成功");
                            } else {
                                // On a rejected login the server's own message is shown.
                                ToastUtils.show(result.msg);
                            }
                        }

                        @Override
                        public void onError(ApiException apiException) {
                            ToastUtils.show("授权失败~");
                        }
                    });
                }
            }

            @Override
            public void socialError(String errMsg) {
                ToastUtils.show("授权失败~");
            }

        });
    }

    /**
     * Returns the first entry flagged as selected, or null when there is no adapter, no data or no
     * selected entry.
     */
    public final WithdrawEntity getSelectedWithdraw() {
        if (adapter != null && adapter.getData() != null) {
            for (WithdrawEntity entity : adapter.getData()) {
                if (entity.isSelected) {
                    return entity;
                }
            }
        }
        return null;
    }

    /**
     * Returns 0 both for "first item selected" and for "nothing selected or no adapter".
     */
    public final int getSelectedIndex() {
        if (adapter != null && adapter.getData() != null) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).isSelected) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Fetches the wallet and shows coinBalance divided by 10000 with two decimals, so 15000 coins
     * shows as "约1.50元" and 500 coins as "约0.05元".
     */
    public final void loadIncomeInfo() {
        ApiService.getInstance().getWallet(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                Result<IncomeEntity> result = ParseJsonUtils.parseDataToResult(response, IncomeEntity.class);
                if (result.isOk()) {
                    DecimalFormat df = new DecimalFormat("#0.00");
                    // A null payload leaves the previous balance on screen. A zero balance
                    // is shown as 0.00.
                    if (result.data == null) return;
                    // The balance is stored before the text is set, so option hints compare
                    // against it even if formatting throws.
                    levelBaseCoins = result.data.coinBalance;
                    if (result.data.coinBalance != 0) {
                        try {
                            tvMoney.setText("约" + df.format(result.data.coinBalance / 10000.0F) + "元");
                        } catch (Exception e) {
                        }
                    } else {
                        tvMoney.setText("约" + df.format(0) + "元");
                    }
                }
            }

            @Override
            public void onError(ApiException apiException) {
            }
        });
    }

    /**
     * Fetches withdraw options; on an ok reply with data it copies the today flags and, when the
     * list is not null, rebuilds the grid; a null list keeps the previous adapter and its
     * selection.
     */
    public final void loadWithdrawInfo() {
        ApiService.getInstance().getWithdrawList(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                Result<WithdrawResponseEntity> result = ParseJsonUtils.parseDataToResult(response, WithdrawResponseEntity.class);
                if (result.isOk() && result.getData() != null) {
                    withdrawnToday = result.getData().withdrawToday;
                    todayGettingCoin = result.getData().todayGettingCoin;
                    if (result.getData().withdrawList != null) {
                        // Set for any non-null list, even an empty one.
                        hasWithdrawRecords = true;
                        showWithdrawList(result.getData().withdrawList);
                    }
                }
            }

            @Override
            public void onError(ApiException apiException) {
            }
        });
    }

    /**
     * Short toast on the activity's context; every refusal on the withdraw path goes through it.
     */
    public final void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public final void showLoadingDialog(Activity activity) {
        dismissLoadingDialog();
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
    }

    public final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Each call builds a new layout manager and adapter, so any previous selection is lost.
     */
    public final void showWithdrawList(List<WithdrawEntity> list) {
        recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        ((SimpleItemAnimator) recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter passes the clicked grid position as the hint type, so position 0 uses the
        // today-coins rule and positions 1 to 3 use the invite targets.
        recycler.setAdapter(adapter = new WithDrawListAdapter((withdrawEntity, clickPosition) -> updateWithdrawHint(clickPosition, withdrawEntity.withdrawCoin, withdrawEntity.invitationUserBalance)));
        adapter.setNewData(list);
        barAmount.setVisibility(View.GONE);

        // The recycler survives reloads, so the decoration is added only once; adding it on each
        // reload would stack the offsets.
        if (recycler.getItemDecorationCount() == 0) {
            recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildAdapterPosition(view);
                    // With itemSpacing of 48px, even positions get left 48 and right 16, odd
                    // positions get left 16 and right 48, and from the second row on each item
                    // gets 24 on top.
                    if ((position % 2) == 0) {
                        outRect.left = itemSpacing;
                        outRect.right = itemSpacing / 3;
                    } else {
                        outRect.right = itemSpacing;
                        outRect.left = itemSpacing / 3;
                    }
                    if ((position / 2) > 0) {
                        outRect.top = itemSpacing / 2;
                    }
                }
            });
        }
    }

    /**
     * For position 0, withdrawCoin 3000 and todayGettingCoin 1200 give diff 1800, so the hint
     * shows "今日还差1800金币开启提现"; the text is written even when diff is not above zero, but the layout
     * is then hidden.
     */
    public final void updateWithdrawHint(int type, int withdrawCoin, int invitationUserBalance) {
        int diff = withdrawCoin - todayGettingCoin;
        if (type == 0) {
            layoutDesc.setVisibility((todayGettingCoin >= 0 && diff > 0) ? View.VISIBLE : View.GONE);
            tvLastCoins.setText("今日还差" + diff + "金币开启提现");
        } else {
            // Positions 1, 2 and 3 need 5, 50 and 100 invites; any later position keeps the
            // default of 5.
            int targetCoin = 5;
            switch (type) {
                case 1:
                    targetCoin = 5;
                    break;
                case 2:
                    targetCoin = 50;
                    break;
                case 3:
                    targetCoin = 100;
                    break;
            }
            // Example: position 2 with invitationUserBalance 20 leaves 30 invites; with
            // withdrawCoin 5000 and levelBaseCoins 6000, difference is -1000, so "邀请30人开启提现" is
            // shown. When both are positive, the coin shortfall text is the one shown.
            int remainingInvites = targetCoin - invitationUserBalance;
            int difference = withdrawCoin - levelBaseCoins;
            layoutDesc.setVisibility((difference > 0 || remainingInvites > 0) ? View.VISIBLE : View.GONE);
            if (difference > 0) {
                tvLastCoins.setText("还差" + difference + "金币开启提现");
            } else if (remainingInvites > 0) {
                tvLastCoins.setText("邀请" + remainingInvites + "人开启提现");
            }
        }
        // The tag mirrors the hint's visibility as a Boolean, and the withdraw click refuses with
        // the hint text while it is true.
        layoutDesc.setTag(layoutDesc.getVisibility() == View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the scroller here ends its repeating text cycle when the screen is destroyed.
        if (scrollTextView != null) {
            scrollTextView.stopScroll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Scrolling pauses while the screen is hidden and restarts in onResume.
        if (scrollTextView != null) {
            scrollTextView.pauseScroll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The balance is refetched on every resume, so levelBaseCoins and the amount shown follow
        // coins earned on other screens.
        loadIncomeInfo();
        if (scrollTextView != null) {
            scrollTextView.startScroll();
        }
        // The list is reloaded on every resume too, so today's coins and the withdrawn-today flag
        // count what happened on other screens. The reload drops the selection.
        loadWithdrawInfo();
    }

    /**
     * Closes the screen with no further cleanup.
     */
    public void onBack(View view) {
        finish();
    }
}

/*
 * Profile tab that binds its views with ButterKnife in initView, then sets up a two-tab pager and
 * a toolbar title that fades in as the app bar collapses. initData wires click handlers and makes
 * a first silent profile request; onVisible repeats the request with error reporting. A successful
 * response keeps the stored token, is saved through AdConfigManager and is drawn by bindUserInfo.
 * Views are released in onDestroyView, and a JumpUserDynamicEvent from EventBus switches to the
 * first tab.
 */
package com.bridato.banavideo.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import common.config.AdConfigManager;
import core.util.clipboard.QqGroupHelper;
import app.config.ApiService;
import app.config.Router;
import app.image.CoinUtils;
import app.image.ImageOptions;
import app.income.MineTabAdapterListener;
import com.zhouyou.http.callback.SimpleCallBack;
import app.widget.util.DensityUtils;
import common.ui.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bridato.banavideo.MyApplication;
import com.bridato.banavideo.R;
import com.bridato.banavideo.event.JumpUserDynamicEvent;
import com.bridato.banavideo.ui.adapter.HomeVPAdapter;
import com.bridato.banavideo.widget.HomeViewpager;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.dorbero.base.mei.base.BaseFragment;
import com.dorbero.base.mei.entity.Result;
import com.dorbero.base.mei.entity.UserInfoEntity;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.dorbero.base.mei.widget.radius.RadiusTextView;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {

  @BindView(R.id.tab)
  public SlidingTabLayout tab;
  @BindView(R.id.tab_layout)
  public LinearLayout tabLayout;
  @BindView(R.id.app_bar_layout)
  public AppBarLayout appBarLayout;
  @BindView(R.id.viewpager)
  public HomeViewpager viewpager;
  @BindView(R.id.coordinator_layout)
  public ConstraintLayout coordinatorLayout;
  @BindView(R.id.iv_blur)
  public ImageView ivHeader;
  @BindView(R.id.iv_wallet)
  public ImageView ivWallet;
  @BindView(R.id.iv_draft)
  public ImageView ivDraft;
  @BindView(R.id.iv_setting)
  public ImageView ivSetting;
  @BindView(R.id.top_layout)
  public LinearLayout topLayout;
  @BindView(R.id.space_helper)
  public Space spaceHelper;
  @BindView(R.id.iv_avatar)
  public ImageView ivAvatar;
  @BindView(R.id.tv_mine_name)
  public TextView tvName;
  @BindView(R.id.tv_mine_code)
  public TextView tvCode;
  @BindView(R.id.tv_mine_introduce)
  public TextView tvIntroduce;
  @BindView(R.id.tv_mine_years)
  public RadiusTextView tvYears;
  @BindView(R.id.tv_mine_constellation)
  public RadiusTextView tvConstellation;
  @BindView(R.id.tv_mine_provinces)
  public RadiusTextView tvProvinces;
  @BindView(R.id.layout_sign)
  public LinearLayout layoutSign;
  @BindView(R.id.tv_dynamic_num)
  public TextView tvDynamicNum;
  @BindView(R.id.iv_qrcode)
  public ImageView ivQrCode;
  @BindView(R.id.layout_center)
  public LinearLayout layoutCenter;
  @BindView(R.id.tv_mine_toolbar)
  public TextView tvToolBar;
  @BindView(R.id.tv_mine_edit)
  public RadiusTextView tvEditInfo;
  @BindView(R.id.tv_mine_fans_num)
  public TextView tvFansNum;
  @BindView(R.id.tv_mine_follow_num)
  public TextView tvFollowNum;



  /**
   * Created by ButterKnife.bind in initView and released in onDestroyView; those two calls must
   * stay paired.
   */
  public Unbinder unbinder;
  /**
   * Pixel distance over which the toolbar title goes from transparent to opaque.
   */
  public int toolbarHeight;
  /**
   * Titles handed to HomeVPAdapter; index 0 is the tab selected by onJumpUserDynamicEvent.
   */
  public final String[] tabTitles = new String[]{"动态", "喜欢"};
  /**
   * Last profile drawn by bindUserInfo; null until the first successful load, which the click
   * handlers check.
   */
  public UserInfoEntity userInfo;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_mine;
  }

  @Override
  public boolean useEventBus() {
    return true;
  }

  public static MineFragment newInstance() {
    Bundle args = new Bundle();
    MineFragment fragment = new MineFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void initView() {
    // Binding must come first because every field used below, and in initData, is null until it
    // runs.
    unbinder = ButterKnife.bind(this, getView());
    HomeVPAdapter adapter = new HomeVPAdapter(getChildFragmentManager(), tabTitles,
        "0",new MineTabAdapterListener(this));

    viewpager.setAdapter(adapter);
    tab.setViewPager(viewpager);
    // With 72 dp at a density of 3, toolbarHeight is 216 px. An offset of -108 then gives alpha
    // 108/216 = 0.5, and an offset of 0 (fully expanded) gives 0.
    toolbarHeight = DensityUtils.dpToPx(72.0F);
    // fade the toolbar title in while the app bar collapses
    appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener)
        (appBarLayout, verticalOffset) -> tvToolBar.setAlpha((float) verticalOffset / -toolbarHeight));
  }

  /**
   * Does nothing when the user is not logged in. errorCallBack decides whether a non-ok result is
   * reported through CoinUtils.handleResultError; initData passes false and onVisible passes true.
   */
  public final void requestUserInfo(boolean errorCallBack){
    if (!AdConfigManager.getInstance().isLoggedIn()) { // 未登录
      return;
    }
    ApiService.getInstance().getUserInfo(new SimpleCallBack<String>() {
      @Override
      public void onSuccess(String resultJson) {
        // The response can arrive after the fragment has left its activity, so it is dropped then.
        if (getActivity() == null || getHost() == null) {
          return;
        }
        Result<UserInfoEntity> result = ParseJsonUtils.parseDataToResult(resultJson, UserInfoEntity.class);
        // The stored token is copied onto the new entity before saving so the saved profile keeps
        // it. If the stored token is empty, the result is neither saved nor shown.
        if (result.isOk()) {
          UserInfoEntity old = AdConfigManager.getInstance().getUserInfo();
          if (!TextUtils.isEmpty(old.token)) {
            UserInfoEntity newUser = result.data;
            newUser.token = old.token;
            AdConfigManager.getInstance().saveUserInfo(newUser);
            // The bound view fields are null between onDestroyView and the next initView.
            if (tvName != null) {
              updateUserInfo(MineFragment.this,newUser);
            }
          }
        } else {
          // Only a non-ok parsed result reaches this branch; transport failures go to onError.
          if(errorCallBack)
            CoinUtils.handleResultError(getActivity(), result.status, result.msg);
        }
      }

      // Request failures are ignored, leaving the last shown profile in place.
      @Override
      public void onError(ApiException e) {

      }
    });
  }

  @Override
  public void initData() {
    // Before a profile has loaded, the preview is opened with an empty avatar string.
    ivAvatar.setOnClickListener(v -> {
      String avatar = "";
      if (userInfo != null) {
        avatar = userInfo.headerUrl;
      }
      Router.INSTANCE.openAvatarPreview(getActivity(), avatar, ivAvatar);
    });
    // The wallet button is hidden whenever MyApplication.isCJBVersion is true.
    ivWallet.setVisibility(MyApplication.isCJBVersion?View.GONE:View.VISIBLE);
    ivWallet.setOnClickListener(v -> {
      // Login state is checked at click time, not at setup, so logging in later takes effect
      // without rebinding.
      if (AdConfigManager.getInstance().isLoggedIn()) {
        Router.INSTANCE.openIncome();
      }else {
        Router.INSTANCE.openLogin();
      }
    });

    // The edit button and the age, zodiac and region tags all open the same profile editor.
    tvEditInfo.setOnClickListener(v -> {
      Router.INSTANCE.openEditInfo();
    });
    tvYears.setOnClickListener(v -> {
      Router.INSTANCE.openEditInfo();
    });
    tvConstellation.setOnClickListener(v -> {
      Router.INSTANCE.openEditInfo();
    });
    tvProvinces.setOnClickListener(v -> {
      Router.INSTANCE.openEditInfo();
    });
    // Copies the account value to the clipboard and confirms with a toast; does nothing before a
    // profile loads.
    tvCode.setOnClickListener(v -> {
      if (userInfo == null) {
        return;
      }
      QqGroupHelper.copyText(userInfo.account);
      ToastUtils.showShort("香蕉号已复制");
    });
    tvIntroduce.setOnClickListener(v -> {
      if (userInfo == null) {
        return;
      }
      Router.INSTANCE.openDescEdit(getActivity(), defaultString(userInfo.briefIntroduction));
    });

    ivDraft.setOnClickListener(v -> {
      Router.INSTANCE.openDrafts();
    });
    ivSetting.setOnClickListener(v -> {
      Router.INSTANCE.openSettings();
    });

    // The first load is silent; onVisible requests again and reports errors.
    requestUserInfo(false);
  }

  /**
   * Called through the debounced listeners set up by the binder; only the second and third center
   * layouts open a screen.
   */
  @OnClick({R.id.layout_center_1, R.id.layout_center_2, R.id.layout_center_3})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.layout_center_2:
        Router.INSTANCE.openFans("0");
        break;
      case R.id.layout_center_3:
        Router.INSTANCE.openFollowers("0");
        break;
    }
  }

  /**
   * After unbind() the bound fields are null, which is why the request callback and the event
   * handler check fields before use.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  /**
   * Runs on the main thread because it touches the tab view; tab is null once the view is
   * destroyed.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onJumpUserDynamicEvent(JumpUserDynamicEvent event) {
    if (event == null || tab == null) {
      return;
    }
    tab.setCurrentTab(0);
  }

  /**
   * Each time the fragment becomes visible the profile is reloaded, and failures are shown to the
   * user.
   */
  @Override
  public void onVisible() {
    super.onVisible();
    requestUserInfo(true);
  }

  /**
   * Static entry used from the request callback to reach the fragment's bindUserInfo.
   */
  public static void updateUserInfo(MineFragment fragment,UserInfoEntity userInfo){
    fragment.bindUserInfo(userInfo);
  }
  /**
   * Needs bound views; the callback checks tvName before calling. A null entity leaves the screen
   * and the userInfo field unchanged.
   */
  public final void bindUserInfo(UserInfoEntity userInfo ){
    if (userInfo == null) {
      return;
    }
    this.userInfo = userInfo;
    Glide.with(getActivity()).load(userInfo.headerUrl)
            .apply(ImageOptions.circleOptions(300,300))
            .into(ivAvatar);
    // An empty introduction shows the default string resource instead.
    tvIntroduce.setText(TextUtils.isEmpty(userInfo.briefIntroduction) ? getResources().getString(R.string.mine_introduce): userInfo.briefIntroduction);
    tvCode.setText(getResources().getString(R.string.home_uid ,userInfo.account) );
    tvName.setText(userInfo.nickName);
    // The age tag shows only when both sex and birthday are non-null. Its background is blue when
    // sex equals "MAN" and pink for every other value, including null.
    tvYears.setVisibility(hasProfileInfo(userInfo) ? View.VISIBLE : View.GONE);
    tvYears.getDelegate().setBackgroundColorRes("MAN".equals(userInfo.sex)
            ? R.color.color_mine_age_blue_bg : R.color.color_mine_age_pink_bg);
    tvYears.setText(getAgeGroup(userInfo));
    // The zodiac tag is hidden when the birthday is empty, and the region tag when provinces is
    // empty. The region text is provinces, a space, then city.
    tvConstellation.setVisibility(TextUtils.isEmpty(userInfo.birthday) ? View.GONE : View.VISIBLE);
    tvConstellation.setText(getZodiacName(userInfo));
    tvProvinces.setVisibility(TextUtils.isEmpty(userInfo.provinces) ? View.GONE : View.VISIBLE);
    tvProvinces.setText(TextUtils.isEmpty(userInfo.provinces) ? "" : userInfo.provinces + " " + userInfo.city);

    // Counts are turned into text by string concatenation.
    tvDynamicNum.setText(userInfo.articleQuantity+"");
    tvFansNum.setText(userInfo.followers+"");
    tvFollowNum.setText(userInfo.masters+"");

    tvToolBar.setText(userInfo.nickName);
  }

  /**
   * A birthday of "1996-10-05" splits into three parts, giving getConstellation(10, 5). Any other
   * part count, a non-numeric part or an exception from the lookup falls through to the fixed
   * default.
   */
  public final String getZodiacName(UserInfoEntity userInfo) {
    if (!TextUtils.isEmpty(userInfo.birthday)) {
      try {
        // birthday is expected as year-month-day
        String[] split = userInfo.birthday.split("-");
        if (split != null && split.length == 3) {
          return CoinUtils.getConstellation(Integer.parseInt(split[1]), Integer.parseInt(split[2]));
        }
      } catch (Exception e) {
      }
    }
    return "天秤座";
  }

  /**
   * Checks only for null, so empty strings still count as present.
   */
  public final boolean hasProfileInfo(UserInfoEntity userInfo) {
    return userInfo.sex != null && userInfo.birthday != null;
  }

  public final String getAgeGroup(UserInfoEntity userInfo) {
    // An empty or null birthday also gets the default.
    if (TextUtils.isEmpty(userInfo.birthday)) {
      return "90后";
    }
    // Uses the year's last two digits followed by "后" (1996-01-01 gives "96后"). A birthday of four
    // characters or fewer gets the default.
    if (userInfo.birthday.length() > 4) {
      return userInfo.birthday.substring(2, 4) + "后";
    }
    return "90后";
  }
}

/*
 * Shows one user's profile: header fields, a follow button and a two-tab pager for that user.
 * initData reads userId and the child flag from the arguments, builds the pager, and wires the
 * toolbar fade and the avatar preview. It then calls loadUserInfo, whose result showUserInfo
 * stores in userInfo and draws. The follow button gets its listener only in showUserInfo, so
 * toggleFollow runs after userInfo is set; it updates the icon and posts FollowUserEvent so
 * subscribed list screens, like FanListFragment, update their rows. Views are bound by ButterKnife
 * in initView and released in onDestroyView.
 */
package com.bridato.banavideo.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bridato.banavideo.R;
import com.bridato.banavideo.event.FollowUserEvent;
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

import app.config.ApiService;
import app.config.Router;
import app.image.CoinUtils;
import app.image.ImageOptions;
import app.ui.tab.TabFragmentProvider;
import common.config.AdConfigManager;
import app.widget.util.DensityUtils;
import com.zhouyou.http.callback.SimpleCallBack;

import org.greenrobot.eventbus.EventBus;

public class UserFragment extends BaseFragment {

    private static final String KEY_ID = "userId";
    /**
     * When true, the pager's fragments are managed by getChildFragmentManager instead of
     * getFragmentManager.
     */
    private static final String KEY_IS_CHILD = "is_child_manager";

    @BindView(R.id.space_helper) public Space spaceHelper;
    @BindView(R.id.iv_back) public ImageView ivBack;
    @BindView(R.id.layout_sign) public LinearLayout layoutSign;
    @BindView(R.id.iv_avatar) public ImageView ivAvatar;
    @BindView(R.id.tv_name) public TextView tvName;
    @BindView(R.id.tv_code) public TextView tvCode;
    @BindView(R.id.tv_years) public RadiusTextView tvYears;
    @BindView(R.id.tv_constellation) public RadiusTextView tvConstellation;
    @BindView(R.id.tv_provinces) public RadiusTextView tvProvinces;
    @BindView(R.id.tv_introduce) public TextView tvIntroduce;
    @BindView(R.id.iv_follow) public ImageView ivFollow;
    @BindView(R.id.tab) public SlidingTabLayout tab;
    @BindView(R.id.viewpager) public HomeViewpager viewpager;
    @BindView(R.id.iv_header) public ImageView ivHeader;
    @BindView(R.id.app_bar_layout) public AppBarLayout appBarLayout;
    @BindView(R.id.tv_tool_bar) public TextView tvToolBar;
    @BindView(R.id.tab_layout) public LinearLayout tabLayout;

    /**
     * Titles for the two pager tabs, handed to HomeVPAdapter along with userId.
     */
    public final String[] tabTitles = {"动态", "喜欢"};

    public String userId = "";
    public boolean isChildManager = false;
    /**
     * Scroll distance in pixels, 72dp, over which the toolbar title fades from hidden to fully
     * shown.
     */
    public int toolbarRange;

    /**
     * Holds the bindings made in initView; released in onDestroyView.
     */
    public Unbinder unbinder;


    /**
     * Null until the first successful load; the avatar click and toggleFollow read it.
     */
    public UserInfoEntity userInfo;


    /**
     * Standalone profile with isChild false, so the pager uses getFragmentManager.
     */
    public static UserFragment newInstanceForUser(String userId) {

        return newInstance(userId, false);
    }

    public static UserFragment newInstance(String userId, boolean isChild) {
        Bundle args = new Bundle();
        UserFragment fragment = new UserFragment();
        args.putString(KEY_ID, userId);
        args.putBoolean(KEY_IS_CHILD, isChild);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this, getView());
        ARouter.getInstance().inject(this);

    }

    public final void loadUserInfo() {
        // Fetches the profile for the userId from the arguments. The getActivity() check drops a
        // response that arrives after the fragment has left its activity.
        ApiService.getInstance().getOtherUserInfo(userId, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String jsonStr) {
                if (getActivity() == null) {
                    return;
                }
                Result<UserInfoEntity> result = ParseJsonUtils.parseDataToResult(jsonStr,UserInfoEntity.class);
                if (result.isOk()) {
                    showUserInfo(result.data);
                } else {
                    CoinUtils.showResultError(getActivity(), result.status, result.msg);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public final void setFollowIcon(boolean isFollow) {
        int resId = isFollow ? R.mipmap.btn_following : R.mipmap.btn_follow;
        ivFollow.setImageResource(resId);
    }

    /**
     * The button listener is set only after userInfo is stored, so userInfo is non-null here.
     * ivFollow is checked because unbind can null the bound views before the response arrives.
     */
    public final void toggleFollow(String userId) {
        ApiService.getInstance().followUser(userId, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String jsonStr) {
                Result<FollowResultEntity> result = ParseJsonUtils.parseDataToResult(jsonStr, FollowResultEntity.class);
                if (result.isOk() && result.data != null) {
                    userInfo.isFollow = result.data.nowIsFollow;
                    if (ivFollow != null) {
                        setFollowIcon(userInfo.isFollow);
                    }
                    // The event is posted even when the view is gone; list screens match its
                    // userId and update their own rows.
                    EventBus.getDefault().post(new FollowUserEvent(userInfo.userId, userInfo.isFollow));
                } else {
                    CoinUtils.showResultError(getActivity(), result.status, result.msg);
                }

            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    public void initData() {
        // Arguments override the field defaults only for keys that are present; without arguments
        // userId stays empty.
        Bundle bundle = getArguments();
        // 来自参数
        if (bundle != null) {
            if (bundle.containsKey(KEY_ID)) {
                userId = bundle.getString(KEY_ID, "");
            }
            if (bundle.containsKey(KEY_IS_CHILD)) {
                isChildManager = bundle.getBoolean(KEY_IS_CHILD, false);
            }
        }

        // The pager needs userId, so the arguments must be read before this point.
        if (!isChildManager) {
            viewpager.setAdapter(new HomeVPAdapter(getFragmentManager(), tabTitles, userId, new TabFragmentProvider(this)));
        } else {
            viewpager.setAdapter(new HomeVPAdapter(getChildFragmentManager(), tabTitles, userId, new TabFragmentProvider(this)));
        }
        tab.setViewPager(viewpager);

        // verticalOffset runs from 0 down to negative values as the bar collapses. At density 3
        // the range is 216px, so an offset of -108 gives alpha 0.5 and an offset of 0 hides the
        // title.
        toolbarRange = DensityUtils.dpToPxRound(72.0F);
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, verticalOffset) -> {
            tvToolBar.setAlpha(verticalOffset / -(float) toolbarRange);
        });

        ivAvatar.setOnClickListener(v -> {
            // Before the profile has loaded, an empty URL is passed to the preview.
            String avatarUrl = userInfo != null ? userInfo.headerUrl : "";
            Router.INSTANCE.openAvatarPreview(getActivity(), avatarUrl, ivAvatar);
        });

        loadUserInfo();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        // Only the back button is wired; it closes the host activity, not just this fragment.
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; callbacks that touch views after this must check for
        // null, as toggleFollow does.
        unbinder.unbind();
    }

    /**
     * Builds the age group from the third and fourth characters of the birthday: "1985-03-12"
     * gives "85后". An empty birthday, or one of 4 or fewer characters, gives the default "90后";
     * the length check keeps substring(2, 4) in range.
     */
    public final String getAgeGroup(UserInfoEntity userInfo) {  // 80后
        String group;
        if (TextUtils.isEmpty(userInfo.birthday)) {
            group = "90后";
        } else {
            if (userInfo.birthday.length() > 4) { //4 1980-01-01之类的
                group = userInfo.birthday.substring(2, 4) + "后"; // 80 后
            } else {
                group = "90后";
            }
        }
        return group;
    }

    /**
     * Expects year-month-day separated by '-': "1990-10-05" calls getZodiacSign(10, 5). Any other
     * shape, or a part that is not a number, leaves the default "天秤座" because the parse error is
     * swallowed.
     */
    public final String getConstellation(UserInfoEntity userInfo) { //天秤座
        String result = "天秤座";
        if (!TextUtils.isEmpty(userInfo.birthday)) {
            try {
                String[] birthDay = userInfo.birthday.split("-");
                if (birthDay != null && birthDay.length == 3) {
                    int month = Integer.parseInt(birthDay[1]);
                    int day = Integer.parseInt(birthDay[2]);

                    result = CoinUtils.getZodiacSign(month, day);
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * True only when sex and birthday are both non-null; empty strings still count as present.
     */
    public final boolean hasGenderAndBirthday(UserInfoEntity userInfo) {
        return !(userInfo.sex == null || userInfo.birthday == null);
    }

    /**
     * Ignores null data and keeps what is already shown. Stores the entity first so the avatar
     * click and the follow button can read it.
     */
    public final void showUserInfo(UserInfoEntity userInfo) {
        if (userInfo == null) {
            return;
        }
        this.userInfo = userInfo;
        Glide.with(getActivity())
                .load(userInfo.headerUrl)
                .apply(ImageOptions.circleOptions(300,300))
                .into(ivAvatar);

        tvIntroduce.setText(getIntroOrDefault(userInfo.briefIntroduction));
        tvCode.setText(getResources().getString(R.string.home_uid, userInfo.account));
        tvName.setText(userInfo.nickName);
        tvYears.setVisibility(hasGenderAndBirthday(userInfo) ? View.VISIBLE : View.GONE);
        // Any sex other than "MAN", including null, gets the female drawable.
        tvYears.getDelegate().setDrawableResource("MAN".equals(userInfo.sex) ? R.mipmap.user_male : R.mipmap.user_female);
        tvYears.setText(getAgeGroup(userInfo));
        // Hidden for a null or empty birthday.
        tvConstellation.setVisibility(TextUtils.isEmpty(userInfo.birthday) ? View.GONE : View.VISIBLE);
        tvConstellation.setText(getConstellation(userInfo));
        // The location shows only when provinces is set, with province and city joined by a space.
        tvProvinces.setVisibility(TextUtils.isEmpty(userInfo.provinces) ? View.GONE : View.VISIBLE);
        tvProvinces.setText(TextUtils.isEmpty(userInfo.provinces) ? "" : userInfo.provinces + " " + userInfo.city);
        tvToolBar.setText(userInfo.nickName);

        setFollowIcon(userInfo.isFollow);
        ivFollow.setOnClickListener(
            v -> toggleFollow(userInfo.userId)
        );

        // Hidden on the current user's own profile, found by comparing the argument userId with
        // the logged-in user id.
        ivFollow.setVisibility(userId.equals(AdConfigManager.getInstance().getCurrentUserId()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns a fixed placeholder text for a null or empty introduction.
     */
    public final String getIntroOrDefault(String text){
        return TextUtils.isEmpty(text) ? "暂未设置简介~" : text;
    }
}

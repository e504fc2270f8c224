/*
 * Lets the user edit their cached profile and save it to the server when they leave. initData
 * copies the cached UserInfoEntity into the rows. Each row opens an editor, picker or dialog that
 * writes straight into userInfo and sets infoModified. Back navigation calls saveAndExit. It
 * finishes at once when nothing changed. Otherwise it uploads a new avatar in two steps,
 * CoinUtils.uploadImage then uploadAvatar, and saveInfo posts the profile; the cache is updated
 * only on a successful response. Province, city and area names load from an asset on an IO thread
 * and reach the city picker through three UI-thread lists.
 */
package com.bridato.banavideo.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bridato.banavideo.R;
import com.bridato.banavideo.entity.JsonBean;
import com.bridato.banavideo.ui.crop.ImageCropActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.dorbero.base.mei.base.BaseActivity;
import com.dorbero.base.mei.entity.Result;
import com.dorbero.base.mei.entity.UserInfoEntity;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.dorbero.base.mei.widget.radius.RadiusTextView;
import com.zhouyou.http.exception.ApiException;

import app.config.ApiService;
import app.config.Router;
import app.dialog.GenderPickerDialog;
import app.dialog.LoadingDialog;
import app.image.AssetUtils;
import app.image.CoinUtils;
import app.image.ImageOptions;
import app.listener.ResultListener;

import common.config.AdConfigManager;
import app.media.picture.core.upload.UploadManager;
import app.base.core.common.support.PictureEngine;
import core.ui.statusbar.StatusBarUtils;
import base.util.DateUtils;
import common.ui.ToastUtils;
import com.zhouyou.http.callback.SimpleCallBack;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 个人信息编辑
 */
@Route(path = "/mine/edit_info")
public class EditInfoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;

    @BindView(R.id.tv_replace_avatar)
    public RadiusTextView tvReplaceAvatar;

    @BindView(R.id.tv_name)
    public TextView tvName;

    @BindView(R.id.layout_0)
    public LinearLayout layout0;

    @BindView(R.id.tv_intro)
    public TextView tvIntro;

    @BindView(R.id.layout_1)
    public LinearLayout layout1;

    @BindView(R.id.tv_sex)
    public TextView tvSex;

    @BindView(R.id.layout_2)
    public LinearLayout layout2;

    @BindView(R.id.tv_birthday)
    public TextView tvBirthday;

    @BindView(R.id.layout_3)
    public LinearLayout layout3;

    @BindView(R.id.tv_city)
    public TextView tvCity;

    @BindView(R.id.layout_4)
    public LinearLayout layout4;

    /**
     * Set only when a cropped avatar comes back. While true, headerUrl holds a local file path
     * that must be uploaded before saveInfo runs.
     */
    public boolean avatarChanged = false;

    /**
     * Set by every successful edit, and by any RESULT_OK activity result. Upload failures reset it
     * to false, so the next back press just finishes without retrying.
     */
    public boolean infoModified = false;

    /**
     * Entity read from AdConfigManager in initData and changed in place by every editor. saveInfo
     * sends it and, on success, writes it back to the cache.
     */
    public UserInfoEntity userInfo;

    /**
     * A new LoadingDialog is created on each save attempt and shown until the upload or save
     * callback ends.
     */
    public LoadingDialog dialog;

    /**
     * Checking isShowing lets every failure and success path call this without tracking whether
     * the dialog is still up.
     */
    public final void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Joins province and city with a space, e.g. "P" and "C" give "P C". An empty province gives
     * just "C", and a null city gives "P ".
     */
    public final String getProvinceCityText() {
        String text = "";

        if (!TextUtils.isEmpty(userInfo.provinces)) {
            text = userInfo.provinces + " ";
        }

        if (userInfo.city != null) {
            text += userInfo.city;
        }

        return text;
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_edit_info;
    }

    /**
     * ButterKnife.bind must run before initData, which uses tvTitle and the other bound views.
     */
    @Override
    public void initView() {
        StatusBarUtils.setStatusBarColor(this, true, getResources().getColor(R.color.colorWhite));
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    /**
     * Requires a cached user, since every field read below goes through userInfo.
     */
    @Override
    public void initData() {
        tvTitle.setText("编辑资料");

        userInfo = AdConfigManager.getInstance().getCachedUserInfo();
        Glide.with(this)
                .load(userInfo.headerUrl)
                .apply(ImageOptions.circleOptions(300, 300))
                .into(ivAvatar);
        tvName.setText(getNonEmpty(userInfo.nickName));
        tvIntro.setText(getNonEmpty(userInfo.briefIntroduction));
        // Null sex shows nothing, "MAN" shows 男, and any other value shows 女.
        tvSex.setText(userInfo.sex == null ? "" : userInfo.sex.equals("MAN") ? "男" : "女");
        tvBirthday.setText(getNonEmpty(userInfo.birthday));
        tvCity.setText(getProvinceCityText());

        // Hops onto an IO thread so reading and parsing the province asset does not block the UI.
        // The city picker has empty lists until this finishes.
        Observable.just("").observeOn(Schedulers.io()).subscribe(s -> loadProvinceData());

    }

    /**
     * Three outcomes: no change finishes at once; a changed avatar uploads first and saves only if
     * both upload steps succeed; other changes save directly.
     */
    public final void saveAndExit() {
        if (infoModified) {
            dialog = new LoadingDialog(mContext);
            dialog.show();
            if (avatarChanged) {
                CoinUtils.uploadImage(userInfo.headerUrl, new ResultListener() {
                    @Override
                    public void onSuccess() {
                        // Upload callbacks are posted to the UI thread because they touch the
                        // dialog and show toasts.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                uploadAvatar();
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Clearing the flag means the next back press closes the screen
                                // and drops the unsaved edits.
                                infoModified = false;
                                ToastUtils.showToast(getString(R.string.home_avatar_upload_failed));
                                dismissDialog();
                            }
                        });
                    }

                    @Override
                    public void onError() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                infoModified = false;
                                ToastUtils.showToast("上传失败");
                                dismissDialog();
                            }
                        });
                    }
                });
            } else {
                saveInfo();
            }
        } else {
            finish();
        }
    }

    /**
     * Sends all seven editable fields every time, whether or not each one changed.
     */
    public final void saveInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("nickName", userInfo.nickName);
        map.put("headerUrl", userInfo.headerUrl);
        map.put("briefIntroduction", userInfo.briefIntroduction);
        map.put("sex", userInfo.sex);
        map.put("provinces", userInfo.provinces);
        map.put("city", userInfo.city);
        map.put("birthday", userInfo.birthday);
        ApiService.getInstance().setUserInfo(new JSONObject(map).toString(), new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // A network error still closes the screen, so the edits are lost and the cache is
                // left unchanged.
                ToastUtils.showToast("修改失败");
                dismissDialog();
                finish();
            }

            @Override
            public void onSuccess(String response) {
                Result<String> result = ParseJsonUtils.parseDataToResult(response, String.class);
                // The cache is written only after the server accepts the change.
                if (result.isOk()) {
                    AdConfigManager.getInstance().saveUserInfo(userInfo);
                    dismissDialog();
                    finish();
                } else {
                    // The screen stays open and infoModified stays true, so another back press
                    // runs the whole save again.
                    ToastUtils.showToast(result.msg);
                    dismissDialog();
                }
            }
        });
    }

    /**
     * Request codes: 111 is the crop screen, 112 the nickname editor and 113 the intro editor.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            // Set before the switch, so any RESULT_OK marks the profile as changed even if no
            // extra was returned.
            infoModified = true;
            switch (requestCode) {
                // The crop screen returns a local path. It is shown at once but only uploaded when
                // the user leaves.
                case 111://头像
                    if (data != null && data.hasExtra("path")) {
                        avatarChanged = true;
                        userInfo.headerUrl = data.getStringExtra("path");
                        Glide.with(EditInfoActivity.this)
                            .load(userInfo.headerUrl)
                            .apply(ImageOptions.circleOptions(300, 300))
                            .into(ivAvatar);
                    }
                    break;

                case 112://用户名
                    if (data != null && data.hasExtra("name")) {
                        userInfo.nickName = data.getStringExtra("name");
                    }
                    // The label is refreshed even when no "name" extra came back, so it shows the
                    // current value.
                    tvName.setText(userInfo.nickName);
                    break;

                case 113://简介
                    if (data != null && data.hasExtra("desc")) {
                        userInfo.briefIntroduction = data.getStringExtra("desc");
                    }
                    tvIntro.setText(userInfo.briefIntroduction);
                    break;
            }
        }
    }


    public void onBack(View view) {
        saveAndExit();
    }

    /**
     * System back and the on-screen back both go through saveAndExit, so neither can leave without
     * the save check.
     */
    @Override
    public void onBackPressedSupport() {
        saveAndExit();
    }

    /**
     * Each of the seven views is wired here through EditInfoActivity_ViewBinding.
     */
    @OnClick({R.id.iv_avatar, R.id.tv_replace_avatar, R.id.layout_0,
            R.id.layout_1, R.id.layout_2, R.id.layout_3, R.id.layout_4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar://头像
                Router.INSTANCE.openAvatarPreview(this, userInfo.headerUrl, ivAvatar);
                break;

            case R.id.tv_replace_avatar://更换头像
                // Picks one compressed image at quality 70, then hands its path to
                // ImageCropActivity. The cropped result comes back through onActivityResult as
                // request 111. Cancelling does nothing.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())//加载图片。PictureMimeType.ofAll()--全部，ofImage()--图片，ofVideo()--视频，ofAudio()--音频
                        .theme(R.style.home_picture_style)
                        .loadImageEngine(PictureEngine.getInstance())//图片加载引擎
                        .isCompress(true)
                        .compressQuality(70)//图片压缩质量
                        .maxSelectNum(1)//选择个数
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // maxSelectNum(1) means index 0 is the only selected image.
                                Intent intent = new Intent(EditInfoActivity.this, ImageCropActivity.class);
                                intent.putExtra("path", result.get(0).getPath());
                                startActivityForResult(intent, 111);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;

            case R.id.layout_0://昵称
                Router.INSTANCE.openNicknameEdit(this, getNonEmpty(userInfo.nickName));
                break;

            case R.id.layout_1://简介
                Router.INSTANCE.openDescEdit(this, getNonEmpty(userInfo.briefIntroduction));
                break;

            case R.id.layout_2://性别
                GenderPickerDialog dialog = new GenderPickerDialog(this, new GenderPickerDialog.GenderSelect() {
                    @Override
                    public void onSelect(String gender) {
                        infoModified = true;
                        // Any label other than 男 is stored as "WOMAN"; the label itself is shown
                        // unchanged.
                        userInfo.sex = gender.equals("男") ? "MAN" : "WOMAN";
                        tvSex.setText(gender);
                    }
                });
                dialog.show();
                break;

            case R.id.layout_3://生日
                showBirthdayPicker();
                break;

            case R.id.layout_4://城市
                showCityPicker();
                break;
        }
    }

    /**
     * Runs on the IO thread. It builds lists indexed alike, so for province i and city j,
     * cities.get(i).get(j) is the city name and areas.get(i).get(j) is its area list. For example,
     * a province with cities X and Y gives [X, Y] and [areas of X, areas of Y].
     */
    public final void loadProvinceData() {
        String json = AssetUtils.readAsset(this, "province.json");
        ArrayList<JsonBean> list = parseProvinces(json);
        ArrayList<ArrayList<String>> cities = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> areaList = new ArrayList<>();//该省的所有地区列表（第三级）
            for (int j = 0; j < list.get(i).getCityList().size(); j++) {
                cityList.add(list.get(i).getCityList().get(j).getName());
                ArrayList<String> areaList2 = new ArrayList<>();
                areaList2.addAll(list.get(i).getCityList().get(j).getArea());
                areaList.add(areaList2);
            }

            cities.add(cityList);
            areas.add(areaList);
        }

        // The lists the picker reads are changed only on the UI thread, so the picker never sees
        // them half-filled.
        runOnUiThread(() -> {
            provinceList = list;
            cityNames.addAll(cities);
            areaNames.addAll(areas);
        });
    }

    /**
     * Province beans in asset order. The picker's first-column index selects into this list and
     * the two lists below.
     */
    public List<JsonBean> provinceList = new ArrayList<>();

    public ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();

    /**
     * The picker gets provinces and their cities. The size checks keep the callback from indexing
     * empty lists when the asset has not loaded yet. Only province and city are stored in
     * userInfo.
     */
    public final void showCityPicker() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                String provinceName = "";
                String cityName = "";
                String areaName = "";
                // options1 and options2 are the chosen province and city indices within the lists
                // filled by loadProvinceData.
                if (provinceList.size() > 0) {
                    provinceName = provinceList.get(options1).getPickerViewText();
                }
                if (cityNames.size() > 0 && cityNames.get(options1).size() > 0) {
                    cityName = cityNames.get(options1).get(options2);
                }
                if (cityNames.size() > 0 && areaNames.get(options1).size() > 0 && areaNames.get(options1).get(options2).size() > 0) {
                    areaName = areaNames.get(options1).get(options2).get(options3);
                }
                String tx = provinceName + cityName + areaName;

                infoModified = true;
                // The province and city are stored separately, the same way getProvinceCityText
                // reads them back.
                userInfo.provinces = provinceName;
                userInfo.city = cityName;
                tvCity.setText(provinceName + " " + cityName);
        })
                .setTitleText("")
                .setDividerColor(Color.parseColor("#E5E5E5"))
                .setTextColorCenter(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.home_picker_cancel))
                .setLineSpacingMultiplier(2.0f)
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(provinceList, cityNames);
        pvOptions.show();
    }

    public final void showBirthdayPicker() {
        // Calendar field numbers 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH. Selection
        // is limited to 1 January 1900 through today and starts on today.
        Calendar now = Calendar.getInstance();
        int nowYear = now.get(1);
        int nowMonth = now.get(2);
        int nowDay = now.get(5);
        Calendar initialCalendar = Calendar.getInstance();
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        startCalendar.set(1900, 0, 1);
        endCalendar.set(nowYear, nowMonth, nowDay);
        initialCalendar.set(nowYear, nowMonth, nowDay);
        TimePickerBuilder pvTime = new TimePickerBuilder(EditInfoActivity.this, (date, v) -> {
                infoModified = true;
                // Stored as yyyy-MM-dd, so 5 March 1990 becomes "1990-03-05". initData shows that
                // same string on the next visit.
                String birth = DateUtils.format(date, new SimpleDateFormat("yyyy-MM-dd"));
                userInfo.birthday = birth;
                tvBirthday.setText(birth);

        });
        // Flags in year, month, day, hour, minute, second order, so only the date wheels are
        // shown.
        pvTime.setType(new boolean[]{true, true, true, false, false, false});
        pvTime.setCancelText("取消");
        pvTime.setSubmitText("确定");
        pvTime.setContentTextSize(16);
        pvTime.setTitleSize(16);
        pvTime.setTitleText("");
        pvTime.setOutSideCancelable(true);
        pvTime.isCyclic(false);
        pvTime.setTitleColor(Color.parseColor("#0A0A0A"));
        pvTime.setSubmitColor(getResources().getColor(R.color.colorPrimary));
        pvTime.setCancelColor(getResources().getColor(R.color.home_picker_cancel));
        pvTime.setTitleBgColor(Color.parseColor("#ffffff"));
        pvTime.setBgColor(Color.parseColor("#ffffff"));
        pvTime.setDate(initialCalendar);
        pvTime.setLineSpacingMultiplier(3f);
        pvTime.setRangDate(startCalendar, endCalendar);
        pvTime.setLabel("年", "月", "日", "", "", "");
        pvTime.isCenterLabel(false);
        pvTime.isDialog(false);
        pvTime.build().show();
    }


    /**
     * Each array element is turned back into JSON text and mapped to JsonBean by Gson. Any
     * exception stops the loop and returns the provinces parsed so far, possibly none, and the
     * picker then shows fewer choices.
     */
    public ArrayList<JsonBean> parseProvinces(String provinceJson) {
        ArrayList<JsonBean> result = new ArrayList<>();

        try {
            JSONArray data = new JSONArray(provinceJson);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                result.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Second upload step, after CoinUtils.uploadImage succeeded. On success headerUrl becomes the
     * returned URL and the profile is saved; on failure a toast is shown and nothing is saved.
     */
    public final void uploadAvatar() {
        // Uploads the local path still in headerUrl. On success that path is replaced by the
        // returned URL before saveInfo sends it.
        UploadManager.getInstance().upload(userInfo.headerUrl, new UploadManager.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                userInfo.headerUrl = url;
                saveInfo();
            }

            @Override
            public void onFailure(String msg) {
                // The failure path touches the dialog and shows a toast, so it is posted to the UI
                // thread. It also clears infoModified, as in the other upload failures.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        infoModified = false;
                        ToastUtils.showToast("上传失败");
                        dismissDialog();
                    }
                });
            }
        });
    }
}

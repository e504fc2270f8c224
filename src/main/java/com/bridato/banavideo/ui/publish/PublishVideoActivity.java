/*
 * A screen for publishing one video. The "videoPath" extra is injected, and a frame Glide decodes
 * from that path is shown as the cover and saved to a file. The user can add a description, a
 * location and a different cover. Publishing runs a chain of callbacks: the cover path is resolved
 * to a URL and checked by the censor client, and on "pass" the cover is uploaded. The video and
 * cover then go to the VOD upload client with cached STS credentials, and the returned video id is
 * posted with the form fields to the article API. A loading dialog spans the chain, and each shown
 * failure branch dismisses it with a toast.
 */
package com.bridato.banavideo.ui.publish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;
import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig;
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;
import com.aliyun.player.source.StsInfo;
import com.amap.api.location.AMapLocationClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bridato.banavideo.R;
import com.bridato.banavideo.entity.SuggestionEntity;
import com.bridato.banavideo.event.AutoRefreshDynamicEvent;
import com.bridato.banavideo.event.JumpUserDynamicEvent;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureVideoPlayActivity;
import com.dorbero.base.mei.base.BaseActivity;
import com.dorbero.base.mei.entity.Result;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.dorbero.base.mei.widget.radius.RadiusTextView;
import com.qiniu.common.QiniuException;
import com.zhouyou.http.exception.ApiException;

import app.callback.PathUriListener;
import app.config.ApiService;
import app.config.AppConfig;
import app.config.Router;
import app.dialog.LoadingDialog;
import app.helper.CacheStore;
import app.helper.StsInfoStore;
import app.image.CensorClient;
import app.image.CoinUtils;

import app.media.picture.core.upload.UploadManager;
import core.ui.statusbar.StatusBarUtils;
import app.widget.util.DensityUtils;
import util.FileUtils;
import app.tools.util.KeyboardUtils;
import common.ui.ToastUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhouyou.http.callback.SimpleCallBack;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/publish/video_publish")
public class PublishVideoActivity extends BaseActivity {

  @BindView(R.id.iv_back) public ImageView ivBack;
  @BindView(R.id.tv_title) public TextView tvTitle;
  @BindView(R.id.tv_right_next) public RadiusTextView tvRightNext;
  @BindView(R.id.publish_desc) public EditText publishDesc;
  @BindView(R.id.position_layout) public LinearLayout positionLayout;
  @BindView(R.id.tv_location) public TextView tvLocation;
  @BindView(R.id.center_space) public Space centerSpace;
  @BindView(R.id.tv_preview) public RadiusTextView tvPreview;
  @BindView(R.id.publish_cover_image) public ImageView publishCoverImage;
  @BindView(R.id.publish_cover_blur) public ImageView publishCoverBlur;
  @BindView(R.id.publish_cover_select) public LinearLayout publishCoverSelect;
  @BindView(R.id.protocol_layout) public LinearLayout protocolLayout;
  @BindView(R.id.line_view) public View lineView;
  @BindView(R.id.tv_protocol) public TextView tvProtocol;
  @BindView(R.id.activity_publish) public RelativeLayout activityPublish;
  @BindView(R.id.tv_save_draft) public RadiusTextView tvSaveDraft;
  @BindView(R.id.tv_publish_video) public RadiusTextView tvPublishVideo;
  @BindView(R.id.tv_progress) public TextView tvProgress;
  @BindView(R.id.fl_tool_bar) public RelativeLayout flToolBar;
  @BindView(R.id.thumb_layout) public FrameLayout thumbLayout;
  /**
   * Set by ARouter's inject in initView from the Intent extra of the same name. It is null if the
   * extra is missing.
   */
  @Autowired(name = "videoPath") public String videoPath;
  /**
   * Path of the local cover file. It starts as the saved video frame and is replaced by the path
   * returned from cover selection. This is the file that gets censored, uploaded and attached to
   * the VOD session.
   */
  public String videoThumb;
  /**
   * The three location fields stay empty until a fix arrives. A post made without a location sends
   * empty strings for all three.
   */
  public String latitude = "";
  public String longitude = "";
  public String location = "";
  public LoadingDialog loadingDialog;
  private AMapLocationClient locationClient;

  /**
   * The last step of publishing; desc is sent as both content and title. On an ok result it posts
   * JumpUserDynamicEvent and AutoRefreshDynamicEvent and closes the screen. On a non-ok result it
   * shows the server's message and keeps the screen open with the text intact.
   */
  private void postPublishVideo(String videoThumb, String desc, String videoId) {

    Map<String, String> params = new HashMap<>();
    params.put("content", desc);
    params.put("latitude", latitude);
    params.put("location", location);
    params.put("longitude", longitude);
    params.put("articleType", "VIDEO");
    params.put("coverPic", videoThumb);

    params.put("videoId", videoId);
    params.put("title", desc);
    ApiService.getInstance()
        .createVideoArticle(new Gson().toJson(params), new SimpleCallBack<String>() {
          @Override public void onError(ApiException e) {
            dismissLoadingDialog();
            ToastUtils.showToast("上传视频失败");
          }

          @Override public void onSuccess(String result) {
            dismissLoadingDialog();
            Result<String> result1 = ParseJsonUtils.parseDataToResult(result, String.class);
            if (result1.isOk()) {
              EventBus.getDefault().post(new JumpUserDynamicEvent());
              EventBus.getDefault().post(new AutoRefreshDynamicEvent());
              ToastUtils.showToast("上传视频成功");
              finish();
            } else {

              ToastUtils.showToast(result1.msg);
            }
          }
        });
  }

  /**
   * Writes the bitmap as thumb.png on an io-scheduler thread. The file goes in the app cache path,
   * or from Android 10 (Q) up in the app's external Pictures directory. videoThumb is set to that
   * path before the file is written, and each call overwrites the same file name.
   */
  private void saveThumb(Bitmap bitmap) {
    Observable.just("").observeOn(Schedulers.io()).subscribe(o -> {
      String path = FileUtils.getCachePath() + "thumb.png";
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        path = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            + File.separator
            + "thumb.png";
      }
      videoThumb = path;
      DensityUtils.saveBitmap(bitmap, path, Bitmap.CompressFormat.PNG);
    });
  }

  private void setTvLocationStyle(String location, String latitude, String longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
     this.location = location;
    // An empty or null address shows the placeholder text instead of a blank field.
    tvLocation.setText(TextUtils.isEmpty(location) ? "添加位置" : location);
  }

  /**
   * Dismisses any existing dialog first, so the field tracks just the newest dialog.
   */
  private void showLoadingDialog() {
    dismissLoadingDialog();
    loadingDialog = new LoadingDialog(mContext);
    loadingDialog.show();
  }

  /**
   * Asks for fine location on each tap; a denial does nothing. A client left from an earlier tap
   * is destroyed before a new one is created and started.
   */
  private void startLocation() {
    RxPermissions rxPermissions = new RxPermissions(this);
    rxPermissions.request("android.permission.ACCESS_FINE_LOCATION").subscribe(granted -> {
      if (granted) {
        if (locationClient != null) {
          locationClient.onDestroy();
        }
        AMapLocationClient aMapLocationClient = new AMapLocationClient(this);
        locationClient = aMapLocationClient;
        aMapLocationClient.setLocationListener(location -> {
          // The client is stopped and released after its first callback, whether that succeeds
          // or fails, so each tap gives at most one fix.
          if (location.getErrorCode() == 0) {
            setTvLocationStyle(location.getAddress(), "" + location.getLatitude(),
                "" + location.getLongitude());
            aMapLocationClient.stopLocation();
          } else {

            aMapLocationClient.stopLocation();
          }
          aMapLocationClient.onDestroy();
          // Clears the field only if no newer client has replaced it, so a late callback from an
          // old client does not drop the current one.
          if (locationClient == aMapLocationClient) {
            locationClient = null;
          }
        });

        aMapLocationClient.startLocation();
      }
    });
  }

  /**
   * Relies on STS credentials already being cached in StsInfoStore. The video title is the file
   * name, the description is the user's text, and the category id is fixed at 1. videoCoverUrl is
   * only passed through to postPublishVideo; the session itself uploads the local videoThumb file.
   */
  private void uploadVideo(String videoCoverUrl, String desc) {
    VodHttpClientConfig vodHttpClientConfig = new VodHttpClientConfig.Builder().setMaxRetryCount(2)
        .setConnectionTimeout(15 * 1000)
        .setSocketTimeout(15 * 1000)
        .build();
    SvideoInfo svideoInfo = new SvideoInfo();
    svideoInfo.setTitle(new File(videoPath).getName());
    svideoInfo.setDesc(desc);
    svideoInfo.setCateId(1);
    StsInfo stsInfo = StsInfoStore.getInstance().getStsInfo();

    VodSessionCreateInfo sessionCreateInfo =
        new VodSessionCreateInfo.Builder().setImagePath(videoThumb)
            .setVideoPath(videoPath)
            .setAccessKeyId(stsInfo.getAccessKeyId())
            .setAccessKeySecret(stsInfo.getAccessKeySecret())
            .setSecurityToken(stsInfo.getSecurityToken())
            .setSvideoInfo(svideoInfo)
            .setExpriedTime("1440000")
            .setVodHttpClientConfig(vodHttpClientConfig)
            .build();
    // If creating, initialising or starting the upload client throws, the user sees a toast and
    // the screen closes.
    try {
      VODSVideoUploadClient uploadClient =
          new VODSVideoUploadClientImpl(getApplicationContext());
      uploadClient.init();

      uploadClient.uploadWithVideoAndImg(sessionCreateInfo, new VODSVideoUploadCallback() {
        // Hands off to postPublishVideo, whose callbacks dismiss the dialog, and increments
        // CacheStore's upload counter.
        @Override public void onUploadSucceed(String videoId, String requestId) {
          postPublishVideo(videoCoverUrl, desc, videoId);
          CacheStore.addVideoDailyUploadCount();
        }

        @Override
        public void onUploadFailed(String s, String s1) {
          // runOnUiThread is used so the dialog is touched on the main thread, whatever thread
          // delivers this callback.
          runOnUiThread(() -> dismissLoadingDialog());
          ToastUtils.showToast("上传失败，请重新上传");
        }

        // Progress, token-expiry and retry events have no handling, so tvProgress is not updated
        // from here.
        @Override
        public void onUploadProgress(long l, long l1) {

        }

        @Override
        public void onSTSTokenExpried() {

        }

        @Override
        public void onUploadRetry(String s, String s1) {

        }

        @Override
        public void onUploadRetryResume() {

        }
      });
    } catch (Exception e){
      Toast.makeText(mContext,"上传失败",Toast.LENGTH_SHORT).show();
      finish();
    }

  }

  @Override public int layoutResId() {
    return R.layout.activity_publish_video;
  }

  /**
   * Glide decodes a bitmap from the video path. It is shown in the blur view and also saved
   * through saveThumb, which makes it the default videoThumb.
   */
  @Override public void initData() {
    tvTitle.setText("发布视频");
    TextUtils.isEmpty(videoPath);
    Glide.with(mContext)
        .asBitmap()
        .load(videoPath)
        .into(new SimpleTarget<Bitmap>() {
          @Override public void onResourceReady(@NonNull Bitmap resource,
              @Nullable Transition<? super Bitmap> transition) {
            publishCoverBlur.setImageBitmap(resource);
            saveThumb(resource);
          }
        });
  }

  @Override public void initView() {
    StatusBarUtils.setStatusBarColor(this, true,
        getResources().getColor(R.color.navigation_bar_color));
    // Binds the @BindView fields and injects videoPath. initData reads both, so it depends on this
    // having already run.
    ButterKnife.bind(this);
    ARouter.getInstance().inject(this);
  }

  /**
   * Only request 106 with a "video_cover" extra replaces the cover, whatever the result code. A
   * null Intent or a missing extra leaves the current cover unchanged.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (106 == requestCode) {
      if (data != null) {
        if (data.hasExtra("video_cover")) {
          videoThumb = data.getStringExtra("video_cover");
          Glide.with(mContext).load(videoThumb).into(publishCoverBlur);
        }
      }
    }
  }

  public void onBack(View view) {
    finish();
  }

  @OnClick({
      R.id.tv_save_draft, R.id.tv_preview, R.id.tv_publish_video, R.id.position_layout,
      R.id.tv_protocol, R.id.publish_cover_select
  }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_publish_video:

        // An empty description stops publishing before any dialog or network work starts.
        String desc = publishDesc.getText().toString();
        if (TextUtils.isEmpty(desc)) {
          ToastUtils.showToast("请填写视频描述");
          return;
        }
        showLoadingDialog();
        // The censor call inside onPathUri runs synchronously, and every outcome is posted with
        // runOnUiThread before the dialog or any view is touched.
        CoinUtils.resolvePathUri(videoThumb, new PathUriListener() {
          @Override public void onPathUri(String url) {
            try {
              CensorClient censorClient = new CensorClient();
              String response = censorClient.censorUrl(url);

              if (!TextUtils.isEmpty(response)) {
                Result<SuggestionEntity> result =
                    ParseJsonUtils.parseDataToResult(response, SuggestionEntity.class);
                if (result.getCode() == 200) {
                  // Only code 200 with a non-null result whose suggestion is "pass" continues to
                  // uploadThumb. Any other suggestion, code, an empty response or a censor
                  // exception dismisses the dialog with a toast.
                  if (result.getResult() != null && result.getResult().suggestion.equals("pass")) {
                    runOnUiThread(() -> {
                      uploadThumb(videoThumb, desc);
                    });
                  } else {
                    runOnUiThread(() -> {
                      ToastUtils.showToast(getString(R.string.str_upload_fail_tip));
                      dismissLoadingDialog();
                    });
                  }
                } else {
                  runOnUiThread(() -> {
                    ToastUtils.showToast("上传失败");
                    dismissLoadingDialog();
                  });
                }
              } else {
                runOnUiThread(() -> {
                  ToastUtils.showToast("上传失败");
                  dismissLoadingDialog();
                });
              }
            } catch (QiniuException e) {
              e.printStackTrace();
              runOnUiThread(() -> {
                ToastUtils.showToast("上传失败");
                dismissLoadingDialog();
              });
            }
          }

          // Reached when the cover path cannot be resolved to a URL, for example before saveThumb
          // has set videoThumb.
          @Override public void onError() {
            runOnUiThread(() -> {
              ToastUtils.showToast("封面地址为空");
              dismissLoadingDialog();
            });
          }
        });

        break;
      case R.id.position_layout:
        startLocation();
        break;
      case R.id.tv_save_draft:

        break;
      case R.id.tv_preview:
        Intent intent = new Intent(mContext, PictureVideoPlayActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("isExternalPreviewVideo", true);
        startActivity(intent);
        break;
      case R.id.tv_protocol:
        Router.INSTANCE.openWebLink(AppConfig.videoProtocolUrl, "短视频用户协议");
        break;
      case R.id.publish_cover_select:
        // The chosen frame comes back to onActivityResult as request 106's "video_cover".
        ARouter.getInstance().build("/video/cover_select").withString("videoPath", videoPath).navigation(this, 106);
        break;
    }
  }

  /**
   * Hides the soft keyboard whenever the screen leaves the foreground.
   */
  @Override public void onPause() {
    super.onPause();
    KeyboardUtils.hideKeyboard((Activity) mContext, publishDesc);
  }

  /**
   * Releases a location client that is still waiting for a fix, so its listener cannot update
   * views after the screen is destroyed.
   */
  @Override protected void onDestroy() {
    if (locationClient != null) {
      locationClient.onDestroy();
      locationClient = null;
    }
    super.onDestroy();
  }

  /**
   * Does nothing unless a dialog is showing. After dismissing, it clears the field so the next
   * showLoadingDialog starts fresh.
   */
  public void dismissLoadingDialog() {
    if (null != loadingDialog && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
      loadingDialog = null;
    }
  }

  /**
   * Uploads the file named by the videoThumb field. The URL returned on success becomes the cover
   * URL passed to uploadVideo.
   */
  public void uploadThumb(String videoThumb, String desc) {

    UploadManager.getInstance().upload(this.videoThumb, new UploadManager.UploadCallback() {
      @Override public void onFailure(String msg) {
        dismissLoadingDialog();
        ToastUtils.showToast("上传封面失败");
      }

      @Override public void onSuccess(String path) {
        uploadVideo(path, desc);
      }
    });
  }
}

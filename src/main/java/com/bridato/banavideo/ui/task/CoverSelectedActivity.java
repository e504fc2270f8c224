/*
 * Lets the user pick one frame of a video as its cover and returns it as a saved JPEG. initView
 * binds the views and reads videoPath, and initData fixes the output path and waits for the
 * SurfaceView. The first surface prepares an AliPlayer, and its prepared callback picks a scale
 * mode, builds the thumbnail strip and seeks to 0. Seeking on the strip stores thumbTime and moves
 * the player. Confirming grabs the frame at thumbTime, writes it to coverPath and finishes with
 * that path as the "video_cover" result.
 */
package com.bridato.banavideo.ui.task;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.thumbnail.AliyunIThumbnailFetcher;
import com.aliyun.svideo.sdk.external.thumbnail.AliyunThumbnailFetcherFactory;
import com.bridato.banavideo.R;
import com.bridato.banavideo.video.videolist.VideoQuality;
import com.bridato.banavideo.widget.thumblinebar.CoverChooserView;
import com.bridato.banavideo.widget.thumblinebar.OverlayThumbLineBar;
import com.bridato.banavideo.widget.thumblinebar.ThumbLineBar;
import com.dorbero.base.mei.base.BaseActivity;
import com.dorbero.base.mei.widget.radius.RadiusTextView;

import app.widget.util.DensityUtils;
import util.FileUtils;
import com.common.util.ScreenUtils;
import core.ui.statusbar.StatusBarUtils;
import ui.thumbnail.PlaybackTimeline;
import ui.thumbnail.ThumbnailConfig;
import ui.thumbnail.ThumbnailPlaceholder;

import java.io.File;
import java.util.List;

@Route(path = "/video/cover_select")
public class CoverSelectedActivity extends BaseActivity {
  @BindView(R.id.iv_back)
  public ImageView ivBack;
  @BindView(R.id.tv_title)
  public TextView tvTitle;
  @BindView(R.id.tv_right_next)
  public RadiusTextView tvRightNext;

  @Autowired(name = "videoPath")
  public String videoPath;
  public SurfaceView surfaceView;
  public AliPlayer player;
  public OverlayThumbLineBar thumbLineBar;
  public AliyunIThumbnailFetcher thumbnailFetcher;
  public PlaybackTimeline timeSource;
  public CoverChooserView chooserView;
  public ThumbLineBar.OnSeekListener thumbLineListener;
  public long thumbTime = 0;
  public String coverPath;

  @Override
  public int layoutResId() {
    return R.layout.activity_cover_selected;
  }

  @Override
  public void initView() {
    StatusBarUtils.setStateBarLightText(this, true, getResources().getColor(R.color.colorWhite));

    // bind must run before tvTitle is used below, and inject fills videoPath, which surfaceCreated
    // later hands to preparePlayer.
    ButterKnife.bind(this);
    ARouter.getInstance().inject(this);
    surfaceView = findViewById(R.id.surface_view);
    chooserView = findViewById(R.id.clip_view);
    tvTitle.setText("选择封面");
  }

  @Override
  public void initData() {
    // coverPath is fixed once per launch, so every confirm in the same session writes to this one
    // file name.
    coverPath = FileUtils.getPictureDir() + System.currentTimeMillis() + ".jpg";

    // Android 10 及以上改为沙盒路径
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      coverPath = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + System.currentTimeMillis() + ".jpg";
    }
    surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
      @Override
      public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // The player is created only for the first surface; a recreated surface reuses the
        // existing player and just gets attached to it.
        if (player == null) {
          preparePlayer(videoPath);
        }
        player.setSurface(surfaceHolder.getSurface());
        player.redraw();
      }

      @Override
      public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        if (player != null) {
          player.redraw();
        }
      }

      @Override
      public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (player != null) {
          // Detaching keeps the player from drawing into a destroyed surface, while the player
          // itself lives on until onDestroy.
          player.setSurface(null);
        }
      }
    });

    ThumbnailPlaceholder placeholder = new ThumbnailPlaceholder();
  }

  public void onBack(View view) {
    finish();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The strip's fetcher is released here; the one-shot fetcher in saveCover releases itself in
    // its own callbacks.
    if (thumbnailFetcher != null) {
      thumbnailFetcher.release();
    }
    if (player != null) {
      player.stop();
      player.release();
      player = null;
    }
  }

  public final void preparePlayer(String videoPath) {
    player = AliPlayerFactory.createAliPlayer(mContext);
    player.setLoop(false);
    player.setAutoPlay(false);
    // Track info is read here because it is available once the source is prepared.
    player.setOnPreparedListener(() -> {
      MediaInfo mediaInfo = player.getMediaInfo();
      List<TrackInfo> trackInfos = mediaInfo.getTrackInfos();
      int count = trackInfos.size();
      for (TrackInfo trackInfo : trackInfos) {
        // Only the first track whose definition equals PLAY or DEFAULT sets the scale mode; if
        // none matches, the player keeps its default mode.
        if (trackInfo.getVodDefinition()
          .equals(VideoQuality.PLAY.getValue()) || trackInfo.getVodDefinition()
          .equals(VideoQuality.DEFAULT.getValue())) {

          int imgWidth = trackInfo.getVideoWidth();
          int imgHeight = trackInfo.getVideoHeight();
          // A 720x1280 video gives 0.5625, below 0.6, so it fills and crops; 1280x720 gives about
          // 1.78, so it is fitted whole.
          float imgRatio = (float) imgWidth / (float) imgHeight;
          float trigger = 0.6F;
          // 宽高比低于 0.6 时，需裁剪
          if (imgRatio < trigger) {
            player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
          } else {
            player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
          }
          break;
        }
      }
      // setupChooser returns early once the strip exists, so another prepare adds no second strip;
      // seekTo(0) shows the first frame because autoplay is off.
      setupChooser(videoPath);
      player.seekTo(0);
    });

    player.setOnInfoListener(new IPlayer.OnInfoListener() {
      @Override
      public void onInfo(InfoBean infoBean) {
        if (infoBean!=null){
          int value = infoBean.getCode().getValue();
        }

      }
    });
    UrlSource urlSource = new UrlSource();
    urlSource.setUri(videoPath);
    player.setDataSource(urlSource);
    // The rest of the setup waits for the prepared listener above.
    player.prepare();
  }

  public final void setupChooser(String videoPath) {
    // thumbLineBar is set only by setupThumbLine, so this guard makes the chooser set up once.
    if (thumbLineBar != null) {
      return;
    }
    // thumb line
    setupThumbLine(videoPath);

    chooserView.addThumbLineBar(thumbLineBar);
    chooserView.setFirstShow(true);
    chooserView.setOnChooserListener(new CoverChooserView.OnChooserListener() {
      @Override
      public void onCancel() {
        // 取消
        finish();
      }

      @Override
      public void onConfirm() {
        // 保存
        CoverSelectedActivity.this.saveCover(videoPath);
      }
    });

  }

  public final void setupThumbLine(String videoPath) {
    // Each thumbnail is a square whose side is the cover_thumb_size dimension in pixels.
    int imageSize = getResources().getDimensionPixelOffset(R.dimen.cover_thumb_size);
    Point size = new Point(imageSize, imageSize);

    // The fetcher is created once and kept in the field so that onDestroy can release it.
    if (thumbnailFetcher == null) {
      thumbnailFetcher = AliyunThumbnailFetcherFactory.createThumbnailFetcher();
      thumbnailFetcher.addVideoSource(videoPath);
    }

    ThumbnailConfig.ThumbnailConfigBuilder builder = new ThumbnailConfig.ThumbnailConfigBuilder();
    builder.withFetcher(thumbnailFetcher);
    // The frame interval passed is the screen width in pixels, and the strip asks for 10 frames.
    builder.withFrameInterval(ScreenUtils.getScreenWidth(CoverSelectedActivity.this));
    builder.withSize(size);
    builder.withFrameCount(10);

    ThumbnailConfig thumbnailConfig = builder.build();

    if (thumbLineBar == null) {
      thumbLineBar = new OverlayThumbLineBar(mContext);
      // -1 is MATCH_PARENT, so the strip spans the full width at 64dp high.
      ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, DensityUtils.dp2px(64f));
      thumbLineBar.setLayoutParams(params);
      thumbLineListener = new ThumbLineBar.OnSeekListener() {
        @Override
        public void onSeek(long time) {
          if (thumbLineBar != null) {
            thumbLineBar.refresh();
          }
          // thumbTime is the frame that saveCover grabs; if the user never seeks, it stays 0 and
          // the cover is the first frame.
          thumbTime = time;
          player.seekTo(time);
        }

        @Override
        public void onSeekFinish(long time) {
          if (thumbLineBar != null) {
            thumbLineBar.refresh();
          }
        }
      };
    }

    // Only the duration comes from the player; position is always 0 and setPosition ignores its
    // value, so the strip does not follow playback.
    timeSource = new PlaybackTimeline() {
      @Override
      public long getDuration() {
        return player.getDuration();
      }

      @Override
      public long getPosition() {
        return 0L;
      }

      @Override
      public void setPosition(long position) {
      }
    };

    // setup takes the config, listener and timeline built above, and refresh then draws the strip.
    thumbLineBar.setup(thumbnailConfig, thumbLineListener, timeSource);
    thumbLineBar.refresh();
  }

  /**
   * 根据时间(位置)保存一张图片作为封面
   */
  public final void saveCover(String videoPath) {
    // A separate fetcher is made for each save and sized to the player's video so the cover keeps
    // the video's resolution; both callbacks release it.
    AliyunIThumbnailFetcher fetcher =
      AliyunThumbnailFetcherFactory.createThumbnailFetcher();
    fetcher.addVideoSource(videoPath);
    fetcher.setParameters(player.getVideoWidth(), player.getVideoHeight(),
      AliyunIThumbnailFetcher.CropMode.Mediate, VideoDisplayMode.SCALE, 1);

    fetcher.requestThumbnailImage(new long[]{thumbTime},
      new AliyunIThumbnailFetcher.OnThumbnailCompletion() {

        @Override
        public void onThumbnailReady(Bitmap bitmap, long time) {
          // On success the JPEG is written to coverPath, and its path goes back to the caller as
          // "video_cover" with RESULT_OK.
          DensityUtils.saveBitmap(bitmap, coverPath, Bitmap.CompressFormat.JPEG);
          fetcher.release();
          Intent intent = new Intent();
          intent.putExtra("video_cover", coverPath);
          setResult(RESULT_OK, intent);
          finish();
        }

        @Override
        public void onError(int code) {
          // On error no result is set and the activity stays open, so the user can confirm again.
          fetcher.release();
        }
      });
  }

}

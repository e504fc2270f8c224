/*
 * Shows a row of equal-width frames from a video and turns touches on the row into seek times.
 * setup must come first: it stores the config, listener and timeline, takes the starting seek time
 * from the timeline's position and loads the frames. loadFrames lays out one empty image per frame
 * at once, then asks the config's fetcher for thumbnails at evenly spaced times and fills each
 * image as its bitmap arrives. Touches before setup fall through to the default handling.
 */
package com.bridato.banavideo.widget.thumblinebar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aliyun.svideo.sdk.external.thumbnail.AliyunIThumbnailFetcher;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;

import ui.thumbnail.PlaybackTimeline;
import ui.thumbnail.ThumbnailConfig;

/**
 * A row of video frames; dragging along it seeks, and the seek time is the touched fraction of the
 * duration.
 */
public class ThumbLineBar extends FrameLayout {

    public interface OnSeekListener {
        void onSeek(long time);

        void onSeekFinish(long time);
    }

    /**
     * The frame images, left to right in time order; child i shows the thumbnail for times[i].
     */
    protected final LinearLayout frames;
    protected ThumbnailConfig config;
    protected OnSeekListener seekListener;
    protected PlaybackTimeline timeline;
    /**
     * The last time picked by touch, or the timeline's position at setup; subclasses read it when
     * drawing.
     */
    protected long seekTime;

    public ThumbLineBar(Context context) {
        this(context, null);
    }

    public ThumbLineBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        frames = new LinearLayout(context);
        addView(frames, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setup(ThumbnailConfig config, OnSeekListener listener, PlaybackTimeline timeline) {
        this.config = config;
        this.seekListener = listener;
        this.timeline = timeline;
        seekTime = timeline.getPosition();
        loadFrames();
    }

    /** Requests frameCount frames spread over the duration and shows them in order. */
    protected void loadFrames() {
        frames.removeAllViews();
        AliyunIThumbnailFetcher fetcher = config.getFetcher();
        int count = config.getFrameCount();
        Point size = config.getSize();
        long duration = timeline.getDuration();
        long[] times = new long[count];
        for (int i = 0; i < count; i++) {
            // Times start at 0 and stop one step short of the end: duration 10000 with 5 frames
            // gives 0, 2000, 4000, 6000 and 8000.
            times[i] = duration * i / count;
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            frames.addView(iv, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Without a fetcher the bar keeps its empty frames.
        if (fetcher == null) return;
        fetcher.setParameters(size.x, size.y, AliyunIThumbnailFetcher.CropMode.Mediate, VideoDisplayMode.SCALE, count);
        fetcher.requestThumbnailImage(times, new AliyunIThumbnailFetcher.OnThumbnailCompletion() {
            @Override
            public void onThumbnailReady(Bitmap bitmap, long time) {
                // A bitmap goes to every slot whose time matches. The child count check skips
                // answers that arrive after a later loadFrames has left fewer images.
                for (int i = 0; i < times.length; i++) {
                    if (times[i] == time && i < frames.getChildCount()) {
                        ((ImageView) frames.getChildAt(i)).setImageBitmap(bitmap);
                    }
                }
            }

            @Override
            public void onError(int code) {
            }
        });
    }

    /** Redraws the bar for the current seek time. */
    public void refresh() {
        invalidate();
    }

    public long getSeekTime() {
        return seekTime;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (timeline == null || getWidth() == 0) return super.onTouchEvent(event);
        // x is clamped to the bar, so drags past either end seek to 0 or to the full duration; x
        // 300 on a 1200 px bar with duration 8000 seeks to 2000.
        float fraction = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        seekTime = (long) (timeline.getDuration() * fraction);
        // An up or cancel reports onSeekFinish, and every other action, down and move included,
        // reports onSeek; returning true claims the whole gesture.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (seekListener != null) seekListener.onSeekFinish(seekTime);
        } else if (seekListener != null) {
            seekListener.onSeek(seekTime);
        }
        return true;
    }
}

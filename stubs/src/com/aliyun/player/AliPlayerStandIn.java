// Stand-in for the Aliyun video player: decodes and draws nothing; reports loading, prepared, rendering start, the position
// each second while started (InfoCode.CurrentPosition) and completion on the main looper; getState/isPlaying for tests.
package com.aliyun.player;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;

import java.util.Collections;

public class AliPlayerStandIn implements AliPlayer {
    /** Used when the source's length and size cannot be read (network and video-id sources). */
    public static final long DEFAULT_DURATION_MS = 15_000;
    public static final int DEFAULT_WIDTH = 720, DEFAULT_HEIGHT = 1280;
    private static final long TICK_MS = 1000;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private Object source;
    private int state = idle;
    private boolean autoPlay, loop, rendered, startWhenPrepared;
    private long duration, position;
    private int width, height;
    private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
    private Object display;
    private OnPreparedListener onPrepared;
    private OnRenderingStartListener onRenderingStart;
    private OnInfoListener onInfo;
    private OnLoadingStatusListener onLoading;
    private OnCompletionListener onCompletion;
    private OnErrorListener onError;
    private OnStateChangedListener onStateChanged;

    AliPlayerStandIn(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public int getState() {
        return state;
    }

    public boolean isPlaying() {
        return state == started;
    }

    public long getCurrentPosition() {
        return position;
    }

    public ScaleMode getScaleMode() {
        return scaleMode;
    }

    /** The Surface or SurfaceHolder last set, or null. */
    public Object getDisplay() {
        return display;
    }

    @Override
    public void setDataSource(UrlSource source) {
        this.source = source;
        setState(initialized);
    }

    @Override
    public void setDataSource(VidSts source) {
        this.source = source;
        setState(initialized);
    }

    @Override
    public void prepare() {
        main.removeCallbacks(tick);
        Object src = source;
        main.post(() -> {
            if (src != source) return;
            if (src == null || (src instanceof UrlSource && ((UrlSource) src).getUri() == null)) {
                setState(error);
                ErrorInfo info = new ErrorInfo();
                info.setCode(ErrorCode.ERROR_UNKNOWN);
                info.setMsg("no data source");
                if (onError != null) onError.onError(info);
                return;
            }
            // Only loading begin and end are reported, back to back; onLoadingProgress is never
            // called, whereas Aliyun's player reports buffering percent and speed between them.
            if (onLoading != null) onLoading.onLoadingBegin();
            readMetadata(src instanceof UrlSource ? ((UrlSource) src).getUri() : null);
            position = 0;
            rendered = false;
            setState(prepared);
            if (onLoading != null) onLoading.onLoadingEnd();
            if (onPrepared != null) onPrepared.onPrepared();
            if (autoPlay || startWhenPrepared) start();
        });
    }

    private void readMetadata(String uri) {
        duration = DEFAULT_DURATION_MS;
        width = DEFAULT_WIDTH;
        height = DEFAULT_HEIGHT;
        // Only local media is read: a network source would block the main thread.
        if (uri == null || !(uri.startsWith("/") || uri.startsWith("file:") || uri.startsWith("content:"))) return;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (uri.startsWith("/")) retriever.setDataSource(uri);
            else retriever.setDataSource(context, Uri.parse(uri));
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String w = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String h = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (d != null) duration = Long.parseLong(d);
            if (w != null && h != null) {
                width = Integer.parseInt(w);
                height = Integer.parseInt(h);
            }
        } catch (RuntimeException ignored) {
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void start() {
        if (state == prepared || state == paused || state == completion || state == started) {
            startWhenPrepared = false;
            if (state == completion) position = 0;
            setState(started);
            if (!rendered) {
                rendered = true;
                if (onRenderingStart != null) onRenderingStart.onRenderingStart();
            }
            main.removeCallbacks(tick);
            main.postDelayed(tick, TICK_MS);
        } else if (state == initialized) {
            startWhenPrepared = true;
        }
    }

    private void tick() {
        if (state != started) return;
        // The position grows by 1000 ms of wall time per tick and is capped at the duration, so a
        // 15,000 ms source completes after 15 ticks; Aliyun's player reports the position of the
        // frames it actually plays.
        position = Math.min(position + TICK_MS, duration);
        info(InfoCode.CurrentPosition, position);
        if (position < duration) {
            main.postDelayed(tick, TICK_MS);
        } else if (loop) {
            position = 0;
            info(InfoCode.LoopingStart, 0);
            main.postDelayed(tick, TICK_MS);
        } else {
            setState(completion);
            if (onCompletion != null) onCompletion.onCompletion();
        }
    }

    private void info(InfoCode code, long value) {
        if (onInfo == null) return;
        InfoBean bean = new InfoBean();
        bean.setCode(code);
        bean.setExtraValue(value);
        onInfo.onInfo(bean);
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        if (onStateChanged != null) onStateChanged.onStateChanged(newState);
    }

    @Override
    public void pause() {
        startWhenPrepared = false;
        if (state == started) {
            main.removeCallbacks(tick);
            setState(paused);
        }
    }

    @Override
    public void stop() {
        main.removeCallbacks(tick);
        startWhenPrepared = false;
        if (state != idle) setState(stopped);
    }

    @Override
    public void release() {
        main.removeCallbacks(tick);
        source = null;
        display = null;
        setState(idle);
        onPrepared = null;
        onRenderingStart = null;
        onInfo = null;
        onLoading = null;
        onCompletion = null;
        onError = null;
        onStateChanged = null;
    }

    @Override
    public void seekTo(long positionMs) {
        // The position changes at once, clamped to 0 through the duration, and no seek-completion
        // event follows; Aliyun's player seeks asynchronously and signals when the seek is done.
        position = Math.max(0, duration > 0 ? Math.min(positionMs, duration) : positionMs);
        if (state == completion) setState(paused);
        info(InfoCode.CurrentPosition, position);
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    @Override
    public void setSurface(Surface surface) {
        display = surface;
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        display = holder;
    }

    @Override
    public void setScaleMode(ScaleMode mode) {
        scaleMode = mode;
    }

    /**
     * Empty here, whereas Aliyun's player redraws the current frame.
     */
    @Override
    public void redraw() {
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public int getVideoWidth() {
        return width;
    }

    @Override
    public int getVideoHeight() {
        return height;
    }

    /** One original-definition ("OD") track once prepared, else null. */
    @Override
    public MediaInfo getMediaInfo() {
        if (state == idle || state == initialized || state == error) return null;
        return new MediaInfo(Collections.singletonList(new TrackInfo("OD", width, height)));
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    @Override
    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        onRenderingStart = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfo = listener;
    }

    @Override
    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        onLoading = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletion = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onError = listener;
    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener listener) {
        onStateChanged = listener;
    }
}

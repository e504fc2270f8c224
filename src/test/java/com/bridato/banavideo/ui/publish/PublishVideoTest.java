/*
 * Tests the video publish screen: how a clip picked with the centre button is opened, published
 * with a cover from its first frame, blocked by image moderation, previewed, and given a cover
 * chosen on a frame timeline. `open` makes a clip file, goes through the main screen and the
 * gallery picker, and waits until the screen has saved its cover file. The censor endpoint is
 * pointed at the test server through a system property while the class runs. Each test ends by
 * settling late answers, so they do not spill into the next test's set-up.
 */
package com.bridato.banavideo.ui.publish;

import static com.bridato.banavideo.TestServer.store;
import static com.bridato.banavideo.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bridato.banavideo.MainActivity;
import com.bridato.banavideo.R;
import com.bridato.banavideo.TestGallery;
import com.bridato.banavideo.TestServer;
import com.bridato.banavideo.ui.task.CoverSelectedActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.PictureVideoPlayActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.tools.helper.SpUtils;
import appserver.Store;

/** Publishing a video picked with the centre button, its preview and the cover picker. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishVideoTest {

    @BeforeClass
    public static void up() throws Exception {
        TestServer.start();
        // The moderation requests go to the test server's censor path, which answers from the
        // store's blocked image names.
        System.setProperty("censor.url", TestServer.server.baseUrl() + "/v3/image/censor");
    }

    @AfterClass
    public static void down() {
        TestServer.stop();
        // Clearing the property keeps the local censor address from reaching other test classes.
        System.clearProperty("censor.url");
    }

    @Before
    public void fresh() {
        TestServer.consented();
        // Publishing needs a logged-in user, and each test starts with a fresh login.
        TestServer.login("13800000031", "filmer");
    }

    /** The start's late answers land in their own test, not in the next one's set-up. */
    @After
    public void drain() {
        TestServer.settle(500);
    }

    /**
     * Opens the screen as a user does (the centre publish button, the clip picked from the gallery) and waits for
     * Glide's first frame to be saved as the cover. Robolectric decodes no video, so the clip holds its first frame as a still.
     */
    private static PublishVideoActivity open() throws Exception {
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // A 90 x 160 still written as JPEG bytes under an `.mp4` name. Loaded as the clip, it
        // yields this image as its first frame.
        Bitmap frame = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        frame.eraseColor(0xff208040);
        try (FileOutputStream os = new FileOutputStream(clip)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        TestGallery.fill(clip);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_publish).performClick();
        // The gallery picker is built from the intent the centre button started, and item 0, the
        // clip, is chosen.
        TestGallery.choose(Robolectric.buildActivity(PictureSelectorActivity.class, started(PictureSelectorActivity.class)).setup().get(), 0);
        PublishVideoActivity publish = Robolectric.buildActivity(PublishVideoActivity.class, started(PublishVideoActivity.class)).setup().get();
        // The cover is ready only when the thumbnail path is set and the file has content.
        waitFor(() -> publish.videoThumb != null && new File(publish.videoThumb).length() > 0);
        // Lets the screen's start-up requests answer before the test acts.
        TestServer.settle(200);
        return publish;
    }

    private static Intent started(Class<?> type) {
        Intent intent;
        // Searches the application's started intents, not one activity's, and skips any for other
        // screens until the wanted one appears.
        do intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!intent.getComponent().getClassName().equals(type.getName()));
        return intent;
    }

    private static void publish(PublishVideoActivity publish, String desc) {
        publish.publishDesc.setText(desc);
        // Sets the description, then taps publish.
        publish.findViewById(R.id.tv_publish_video).performClick();
    }

    /** A description is required; then the first-frame cover passes moderation and the video is posted. */
    @Test
    public void publishesVideoWithFirstFrameCover() throws Exception {
        PublishVideoActivity publish = open();
        publish(publish, "");
        // The empty-description check shows its toast without a server call, so a short settle is
        // enough.
        TestServer.settle(50);
        assertEquals("请填写视频描述", ShadowToast.getTextOfLatestToast());

        // The store's articles may already hold earlier posts, so the new article is the one at
        // index `before` in iteration order.
        int before = store().articles.size();
        publish(publish, "at the sea");
        waitFor(() -> store().articles.size() > before);
        Store.Article article = new ArrayList<>(store().articles.values()).get(before);
        assertEquals("VIDEO", article.type);
        assertEquals("at the sea", article.content);
        // The video id the server stored is the clip's file name.
        assertEquals(new File(publish.videoPath).getName(), article.videoId);
        // Keeps the text between `/files/` and the next dot in the cover URL; for example
        // `.../files/abc.png` gives `abc`. That is the stored file's key.
        String coverId = article.coverPic.replaceAll(".*/files/([^.]+).*", "$1");
        // The uploaded cover file is the saved first frame, named `thumb.png`.
        assertEquals("thumb.png", store().files.get(coverId).name);
        waitFor(publish::isFinishing);
        assertEquals("上传视频成功", ShadowToast.getTextOfLatestToast());
        // A successful upload raises the daily upload count stored in preferences to 1.
        assertEquals(1, SpUtils.getInt(publish, "cache_video_daily_upload"));
    }

    /** A cover the moderation does not pass stops publishing with the rejection tip. */
    @Test
    public void blockedCoverIsNotPublished() throws Exception {
        // Blocking the name `thumb.png` makes the first-frame cover fail moderation.
        store().blockedImages.add("thumb.png");
        int before = store().articles.size();
        PublishVideoActivity publish = open();
        publish(publish, "at the sea");
        waitFor(() -> publish.getString(R.string.str_upload_fail_tip).equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog is released once the rejection shows.
        assertNull(publish.loadingDialog);
        TestServer.settle(300);
        // A rejected cover leaves the article count unchanged.
        assertEquals(before, store().articles.size());
        store().blockedImages.clear();

        // with no cover file the publish ends with its tip, and the dialog closes too
        publish.videoThumb = null;
        // A null thumbnail stops the publish before any upload, with the empty-cover toast.
        publish(publish, "at the sea");
        waitFor(() -> "封面地址为空".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(publish.loadingDialog);
    }

    /** The preview plays the local file in the picker library's player. */
    @Test
    public void previewPlaysTheVideo() throws Exception {
        PublishVideoActivity publish = open();
        publish.findViewById(R.id.tv_preview).performClick();
        Intent preview = shadowOf(publish).getNextStartedActivity();
        assertEquals(PictureVideoPlayActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(publish.videoPath, preview.getStringExtra("videoPath"));
        // The flag marks the preview as an outside video, so the player plays the local path.
        assertTrue(preview.getBooleanExtra("isExternalPreviewVideo", false));
    }

    /**
     * The cover row starts the picker for request 106. The timeline
     * shows ten frames; touching its middle seeks there, and confirming saves that frame as a JPEG in the
     * Pictures dir, which the publish screen takes as its cover.
     */
    @Test
    public void picksCoverFrameFromTimeline() throws Exception {
        PublishVideoActivity publish = open();
        publish.findViewById(R.id.publish_cover_select).performClick();
        // The cover picker may start after some posted work, so the test waits for the for-result
        // start.
        waitFor(() -> shadowOf(publish).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(publish).getNextStartedActivityForResult();
        assertEquals(106, started.requestCode);
        CoverSelectedActivity cover = Robolectric.buildActivity(CoverSelectedActivity.class, started.intent).setup().get();
        SurfaceHolder holder = cover.surfaceView.getHolder();
        // The fake surface holder's callbacks are called by hand, so the picker's player gets its
        // surface.
        for (SurfaceHolder.Callback c : shadowOf(cover.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(holder);
        }
        waitFor(() -> cover.thumbLineBar != null && cover.thumbLineBar.getWidth() > 0);
        // The timeline's frame strip is its first child, and index 9 is the tenth and last frame.
        ImageView last = (ImageView) ((ViewGroup) cover.thumbLineBar.getChildAt(0)).getChildAt(9);
        waitFor(() -> last.getDrawable() != null);

        View bar = cover.thumbLineBar;
        long t = SystemClock.uptimeMillis();
        // A down and an up, 50 ms apart, at half the bar's width tap its middle.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, bar.getWidth() / 2f, 5, 0));
        // Tapping the middle seeks to half the duration; for example, a 10 000 ms clip gives 5000.
        assertEquals(cover.player.getDuration() / 2, cover.thumbTime);

        ArrayList<View> done = new ArrayList<>();
        // The confirm button is found by its text inside the chooser view.
        cover.chooserView.findViewsWithText(done, "完成", View.FIND_VIEWS_WITH_TEXT);
        done.get(0).performClick();
        waitFor(cover::isFinishing);
        Intent result = shadowOf(cover).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(cover).getResultCode());
        String path = result.getStringExtra("video_cover");
        // The saved cover must be a `.jpg` under the app's external Pictures directory.
        assertTrue(path, path.startsWith(publish.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath()) && path.endsWith(".jpg"));
        BitmapFactory.Options jpeg = new BitmapFactory.Options();
        // Only the header is decoded, which gives the type and size without loading pixels.
        jpeg.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, jpeg);
        assertEquals("image/jpeg", jpeg.outMimeType);
        // The saved frame keeps the player's video width.
        assertEquals(cover.player.getVideoWidth(), jpeg.outWidth);

        // Handing the result to the publish screen makes the chosen frame its cover path.
        shadowOf(publish).receiveResult(started.intent, Activity.RESULT_OK, result);
        assertEquals(path, publish.videoThumb);
    }
}

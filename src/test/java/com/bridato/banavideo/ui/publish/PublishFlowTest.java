package com.bridato.banavideo.ui.publish;

import static com.bridato.banavideo.TestServer.store;
import static com.bridato.banavideo.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bridato.banavideo.MainActivity;
import com.bridato.banavideo.MyApplication;
import com.bridato.banavideo.R;
import com.bridato.banavideo.TestServer;
import com.bridato.banavideo.ui.draft.DraftActivity;
import com.bridato.banavideo.ui.edit.EditDetailActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import app.draft.DraftManager;
import app.tools.helper.SpUtils;
import appserver.Store;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishFlowTest {

    @BeforeClass
    public static void up() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void down() {
        TestServer.stop();
    }

    @Before
    public void consent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.put(app, "privacy_version", MyApplication.privacyVersion);
        SpUtils.put(app, "privacy_notice", true);
        TestServer.login("13800000001", "poster");
        freshRoutes();
    }

    private static String picture(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        Bitmap bmp = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xff3366cc);
        try (FileOutputStream os = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        return f.getPath();
    }

    private static int runs;

    /**
     * ARouter keeps the first test's Application (its init runs once a process): routes start from this
     * test's; and the clock moves past the last tap of earlier tests (the routes ignore a tap within 500 ms).
     */
    public static void freshRoutes() throws Exception {
        ShadowSystemClock.advanceBy(Duration.ofHours(++runs));
        TestServer.freshStatics();
    }

    /** The routes ignore a second tap within half a second. */
    static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent;
        do intent = shadowOf(from).getNextStartedActivity();
        while (!intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The centre button: two pictures picked, edited with a tag, published to /article/create. */
    @Test
    public void picksTwoPicturesTagsAndPublishes() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_publish).performClick();
        PictureSelectorActivity picker = next(main, PictureSelectorActivity.class);
        picker.onResult(Arrays.asList(new LocalMedia(picture("a")), new LocalMedia(picture("b"))));

        EditDetailActivity edit = next(picker, EditDetailActivity.class);
        pause();
        edit.findViewById(R.id.tag_layout).performClick();
        Intent tagSearch;
        do tagSearch = shadowOf(edit).getNextStartedActivityForResult().intent;
        while (!tagSearch.getComponent().getClassName().endsWith("TagSearchActivity"));
        shadowOf(edit).receiveResult(tagSearch, Activity.RESULT_OK, new Intent().putExtra("tag", "sunset"));
        edit.findViewById(R.id.tv_next).performClick();
        waitFor(edit::isFinishing);

        PublishActivity publish = next(edit, PublishActivity.class);
        publish.findViewById(R.id.tv_right_next).performClick();
        waitFor(() -> !store().articles.isEmpty());
        Store.Article article = store().articles.values().iterator().next();
        assertEquals(2, article.pics.size());
        assertTrue(article.tags.toString(), article.tags.toString().contains("sunset"));
        waitFor(publish::isFinishing);
    }

    /** A draft saved on the publish screen is listed from the mine tab, reopened with its picture, then deleted. */
    @Test
    public void savesListsReopensAndDeletesDraft() throws Exception {
        DraftManager.getInstance().addPath(picture("c"));
        DraftManager.getInstance().buildEditMaps();
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, new Intent()).setup().get();
        ((EditText) publish.findViewById(R.id.et_title)).setText("later");
        publish.findViewById(R.id.tv_save_draft).performClick();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom_tab)).getChildAt(4).performClick();
        pause();
        main.findViewById(R.id.iv_draft).performClick();
        DraftActivity drafts = next(main, DraftActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        pause();
        drafts.findViewById(R.id.iv_image).performClick();
        PublishActivity reopened = next(drafts, PublishActivity.class);
        assertEquals("later", ((EditText) reopened.findViewById(R.id.et_title)).getText().toString());
        assertEquals(2, ((RecyclerView) reopened.findViewById(R.id.recycler)).getAdapter().getItemCount());

        drafts.findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(DraftManager.getInstance().loadDrafts(drafts).isEmpty());
    }
}

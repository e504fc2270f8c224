/*
 * Exercises publishing through its screens: picking pictures in the gallery picker, tagging them
 * on the edit screen, saving and reopening drafts, choosing a theme, taking the location, adding
 * an emoji and reordering pictures. The test server answers uploads and stores each published
 * article, which the tests read back from `store()`. Before each test, `freshRoutes` moves the
 * clock and resets the statics, and `DraftManager` and the store are cleared, so nothing carries
 * over from an earlier test. Published articles are looked up as the first value in the store;
 * this works because the store's articles are cleared before each test. Screens that another
 * screen starts are built from the recorded intents with `next`, or from the started-for-result
 * intents used by `tag` and `chooseTopic`.
 */
package com.bridato.banavideo.ui.publish;

import static com.bridato.banavideo.TestServer.store;
import static com.bridato.banavideo.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridato.banavideo.MainActivity;
import com.bridato.banavideo.R;
import com.bridato.banavideo.TestGallery;
import com.bridato.banavideo.TestServer;
import com.bridato.banavideo.common.PicturePreviewActivity;
import com.bridato.banavideo.ui.draft.DraftBean;
import com.bridato.banavideo.ui.topic.TopicSearchActivity;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.bridato.banavideo.ui.draft.DraftActivity;
import com.bridato.banavideo.ui.edit.EditDetailActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.dorbero.base.mei.widget.tag.RandomDragTagView;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.draft.DraftManager;
import appserver.Store;

/**
 * Native graphics let bitmaps be encoded and decoded for real, so the JPEG pictures written by
 * `picture` can be loaded by the screens.
 */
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
        TestServer.consented();
        // Every publish needs a logged-in poster, so each test starts with a fresh login.
        TestServer.login("13800000001", "poster");
        freshRoutes();
        // `DraftManager` holds paths, tags and edit maps across tests, so all three are emptied
        // before each test.
        DraftManager.getInstance().clearPaths();
        DraftManager.getInstance().clearTags();
        DraftManager.getInstance().clearEditMaps();
        // Clearing articles and themes leaves the store with only what the current test creates.
        // Tests can then take the first article or count theme rows.
        store().articles.clear();
        store().themes.clear();
    }

    private static String picture(String name) throws Exception {
        // The same name always maps to the same cache file, so calling `picture` twice with one
        // name rewrites that file.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        // A 60 x 80 solid-colour bitmap is written as a JPEG at quality 90, giving a real image
        // file for the gallery and the screens.
        Bitmap bmp = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xff3366cc);
        try (FileOutputStream os = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        return f.getPath();
    }

    /**
     * Counts `freshRoutes` calls so that each call can move the clock further than the one before.
     */
    private static int runs;

    /**
     * ARouter keeps the first test's Application (its init runs once a process): routes start from this
     * test's; and the clock moves past the last tap of earlier tests (the routes ignore a tap within 500 ms).
     */
    public static void freshRoutes() throws Exception {
        // The first call moves the clock 1 hour, the second 2 more and so on. The total always
        // grows, so a tap recorded by an earlier test is never within the routes' 500 ms window.
        ShadowSystemClock.advanceBy(Duration.ofHours(++runs));
        TestServer.freshStatics();
    }

    /** The routes ignore a second tap within half a second. */
    static void pause() {
        // One second is twice the routes' guard window, so the next tap is accepted. It also runs
        // anything posted in the meantime.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent;
        // Skips intents for other screens that `from` started. If none matches, the queue runs
        // out, `intent` becomes null and the loop throws.
        do intent = shadowOf(from).getNextStartedActivity();
        while (!intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Adds a tag through the tag search screen, on the page showing. */
    private static void tag(EditDetailActivity edit, String text) {
        // The tag row starts the tag search screen for a result.
        edit.findViewById(R.id.tag_layout).performClick();
        Intent tagSearch;
        // Only for-result starts are searched, and any that are not the tag search are skipped.
        do tagSearch = shadowOf(edit).getNextStartedActivityForResult().intent;
        while (!tagSearch.getComponent().getClassName().endsWith("TagSearchActivity"));
        // Hands back the chosen tag text directly, without building the tag search screen. The tag
        // lands on the page the pager shows.
        shadowOf(edit).receiveResult(tagSearch, Activity.RESULT_OK, new Intent().putExtra("tag", text));
    }

    /**
     * The centre button: three pictures picked from the gallery, shown and paged on the edit screen, tagged
     * each on its own page (an aspect change on page 2 keeps page 1's tag), saved as three files (the edit screen runs
     * on the test's clock, so all are saved in one millisecond) and published with each tag on its picture.
     */
    @Test
    @Config(instrumentedPackages = "com.bridato.banavideo.ui.edit")
    public void picksPicturesTagsEachAndPublishes() throws Exception {
        // The gallery holds the three pictures in this order, and indexes 0 to 2 below pick all of
        // them.
        TestGallery.fill(new File(picture("a")), new File(picture("b")), new File(picture("c")));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_publish).performClick();
        PictureSelectorActivity picker = next(main, PictureSelectorActivity.class);
        TestGallery.choose(picker, 0, 1, 2);

        EditDetailActivity edit = next(picker, EditDetailActivity.class);
        pause();
        // `ViewPager2` keeps its pages in an inner `RecyclerView` at child 0. That gives access to
        // a page's view holder and image.
        RecyclerView pages = (RecyclerView) edit.viewPager2.getChildAt(0);
        // The first page shows a drawable, so the picture was loaded.
        assertNotNull(((ImageView) pages.findViewHolderForAdapterPosition(0).itemView).getDrawable());
        tag(edit, "sunrise");
        edit.viewPager2.setCurrentItem(1, false);
        pause();
        // The counter reads page 2 of 3 after the pager moves to index 1.
        assertEquals("2/3", edit.tvPercent.getText().toString());
        // The tag layout shows only the current page's tags, so page 2 starts with none.
        assertEquals(0, edit.randomDragTagLayout.getChildCount());
        tag(edit, "sunset");
        ((ViewGroup) edit.aspectTab.getChildAt(0)).getChildAt(2).performClick();
        pause();
        edit.viewPager2.setCurrentItem(0, false);
        pause();
        assertEquals(1, edit.randomDragTagLayout.getChildCount());
        assertEquals("sunrise", ((RandomDragTagView) edit.randomDragTagLayout.getChildAt(0)).getTagText());
        edit.findViewById(R.id.tv_next).performClick();
        // The edit screen finishes once the pictures are saved and the publish screen is started.
        waitFor(edit::isFinishing);

        PublishActivity publish = next(edit, PublishActivity.class);
        // The three files are saved within one millisecond, and these two paths must still differ.
        assertNotEquals(publish.publishAdapter.getData().get(0).path, publish.publishAdapter.getData().get(1).path);
        publish.findViewById(R.id.tv_right_next).performClick();
        waitFor(() -> !store().articles.isEmpty());
        Store.Article article = store().articles.values().iterator().next();
        // All three pictures are posted, along with the two tags.
        assertEquals(3, article.pics.size());
        assertEquals(2, article.tags.size());
        for (JsonObject t : article.tags)
            assertEquals(t.toString(), t.get("content").getAsString().equals("sunrise") ? 0 : 1, t.get("picShortNum").getAsInt());
        // The publish screen closes after the server accepts the post.
        waitFor(publish::isFinishing);
    }

    /** A draft saved on the publish screen is listed from the mine tab, reopened with its picture, then deleted. */
    @Test
    public void savesListsReopensAndDeletesDraft() throws Exception {
        // The publish screen is fed as the edit screen would leave one picture: its path added,
        // then the edit maps built from it.
        DraftManager.getInstance().addPath(picture("c"));
        DraftManager.getInstance().buildEditMaps();
        // An empty intent opens the screen for a new post, not a draft.
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, new Intent()).setup().get();
        ((EditText) publish.findViewById(R.id.et_title)).setText("later");
        publish.findViewById(R.id.tv_save_draft).performClick();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom_tab)).getChildAt(4).performClick();
        pause();
        main.findViewById(R.id.iv_draft).performClick();
        DraftActivity drafts = next(main, DraftActivity.class);
        // Runs the posted draft-list load before the list is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        pause();
        drafts.findViewById(R.id.iv_image).performClick();
        PublishActivity reopened = next(drafts, PublishActivity.class);
        assertEquals("later", ((EditText) reopened.findViewById(R.id.et_title)).getText().toString());
        // The reopened draft's picture strip has two items for the one saved picture, and the
        // title comes back as typed.
        assertEquals(2, ((RecyclerView) reopened.findViewById(R.id.recycler)).getAdapter().getItemCount());

        // The draft is deleted from the list screen, which stays open under the reopened publish
        // screen.
        drafts.findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Reading the drafts again finds none, so the deletion reached storage and not just the
        // list.
        assertTrue(DraftManager.getInstance().loadDrafts(drafts).isEmpty());
    }

    /** Picks the listed pictures as the edit screen leaves them and opens the publish screen on them. */
    private static PublishActivity publishWith(String... names) throws Exception {
        for (String name : names) DraftManager.getInstance().addPath(picture(name));
        // Builds edit maps from the added paths, then clears the paths. Only the maps remain, as
        // the edit screen leaves them.
        DraftManager.getInstance().buildEditMaps();
        DraftManager.getInstance().clearPaths();
        return Robolectric.buildActivity(PublishActivity.class, new Intent()).setup().get();
    }

    private static void touch(View v, int action, float x, float y) {
        // Both the down time and the event time are now. Each event is followed by 50 ms of
        // idling, so a drag's steps are spread over time.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Opens the topic page from the theme row, taps the row once the list holds its rows, and hands the result back. */
    private static void chooseTopic(PublishActivity publish, int rows, int row) throws Exception {
        publish.findViewById(R.id.theme_layout).performClick();
        // The theme row starts the topic search screen for a result. The first for-result start is
        // expected to be that screen.
        Intent open = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(TopicSearchActivity.class.getName(), open.getComponent().getClassName());
        TopicSearchActivity topics = Robolectric.buildActivity(TopicSearchActivity.class, open).setup().get();
        RecyclerView list = topics.findViewById(R.id.recyclerView);
        // `rows` is the full row count the list must reach after the server's theme list arrives.
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        // Idling lays out the rows, so the wanted view holder exists before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Picking a row finishes the topic screen at once, and its result code and intent are
        // handed back to the publish screen.
        assertTrue(topics.isFinishing());
        shadowOf(publish).receiveResult(open, shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());
    }

    /** A draft's theme is dropped through the topic list's "no theme" row. */
    @Test
    public void topicListGivesNoTheme() throws Exception {
        DraftBean draft = new DraftBean();
        // A draft passed as JSON in the `draft` extra opens the screen with its theme already set.
        draft.theme = "travel";
        draft.themeId = "7";
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class,
                new Intent().putExtra("draft", ParseJsonUtils.toJson(draft))).setup().get();
        TextView theme = publish.findViewById(R.id.tv_theme);
        assertEquals("travel", theme.getText().toString());
        // With no themes on the server, the list has one row, and row 0 drops the theme.
        chooseTopic(publish, 1, 0);
        // The theme label goes back to its placeholder text once the theme is dropped.
        assertEquals("添加主题", theme.getText().toString());
    }

    /** With two themes on the server, the second one chosen from the theme row goes with the post. */
    @Test
    public void topicListGivesServerTheme() throws Exception {
        store().addTheme("旅行", null);
        Store.Theme food = store().addTheme("美食", null);
        PublishActivity publish = publishWith("t");
        // Two server themes give four rows, and the last row (index 3) is the second theme added.
        chooseTopic(publish, 4, 3);
        assertEquals("美食", ((TextView) publish.findViewById(R.id.tv_theme)).getText().toString());
        publish.findViewById(R.id.tv_right_next).performClick();
        waitFor(() -> !store().articles.isEmpty());
        // The post carries only the chosen theme's id.
        assertEquals(Arrays.asList(food.id), store().articles.values().iterator().next().themeIds);
    }

    /**
     * The location tap asks for the permission first; once granted, the device's last known location is taken and
     * the post published from the screen carries it.
     */
    @Test
    public void locationAsksPermissionThenPostCarriesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        // The GPS provider's last known location is set before the screen asks for it.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        PublishActivity publish = publishWith("loc");
        publish.findViewById(R.id.location_layout).performClick();
        // Without the permission, the first tap only requests fine location.
        assertTrue(Arrays.asList(shadowOf(publish).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        pause();
        // The latitude stays empty while the permission is still missing, even after the clock
        // moves on.
        assertEquals("", publish.selectLatitude);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With the permission granted, the same tap reads the last known location.
        publish.findViewById(R.id.location_layout).performClick();
        waitFor(() -> !publish.selectLatitude.isEmpty());
        publish.findViewById(R.id.tv_right_next).performClick();
        waitFor(() -> !store().articles.isEmpty());
        Store.Article article = store().articles.values().iterator().next();
        // Coordinates reach the server as strings, in the same form as set on the fix.
        assertEquals("31.23", article.latitude);
        assertEquals("121.47", article.longitude);
    }

    /** An emoji from the panel goes into the description that is published. */
    @Test
    public void writesDescriptionWithEmoji() throws Exception {
        PublishActivity publish = publishWith("e");
        EditText desc = publish.findViewById(R.id.et_desc);
        // The description has focus and the cursor sits after `"hi "` (offset 3). The emoji is
        // inserted there.
        desc.requestFocus();
        desc.setText("hi ");
        desc.setSelection(3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After a second with the description focused, the expression bar is shown.
        assertEquals(View.VISIBLE, publish.findViewById(R.id.expression_layout).getVisibility());
        publish.findViewById(R.id.emotionSwitchLayout).performClick();
        // The switch turns the panel to emojis, and its label changes to offer the keyboard back.
        assertEquals("键盘", ((TextView) publish.findViewById(R.id.tv_emoji)).getText().toString());
        ViewGroup page = (ViewGroup) ((ViewGroup) publish.findViewById(R.id.view_epv)).getChildAt(0);
        ((ViewGroup) page.getChildAt(0)).getChildAt(1).performClick();
        // The emoji is appended after the typed text, at the cursor.
        assertEquals("hi \uD83D\uDE01", desc.getText().toString());
        publish.findViewById(R.id.tv_right_next).performClick();
        waitFor(() -> !store().articles.isEmpty());
        assertEquals("hi \uD83D\uDE01", store().articles.values().iterator().next().content);
    }

    /** A picture dragged past the next one changes places with it, and a tap previews the new order. */
    @Test
    public void dragsPictureAndPreviews() throws Exception {
        String a = picture("a"), b = picture("b");
        PublishActivity publish = publishWith("a", "b");
        RecyclerView strip = publish.findViewById(R.id.recycler);
        View first = strip.getChildAt(0), second = strip.getChildAt(1);
        // The press starts at the centre of the first picture and ends at the right edge of the
        // second, half-way up the row.
        float y = first.getHeight() / 2f, from = first.getLeft() + first.getWidth() / 2f, to = second.getRight();
        touch(strip, MotionEvent.ACTION_DOWN, from, y);
        // The press is held for a second before it moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Ten moves each cover a tenth of the distance. For example, a 100 px gap moves 10 px per
        // step, so the helper can follow the drag.
        for (int i = 1; i <= 10; i++) touch(strip, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y);
        touch(strip, MotionEvent.ACTION_UP, to, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the drop, the second picture leads the adapter's data.
        assertEquals(b, publish.publishAdapter.getData().get(0).path);

        // Position 1 now holds picture `a`.
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(publish).getNextStartedActivity();
        // The preview gets the strip's new order and the tapped index.
        assertEquals(new ArrayList<>(Arrays.asList(b, a)), open.getStringArrayListExtra("data"));
        assertEquals(1, open.getIntExtra("index", -1));
        // created only: its pages take the display size from a Context Robolectric leaves without a display
        PicturePreviewActivity preview = Robolectric.buildActivity(PicturePreviewActivity.class, open).create().get();
        // Index 1 of two pictures shows as page 2 of 2 in the title.
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.tv_title)).getText().toString());
    }
}

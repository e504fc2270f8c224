/*
 * Robolectric tests follow the comment flows end to end against an in-process server. The first
 * path goes from an article's detail page to CommentActivity, covering text, emoji, stickers,
 * replies, paging, expanding child replies and likes. The second path goes through the video
 * player's comment sheet, its input sheet and the reward dialog shown after the first comment.
 * Before each test the stored articles and comments are cleared, and a fresh author and a picture
 * article are added. Helpers search nested fragment managers, pass conditions to
 * TestServer.waitFor, scroll rows into binding and click after running main-looper time. Tests set
 * MyApplication.isStoreReview to true for the article path and to false for the player, and it is
 * set back to false after the class.
 */
package com.bridato.banavideo.ui.comment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridato.banavideo.MainActivity;
import com.bridato.banavideo.MyApplication;
import com.bridato.banavideo.R;
import com.bridato.banavideo.TestServer;
import com.bridato.banavideo.ui.detail.DetailActivity;
import com.bridato.banavideo.ui.detail.DetailFragment;
import com.bridato.banavideo.ui.home.VideoHomeFragment;
import com.bridato.banavideo.ui.task.CommVideoListFragment;
import com.bridato.banavideo.video.LittleVideoListAdapter;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Collections;

import ads.interstitial.RewardAdManager;
import app.config.Router;
import app.dialog.CoinRewardDialog;
import app.dialog.CoinRewardDialog2;
import app.helper.TaskStateManager;
import appserver.Store;

/** The article's comment page and the player's comment sheet. */
@RunWith(RobolectricTestRunner.class)
public class CommentFlowTest {

    /**
     * Static, so it keeps counting across tests in the class and each test's author gets a phone
     * number no earlier test used.
     */
    static int users;
    /**
     * JUnit makes a new instance per test, so this is read again for each one.
     */
    final Application app = RuntimeEnvironment.getApplication();
    Store.User author;
    /**
     * Set in setUp; video() replaces it with a video article.
     */
    Store.Article article;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        // Puts the static flag back so tests run after this class do not inherit the last value
        // set here.
        MyApplication.isStoreReview = false;
        TestServer.stop();
    }

    @Before
    public void setUp() {
        TestServer.consented();
        // The clearing holds the store object's monitor, so it cannot interleave with other code
        // that locks the same object.
        synchronized (TestServer.store()) {
            TestServer.store().articles.clear();
            TestServer.store().comments.clear();
        }
        // With the counter at 0, ++users gives 1, 1000 + 1 = 1001, and the phone number becomes
        // "13900001001".
        author = TestServer.store().addUser("1390000" + (1000 + ++users), "Author");
        article = TestServer.store().addArticle(author.id, "PICTURE", "commented", "text", Collections.singletonList("http://img/1.png"));
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return (T) f;
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    static <T extends Fragment> T await(FragmentActivity a, Class<T> type) {
        // Once the condition holds, the search runs again to return the instance it found.
        TestServer.waitFor(() -> find(a.getSupportFragmentManager(), type) != null);
        return find(a.getSupportFragmentManager(), type);
    }

    static View row(RecyclerView rv, int position) {
        // Scrolls first so the row gets bound, then waits for a holder at that adapter position.
        // The returned view is the current binding, so callers look it up again after the data
        // changes.
        rv.scrollToPosition(position);
        TestServer.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(View v) {
        // Runs 600 ms of main-looper time before the click so that delayed work already queued
        // comes due. performClick returns true only if a click listener ran, and the looper is
        // idled afterwards so the work the click posts has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    <A extends android.app.Activity> A follow(android.app.Activity from, Class<A> screen) {
        // Starts made through the activity queue on its own shadow, and starts made through
        // another context, such as the router's, queue on the application's, so both places are
        // checked.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) next = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The article's detail page, then its comment button, as the app opens the comments. */
    CommentActivity openComments() {
        // Set before MainActivity is built; the article path here depends on it being true.
        MyApplication.isStoreReview = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Router.INSTANCE.openArticleDetail(article.id, author.id);
        DetailActivity detail = follow(main, DetailActivity.class);
        DetailFragment page = await(detail, DetailFragment.class);
        // The comment button is tapped only after the detail adapter holds data.
        TestServer.waitFor(() -> page.adapter.getData().size() > 0);
        tap(page.tvBottomComment);
        return follow(detail, CommentActivity.class);
    }

    static void send(sj.keyboard.XhsEmoticonsKeyBoard keyboard, String text) {
        // Replaces the whole input text, then taps send through tap, which asserts that the button
        // has a listener.
        keyboard.getEtChat().setText(text);
        tap(keyboard.getBtnSend());
    }

    /** The view showing this text (a key, an emoji cell, a row's text). */
    static View withText(View v, String text) {
        // Matches the whole text exactly; the first match in child order wins.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String content(View row) {
        return ((TextView) row.findViewById(R.id.tvContent)).getText().toString();
    }

    Store.Comment comment(Store.User by, String text, Store.Comment root) {
        // Writes straight into the store's map, bypassing the app. Every comment is addressed to
        // the author; rootId is null for a top-level comment and the root's id for a reply.
        Store.Comment c = new Store.Comment();
        c.id = TestServer.store().nextId();
        c.articleId = article.id;
        c.userId = by.id;
        c.toUserId = author.id;
        c.rootId = root == null ? null : root.id;
        c.content = text;
        c.createTime = TestServer.store().now();
        TestServer.store().comments.put(c.id, c);
        return c;
    }

    Store.Comment newest() {
        Store.Comment last = null;
        // Returns the last value in the map's iteration order, which the tests read as the most
        // recent comment; it is null if the map is empty.
        for (Store.Comment c : TestServer.store().comments.values()) last = c;
        return last;
    }

    /** A comment with an emoji, a sticker, and a reply, each stored and shown at the top of the list. */
    @Test
    public void commentStickerAndReplyAreStoredAndShownAtTop() {
        Store.User me = TestServer.login("13800000001", "Me");
        CommentActivity screen = openComments();
        CommentListFragment list = await(screen, CommentListFragment.class);
        // The empty view shows once the first load has returned no comments.
        TestServer.waitFor(() -> screen.emptyLayout.getVisibility() == View.VISIBLE);
        // nothing is sent for blank text
        send(screen.ekBar, "   ");
        // Gives a blank send time to reach the server if it were sent, before checking that
        // nothing was stored.
        TestServer.settle(200);
        assertTrue(TestServer.store().comments.isEmpty());

        screen.ekBar.getEtChat().setText("first");
        // Position 5 is the end of "first", so the emoji is inserted after it.
        screen.ekBar.getEtChat().setSelection(5);
        // The first tapped key opens the emoji panel; the second is the character that goes into
        // the text, as the stored "first" plus that character shows.
        tap(withText(screen.ekBar, "\uD83D\uDE0A"));
        tap(withText(screen.ekBar, "\uD83D\uDE00"));
        tap(screen.ekBar.getBtnSend());
        TestServer.waitFor(() -> TestServer.store().comments.size() == 1 && list.commentAdapter.getData().size() == 1);
        // the list came back empty, so its load-more asks for page 1 again once a comment shows: let that land
        TestServer.settle(300);
        assertEquals("first\uD83D\uDE00", newest().content);
        assertEquals(me.id, newest().userId);
        assertTrue(content(row(list.recyclerView, 0)).startsWith("first\uD83D\uDE00"));

        // Opens the panel again and switches to the sticker tab; tapping "[贴图2]" posts at once,
        // with no send tap, and is stored as "[img]sticker_2".
        tap(withText(screen.ekBar, "\uD83D\uDE0A"));
        tap(withText(screen.ekBar, "\uD83D\uDDBC"));
        tap(withText(screen.ekBar, "[贴图2]"));
        TestServer.waitFor(() -> TestServer.store().comments.size() == 2 && list.commentAdapter.getData().size() == 2);
        assertEquals("[img]sticker_2", newest().content);
        assertTrue(content(row(list.recyclerView, 0)).startsWith("[img]sticker_2"));

        Store.Comment sticker = newest();
        // The sticker is newest and sits at row 0; tapping it makes it the reply target, and the
        // hint names its author.
        tap(row(list.recyclerView, 0));
        assertEquals("回复Me", screen.ekBar.getEtChat().getHint().toString());
        send(screen.ekBar, "a reply");
        TestServer.waitFor(() -> TestServer.store().comments.size() == 3 && list.commentAdapter.getData().size() == 3);
        // The reply is stored under the sticker and shown directly below it at row 1, with the "回复
        // Me：" prefix.
        assertEquals(sticker.id, newest().rootId);
        assertEquals("a reply", newest().content);
        assertTrue(content(row(list.recyclerView, 1)).startsWith("回复 Me：a reply"));
    }

    /** The back button is a 48dp button with a small icon, as on the other screens, beside the title. */
    @Test
    public void commentAfterRecreationShowsInTheList() {
        TestServer.login("13800000009", "Again");
        // Builds a second screen from the intent openComments used. recreate() then destroys and
        // rebuilds it as a configuration change would, so c.get() returns the new instance.
        ActivityController<CommentActivity> c = Robolectric.buildActivity(CommentActivity.class, openComments().getIntent()).setup();
        c.recreate();
        CommentActivity screen = c.get();
        CommentListFragment list = await(screen, CommentListFragment.class);
        TestServer.waitFor(() -> screen.emptyLayout.getVisibility() == View.VISIBLE);
        send(screen.ekBar, "again");
        TestServer.waitFor(() -> TestServer.store().comments.size() == 1);
        // Lets any repeated load land, so the size check below would also catch the comment
        // appearing twice.
        TestServer.settle(300);
        assertEquals(1, list.commentAdapter.getData().size());
    }

    @Test
    public void backButtonLeavesTheTitleReadable() {
        CommentActivity screen = openComments();
        // density converts dp to pixels: 48 dp is 48 px at density 1 and 96 px at density 2.
        // Math.round matches how the layout rounds.
        float dp = screen.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(48 * dp), screen.ivBack.getHeight());
        // The icon's bounds stay within 20 dp, well inside the 48 dp button.
        assertTrue("icon fills the button", screen.ivBack.getDrawable().getBounds().width() <= 20 * dp);
        // The title starts at or to the right of the back button's right edge and has a width
        // greater than zero.
        assertTrue(screen.tvTitle.getLeft() >= screen.ivBack.getRight() && screen.tvTitle.getWidth() > 0);
    }

    /** As a guest: the server refuses and nothing is stored. */
    @Test
    public void guestCommentIsRefused() {
        // No login here, so the post goes out as a guest.
        CommentActivity screen = openComments();
        await(screen, CommentListFragment.class);
        send(screen.ekBar, "hello");
        // Waits for any toast, then checks that it is the refusal and that nothing was stored.
        TestServer.waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertTrue(TestServer.store().comments.isEmpty());
        assertEquals("登录已过期，请重新登录", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The comment count button: 25 comments, 20 on the first page, the rest when scrolled to the end. */
    @Test
    public void secondPageOfCommentsLoads() {
        Store.User fan = TestServer.store().addUser("13800000002", "Fan");
        // Inserted oldest first, as comments 1 to 25; the list shows newest first, so comment 25
        // is at index 0 and comment 1 ends up at index 24.
        for (int i = 1; i <= 25; i++) comment(fan, "comment " + i, null);
        MyApplication.isStoreReview = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Router.INSTANCE.openArticleDetail(article.id, author.id);
        DetailActivity detail = follow(main, DetailActivity.class);
        DetailFragment page = await(detail, DetailFragment.class);
        // The detail page must show the count before its count view is tapped; here that view
        // opens the comments.
        TestServer.waitFor(() -> "25".equals(page.tvCommentNum.getText().toString()));
        tap(page.tvCommentNum);
        CommentListFragment list = await(follow(detail, CommentActivity.class), CommentListFragment.class);
        TestServer.waitFor(() -> list.commentAdapter.getData().size() == 20);
        assertEquals("comment 25", list.commentAdapter.getData().get(0).content);
        // Scrolling to the last row makes the list ask for the next page, which brings in the
        // remaining 5.
        list.recyclerView.scrollToPosition(list.commentAdapter.getItemCount() - 1);
        TestServer.waitFor(() -> list.commentAdapter.getData().size() == 25);
        assertEquals("comment 1", list.commentAdapter.getData().get(24).content);
    }

    /** A comment with 8 replies shows 2 and a "more" row; the more row pages in the rest, 5 a time, then goes. */
    @Test
    public void childRepliesExpand() {
        Store.User fan = TestServer.store().addUser("13800000003", "Fan");
        Store.Comment root = comment(fan, "root", null);
        // Eight replies under one root, stored in order from reply 1 to reply 8.
        for (int i = 1; i <= 8; i++) comment(fan, "reply " + i, root);
        CommentActivity screen = openComments();
        CommentListFragment list = await(screen, CommentListFragment.class);
        // Four rows: the root, replies 8 and 7, and a "more" row whose itemType is 2.
        TestServer.waitFor(() -> list.commentAdapter.getData().size() == 4);
        assertEquals("reply 8", list.commentAdapter.getData().get(1).content);
        assertEquals(2, list.commentAdapter.getData().get(3).itemType);
        tap(row(list.recyclerView, 3));
        // The first page of 5 covers replies 8 to 4. Two were already shown, so 6, 5 and 4 are
        // added, and the more row moves to index 6 with morePage 1.
        TestServer.waitFor(() -> list.commentAdapter.getData().size() == 7);
        assertEquals("reply 4", list.commentAdapter.getData().get(5).content);
        assertEquals(1, list.commentAdapter.getData().get(6).morePage);
        tap(row(list.recyclerView, 6));
        // The next page brings replies 3, 2 and 1. The more row is dropped, and index 8 is reply 1
        // with itemType 1.
        TestServer.waitFor(() -> list.commentAdapter.getData().size() == 9);
        assertEquals("reply 1", list.commentAdapter.getData().get(8).content);
        assertEquals(1, list.commentAdapter.getData().get(8).itemType);
    }

    /** A like on a comment row reaches the server and shows; a second tap takes it back. */
    @Test
    public void commentLikeReachesServer() {
        Store.User me = TestServer.login("13800000004", "Liker");
        Store.Comment c = comment(TestServer.store().addUser("13800000005", "Fan"), "like me", null);
        CommentActivity screen = openComments();
        CommentListFragment list = await(screen, CommentListFragment.class);
        // Only the first tap uses this reference; later taps look the row up again, since the
        // bound view can change.
        TextView like = row(list.recyclerView, 0).findViewById(R.id.tvLike);
        tap(like);
        // Waits for both the server's like list and the count shown on the row.
        TestServer.waitFor(() -> c.gives.contains(me.id) && "1".equals(((TextView) row(list.recyclerView, 0).findViewById(R.id.tvLike)).getText().toString()));
        tap(row(list.recyclerView, 0).findViewById(R.id.tvLike));
        TestServer.waitFor(() -> c.gives.isEmpty() && "0".equals(((TextView) row(list.recyclerView, 0).findViewById(R.id.tvLike)).getText().toString()));
    }

    /** The player of the video home (video mode) with its first page on screen. */
    LittleVideoListAdapter.VideoHolder player(MainActivity main) {
        VideoHomeFragment home = await(main, VideoHomeFragment.class);
        // Clicks the first tab, then waits until the first bound child is a VideoHolder, because
        // the first row can be of another type.
        home.tabViews[0].performClick();
        TestServer.settle(50);
        CommVideoListFragment list = await(main, CommVideoListFragment.class);
        RecyclerView rv = list.listView.getRecyclerView();
        TestServer.waitFor(() -> rv.getChildCount() > 0 && rv.getChildViewHolder(rv.getChildAt(0)) instanceof LittleVideoListAdapter.VideoHolder);
        return (LittleVideoListAdapter.VideoHolder) rv.getChildViewHolder(rv.getChildAt(0));
    }

    /** The player's comment sheet, its list loaded. */
    VideoCommentListFragment sheet(MainActivity main, LittleVideoListAdapter.VideoHolder page, int rows) {
        // Waits for exactly the expected number of rows, so the sheet has finished its load.
        tap(page.controller.commentButton);
        VideoCommentListFragment list = await(main, VideoCommentListFragment.class);
        TestServer.waitFor(() -> list.commentAdapter.getData().size() == rows);
        return list;
    }

    /** Types into the input sheet that the app opened and sends. */
    void postFromSheet(MainActivity main, String text) {
        // The input sheet appears only after a tap on the add-comment view or on a row.
        BottomInputCommentFragment input = await(main, BottomInputCommentFragment.class);
        send(input.ekBar, text);
    }

    void video() {
        // Replaces the article from setUp, and later lookups use this one.
        article = TestServer.store().addArticle(author.id, "VIDEO", "a video", "", Collections.singletonList("http://img/v.png"));
    }

    MainActivity videoMode() {
        MyApplication.isStoreReview = false;
        // Cleared so the main screen does not start from video data kept by an earlier test.
        MyApplication.preLoadVideoData = null;
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A comment and a reply from the player's sheet are stored and raise the count on the sheet and the player. */
    @Test
    public void videoCommentRaisesCountOnPlayer() {
        TestServer.login("13800000006", "Viewer");
        // Marked in advance so the first-comment reward offer does not open during this test.
        TaskStateManager.getInstance().markVideoCommentShown(app);
        video();
        // One comment already exists, so the player and the sheet both start at 1.
        Store.Comment old = comment(TestServer.store().addUser("13800000007", "Fan"), "old one", null);
        MainActivity main = videoMode();
        LittleVideoListAdapter.VideoHolder page = player(main);
        assertEquals("1", page.controller.commentCountView.getText().toString());
        VideoCommentListFragment list = sheet(main, page, 1);
        SheetCommentListFragment sheet = await(main, SheetCommentListFragment.class);
        assertEquals("1条评论", sheet.tvTitle.getText().toString());

        tap(sheet.tvAddComment);
        postFromSheet(main, "nice video");
        TestServer.waitFor(() -> "2".equals(page.controller.commentCountView.getText().toString()));
        assertEquals("nice video", newest().content);
        assertEquals("nice video", list.commentAdapter.getData().get(0).content);
        assertEquals("2条评论", sheet.tvTitle.getText().toString());
        // The input sheet is gone from the fragment tree once the comment is posted.
        assertNull(find(main.getSupportFragmentManager(), BottomInputCommentFragment.class));

        // The new comment took row 0, so row 1 is the older comment, and the reply goes under it.
        tap(row(list.recyclerView, 1));
        assertEquals("回复 Fan：", await(main, BottomInputCommentFragment.class).ekBar.getEtChat().getHint().toString());
        postFromSheet(main, "agreed");
        TestServer.waitFor(() -> "3".equals(page.controller.commentCountView.getText().toString()));
        assertEquals(old.id, newest().rootId);
        // The reply sits directly below its root, at index 2.
        assertEquals("agreed", list.commentAdapter.getData().get(2).content);
        assertEquals("3条评论", sheet.tvTitle.getText().toString());
    }

    /** The first video comment offers a reward ad; watched through, its coins are saved and the offer is not made again. */
    @Test
    public void firstVideoCommentOffersRewardOnce() {
        Store.User me = TestServer.login("13800000008", "Viewer");
        // The coin total before any reward, to compare against after the ad.
        int before = TestServer.store().coins(me.id);
        video();
        MainActivity main = videoMode();
        LittleVideoListAdapter.VideoHolder page = player(main);
        // Zero rows, so the next comment is the viewer's first one on a video.
        sheet(main, page, 0);
        tap(await(main, SheetCommentListFragment.class).tvAddComment);
        postFromSheet(main, "my first");
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CoinRewardDialog2);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_action));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm)); // the first reward ad is confirmed
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue("no ad shown", ad.isShowing());
        // Both the system clock and the manager's last ad time move by 16 seconds (16000 ms), so
        // the ad has been open that long when back closes it.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(16));
        RewardAdManager.setLastAdTime(RewardAdManager.getInstance(), RewardAdManager.getInstance().lastAdTime - 16000);
        ad.onBackPressed();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CoinRewardDialog);
        assertTrue(TaskStateManager.getInstance().isVideoCommentShown(app));
        // Closing the ad shows the reward dialog, marks the offer as shown and adds exactly 168
        // coins to the stored total.
        assertEquals(before + 168, TestServer.store().coins(me.id));

        // Kept so that, after the second comment, the latest dialog can be checked to be this same
        // one, meaning no new offer was opened.
        Dialog reward = ShadowDialog.getLatestDialog();
        tap(await(main, SheetCommentListFragment.class).tvAddComment);
        postFromSheet(main, "my second");
        TestServer.waitFor(() -> TestServer.store().comments.size() == 2);
        TestServer.settle(200);
        assertSame(reward, ShadowDialog.getLatestDialog());
    }
}

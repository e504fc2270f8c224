/*
 * Robolectric tests run MainActivity against the in-process TestServer and check the home list,
 * the share and report dialogs, the picture preview, the discovery channels and the detail page.
 * Each test starts from a store with no articles, themes or comments, then seeds the data it
 * needs. It checks both what the screens show and what the store records. The helpers find
 * fragments through nested child fragment managers, poll with TestServer.waitFor and tap after
 * moving the main looper clock forward. start sets the static MyApplication.isStoreReview before
 * the activity is built, which chooses the graphic home. The class teardown resets that flag.
 */
package com.bridato.banavideo.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bridato.banavideo.MainActivity;
import com.bridato.banavideo.MyApplication;
import com.bridato.banavideo.R;
import com.bridato.banavideo.TestServer;
import com.bridato.banavideo.common.PicturePreviewActivity;
import com.bridato.banavideo.dialog.BottomShareDialog;
import com.bridato.banavideo.dialog.ReportDialog;
import com.bridato.banavideo.ui.detail.DetailActivity;
import com.bridato.banavideo.ui.detail.DetailFragment;
import com.bridato.banavideo.ui.detail.entity.ArticleItemEntity;
import com.bridato.banavideo.ui.detail.entity.CommentItemEntity;
import com.bridato.banavideo.ui.detail.entity.DetailEntity;
import com.bridato.banavideo.ui.task.DiscoveryFragment;
import com.bridato.banavideo.widget.indicator.HalfArcIndicator;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.config.Router;
import appserver.Store;

/** The home feed, liking, sharing, reporting, the picture preview, discovery and the detail page. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /**
     * Inline image used for every picture of a seeded article; article gives each one three copies
     * of it.
     */
    static final String PIC = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAQAAAADCAIAAAA7ljmRAAAAEElEQVR4nGP4z8AARww4OQD1MQv1NXv7ggAAAABJRU5ErkJggg==";
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Replaced in setUp by a new user, who owns every article that article() adds.
     */
    Store.User author;

    @BeforeClass
    public static void startServer() throws Exception {
        // A device's activities have display contexts (the picture preview measures its display).
        System.setProperty("robolectric.createActivityContexts", "true");
        // One server serves all tests in the class; stopServer shuts it down after the last one.
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        // Clearing the property and the static review flag keeps this class's settings out of test
        // classes that run later in the same JVM.
        System.clearProperty("robolectric.createActivityContexts");
        MyApplication.isStoreReview = false;
        TestServer.stop();
    }

    @Before
    public void setUp() {
        TestServer.consented();
        // The maps are cleared while holding the store's monitor, so the clear cannot interleave
        // with other code that synchronises on the same store.
        synchronized (TestServer.store()) {
            TestServer.store().articles.clear();
            TestServer.store().themes.clear();
            TestServer.store().comments.clear();
        }
        author = TestServer.store().addUser("13900000000", "Author");
    }

    MainActivity start(boolean graphic) {
        // The flag is set before the activity is built so that its setup sees the chosen mode;
        // start(true) leads to HomeGraphicFragment.
        MyApplication.isStoreReview = graphic;
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    Store.Article article(String type, String title, String... themeIds) {
        // The body text is derived from the title, for example "text of liked". The returned
        // record is the store's own, so tests can read its likes set directly.
        return TestServer.store().addArticle(author.id, type, title, "text of " + title, Arrays.asList(PIC, PIC, PIC), themeIds);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    static <T extends Fragment> T await(FragmentActivity a, Class<T> type) {
        // The lambda can only report whether the fragment is present, so the fragment is looked up
        // again once the wait ends.
        TestServer.waitFor(() -> find(a.getSupportFragmentManager(), type) != null);
        return find(a.getSupportFragmentManager(), type);
    }

    static View row(RecyclerView rv, int position) {
        // position is an adapter position, so header rows count; the wait lasts until the holder
        // has been laid out and bound.
        TestServer.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits while the clock runs (animations, frames). */
    static void running(java.util.function.BooleanSupplier condition) {
        TestServer.waitFor(() -> {
            // Unlike a plain waitFor, each poll moves the main looper clock 100 ms forward, so
            // delayed posts, animations and smooth scrolls make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** A tap, half a second after the last, as a user's tap comes. */
    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Asserting the result fails the test when the view has no click listener. The idle that
        // follows runs whatever the click posted.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    HomeListFragment homeFeed(MainActivity main, int size) {
        HomeListFragment list = await(main, HomeListFragment.class);
        // Waits for an exact size, so passing 10 means the first page is complete before the test
        // looks at rows.
        TestServer.waitFor(() -> list.adapter.getData().size() == size);
        return list;
    }

    <A extends android.app.Activity> A follow(android.app.Activity from, Class<A> screen) {
        // When a start is not recorded on the activity, the application's record is checked, where
        // starts made through the application context appear.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("nothing started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The activity is built from the recorded intent, so its extras reach the new screen.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void graphicHomeShowsPageOneLoadsPageTwoAndRefreshes() {
        for (int i = 1; i <= 12; i++) {
            article("PICTURE", "pic " + i);
        }
        article("VIDEO", "a video");
        MainActivity main = start(true);
        HomeGraphicFragment home = await(main, HomeGraphicFragment.class);
        assertEquals("推荐", home.titleView.getText().toString());
        HomeListFragment list = homeFeed(main, 10);
        assertEquals("pic 12", list.adapter.getData().get(0).title);
        assertEquals("pic 12", ((TextView) row(list.recyclerView, 0).findViewById(R.id.tv_title)).getText().toString());

        // The oversized scroll reaches the end of the list and triggers loading of the next page.
        list.recyclerView.scrollBy(0, 100000);
        running(() -> list.adapter.getData().size() == 12);
        assertEquals("pic 1", list.adapter.getData().get(11).title);

        article("PICTURE", "newest");
        // After the extra article there are 13 pictures. A refresh replaces the list with the
        // first 10, headed by "newest".
        list.recyclerView.scrollToPosition(0);
        list.getRefreshLayout().autoRefresh();
        running(() -> list.adapter.getData().size() == 10 && "newest".equals(list.adapter.getData().get(0).title));
    }

    @Test
    public void likeFromListShowsOnDetailAndUnlikeThereReachesTheList() {
        Store.Article a = article("PICTURE", "liked");
        Store.User me = TestServer.login("13900000001", "Me");
        MainActivity main = start(true);
        HomeListFragment list = homeFeed(main, 1);
        tap(row(list.recyclerView, 0).findViewById(R.id.iv_like));
        // Both the store and the list item must show the like, so the request has gone through the
        // server and back into the row.
        TestServer.waitFor(() -> a.likes.contains(me.id) && list.adapter.getData().get(0).isLike);
        assertEquals(1, list.adapter.getData().get(0).likeQuantity);

        // Tapping the whole row opens the detail page, whose like count is then read from the
        // server.
        tap(row(list.recyclerView, 0));
        DetailActivity detail = follow(main, DetailActivity.class);
        DetailFragment page = await(detail, DetailFragment.class);
        TestServer.waitFor(() -> "1".equals(page.tvLike.getText().toString()));
        assertTrue(page.isLike);

        tap(page.tvLike);
        // The unlike is made on the detail page. The list row's flag and count follow it without
        // the list being reloaded.
        TestServer.waitFor(() -> !a.likes.contains(me.id) && !list.adapter.getData().get(0).isLike);
        assertEquals("0", page.tvLike.getText().toString());
        assertEquals(0, list.adapter.getData().get(0).likeQuantity);
    }

    @Test
    public void shareDialogCopiesLinkAndReportAnswers() {
        article("PICTURE", "shared");
        MainActivity main = start(true);
        HomeListFragment list = homeFeed(main, 1);
        // The storage permissions let the share path write the thumbnail file that thumbPath
        // points to.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(row(list.recyclerView, 0).findViewById(R.id.iv_cover));
        BottomShareDialog wechat = await(main, BottomShareDialog.class);
        tap(wechat.wechatLayout);
        // the row's picture is the shared page's thumbnail; the share helper answers "cancelled"
        TestServer.waitFor(() -> wechat.thumbPath != null && new File(wechat.thumbPath).length() > 0 && !wechat.isAdded());
        // The first dialog has closed, so the cover is tapped again to open a new dialog instance.
        tap(row(list.recyclerView, 0).findViewById(R.id.iv_cover));
        BottomShareDialog share = await(main, BottomShareDialog.class);
        tap(share.copyLinkLayout);
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        // The clipboard holds exactly the dialog's appUrl, followed by a toast and the dialog
        // closing.
        assertEquals(share.appUrl, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isAdded());
    }

    @Test
    public void reportDialogAnswers() {
        article("PICTURE", "reported");
        MainActivity main = start(true);
        HomeListFragment list = homeFeed(main, 1);
        tap(row(list.recyclerView, 0).findViewById(R.id.iv_cover));
        // The share dialog's saveLayout is the entry that opens the report dialog.
        tap(await(main, BottomShareDialog.class).saveLayout);
        ReportDialog report = await(main, ReportDialog.class);
        tap(report.tvFraud);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isAdded());
    }

    @Test
    public void previewPagesThroughPictures() {
        article("PICTURE", "three pictures");
        MainActivity main = start(true);
        HomeListFragment list = homeFeed(main, 1);
        View row = row(list.recyclerView, 0);
        BannerViewPager<?, ?> banner = row.findViewById(R.id.banner_view);
        TestServer.waitFor(() -> banner.getData() != null && banner.getData().size() == 3);
        // The banner's first child is its ViewPager2, whose first child is the RecyclerView of
        // pages; tapping page 0 opens the preview.
        RecyclerView pages = (RecyclerView) ((androidx.viewpager2.widget.ViewPager2) banner.getChildAt(0)).getChildAt(0);
        tap(row(pages, 0).findViewById(R.id.banner_image));

        PicturePreviewActivity preview = follow(main, PicturePreviewActivity.class);
        assertEquals("1/3", preview.counterView.getText().toString());
        // Moving the preview to index 2 shows "3/3" and also moves the banner in the list row to
        // the same index.
        preview.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/3", preview.counterView.getText().toString());
        assertEquals(2, banner.getCurrentItem());
    }

    /** A row rebound to an article with more pictures pages through them without the last article's page callback. */
    @Test
    public void reboundBannerPagesThroughItsOwnPictures() {
        article("PICTURE", "three pictures");
        // Articles come newest first, so the first row holds "one picture" with one image and the
        // next row holds the three-picture article.
        TestServer.store().addArticle(author.id, "PICTURE", "one picture", "text", Arrays.asList(PIC));
        MainActivity main = start(true);
        HomeListFragment list = homeFeed(main, 2);
        // Rows start after any adapter headers, so the header count is the adapter position of the
        // first article.
        int first = list.adapter.getHeaderLayoutCount();
        BannerViewPager<?, ?> banner = row(list.recyclerView, first).findViewById(R.id.banner_view);
        TestServer.waitFor(() -> banner.getData() != null && banner.getData().size() == 1);
        // Binding the same holder to the next position rebinds its banner to the three-picture
        // article without scrolling.
        list.adapter.onBindViewHolder((BaseViewHolder) list.recyclerView.findViewHolderForAdapterPosition(first), first + 1);
        TestServer.waitFor(() -> banner.getData().size() == 3);
        // Index 2 exists only in the new data; the assertion checks that the page change sticks
        // after the looper runs.
        banner.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, banner.getCurrentItem());
    }

    @Test
    public void discoveryBuildsChannelsFromThemesAndChannelShowsItsFeed() {
        Store.Theme travel = TestServer.store().addTheme("旅行", null);
        TestServer.store().addTheme("美食", null);
        article("VIDEO", "trip", travel.id);
        Store.Article other = article("VIDEO", "other");
        Store.User me = TestServer.login("13900000002", "Traveller");
        MainActivity main = start(false);
        // In non-graphic mode, the second child of the bottom tab bar opens DiscoveryFragment.
        tap(((android.view.ViewGroup) main.findViewById(R.id.bottom_tab)).getChildAt(1));
        DiscoveryFragment discovery = await(main, DiscoveryFragment.class);
        TestServer.waitFor(() -> discovery.viewPager.getAdapter() != null);
        ViewPager pager = discovery.viewPager;
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(Arrays.asList("推荐", "旅行", "美食"), Arrays.asList(pager.getAdapter().getPageTitle(0).toString(),
                pager.getAdapter().getPageTitle(1).toString(), pager.getAdapter().getPageTitle(2).toString()));

        ArrayList<View> titles = new ArrayList<>();
        // Each title view is found by its text. titles.get(0) is the first theme's title and
        // titles.get(1) is the first channel's title.
        discovery.magicIndicator.findViewsWithText(titles, "旅行", View.FIND_VIEWS_WITH_TEXT);
        discovery.magicIndicator.findViewsWithText(titles, "推荐", View.FIND_VIEWS_WITH_TEXT);
        tap(titles.get(0));
        running(() -> pager.getCurrentItem() == 1);
        TextView travelTitle = (TextView) titles.get(0), firstTitle = (TextView) titles.get(1);
        // The selected title is drawn in 0xff333333 and the others in 0xff666666.
        assertEquals(0xff333333, travelTitle.getCurrentTextColor());
        assertEquals(0xff666666, firstTitle.getCurrentTextColor());
        // The arc indicator sits at the first child of the first child of the title's grandparent.
        // Its centre must equal the selected title's horizontal midpoint exactly (delta 0).
        HalfArcIndicator arc = (HalfArcIndicator) ((ViewGroup) ((ViewGroup) travelTitle.getParent().getParent()).getChildAt(0)).getChildAt(0);
        assertEquals(travelTitle.getLeft() + travelTitle.getWidth() / 2, arc.mCurrentCenterX, 0f);
        // instantiateItem on page 1 hands back that channel's fragment, whose feed holds only the
        // article tagged with the theme.
        RecommendListFragment channel = (RecommendListFragment) pager.getAdapter().instantiateItem(pager, 1);
        TestServer.waitFor(() -> channel.adapter.getData().size() == 1);
        assertEquals("trip", ((ArticleItemEntity) channel.adapter.getData().get(0)).title);

        // a like answered for an article no longer at its tapped row changes no other row
        ArticleItemEntity trip = (ArticleItemEntity) channel.adapter.getData().get(0);
        // The like targets "other" while row 0 holds "trip". The settle gives the answer time to
        // arrive, and trip's count must stay 0.
        channel.toggleLike(other.id, false, 0);
        TestServer.waitFor(() -> other.likes.contains(me.id));
        TestServer.settle(300);
        assertEquals(0, trip.likeQuantity);
    }

    @Test
    public void detailShowsArticleFirstCommentsAndRelatedArticles() {
        Store.Article a = article("PICTURE", "detailed");
        article("PICTURE", "related");
        Store.User fan = TestServer.store().addUser("13900000002", "Fan");
        // Comments go straight into the store's map with fresh ids and the store's current time,
        // so no request path is involved.
        for (int i = 1; i <= 4; i++) {
            Store.Comment c = new Store.Comment();
            c.id = TestServer.store().nextId();
            c.articleId = a.id;
            c.userId = fan.id;
            c.content = "comment " + i;
            c.createTime = TestServer.store().now();
            TestServer.store().comments.put(c.id, c);
        }
        MyApplication.isStoreReview = true;
        // The detail page is started through Router before MainActivity exists, so follow finds
        // the intent on the application's record.
        Router.INSTANCE.openArticleDetail(a.id, author.id);
        DetailActivity detail = follow(start(true), DetailActivity.class);
        assertEquals(2, detail.viewpager.getAdapter().getCount());
        DetailFragment page = await(detail, DetailFragment.class);
        TestServer.waitFor(() -> page.adapter.getData().size() > 2);
        List<Object> types = new ArrayList<>();
        page.adapter.getData().forEach(e -> types.add(e.getItemType()));
        // Item types in order are the article at 0, one type-1 item, the four comments as type 2,
        // then types 3 and 4, and the related article as type 5 at index 8.
        assertEquals(Arrays.asList(0, 1, 2, 2, 2, 2, 3, 4, 5), types);
        assertEquals("related", ((ArticleItemEntity) page.adapter.getData().get(8)).title);
        assertEquals("detailed", ((DetailEntity) page.adapter.getData().get(0)).title);
        // The first comment row holds the last comment added.
        assertEquals("comment 4", ((CommentItemEntity) page.adapter.getData().get(2)).content);
        assertEquals("Author", page.tvName.getText().toString());
        // The comment counter shows the four comments seeded above.
        assertEquals("4", page.tvCommentNum.getText().toString());
    }

    @Test
    public void relatedVideoOpensTheSwipePlayer() {
        Store.Article a = article("PICTURE", "detailed");
        article("VIDEO", "clip");
        MyApplication.isStoreReview = false;
        Router.INSTANCE.openArticleDetail(a.id, author.id);
        DetailActivity detail = follow(start(false), DetailActivity.class);
        DetailFragment page = await(detail, DetailFragment.class);
        // In this mode the page has 4 items, and the related video is at position 3.
        TestServer.waitFor(() -> page.adapter.getData().size() == 4);
        // The scroll only requests position 3; running advances frames until that row is laid out.
        page.recycler.scrollToPosition(3);
        running(() -> page.recycler.findViewHolderForAdapterPosition(3) != null);
        tap(row(page.recycler, 3));
        // Tapping the related video opens DandanVideoListFragment inside the detail activity.
        await(detail, com.bridato.banavideo.ui.task.DandanVideoListFragment.class);
    }

    @Test
    public void emptyFeedShowsEmptyState() {
        MainActivity main = start(true);
        HomeListFragment list = await(main, HomeListFragment.class);
        // With no articles, the feed's empty view is shown, and its data stays empty.
        TestServer.waitFor(() -> list.getEmptyView() != null && list.getEmptyView().isShown());
        assertTrue(list.adapter.getData().isEmpty());
    }
}

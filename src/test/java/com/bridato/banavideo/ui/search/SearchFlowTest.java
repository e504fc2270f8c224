/*
 * Robolectric tests of the search flow, run against a TestServer that is started once per class.
 * Before each test, a consent call and a login as "seeker" set up a user whose Store record is
 * later checked for the follow. The openSearch helper reaches the search screen from the main
 * screen. It uses next, which builds each started activity from the intent queued on the previous
 * one. The texts helper gathers the visible strings under a view, so results can be checked by
 * their text. The tests cover user and article results, a follow that reaches the server, and the
 * saved search history.
 */
package com.bridato.banavideo.ui.search;

import static com.bridato.banavideo.TestServer.store;
import static com.bridato.banavideo.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bridato.banavideo.MainActivity;
import com.bridato.banavideo.R;
import com.bridato.banavideo.TestServer;
import com.bridato.banavideo.ui.publish.PublishFlowTest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import appserver.Store;
import common.config.AdConfigManager;

@RunWith(RobolectricTestRunner.class)
public class SearchFlowTest {

    @BeforeClass
    public static void up() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void down() {
        TestServer.stop();
    }

    /**
     * The logged-in user's Store record. The follow test polls this object's following list, so it
     * only passes when the server updates this same record.
     */
    private Store.User me;

    @Before
    public void consent() throws Exception {
        TestServer.consented();
        me = TestServer.login("13800000002", "seeker");
        PublishFlowTest.freshRoutes();
    }

    /** The discover tab's search icon opens the search screen. */
    private static SearchActivity openSearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom_tab)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.iv_entry).performClick();
        return next(main, SearchActivity.class);
    }

    /**
     * Starts an activity of the given type from the intents that `from` queued, and drops any
     * queued intents for other classes. The wanted activity must have been started, because an
     * empty queue gives a null intent and the loop throws.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent;
        do intent = shadowOf(from).getNextStartedActivity();
        while (!intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Collects the text of every shown TextView, depth-first in child order. EditText is a
     * TextView, so typed text is collected too. Matching is on whole strings: a query of "cat"
     * never counts as the result "catlover".
     */
    private static List<String> texts(View v, List<String> out) {
        if (v.isShown() && v instanceof TextView) out.add(((TextView) v).getText().toString());
        // Children of a hidden group are still visited, but isShown is false for them, so they add
        // nothing.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** A search shows the matching user and article; following the user reaches the server. */
    @Test
    public void showsUsersAndArticlesAndFollows() {
        // The user's name and the article's title both contain "cat", so one query should fill
        // both the user tab and the article tab.
        Store.User cat = store().addUser("13900000003", "catlover");
        store().addArticle(cat.id, "PICTURE", "cat photos", "", List.of("http://127.0.0.1/x.jpg"));
        SearchActivity search = openSearch();
        ((EditText) search.findViewById(R.id.et_search)).setText("cat");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        search.findViewById(R.id.tv_confirm).performClick();
        SearchResultActivity result = next(search, SearchResultActivity.class);
        View root = result.getWindow().getDecorView();
        // Results arrive from the server asynchronously, so the test polls the view tree instead
        // of asserting at once.
        waitFor(() -> texts(root, new ArrayList<>()).contains("catlover"));
        // findViewById returns the first follow button in the tree. Only "catlover" matches the
        // query, so that is the row being followed.
        root.findViewById(R.id.iv_btn_follow).performClick();
        waitFor(() -> me.following.contains(cat.id));
        // the article tab
        result.viewPager.setCurrentItem(1);
        waitFor(() -> texts(root, new ArrayList<>()).contains("cat photos"));
    }

    /** The history: kept and listed after a search, cleared by its button; an empty search is not sent. */
    @Test
    public void keepsListsAndClearsHistory() {
        SearchActivity search = openSearch();
        // With the query box still empty, confirm must start no activity and add no history.
        search.findViewById(R.id.tv_confirm).performClick();
        assertNull(shadowOf(search).getNextStartedActivity());
        ((EditText) search.findViewById(R.id.et_search)).setText("dogs");
        shadowOf(Looper.getMainLooper()).idle();
        search.findViewById(R.id.tv_confirm).performClick();
        // After one non-empty search the history holds exactly that query.
        assertEquals(List.of("dogs"), AdConfigManager.getInstance().getSearchHistory());
        search.finish();
        // A new search screen reads the saved history when it is created, so "dogs" should appear
        // in its list.
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        View clear = search.findViewById(R.id.bt_clear);
        assertTrue(texts(search.getWindow().getDecorView(), new ArrayList<>()).contains("dogs"));
        clear.performClick();
        assertTrue(AdConfigManager.getInstance().getSearchHistory().isEmpty());
        // Once the history is cleared, the clear button is no longer in the view hierarchy.
        assertNull(search.findViewById(R.id.bt_clear));
    }
}

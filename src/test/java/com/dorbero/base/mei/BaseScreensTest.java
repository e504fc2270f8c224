/*
 * Robolectric tests that drive a real MainActivity and attach base-class fragments to it through
 * add(), which commits at once and then drains the main looper so each assertion sees settled
 * views. One test shows a BaseDialog from a host fragment, checks its inflated text and fragment
 * tag, then dismisses it and checks the delegate's listener fired. One test pulls the refresh
 * layout that wraps a MeiCompatFragment and counts onRefresh calls. The last feeds a
 * BaseListFragment from a queue of prepared pages and walks it through appending, empty, offline
 * error and retry.
 */
package com.dorbero.base.mei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridato.banavideo.MainActivity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorbero.base.R;
import com.dorbero.base.mei.adapter.MeiBaseAdapter;
import com.dorbero.base.mei.base.BaseDialog;
import com.dorbero.base.mei.base.BaseFragment;
import com.dorbero.base.mei.base.BaseListFragment;
import com.dorbero.base.mei.entity.Result;
import com.dorbero.base.mei.fragment.MeiCompatFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * The base screens: a dialog through DialogDelegate, pull to refresh through
 * PullRefreshDelegate and a paged list with its states.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

    /**
     * Built once per test, because JUnit makes a new instance for each test method; setup() takes
     * the activity through create, start and resume before any fragment is added.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * commitNow attaches the fragment synchronously. idle() then runs whatever was posted to the
     * main looper during start-up, such as the first page load.
     */
    private void add(androidx.fragment.app.Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static class TipDialog extends BaseDialog {
        @Override public int getLayoutId() { return R.layout.base_empty_layout; }
        /**
         * The text set here is what the test reads back, so it proves initView ran after the
         * layout was inflated.
         */
        @Override public void initView() { ((TextView) findView(R.id.tv_empty_tip)).setText("tip"); }
        @Override public void initData() { }
    }

    public static class HostFragment extends BaseFragment {
        @Override public void initData() { }
        @Override public void initView() { }
        /**
         * The host shows nothing itself; it only gives showDialog a fragment to be called on.
         */
        @Override public int getLayoutId() { return 0; }
    }

    @Test
    public void dialogShowsItsViewAndReportsDismiss() {
        HostFragment host = new HostFragment();
        add(host);
        TipDialog dialog = new TipDialog();
        boolean[] dismissed = {false};
        // Set before showDialog so the listener is already in place when dismiss arrives. A
        // one-element array is used because the lambda may only capture effectively final locals.
        dialog.delegate.dismissListener = d -> dismissed[0] = true;
        host.showDialog(dialog);
        // Lets the pending show run, so the dialog's view exists before findView reads it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tip", ((TextView) dialog.findView(R.id.tv_empty_tip)).getText().toString());
        // The tag is expected to be "dialog_" followed by the dialog's simple class name.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("dialog_TipDialog"));
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dismissed[0]);
    }

    public static class RefreshFragment extends MeiCompatFragment {
        int refreshes;
        /**
         * Turning pull to refresh on is what makes the fragment's root a SmartRefreshLayout, with
         * the given layout inside it, as the casts below assume.
         */
        @Override public boolean canPullToRefresh() { return true; }
        @Override public int getLayoutRes() { return R.layout.base_empty_layout; }
        @Override public void onRefresh() { refreshes++; }
    }

    @Test
    public void pullToRefreshReachesTheFragment() {
        RefreshFragment fragment = new RefreshFragment();
        add(fragment);
        SmartRefreshLayout layout = (SmartRefreshLayout) fragment.getView();
        assertNotNull(layout.findViewById(R.id.tv_empty_tip));
        // A delay of 0 starts the refresh at once, and idle() runs the refresh animation and
        // listener, so onRefresh should have run exactly once.
        layout.autoRefresh(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fragment.refreshes);
    }

    public static class ItemsFragment extends BaseListFragment<String> {
        /**
         * Each requestData call removes the head of this list, so every load consumes exactly one
         * queued page. Each step queues its page before the load that needs it.
         */
        final List<Result<List<String>>> pages = new ArrayList<>();
        RecyclerView recyclerView;

        @Override public MeiBaseAdapter<String> createAdapter() {
            return new MeiBaseAdapter<String>(android.R.layout.simple_list_item_1) {
                @Override protected void convert(BaseViewHolder holder, String item) { holder.setText(android.R.id.text1, item); }
            };
        }
        @Override public RecyclerView getRecyclerView() {
            // Builds a vertical list and attaches it to the fragment's root view, so that root
            // must already be a ViewGroup when this is called.
            recyclerView = new RecyclerView(getContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            ((android.view.ViewGroup) getView()).addView(recyclerView);
            return recyclerView;
        }
        @Override public boolean usesRefreshLayout() { return true; }
        /**
         * Observable.just emits the queued page synchronously, so only the main looper has to be
         * idled afterwards.
         */
        @Override public Observable<Result<List<String>>> requestData(int page) { return Observable.just(pages.remove(0)); }
        @Override public int getLayoutId() { return 0; }
    }

    /**
     * Builds a page whose items are numbered from from; page(20, 5) gives "item 20" through "item
     * 24". Only data is set, and every other Result field keeps its default.
     */
    private static Result<List<String>> page(int from, int count) {
        Result<List<String>> result = new Result<>();
        result.data = new ArrayList<>();
        for (int i = from; i < from + count; i++) {
            result.data.add("item " + i);
        }
        return result;
    }

    @Test
    public void listLoadsPagesAndShowsEmptyAndErrorStates() {
        ItemsFragment fragment = new ItemsFragment();
        // Queued before add because the first load happens when the fragment attaches, as the
        // count of 20 straight after add shows.
        fragment.pages.add(page(0, 20));
        add(fragment);
        assertEquals(20, fragment.adapter.getDataCount());

        fragment.pages.add(page(20, 5));
        // getPageCount() is 1 here, so this asks for page 2. Its 5 items are appended, giving 25
        // items over 2 pages.
        fragment.loadPage(fragment.adapter.getPageCount() + 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(25, fragment.adapter.getDataCount());
        assertEquals(2, fragment.adapter.getPageCount());

        // Empties the adapter first, so the empty page loaded next leaves nothing to show and the
        // empty view appears.
        fragment.adapter.setNewData(new ArrayList<>());
        fragment.pages.add(page(0, 0));
        fragment.loadPage(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, fragment.getEmptyView().getVisibility());

        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = manager.getActiveNetworkInfo();
        // With no active network the device looks offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        // The page queue is empty at this point, so this load must stop at the network check
        // before requestData is reached, or remove(0) would throw. No idle is needed because the
        // error view is shown synchronously.
        fragment.loadPage(1);
        assertEquals(View.VISIBLE, fragment.getErrorView().getVisibility());

        shadowOf(manager).setActiveNetworkInfo(online);
        fragment.pages.add(page(0, 3));
        // Retry reloads once the network is back, consuming the 3-item page and hiding the error
        // view.
        fragment.getErrorView().findViewById(R.id.tv_retry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, fragment.adapter.getDataCount());
        assertEquals(View.GONE, fragment.getErrorView().getVisibility());
    }
}

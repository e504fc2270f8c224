/*
 * Builds a fragment's view from a base layout, with or without a SmartRefreshLayout, whose
 * ViewStubs hold the page content and lazily inflated loading, error and empty views. onCreateView
 * clears the cached state views and calls createContentView, which inflates the page layout into
 * the content stub and wires refresh and load-more callbacks to onReload and onLoadMore. Callers
 * then drive the screen with setState or its aliases using integer codes. applyState maps each
 * code to the content view or one of the state views, and the tip arrays passed along restyle that
 * state's tip TextView.
 */
package com.dorbero.base.mei.opti

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import g.o.a.a.annotation.SyncMarker
import g.o.a.a.annotation.CalendarEvent
import com.dorbero.base.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import me.yokeyword.fragmentation.SupportFragment

abstract class StateBaseFragment: SupportFragment() {

    /**
     * Read by applyLayoutGravity each time a state view is shown: true centres a LinearLayout's
     * children both ways, false only horizontally.
     */
    open fun isCenterGravity() = true
    open fun usesStateLayout() = true
    /**
     * Pull-to-refresh is on when the concrete subclass carries SyncMarker, and createContentView
     * then also uses the refresh layout.
     */
    open fun canPullToRefresh() = javaClass.isAnnotationPresent(SyncMarker::class.java)
    /**
     * Subclasses carrying CalendarEvent get the refresh layout, with pull-to-refresh left off
     * unless canPullToRefresh is also true.
     */
    open fun usesRefreshLayout() = javaClass.isAnnotationPresent(CalendarEvent::class.java)
    open fun onErrorRetry() = Unit

    open fun onEmptyRetry() = Unit

    /**
     * 加载更多
     */
    open fun onLoadMore() = Unit
    open fun onReload() = Unit

    /**
     * A value of zero or less inflates nothing, leaving contentView unset so setContentVisible
     * does nothing.
     */
    abstract fun getContentLayoutRes(): Int

    /**
     * Assigned only by createContentView when the refresh layout is used; while null,
     * finishLoadMore and finishRefresh do nothing.
     */
    var refreshLayout: SmartRefreshLayout? = null

    private var contentView: View? = null

    /**
     * Cached because a ViewStub leaves the hierarchy once inflated, so its id cannot be found a
     * second time; cleared in onCreateView.
     */
    var loadingView: View? = null
        private set

    var errorView: View? = null
        private set

    var emptyView: View? = null
        private set

    /**
     * The tip is applied even when hiding, and showEmptyTip calls ensureEmptyView, so a hide call
     * still inflates the empty stub if it has a layout. Each visible call replaces the retry click
     * listener.
     */
    fun toggleEmpty(isVisible: Boolean, emptyTips: Array<out Any>?) {
        showEmptyTip(emptyTips)
        emptyView?.let {
            it.isVisible = isVisible
            if (isVisible) {
                applyLayoutGravity(emptyView)
                val tvRetry = it.findViewById<TextView>(R.id.tv_to_retry)
                tvRetry?.setOnClickListener {
                    onEmptyRetry()
                }
            }
        }
    }

    /**
     * Same flow as toggleEmpty, but the retry view is tv_retry and its click goes to onErrorRetry.
     */
    fun toggleError(isVisible: Boolean, errorTips: Array<out Any>?) {
        showErrorTip(errorTips)
        errorView?.let {
            it.isVisible = isVisible
            if (isVisible) {
                applyLayoutGravity(errorView)
                val tvRetry = it.findViewById<TextView>(R.id.tv_retry)
                tvRetry?.setOnClickListener {
                    onErrorRetry()
                }
            }
        }
    }

    /**
     * No retry hook here; only the tip and gravity are applied.
     */
    fun toggleLoading(isVisible: Boolean, loadingTips: Array<out Any>?) {
        showLoadingTip(loadingTips)
        loadingView?.let {
            it.isVisible = isVisible
            if (isVisible) {
                applyLayoutGravity(loadingView)
            }
        }
    }

    /**
     * Inflates the empty view first so retry visibility can be set before the empty state is ever
     * shown; toggleEmpty never changes it afterwards.
     */
    fun setRetryVisibility(visibility: Int) {
        ensureEmptyView()
        emptyView?.let {
            it.findViewById<TextView>(R.id.tv_to_retry)?.visibility = visibility
        }
    }

    /**
     * With containCommon true, exactly one of content, loading, error and empty can be visible,
     * and only that state gets infoTips; e.g. state 5 shows the error view with the tips and hides
     * the other three. State 3 in this mode hides all four. With containCommon false, only the
     * view named by state changes.
     */
    fun applyState(
        state: Int,
        isVisible: Boolean,
        containCommon: Boolean,
        infoTips: Array<out Any>?
    ) {
        if (containCommon) {
            setContentVisible(state == 4 && isVisible)
            toggleLoading(
                state == 2 && isVisible,
                if (state == 2) infoTips else null
            )
            toggleError(
                state == 5 && isVisible,
                if (state == 5) infoTips else null
            )
            toggleEmpty(
                state == 6 && isVisible,
                if (state == 6) infoTips else null
            )
            // Runs for every code in this mode, so any state change ends a load-more in progress.
            finishLoadMore()
        } else {
            // Codes other than 2 to 6 change nothing here.
            when (state) {
                4 -> {
                    setContentVisible(isVisible)
                }
                3 -> {
                    finishLoadMore()
                }
                2 -> {
                    toggleLoading(isVisible, infoTips)
                }
                5 -> {
                    toggleError(isVisible, infoTips)
                }
                6 -> {
                    toggleEmpty(isVisible, infoTips)
                }
            }
        }
    }
    /**
     * state：2 加载中，3 结束加载更多，4 内容，5 错误，6 空数据
     */
    open fun setState(state: Int, vararg extraInfoTips: Any) {
        // Always visible and exclusive; the varargs become the tips of the state shown.
        val isVisible = true
        applyState(state, isVisible, true, extraInfoTips.toList().toTypedArray())
    }

    /**
     * Shows one state view and hides the others, as the list fragments expect (loading, then content);
     * the same call as switchState, so a page's override of switchState also sees the states its base shows.
     */
    open fun showState(state: Int, vararg args: Any) = switchState(state, *args)

    open fun switchState(state: Int, vararg args: Any) = setState(state, *args)

    /**
     * Hides only the loading view; content, error and empty views keep their visibility.
     */
    fun hideLoading() = applyState(2, false, false, null)

    fun setContentVisible(isVisible: Boolean) {
        contentView?.let {
            it.isVisible = isVisible
        }
    }

    /**
     * The isLoading check leaves a refresh layout that is not loading more untouched.
     */
    fun finishLoadMore() {
        refreshLayout?.run {
            if (isLoading) {
                finishLoadMore()
            }
        }
    }

    /**
     * Needs the fragment's view, so before onCreateView returns this does nothing; a stub with no
     * layout resource leaves loadingView null and later calls retry the lookup.
     */
    fun ensureLoadingView() {
        if (loadingView == null) {
            view?.findViewById<ViewStub>(R.id.base_loading_stub)?.run {
                if (layoutResource != 0) {
                    loadingView = inflate()
                }
            }
        }
    }

    fun ensureErrorView() {
        if (errorView == null) {
            view?.findViewById<ViewStub>(R.id.base_error_stub)?.run {
                if (layoutResource != 0) {
                    errorView = inflate()
                }
            }
        }
    }

    fun ensureEmptyView() {
        if (emptyView == null) {
            view?.findViewById<ViewStub>(R.id.base_empty_stub)?.run {
                if (layoutResource != 0) {
                    emptyView = inflate()
                }
            }
        }
    }

    /**
     * Only LinearLayout roots are changed; other view types keep their inflated gravity.
     */
    fun applyLayoutGravity(target: View?) {
        (target as? LinearLayout)?.apply {
            if (isCenterGravity()) {
                gravity = Gravity.CENTER
            } else {
                gravity = Gravity.CENTER_HORIZONTAL
            }
        }
    }

    /**
     * Entries are applied in order, so later ones win: with arrayOf(R.string.a, "b") the text ends
     * as "b". Int entries must be resource ids, since getResourceTypeName throws for unknown ids;
     * ids of other resource types and values of other classes are ignored.
     */
    fun applyTextArgs(textView: TextView?, infoTips: Array<out Any>?) {
        if (textView != null && infoTips != null) {
            infoTips.forEach { info ->
                when(info) {
                    is Int -> {
                        when(resources?.getResourceTypeName(info)) {
                            "dimen"  -> {
                                textView.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    resources.getDimensionPixelSize(info).toFloat()
                                )
                            }
                            "string" -> {
                                textView.setText(info)
                            }
                            "color"  -> {
                                textView.setTextColor(resources.getColor(info))
                            }
                        }
                    }
                    is CharSequence -> {
                        textView.text = info
                    }
                }
            }
        }
    }



    /**
     * A null tip array leaves the text as it is, because applyTextArgs skips it.
     */
    fun showEmptyTip(emptyTips: Array<out Any>?) {
        ensureEmptyView()
        emptyView?.apply {
            val textView: TextView? = findViewById(R.id.tv_empty_tip)
            applyTextArgs(textView, emptyTips)
        }
    }

    fun showErrorTip(errorTips: Array<out Any>?) {
        ensureErrorView()
        errorView?.apply {
            val textView: TextView? = findViewById(R.id.tv_error_tip)
            applyTextArgs(textView, errorTips)
        }
    }

    fun showLoadingTip(loadingTips: Array<out Any>?) {
        ensureLoadingView()
        loadingView?.apply {
            val textView: TextView? = findViewById(R.id.tv_loading_tip)
            applyTextArgs(textView, loadingTips)
        }
    }

    fun finishRefresh() {
        refreshLayout?.finishRefresh()
    }

    /**
     * With only CalendarEvent present, base_refresh_layout is used with refresh disabled; with
     * SyncMarker, refresh is also enabled; with neither, base_un_refresh_layout is used and
     * refreshLayout is not assigned.
     */
    fun createContentView(parent: ViewGroup?): View {
        val canPullToRefresh = canPullToRefresh()
        val usesRefreshLayout = usesRefreshLayout() or canPullToRefresh
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        val contentView = LayoutInflater.from(activity).inflate(
            if (usesRefreshLayout) R.layout.base_refresh_layout else R.layout.base_un_refresh_layout,
            parent,
            false
        )
        (contentView.findViewById<ViewStub>(R.id.base_content_stub))?.apply {
            if (getContentLayoutRes() > 0) {
                layoutResource = getContentLayoutRes()
                // Assigns the class field, not the local base layout of the same name.
                this@StateBaseFragment.contentView = inflate()
            }
        }
        //refreshLayout
        if (usesRefreshLayout) {
            refreshLayout = contentView.findViewById(R.id.srl_layout)
            refreshLayout?.let {
                it.setEnableRefresh(canPullToRefresh)
                // Load more starts disabled, so onLoadMore only fires after a subclass enables it
                // on refreshLayout.
                it.setEnableLoadMore(false)
                it.setOnLoadMoreListener { onLoadMore() }
                it.setOnRefreshListener { onReload() }
            }
        }
        return contentView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Resetting makes the ensure methods look up stubs in the new view hierarchy instead of
        // keeping views from an earlier one.
        loadingView = null
        errorView = null
        emptyView = null
        return if (usesStateLayout()) {
            createContentView(container)
        } else {
            // On this path contentView and refreshLayout are not assigned here.
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }
}

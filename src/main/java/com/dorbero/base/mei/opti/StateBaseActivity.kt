/*
 * A base activity that wraps each screen's layout in a shell holding view stubs for a bar, the
 * content, and loading, error and empty views, optionally inside a SmartRefreshLayout.
 * setContentView picks the shell by whether the subclass carries the load-more or pull-refresh
 * annotations, inflates the real content into its stub, and connects the refresh callbacks to
 * overridable hooks. State views are inflated lazily, either by the set…Layout calls or on first
 * need when a stub already names a layout. setState, showState and hideState then change their
 * visibility by integer code and can pass tip text, colour or size arguments.
 */
package com.dorbero.base.mei.opti

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewStub
import android.widget.TextView

import androidx.annotation.LayoutRes

import g.o.a.a.annotation.CalendarEvent
import g.o.a.a.annotation.SyncMarker
import com.dorbero.base.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import me.yokeyword.fragmentation.SupportActivity

/**
 * 扩展状态界面，根据 <b/>
 * 加载中 [setLoadingLayout] [setLoadingAttr]<br/>
 * 空数据 [setEmptyLayout] [setEmptyAttr]<br/>
 * 出错时 [setErrorLayout] [setErrorAttr]<br/>
 *
 * 做到请求数据之前的状态变更,一般在加载数据之前调用即可<br/>
 * 和可以很方便的对应的页面做相应的显示<br/>
 *
 * 如若懒加载也可在创建时调用进行设置
 *
 */
open class StateBaseActivity : SupportActivity() {

    /**
     * Inflated from the bar stub by setBarLayout and null until then.
     */
    var barLayoutView: View? = null
    var baseContentView: View? = null
    var baseEmptyView: View? = null
    var baseErrorView: View? = null
    var baseLoadingView: View? = null

    /**
     * Set only when the refresh shell is used; while it is null the refresh helpers do nothing.
     */
    var smartRefreshLayout: SmartRefreshLayout? = null


    /**
     * Reports the last code passed to any state method, including a hide call or an unknown code.
     */
    val viewState get() = currentViewState

    /**
     * 当前显示的布局状态，默认为内容布局
     */
    private var currentViewState = 4


    /**
     * 显示指定状态界面布局,同时隐藏其它
     */
    open fun setState(state: Int, vararg args: Any) = showViewState(state, true, true, args.toList().toTypedArray())

    /**
     * 隐藏状态界面布局
     */
    open fun hideState(state: Int, vararg args: Any) = showViewState(state, false, false, args.toList().toTypedArray())

    /**
     * 显示指定状态界面布局
     */
    open fun showState(state: Int, vararg args: Any) = showViewState(state, true, false, args.toList().toTypedArray())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    // 状态：2 加载中，3 结束刷新，4 内容，5 出错，6 空数据
    private fun showViewState(state: Int,
                              isShow: Boolean,
                              isChangeable: Boolean,
                              stateMessages: Array<out Any>) {

        // Every view is touched here, so setState(3) hides all of them, content included. Each
        // non-matching state view gets null arguments, but its attribute setter first inflates its
        // stub when a layout is named, so one call may inflate all three state views.
        if (isChangeable) {//状态互斥的
            visibleContentView((4 == state) and isShow)
            visibleLoadingView((2 == state) and isShow,
                    if (2 != state) null else stateMessages)
            visibleErrorView((5 == state) and isShow,
                    if (5 != state) null else stateMessages)
            visibleEmptyView((6 == state) and isShow,
                    if (6 != state) null else stateMessages)
            // Any switch ends a running pull-refresh. A running load-more is left alone.
            completionRefresh()//状态切换时结束刷新
        } else {
            // Code 3 only finishes the refresh, and an unknown code changes no view but still
            // becomes the current state.
            when (state) {
                2 -> visibleLoadingView(isShow, stateMessages)
                5 -> visibleErrorView(isShow, stateMessages)
                4 -> visibleContentView(isShow)
                6 -> visibleEmptyView(isShow, stateMessages)
                3 -> this.completionRefresh()
                else -> {
                }
            }
        }
        currentViewState = state
    }

    /**
     * 可以配置是否使用基础布局
     */
    open fun canBaseLayout() = true

    /**
     * 支持的上拉加载
     */
    open fun canLoadMore(): Boolean = javaClass.isAnnotationPresent(CalendarEvent::class.java)

    /**
     * 支持的下拉刷新
     */
    open fun canPullRefresh(): Boolean = javaClass.isAnnotationPresent(SyncMarker::class.java)


    /**
     * 完成下拉刷新
     */
    fun completionRefresh() {
        // Finishes only a refresh that is running, so it does nothing when idle or without the
        // refresh shell.
        val toLoadLayout = smartRefreshLayout
        if (null != toLoadLayout) {
            if (toLoadLayout.isRefreshing) toLoadLayout.finishRefresh()
        }
    }

    /**
     * 设置完加载更多
     */
    fun completionLoadMore() {
        // Same guard for load-more; no state method calls it, so subclasses end load-more here
        // themselves.
        val toLoadLayout = smartRefreshLayout
        if (null != toLoadLayout) {
            if (toLoadLayout.isLoading) toLoadLayout.finishLoadMore()
        }
    }

    /**
     * 上拉加载
     */
    fun autoLoadMore() {
        // Does nothing when the shell has no refresh layout.
        val toLoadLayout = smartRefreshLayout
        if (null != toLoadLayout) {
            toLoadLayout.autoLoadMore()
        }
    }

    /**
     * 下拉刷新
     */
    fun autoRefresh() {
        val toLoadLayout = smartRefreshLayout
        if (null != toLoadLayout) {
            toLoadLayout.autoRefresh()
        }
    }

    /**
     * 点击重试时
     */
    open fun onErrorRetry() {}

    /**
     * 点击重试时
     */
    open fun onEmptyRetry() {}

    /**
     * 触发下拉事件
     */
    open fun onRefresh() {}

    /**
     * 触发上拉事件
     */
    open fun onLoadMore() {}

    /**
     * 设置使用自定义 界面布局
     */
    fun setBarLayout(@LayoutRes layoutRes: Int, height: Int): View {
        // Inflates only once; later calls return the existing bar and ignore the new layout and
        // height.
        if (null == barLayoutView) {
            val actionBar = findViewById<ViewStub>(R.id.base_bar_stub)
            actionBar?.let {
                it.layoutResource = layoutRes
                barLayoutView = it.inflate()
                // The height is in pixels and replaces the layout's own height.
                barLayoutView?.layoutParams?.height = height
            }
        }
        // The shell must contain base_bar_stub, otherwise the bar stays null and this throws.
        return barLayoutView!!
    }


    /**
     * 设置使用自定义 界面布局
     */
    fun setBarLayout(@LayoutRes layoutRes: Int): View {
        // Fallback height from the 48dp dimension, or 0 without resources, used only when the
        // theme has no actionBarSize.
        val toolBarHeight =
                resources?.getDimensionPixelSize(R.dimen.base_48_dp)
                        ?: 0x00000000

        val tv = TypedValue()
        // actionBarSize is a complex dimension converted to whole pixels with the display metrics;
        // for example 56dp at density 3 gives 168.
        if (theme != null && theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            val actionBarHeightHeight =
                    TypedValue.complexToDimensionPixelOffset(tv.data, resources?.displayMetrics)
            return setBarLayout(layoutRes, actionBarHeightHeight)
        }

        return setBarLayout(layoutRes, toolBarHeight)
    }

    /**
     * 获取空布局
     */
    fun setEmptyLayout(@LayoutRes layoutRes: Int): View {
        // Once inflated the empty view is fixed, and a later call with another layout returns the
        // first one.
        if (baseEmptyView != null) {
            return this.baseEmptyView!!
        }
        // A stub leaves the hierarchy when inflated, so it is only found before the first
        // inflation.
        val emptyViewStub = findViewById<ViewStub>(R.id.base_empty_stub)
        emptyViewStub?.let {
            it.layoutResource = layoutRes
            this.baseEmptyView = it.inflate()
        }
        // Throws if the shell has no empty stub, since the view stays null.
        return this.baseEmptyView!!
    }

    /**
     * 显示空提示语
     */
    fun setEmptyAttr(attr: Array<out Any?>?) {
        // Inflates the empty stub lazily when it names a layout, so arguments can be applied
        // before the view is shown.
        shownEmptyView()
        val tvEmptyTip = this.baseEmptyView?.findViewById<TextView>(R.id.tv_empty_tip)
        // With null arguments the tip text stays unchanged.
        tvEmptyTip?.let { setStatusAttr(it, attr) }
    }

    /**
     * 空数据时，显示重试
     *
     */
    fun setEmptyRetryText(text: CharSequence) {
        // Sets only the label; the click handler is attached by visibleEmptyView when the empty
        // view is shown.
        shownEmptyView()
        this.baseEmptyView?.let {
            it.findViewById<TextView>(R.id.tv_to_retry)?.text = text
        }
    }

    /**
     * 获取错误布局
     */
    fun setErrorLayout(@LayoutRes layoutRes: Int): View {
        // Same one-time inflation as the empty layout.
        if (baseErrorView != null) {
            return this.baseErrorView!!
        }
        val errorViewStub = findViewById<ViewStub>(R.id.base_error_stub)
        errorViewStub?.let {
            it.layoutResource = layoutRes
            this.baseErrorView = it.inflate()
        }
        return this.baseErrorView!!
    }

    /**
     * 设置出错提示语
     */
    fun setErrorAttr(attr: Array<out Any?>?) {
        // Inflates lazily, then applies the arguments to tv_error_tip.
        shownErrorView()
        val tvErrorTip = this.baseErrorView?.findViewById<TextView>(R.id.tv_error_tip)
        tvErrorTip?.let { setStatusAttr(it, attr) }
    }

    /**
     * 获取加载布局
     */
    fun setLoadingLayout(@LayoutRes layoutRes: Int): View {
        if (baseLoadingView != null) {
            return this.baseLoadingView!!
        }
        val loadingViewStub = findViewById<ViewStub>(R.id.base_loading_stub)
        loadingViewStub?.let {
            it.layoutResource = layoutRes
            this.baseLoadingView = it.inflate()
        }
        return this.baseLoadingView!!
    }


    /**
     * 设置加载提示语
     */
    fun setLoadingAttr(attr: Array<out Any?>?) {
        // Inflates lazily, then applies the arguments to tv_loading_tip.
        shownLoadingView()
        val tvLoadingTip = this.baseLoadingView?.findViewById<TextView>(R.id.tv_loading_tip)
        tvLoadingTip?.let { setStatusAttr(it, attr) }
    }

    /**
     * 显示出错布局
     */
    private fun shownErrorView() {
        // Inflates only when the stub already names a layout, 0 meaning none. A shell without a
        // default error layout therefore leaves the view null, and the later steps skip it.
        if (null == this.baseErrorView) {
            val errorViewStub =
                    findViewById<ViewStub>(R.id.base_error_stub)
            errorViewStub?.let {
                if (0x00000000 != it.layoutResource) {
                    this.baseErrorView = it.inflate()
                }
            }
        }
    }

    /**
     * 显示加载布局
     */
    private fun shownLoadingView() {
        if (null == this.baseLoadingView) {
            val loadingViewStub =
                    findViewById<ViewStub>(R.id.base_loading_stub)
            loadingViewStub?.let {
                if (0x00000000 != it.layoutResource) {
                    this.baseLoadingView = it.inflate()
                }
            }
        }
    }

    /**
     * 显示空数据布局
     */
    private fun shownEmptyView() {
        if (null == this.baseEmptyView) {
            val emptyViewStub =
                    findViewById<ViewStub>(R.id.base_empty_stub)
            emptyViewStub?.let {
                if (0x00000000 != it.layoutResource) {
                    this.baseEmptyView = it.inflate()
                }
            }
        }
    }

    /**
     * 显示或隐藏正常布局
     *
     * @param shown 是否显示
     */
    private fun visibleContentView(shown: Boolean) {
        // Does nothing before setContentView or when the content id was 0.
        baseContentView?.visibility = if (shown) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * 显示或隐藏 加载布局
     *
     * @param shown 是否显示
     */
    private fun visibleLoadingView(
            shown: Boolean, stateMessages: Array<out Any>?) {
        // Arguments are applied before the visibility change, even when hiding; null arguments
        // leave the text as it was.
        this.setLoadingAttr(stateMessages)
        baseLoadingView?.visibility = if (shown) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * 设置或隐藏出错布局
     *
     * @param shown 是否显示
     */
    private fun visibleErrorView(
            shown: Boolean, stateMessages: Array<out Any>?) {
        this.setErrorAttr(stateMessages)
        baseErrorView?.apply {
            visibility = if (shown) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // The retry listener is set again each time the view is shown and replaces the
            // previous one.
            if (shown) {
                /**
                 * 获取 错误重试文本，设置点击事件
                 */
                findViewById<TextView>(R.id.tv_retry)?.let {
                    it.setOnClickListener { onErrorRetry() }
                }
            }
        }
    }

    /**
     * 设置或隐藏空数据布局
     *
     * @param shown 是否显示
     */
    private fun visibleEmptyView(
            shown: Boolean, stateMessages: Array<out Any>?) {
        this.setEmptyAttr(stateMessages)
        baseEmptyView?.apply {
            visibility = if (shown) {
                View.VISIBLE
            } else {
                View.GONE
            }

            if (shown) {
                /**
                 * 获取 空数据重试文本，设置点击事件
                 */
                findViewById<TextView>(R.id.tv_to_retry)?.let {
                    // Taps on the empty layout's retry label reach onEmptyRetry.
                    it.setOnClickListener { onEmptyRetry() }
                }
            }
        }
    }

    /**
     * 根据不同的描述
     */
    private fun setStatusAttr(textView: TextView?, attr: Array<out Any?>?) {
        // Applies the arguments in order, so later ones win. An Int is looked up by resource type:
        // dimen sets the size in pixels, color the text colour and string the text. A CharSequence
        // sets the text directly, and other types are ignored. For example (R.string.x, R.color.y)
        // sets both the text and the colour.
        textView?.let {
            attr?.forEach { self ->

                when (self) {
                    is Int -> {
                        // An Int that is not a resource id makes getResourceTypeName throw.
                        when (resources?.getResourceTypeName(self)) {
                            "dimen" -> {
                                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                        resources.getDimensionPixelSize(self).toFloat())
                            }
                            "color" -> {
                                textView.setTextColor(
                                        resources.getColor(self))
                            }
                            "string" -> {
                                textView.setText(self)
                            }
                            else -> {

                            }
                        }
                    }
                    is CharSequence -> {
                        textView.text = self
                    }
                    else -> {

                    }
                }
            }

        }
    }

    override fun setContentView(@LayoutRes layoutResID: Int) {
        // When canBaseLayout returns false the plain layout is used, with no state stubs or
        // refresh shell, so the state views stay null.
        if (this.canBaseLayout()) {
            this.setBaseLayout(layoutResID)
        } else {
            super.setContentView(layoutResID)
        }
    }

    /**
     * 设置 基础状态布局，表现下拉刷新和加载更多
     */
    private fun setBaseLayout(@LayoutRes contentId: Int) {

        /**
         * 是否 可以上拉加载
         */
        val canLoadMore = canLoadMore()
        /**
         * 是否 可以 下来刷新
         */
        val canPullRefresh = canPullRefresh()


        // The refresh shell is chosen when the class carries either the CalendarEvent (load-more)
        // or SyncMarker (pull-refresh) annotation.
        super.setContentView(if (canLoadMore or canPullRefresh) {
            R.layout.base_refresh_layout
        } else {
            R.layout.base_un_refresh_layout
        })

        val contentStub = findViewById<ViewStub>(R.id.base_content_stub)
        if (contentStub != null) {
            // An id of 0 leaves the content null, and the shell then shows only its state views.
            if (0x00000000 != contentId) {
                contentStub.layoutResource = contentId
                baseContentView = contentStub.inflate()
            }
        }

        if (canLoadMore or canPullRefresh) {
            // Only the refresh shell provides srl_layout.
            smartRefreshLayout = findViewById(R.id.srl_layout)
        }

        smartRefreshLayout?.apply {
            // Each direction is enabled separately, so a class with only SyncMarker gets
            // pull-refresh without load-more.
            setEnableRefresh(canPullRefresh)
            setEnableLoadMore(canLoadMore)

            // The listeners forward to the hooks; subclasses end the animations through setState,
            // completionRefresh or completionLoadMore.
            setOnRefreshListener {
                onRefresh()
            }

            setOnLoadMoreListener {
                onLoadMore()
            }
        }
    }
}

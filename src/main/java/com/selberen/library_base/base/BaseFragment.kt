/*
 * Builds each fragment's screen from a custom view or a layout resource, and for the category page
 * only wraps it in a FrameLayout with six ViewStubs for loading, load-failed, no-data, timeout,
 * network-settings and network-error states. Each show method inflates its stub once, then only
 * toggles visibility, hides the other five state views and points a retry button at onPrepareLoad.
 * onPrepareLoad is posted to the content view, so it runs after onCreateView has built the stubs.
 * Lifecycle hooks keep the arguments, create a loading dialog for the Mine tab, and run onLazyLoad
 * then onVisible on every resume. When the view is destroyed, they unregister the event bus and
 * drop the state views.
 */
package com.selberen.library_base.base

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import avatar.ProgressDialog
import com.selberen.library_base.R
import com.selberen.library_base.utils.ScreenAdaptable
import com.selberen.module_category.ui.fragment.category.CategoryFragment
import com.selberen.module_mine.ui.fragment.mine.MineFragment

/**
 * Also a ScreenAdaptable whose design size is fixed further down as 360 dp, measured against
 * width, for every subclass.
 */
abstract class BaseFragment : Fragment(), ScreenAdaptable {

    companion object {
        const val DEFAULT_FLAG = 0x000000
    }

    /**=====================加载视图=====================*/
    var loadingView: View? = null
    /**
     * Each stub field is assigned only in wrapWithStateViews, so it stays null on any page where
     * isCategoryPage is false; each view field stays null until its stub is first inflated.
     */
    var loadingStub: ViewStub? = null

    /**=====================加载失败视图=====================*/
    var loadFailView: View? = null
    var loadFailStub: ViewStub? = null

    /**=====================无数据视图=====================*/
    var noDataView: View? = null
    var noDataStub: ViewStub? = null

    /**=====================超时视图=====================*/
    var timeoutView: View? = null
    var timeoutStub: ViewStub? = null

    /**=====================无网络引导视图=====================*/
    var networkSettingsView: View? = null
    var networkSettingsStub: ViewStub? = null

    /**=====================网络错误界面=====================*/
    var networkErrorView: View? = null
    var networkErrorStub: ViewStub? = null

    /**=====================进度对话框=====================*/
    @JvmField
    var loadingDialog: ProgressDialog? = null

    /**=====================内容视图=====================*/
    @JvmField var contentView: View? = null

    /*页面标签*/
    @JvmField var pageTag = ""

    /** The arguments the fragment was created with, kept from onCreate. */
    @JvmField
    var savedBundle: Bundle? = null

    @JvmField
    var isVisibleToUser = false

    fun getAppContext(): Context = requireContext()

    /** Set by a fragment once it has subscribed to the event bus. */
    var isReady = false

    /**
     * A fragment with event-bus subscribers registers itself here; BaseMvvmFragment calls it
     * once the view exists, and onDestroyView unregisters it.
     */
    open fun registerEventBus() {}

    /** Shows or hides the shelf's today-recommend header; only the shelf fragment has one. */
    open fun updateTodayRecommendVisibility() {}

    /**
     * onDestroyFragment runs before the event-bus check, so a subclass can still use its
     * subscriptions there; isRegistered guards against unregistering a fragment that never
     * registered.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        onDestroyFragment()
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        }
        // Drops the inflated state views with the old hierarchy; the next createView makes fresh
        // stubs, and the next show call inflates again because its view field is null.
        loadingView = null
        loadFailView = null
        noDataView = null
        timeoutView = null
        networkSettingsView = null
        networkErrorView = null
    }

    @LayoutRes
    open fun getLayoutRes(): Int = 0

    open fun getCustomView(): View? = null

    open fun onPrepareLoad() {}

    open fun onAfterCreate() {}

    /** 是否为分类页 Fragment */
    open fun isCategoryPage(): Boolean = this is CategoryFragment

    /**
     * Unlike the other state methods, this sets no message text and binds no retry button.
     */
    fun showLoading() {
        // With a null stub (any non-category page) the whole block is skipped and nothing is
        // shown.
        loadingStub?.let {
            (it.layoutParams as FrameLayout.LayoutParams).topMargin = 0
            // A ViewStub can be inflated only once, since it replaces itself in its parent, so
            // later calls just make the kept view visible again.
            if (loadingView == null) {
                loadingView = loadingStub!!.inflate()
            } else {
                loadingView!!.visibility = View.VISIBLE
            }
            // The background is repainted on every call, not only on first inflation, so the state
            // view fully covers the content beneath it in the FrameLayout.
            loadingView!!.setBackgroundColor(getBackgroundColor())

            loadFailView?.visibility = View.GONE
            noDataView?.visibility = View.GONE
            timeoutView?.visibility = View.GONE
            networkSettingsView?.visibility = View.GONE
            networkErrorView?.visibility = View.GONE
        }
    }

    /**
     * Resources.getColor without a theme is used below API 23 (M), where Context.getColor does not
     * exist; both resolve R.color.white.
     */
    fun getBackgroundColor(): Int {
        // 获取背景颜色
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            requireContext().resources.getColor(R.color.white)
        } else {
            requireContext().getColor(R.color.white)
        }
    }

    /**
     * The throwable is not read; the screen always shows the same fixed message.
     */
    fun showLoadFailed(observerDto: Throwable?) {
        loadFailStub?.let {
            (it.layoutParams as FrameLayout.LayoutParams).topMargin = 0

            if (loadFailView == null) {
                loadFailView = loadFailStub!!.inflate()
                // The message is written only at first inflation; later calls reuse the text
                // already on the view.
                loadFailView!!.findViewById<TextView>(R.id.tv_message)!!.text = "加载失败"
            } else {
                loadFailView!!.visibility = View.VISIBLE
            }

            loadFailView!!.setBackgroundColor(getBackgroundColor())

            loadingView?.visibility = View.GONE
            noDataView?.visibility = View.GONE
            timeoutView?.visibility = View.GONE
            networkSettingsView?.visibility = View.GONE
            networkErrorView?.visibility = View.GONE
            // Retry reruns onPrepareLoad, the same hook createView posts for the first load.
            bindRetryButton(loadFailView!!)
        }
    }

    /**
     * Open, so a subclass can swap in its own empty state; the base version follows the same
     * inflate-once, hide-the-rest pattern.
     */
    open fun showNoData() {
        noDataStub?.let {
            (it.layoutParams as FrameLayout.LayoutParams).topMargin = 0
            if (noDataView == null) {
                noDataView = noDataStub!!.inflate()
                noDataView!!.findViewById<TextView>(R.id.tv_message)!!.text = "没有数据"
            } else {
                noDataView!!.visibility = View.VISIBLE
            }

            noDataView!!.setBackgroundColor(getBackgroundColor())

            loadingView?.visibility = View.GONE
            loadFailView?.visibility = View.GONE
            timeoutView?.visibility = View.GONE
            networkSettingsView?.visibility = View.GONE
            networkErrorView?.visibility = View.GONE
            bindRetryButton(noDataView!!)
        }
    }

    /**
     * Same pattern as showNoData with a timeout message; retry reruns onPrepareLoad.
     */
    fun showTimeout() {
        timeoutStub?.let {
            (it.layoutParams as FrameLayout.LayoutParams).topMargin = 0
            if (timeoutView == null) {
                timeoutView = timeoutStub!!.inflate()
                timeoutView!!.findViewById<TextView>(R.id.tv_message)!!.text = "网络连接超时"
            } else {
                timeoutView!!.visibility = View.VISIBLE
            }

            timeoutView!!.setBackgroundColor(getBackgroundColor())

            loadingView?.visibility = View.GONE
            noDataView?.visibility = View.GONE
            networkSettingsView?.visibility = View.GONE
            loadFailView?.visibility = View.GONE
            networkErrorView?.visibility = View.GONE
            bindRetryButton(timeoutView!!)
        }
    }

    /**
     * Same pattern, for a prompt to check the network settings.
     */
    fun showNetworkSettings() {
        networkSettingsStub?.let {
            (it.layoutParams as FrameLayout.LayoutParams).topMargin = 0
            if (networkSettingsView == null) {
                networkSettingsView = networkSettingsStub!!.inflate()
                networkSettingsView!!.findViewById<TextView>(R.id.tv_message)!!.text = "请检查网络设置"
            } else {
                networkSettingsView!!.visibility = View.VISIBLE
            }

            networkSettingsView!!.setBackgroundColor(getBackgroundColor())

            loadingView?.visibility = View.GONE
            noDataView?.visibility = View.GONE
            timeoutView?.visibility = View.GONE
            loadFailView?.visibility = View.GONE
            networkErrorView?.visibility = View.GONE
            bindRetryButton(networkSettingsView!!)
        }
    }

    /**
     * Same pattern, for a failed network connection.
     */
    fun showNetworkError() {
        networkErrorStub?.let {
            (it.layoutParams as FrameLayout.LayoutParams).topMargin = 0
            if (networkErrorView == null) {
                networkErrorView = networkErrorStub!!.inflate()
                networkErrorView!!.findViewById<TextView>(R.id.tv_message)!!.text = "网络连接失败"
            } else {
                networkErrorView!!.visibility = View.VISIBLE
            }

            networkErrorView!!.setBackgroundColor(getBackgroundColor())

            loadingView?.visibility = View.GONE
            noDataView?.visibility = View.GONE
            timeoutView?.visibility = View.GONE
            networkSettingsView?.visibility = View.GONE
            loadFailView?.visibility = View.GONE
            bindRetryButton(networkErrorView!!)
        }
    }

    fun wrapWithStateViews(content: View): View {
        // Every page except the category page gets its content back unwrapped, leaving all stub
        // fields null.
        if (!isCategoryPage()) return content // 🧊 其他 Fragment 直接返回内容，不加状态布局

        val container = FrameLayout(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        // One LayoutParams object is shared by all six stubs, so the topMargin = 0 written in each
        // show method changes the same object for every stub.
        val stubParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ).apply {
            topMargin = 0
        }

        loadingStub = ViewStub(requireContext()).apply {
            layoutResource = R.layout.layout_loading
            layoutParams = stubParams
        }

        loadFailStub = ViewStub(requireContext()).apply {
            layoutResource = R.layout.layout_load_failed
            layoutParams = stubParams
        }

        noDataStub = ViewStub(requireContext()).apply {
            layoutResource = R.layout.layout_no_data
            layoutParams = stubParams
        }

        timeoutStub = ViewStub(requireContext()).apply {
            layoutResource = R.layout.layout_timeout
            layoutParams = stubParams
        }

        networkSettingsStub = ViewStub(requireContext()).apply {
            layoutResource = R.layout.layout_network_settings
            layoutParams = stubParams
        }

        networkErrorStub = ViewStub(requireContext()).apply {
            layoutResource = R.layout.layout_network_error
            layoutParams = stubParams
        }

        // Content is added first, so in the FrameLayout's drawing order each stub, and the view
        // that replaces it on inflation, is drawn above the content.
        container.apply {
            addView(content)
            addView(loadingStub)
            addView(loadFailStub)
            addView(noDataStub)
            addView(timeoutStub)
            addView(networkSettingsStub)
            addView(networkErrorStub)
        }

        return container
    }

    /**
     * Showing content only hides the state views; the content view itself is never hidden by this
     * class.
     */
    fun showContent() = hideStateViews()

    open fun hideStateViews() {
        loadingView?.visibility = View.GONE
        loadFailView?.visibility = View.GONE
        noDataView?.visibility = View.GONE
        timeoutView?.visibility = View.GONE
        networkSettingsView?.visibility = View.GONE
        networkErrorView?.visibility = View.GONE
    }

    open fun initLoadingDialog(savedInstanceState: Bundle?) {
        // Only the Mine tab gets a dialog; savedInstanceState is not read.
        if (this is MineFragment) {
            loadingDialog = ProgressDialog(requireContext())
        }
    }

    fun showDialog(cancelable: Boolean) {
        loadingDialog?.apply {
            // With cancelable true, the dialog keeps whatever cancel settings it already has;
            // false turns off both back-button and outside-touch cancelling.
            if (!cancelable) {
                this.setCancelable(false)
                this.setCanceledOnTouchOutside(false)
            }
            this.show()
        }
    }

    /**
     * If the layout has no btn_retry, findViewById returns null and no listener is set.
     */
    fun bindRetryButton(view: View) {
        view.findViewById<Button>(R.id.btn_retry)?.setOnClickListener {
            onPrepareLoad()
        }
    }

    /**
     * Example: with getCustomView returning null and getLayoutRes returning a layout id, that
     * layout is inflated without a parent, cached as contentView, given a posted onPrepareLoad,
     * and returned wrapped or unwrapped depending on isCategoryPage.
     */
    open fun createView(): View? {
        // 1. 优先使用自定义 View
        var view = getCustomView()

        // 2. 否则根据布局资源ID inflate
        if (view == null) {
            val layoutRes = getLayoutRes()
            view = LayoutInflater.from(requireContext()).inflate(layoutRes, null)
        }

        // 3. 缓存内容视图，并包裹状态布局
        if (view != null) {
            contentView = view

            // The post queues onPrepareLoad behind the current main-thread work, so
            // wrapWithStateViews has already assigned the stubs by the time any show method runs.
            view.post {
                //准备加载数据
                onPrepareLoad()
            }
            return wrapWithStateViews(view)
        }

        return null
    }

    /**
     * Both adaptation settings are final, so every subclass is scaled to a 360 dp design width.
     */
    final override fun getSizeInDp(): Float {
        return 360f
    }

    //单一适配，所有都按照宽适配
    final override fun isBaseOnWidth(): Boolean {
        return true
    }

    /**
     * The annotations tie these overrides to ON_START and ON_STOP when the instance is registered
     * as a lifecycle observer; here they only defer to ScreenAdaptable.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    override fun onAppForeGround() {
        super.onAppForeGround()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    override fun onAppBackGround() {
        super.onAppBackGround()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the wrapped view, or null when createView produced none; the inflater and
        // container passed in are not used.
        val view = createView() ?: return null
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the creation arguments, not savedInstanceState.
        savedBundle = arguments
    }

    /**
     * onLazyLoad runs before onVisible on every resume, not only the first.
     */
    override fun onResume() {
        super.onResume()
        // Each time the fragment shows (first, and back from another screen), its lazy load runs,
        // so it shows the current state (the Mine tab: login, gold, VIP, unread messages).
        onLazyLoad()
        onVisible()
    }

    open fun onVisible() {}

    /** Runs each time the fragment is resumed (the Mine tab reloads its data then). */
    open fun onLazyLoad() {}

    /** Runs when the fragment's view is destroyed, before the base unregisters it from the event bus. */
    open fun onDestroyFragment() {}

    /** Set by a fragment drawn under a header bar. */
    var hasHeaderBar = false

    /** Shows (true) or closes (false) the loading dialog, where the fragment has one. */
    fun setLoadingDialog(show: Boolean) {
        // Showing always passes cancelable as true, so the dialog's cancel settings are left as
        // they are.
        if (show) showDialog(true) else loadingDialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The dialog is built here, after the view exists; super is not called.
        initLoadingDialog(savedInstanceState)
    }
}

/*
 * Provides a shared activity shell that makes the window draw under a transparent status bar,
 * builds the screen's content, and puts a status-bar-height spacer above it unless the screen is a
 * web page. Screens that use state views get their content wrapped in a FrameLayout holding six
 * lazy ViewStubs. The show methods inflate a stub on first use, hide the other states and wire a
 * retry button to onRetry. Subclasses steer setup through open hooks called from onCreate. The
 * class also fixes AutoSize scaling by orientation and hides the keyboard on taps outside the
 * focused EditText.
 */
package com.selberen.library_base.base

import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.selberen.library_base.R
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_webview.ui.activity.WebViewActivity
import com.selberen.module_bookdetail.ui.activity.catalog.BookCatalogActivity
import com.selberen.module_bookreader.ui.activity.reader.BookReadActivity

import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig

import androidx.appcompat.app.AppCompatActivity
import app.lifecycle.AppLifecycleHandler
import com.selberen.library_base.utils.ScreenAdaptable
import avatar.ProgressDialog
import app.util2.ReaderCache
import util.NumberFormatter

abstract class BaseActivity : AppCompatActivity(),ScreenAdaptable {

    /**
     * Defaults to true only for BookCatalogActivity. When false, wrapWithStateViews returns the
     * content unwrapped, every stub stays null and each show method does nothing.
     */
    open fun usesStateViews(): Boolean = this is BookCatalogActivity

    /** Called by a screen with state views once they are in place; does nothing by default. */
    open fun onStateViewsReady() {}

    /**
     * Added to the header offset in getContentTopMargin, so a subclass can push state views
     * further down.
     */
    open fun getExtraTopMargin(): Int = 0

    /**
     * Sums the extra margin and, when hasHeaderBar is true, HeaderBarView.BAR_HEIGHT plus the
     * status bar height. If BAR_HEIGHT were 48 and the status bar 24, with no extra margin the
     * result is 72.
     */
    fun getContentTopMargin(): Int {
        var margin = getExtraTopMargin()
        if (hasHeaderBar()) margin += HeaderBarView.BAR_HEIGHT + NumberFormatter.statusBarHeight(this)
        return margin
    }

    /**
     * Each state view stays null until its show method first inflates its stub. After that the
     * same view is toggled between VISIBLE and GONE rather than inflated again.
     */
    var loadingView: View? = null
    var errorView: View? = null
    var noDataView: View? = null
    var timeoutView: View? = null
    var noNetworkView: View? = null
    var connectErrorView: View? = null
    /**
     * Created only by wrapWithStateViews. A ViewStub inflates once, so later shows use the cached
     * view fields above instead.
     */
    var loadingStub: ViewStub? = null
    var errorStub: ViewStub? = null
    var noDataStub: ViewStub? = null
    var timeoutStub: ViewStub? = null
    var noNetworkStub: ViewStub? = null
    var connectErrorStub: ViewStub? = null
    /**
     * Created in initLoadingDialog only when needsLoadingDialog is true. showDialog and
     * dismissLoadingDialog do nothing while it is null.
     */
    var loadingDialog: ProgressDialog? = null
    @JvmField var contentView: View? = null

    companion object {
        const val STATE_IDLE = 0
    }

    /**
     * Retry buttons on the state views call this, and the default reruns onLoad, which is empty
     * unless overridden.
     */
    open fun onRetry() = onLoad()

    open fun onLoad() {}

    open fun observeData(savedInstanceState: Bundle?) {}

    /**
     * Defaults to true only for BookReadActivity, which decides whether initLoadingDialog creates
     * a dialog.
     */
    open fun needsLoadingDialog(): Boolean = this is BookReadActivity

    /**
     * Read only when createCustomContentView returns null, so a subclass supplies one of the two.
     */
    open fun getContentLayoutId(): Int = 0

    open fun createCustomContentView(): View? = null

    /**
     * Posted to the content view, so it runs on a later main-thread pass, after setContentView has
     * attached the content.
     */
    open fun onContentReady() {}

    /**
     * Each of these inflate hooks runs once, right after its state view is first inflated and its
     * text set, letting a subclass adjust it. Later shows do not call it again.
     */
    open fun onLoadErrorInflate(view: View) {}

    open fun onLoadNoNetworkInflate(view: View) {}

    open fun onLoadNoDataInflate(view: View) {}

    open fun onLoadTimeoutInflate(view: View) {}

    open fun onLoadConnectErrorInflate(view: View) {}

    /**
     * Defaults to true only for BookCatalogActivity. When true, state views are moved down past
     * the header bar and status bar.
     */
    open fun hasHeaderBar(): Boolean = this is BookCatalogActivity

    /**
     * Defaults to true only for WebViewActivity; such a screen is set without the status-bar
     * spacer the other screens get.
     */
    open fun isWebPage(): Boolean = this is WebViewActivity

    /**
     * Whatever layout is returned needs a TextView with id tv_error_txt, because showNoData looks
     * it up with a non-null assertion.
     */
    open fun getNoDataLayoutId(): Int = R.layout.activity_nodata

    open fun getNoDataText(): String = "没有数据"

    open fun initLoadingDialog(savedInstanceState: Bundle?) {
        if (needsLoadingDialog()) {
            loadingDialog = ProgressDialog(this)
        }
    }

    /**
     * Applied to a state view each time it is shown. Context.getColor needs API 23, so older
     * versions use the Resources form.
     */
    open fun getStateBackgroundColor(): Int {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            resources.getColor(R.color.window_background_light)
        } else {
            getColor(R.color.window_background_light)
        }
    }

    /**
     * Lays the window out behind a transparent status bar, with dark status icons from API 23,
     * then builds and sets the content. An exception while inflating or setting content is printed
     * and swallowed instead of failing onCreate.
     */
    open fun setupWindowAndContent(savedInstanceState: Bundle?) {
        // 清除全屏标志
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // 启用全屏布局 (Layout in Screen)
        window.decorView.setSystemUiVisibility(
            window.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        )
        // 允许绘制到状态栏区域
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // 确保状态栏颜色透明
        window.statusBarColor = Color.TRANSPARENT

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.setSystemUiVisibility(
                window.decorView.systemUiVisibility or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // 亮色状态栏，即状态栏图标显示深色
            )
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
        try {
            // A custom view wins over the layout id. The layout is inflated with no parent, so its
            // root gets no layout params from a container.
            contentView = createCustomContentView()
                ?: LayoutInflater.from(this).inflate(getContentLayoutId(), null)

            contentView?.post { onContentReady() }

            // Because the window is laid out fullscreen, content would start under the status bar.
            // A vertical LinearLayout therefore places a status-bar-high spacer, in the light
            // window background color, above the content.
            if (!isWebPage()) {
                // 非 WebView 页面：在 contentView 顶部加入状态栏占位区
                val rootContainer = LinearLayout(this).apply {
                    orientation = LinearLayout.VERTICAL
                }
                val view = View(this)
                val barColor = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    resources.getColor(R.color.window_background_light)
                } else {
                    getColor(R.color.window_background_light)
                }
                view.setBackgroundColor(barColor)
                val statusBarHeight = NumberFormatter.statusBarHeight(this)
                rootContainer.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight)
                rootContainer.addView(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT)
                setContentView(wrapWithStateViews(rootContainer))
            } else {
                // Web pages are set as they are, so contentView must be non-null here, otherwise
                // the assertion throws into the catch below.
                setContentView(wrapWithStateViews(contentView!!))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the content unchanged unless usesStateViews is true. Otherwise it adds the content
     * first and the six stubs after it to a FrameLayout, so any inflated state view draws over the
     * content. The top margin keeps the header area uncovered.
     */
    fun wrapWithStateViews(content: View): View {
        if (!usesStateViews()) return content

        val wrapper = android.widget.FrameLayout(this)
        wrapper.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        val statePadding = getContentTopMargin()
        // One layout params object is shared by all six stubs. A topMargin written through any
        // stub in the show methods therefore reaches every stub and the views inflated from them.
        val statePadding2 = android.widget.FrameLayout.LayoutParams(
            android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
            android.widget.FrameLayout.LayoutParams.MATCH_PARENT
        ).apply { topMargin = statePadding }

        loadingStub = ViewStub(this).apply {
            layoutResource = R.layout.activity_loading
            layoutParams = statePadding2
        }
        errorStub = ViewStub(this).apply {
            layoutResource = R.layout.activity_erro
            layoutParams = statePadding2
        }
        noDataStub = ViewStub(this).apply {
            layoutResource = getNoDataLayoutId()
            layoutParams = statePadding2
        }
        timeoutStub = ViewStub(this).apply {
            layoutResource = R.layout.activity_timeout
            layoutParams = statePadding2
        }
        noNetworkStub = ViewStub(this).apply {
            layoutResource = R.layout.activity_nonetwork
            layoutParams = statePadding2
        }
        connectErrorStub = ViewStub(this).apply {
            layoutResource = R.layout.activity_connect_error
            layoutParams = statePadding2
        }

        wrapper.addView(content)
        wrapper.addView(loadingStub)
        wrapper.addView(errorStub)
        wrapper.addView(noDataStub)
        wrapper.addView(timeoutStub)
        wrapper.addView(noNetworkStub)
        wrapper.addView(connectErrorStub)

        return wrapper
    }

    /**
     * Updates the margin, then inflates the loading view once or shows it again, and hides the
     * other five states. No retry button is bound here.
     */
    fun showLoading() {
        loadingStub?.let {
            (it.layoutParams as android.widget.FrameLayout.LayoutParams).topMargin = getContentTopMargin()
            if (loadingView == null) {
                loadingView = it.inflate()
            } else {
                loadingView?.visibility = View.VISIBLE
            }
            loadingView!!.setBackgroundColor(getStateBackgroundColor())
            errorView?.visibility = View.GONE
            noDataView?.visibility = View.GONE
            timeoutView?.visibility = View.GONE
            noNetworkView?.visibility = View.GONE
            connectErrorView?.visibility = View.GONE
        }
    }

    /**
     * The throwable is not read: the text set on first inflate is the same whatever the error.
     */
    fun showError(e: Throwable?) {
        errorStub?.let {
            (it.layoutParams as android.widget.FrameLayout.LayoutParams).topMargin = getContentTopMargin()
            if (errorView == null) {
                errorView = it.inflate()
                // The error layout must contain tv_error_txt, or the non-null assertion throws.
                errorView!!.findViewById<TextView>(R.id.tv_error_txt)!!.text = "加载失败"
                onLoadErrorInflate(errorView!!)
            } else {
                errorView?.visibility = View.VISIBLE
            }
            errorView!!.setBackgroundColor(getStateBackgroundColor())
            loadingView?.visibility = View.GONE
            noDataView?.visibility = View.GONE
            timeoutView?.visibility = View.GONE
            noNetworkView?.visibility = View.GONE
            connectErrorView?.visibility = View.GONE
            // Bound again on every show, replacing the earlier listener on the same button, so the
            // button never holds more than one.
            bindRetryButton(errorView!!)
        }
    }

    /**
     * The text from getNoDataText is set only on first inflate, so a later change in its result
     * does not reach a view that is already inflated.
     */
    fun showNoData() {
        noDataStub?.let {
            (it.layoutParams as android.widget.FrameLayout.LayoutParams).topMargin = getContentTopMargin()
            if (noDataView == null) {
                noDataView = it.inflate()
                noDataView!!.findViewById<TextView>(R.id.tv_error_txt)!!.text = getNoDataText()
                onLoadNoDataInflate(noDataView!!)
            } else {
                noDataView?.visibility = View.VISIBLE
            }
            noDataView!!.setBackgroundColor(getStateBackgroundColor())
            loadingView?.visibility = View.GONE
            timeoutView?.visibility = View.GONE
            noNetworkView?.visibility = View.GONE
            errorView?.visibility = View.GONE
            connectErrorView?.visibility = View.GONE
            bindRetryButton(noDataView!!)
        }
    }

    /**
     * Same flow as showError, with fixed timeout text and the timeout inflate hook.
     */
    fun showTimeout() {
        timeoutStub?.let {
            (it.layoutParams as android.widget.FrameLayout.LayoutParams).topMargin = getContentTopMargin()
            if (timeoutView == null) {
                timeoutView = it.inflate()
                timeoutView!!.findViewById<TextView>(R.id.tv_error_txt)!!.text = "网络连接超时"
                onLoadTimeoutInflate(timeoutView!!)
            } else {
                timeoutView?.visibility = View.VISIBLE
            }
            timeoutView!!.setBackgroundColor(getStateBackgroundColor())
            loadingView?.visibility = View.GONE
            noDataView?.visibility = View.GONE
            noNetworkView?.visibility = View.GONE
            errorView?.visibility = View.GONE
            connectErrorView?.visibility = View.GONE
            bindRetryButton(timeoutView!!)
        }
    }

    /**
     * Same flow as showError, with fixed no-network text and its own inflate hook.
     */
    fun showNoNetwork() {
        noNetworkStub?.let {
            (it.layoutParams as android.widget.FrameLayout.LayoutParams).topMargin = getContentTopMargin()
            if (noNetworkView == null) {
                noNetworkView = it.inflate()
                noNetworkView!!.findViewById<TextView>(R.id.tv_error_txt)!!.text = "请检查网络设置"
                onLoadNoNetworkInflate(noNetworkView!!)
            } else {
                noNetworkView?.visibility = View.VISIBLE
            }
            noNetworkView!!.setBackgroundColor(getStateBackgroundColor())
            loadingView?.visibility = View.GONE
            noDataView?.visibility = View.GONE
            timeoutView?.visibility = View.GONE
            errorView?.visibility = View.GONE
            connectErrorView?.visibility = View.GONE
            bindRetryButton(noNetworkView!!)
        }
    }

    /**
     * Same flow as showError, with fixed connect-error text and its own inflate hook.
     */
    fun showConnectError() {
        connectErrorStub?.let {
            (it.layoutParams as android.widget.FrameLayout.LayoutParams).topMargin = getContentTopMargin()
            if (connectErrorView == null) {
                connectErrorView = it.inflate()
                connectErrorView!!.findViewById<TextView>(R.id.tv_error_txt)!!.text = "网络连接失败"
                onLoadConnectErrorInflate(connectErrorView!!)
            } else {
                connectErrorView?.visibility = View.VISIBLE
            }
            connectErrorView!!.setBackgroundColor(getStateBackgroundColor())
            loadingView?.visibility = View.GONE
            noDataView?.visibility = View.GONE
            timeoutView?.visibility = View.GONE
            errorView?.visibility = View.GONE
            noNetworkView?.visibility = View.GONE
            bindRetryButton(connectErrorView!!)
        }
    }

    /**
     * btn_action is optional, and a state layout without it simply gets no retry handling.
     */
    fun bindRetryButton(stateView: View) {
        val retryButton = stateView.findViewById<Button?>(R.id.btn_action)
        retryButton?.setOnClickListener { onRetry() }
    }

    /**
     * Leaves the content visible and keeps inflated views for reuse. Stubs that were never
     * inflated are untouched.
     */
    fun hideAllStates() {
        loadingView?.visibility = View.GONE
        errorView?.visibility = View.GONE
        noDataView?.visibility = View.GONE
        timeoutView?.visibility = View.GONE
        noNetworkView?.visibility = View.GONE
        connectErrorView?.visibility = View.GONE
    }

    /**
     * This is the design size that onConfigurationChanged passes as sizeInDp to AutoSize, and
     * final keeps every subclass on it.
     */
    final override fun getSizeInDp(): Float {
        return 360f
    }

    final override fun isBaseOnWidth(): Boolean {
        return true
    }

    /**
     * Refreshes AutoSize's screen size, taking the height from ReaderCache.usableScreenHeight
     * rather than displayMetrics. In landscape it scales density to the height, otherwise to the
     * width, so the design size spans that dimension.
     */
    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val dm = resources.displayMetrics
        AutoSizeConfig.getInstance().setScreenWidth(dm.widthPixels)
        AutoSizeConfig.getInstance().setScreenHeight(ReaderCache.usableScreenHeight(this))

        val orientation = newConfig.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AutoSizeConfig.getInstance().isBaseOnWidth = false
            AutoSize.autoConvertDensityBaseOnHeight(this, sizeInDp)
        } else {
            AutoSizeConfig.getInstance().isBaseOnWidth = true
            AutoSize.autoConvertDensityBaseOnWidth(this, sizeInDp)
        }
    }

    /**
     * initView runs after super.onCreate. An override of initView should call super, or the
     * window, content and dialog setup is skipped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView(savedInstanceState)
    }

    open fun initView(savedInstanceState: Bundle?) {
        setupWindowAndContent(savedInstanceState)
        initLoadingDialog(savedInstanceState)
    }

    /**
     * With autoCancel false the dialog can't be cancelled by back or by an outside touch. With
     * true, no cancel flag is touched, so settings from an earlier false call remain.
     */
    fun showDialog(autoCancel: Boolean) {
        loadingDialog?.let {
            if (!autoCancel) {
                it.setCancelable(false)
                it.setCanceledOnTouchOutside(false)
            }
            it.show()
        }
    }

    fun dismissLoadingDialog() {
        loadingDialog?.let {
            it.dismiss()
            it.hideProgress()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onAppForeGround() {
        AppLifecycleHandler.onAppForeGround(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onAppBackGround() {
        AppLifecycleHandler.onAppBackGround(this)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                return super.onKeyUp(keyCode, event)
            }
            else -> return super.onKeyUp(keyCode, event)
        }
    }

    /**
     * On each ACTION_DOWN while an EditText has focus, compares the touch point with the field's
     * window rectangle. A touch outside hides the keyboard and clears focus. The event is passed
     * on in every case, so the tap still reaches its target.
     */
    final override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return super.dispatchTouchEvent(ev)

        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (currentFocus != null && currentFocus is EditText) {
                val v = currentFocus as EditText

                val leftTop = intArrayOf(0, 0)
                //获取输入框当前的location位置
                v.getLocationInWindow(leftTop)
                val left = leftTop[0]
                val top = leftTop[1]
                // The bounds test below is strict, so edges count as outside. For a field at left
                // 0 with width 100, x of 0 or 100 hides the keyboard.
                val bottom = top + v.height
                val right = left + v.width

                //触点在EditText外部
                if (!(ev.x > left && ev.x < right && ev.y > top && ev.y < bottom)) {
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    (v.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    v.clearFocus()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}

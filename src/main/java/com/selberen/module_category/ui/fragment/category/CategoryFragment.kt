/*
 * Shows the category channels as tabs above a ViewPager. initData asks the view model for the
 * channel list. initLoadingDialog finds the tab layout and pager in the content view, then
 * observes categoryList through an observer built around a CategoryChannelObserver that holds this
 * fragment. onAfterCreate moves the tab strip down past the status bar. As a ResultCallback, the
 * fragment logs a tracking event only for results tagged with its own pageTag.
 */
package com.selberen.module_category.ui.fragment.category

import android.os.Bundle
import android.widget.LinearLayout
import app.ui.binding.ViewBaseBinding
import app.callback.AppUtils
import format.NumberFormatter
import app.nav.ResultCallback
import app.mine.message.AppUtils as ObserverWrapper
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.selberen.library_base.mvvm.base.BaseMvvmFragment
import com.selberen.library_common.ui.view.CustomTabLayout
import com.selberen.module_category.R
import channel.CategoryChannelObserver

/**
 * 分类
 */
@Route(path = "/category/CategoryFragment")
class CategoryFragment : BaseMvvmFragment<CategoryViewModel, ViewBaseBinding>(), ResultCallback {

    private var tabLayout: CustomTabLayout? = null
    private var viewPager: ViewPager? = null

    init {
        // onResult compares incoming tags against this value, so it must match the tag that
        // callers send.
        pageTag = "CategoryFragment"
    }

    override fun getLayoutRes(): Int {
        return R.layout.category_fragment_category
    }

    override fun initData() {
        viewModel!!.getCategoryChannelList()
    }

    override fun initLoadingDialog(bundle: Bundle?) {
        super.initLoadingDialog(bundle)
        // With no content view, the views stay null and no observer is registered, so
        // onAfterCreate's let block does nothing either.
        if (contentView == null) {
            return
        }
        tabLayout = contentView!!.findViewById<CustomTabLayout>(R.id.tab_layout)
        viewPager = contentView!!.findViewById<ViewPager>(R.id.view_pager)
        viewModel!!.categoryList.observe(this, ObserverWrapper(18, CategoryChannelObserver(this)))
    }

    /**
     * The margin is the status bar height, converted by ScreenUnits.pxToSp and truncated, plus 10,
     * then turned back into pixels with NumberFormatter.toPx.
     */
    override fun onAfterCreate() {
        // 标签栏顶部留出内容区的边距
        tabLayout?.let { it ->
            //获取参数
            val layoutParams = it.layoutParams as LinearLayout.LayoutParams
            //设置顶边距
            layoutParams.topMargin = NumberFormatter.toPx(contentTopMargin)
            //设置参数
            it.layoutParams = layoutParams
        }
    }

    /**
     * The tab strip's top margin in dp: the status bar plus 10, as on the home tab.
     */
    private val contentTopMargin: Int
        get() = app.util.ScreenUnits.pxToSp(
            util.NumberFormatter.statusBarHeight(requireContext()).toFloat()).toInt() + 10

    override fun onResult(index: Int, tag: String) {
        // A result for another page, such as one tagged with a different fragment's pageTag, is
        // ignored.
        if (tag != pageTag) {
            return
        }

        AppUtils.trackEvent(requireActivity(), "bottom_tab_category")
    }
}

/*
 * Runs the home category page: it requests the category list through HomeViewModel and observes
 * the result, then pushes the content layout below the status bar. registerEventBus registers it
 * with the default EventBus, and initLoadingDialog unregisters it. While it is registered, each
 * posted BookCoverStub event reloads the categories. As a ResultCallback, it records a tracking
 * event only when the result's tag matches its own pageTag.
 */
package com.selberen.module_home.ui.fragment.home

import android.os.Bundle
import android.widget.LinearLayout
import databinding.TabLayoutBinding
import app.bookcover.BookCoverStub
import app.callback.AppUtils
import com.alibaba.android.arouter.facade.annotation.Route
import app.util.ScreenUnits
import com.selberen.library_base.mvvm.base.BaseMvvmFragment
import com.selberen.module_home.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.home.adapter.NavClickListener
import app.home.ui.HomeCateListCallback
import app.nav.ResultCallback
import app.mine.message.AppUtils as ResultObserver
import util.NumberFormatter

@Route(path = "/home/HomeFragment")
class HomeFragment : BaseMvvmFragment<HomeViewModel, TabLayoutBinding>(), ResultCallback {
    override fun getLayoutRes(): Int {
        return R.layout.home_fragment_home
    }

    override fun isCategoryPage(): Boolean
        = true

    /**
     * The tag is set at construction, so onResult can compare against it at any point afterwards.
     */
    init {
        pageTag = "HomeFragment"
    }

    override fun initView() {
        // The fragment is the lifecycle owner, so delivery stops once the fragment is destroyed.
        viewModel.homeCateList.observe(this, ResultObserver(20, HomeCateListCallback(this)))
    }

    override fun initData() {
        viewModel.getHomeCate()
    }

    override fun onAfterCreate() {
        // Example: a 72 px status bar plus 10 dp (30 px at 3x density) gives a 102 px top margin.
        val statusHeight = NumberFormatter.statusBarHeight(requireActivity())
        val layoutParams = databinding.contentLayout.layoutParams as LinearLayout.LayoutParams
        //设置头部布局的margin
        layoutParams.topMargin = statusHeight + ScreenUnits.dpToPxInt(10)
        // Assigning the params back makes the view pick up the changed margin.
        databinding.contentLayout.layoutParams = layoutParams
    }
    override fun registerEventBus() {
        isReady = true
        EventBus.getDefault().register(this)
    }

    override fun initLoadingDialog(bundle: Bundle?) {
        super.initLoadingDialog(bundle)
        databinding.backImage.setOnClickListener(NavClickListener(1))
        EventBus.getDefault().unregister(this)
    }

    override fun onResult(user: Int, tag: String) {
        // Results carrying any other tag are ignored.
        if (tag == pageTag) {
            AppUtils.trackEvent(requireContext(), "bottom_tab_main")
        }
    }

    @Subscribe
    fun onPersonalRecommendStateChange(event: BookCoverStub) {
        initData()
    }

    companion object {
        const val defaultIndex = 0
    }
}

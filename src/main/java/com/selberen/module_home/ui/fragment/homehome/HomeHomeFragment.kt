/*
 * Shows the home feed as a refreshable list. initData asks HomeHomeViewModel for the combined
 * feed. initData2 builds a HomeFeedAdapter over the view model's rlst list. Two observers
 * registered in initLoadingDialog route both result streams into HomeHomeDataCallback.
 * Pull-to-refresh is always enabled, but load-more is enabled only when getMajiaName returns
 * "douyue". A load-more fetches the next host-book page, and refreshItemRange then updates the
 * nested list inside the last feed row. Book clicks leave the fragment as BookCoverItem events on
 * EventBus.
 */
package com.selberen.module_home.ui.fragment.homehome

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.RefreshRecyclerBinding
import app.bookcover.BookCoverItem
import app.callback.AppUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selberen.library_base.mvvm.base.BaseRefreshLoadMoreMvvmFragment
import com.selberen.module_home.R
import combine.HomeHomeDataCallback
import app.device.AppUpdateUtils
import org.greenrobot.eventbus.EventBus
import app.home.adapter.CateAdapterHost
import app.home.adapter.HomeFeedAdapter
import listener.BookClickListener
import app.mine.message.AppUtils as ResultObserver
import input.content.BookCollectionAdapter as RefreshListener

class HomeHomeFragment : BaseRefreshLoadMoreMvvmFragment<HomeHomeViewModel, RefreshRecyclerBinding>(), BookClickListener, CateAdapterHost {
    override fun getLayoutRes(): Int {
        return R.layout.home_fragment_home_home
    }

    override fun getRefreshLayout(): SmartRefreshLayout {
        return databinding.refreshLayout
    }
    override fun isCategoryPage(): Boolean
        = true

    /**
     * Stays null until initData2 runs.
     */
    var adapter: HomeFeedAdapter? = null

    /**
     * Before initData2 there is no adapter, so this returns null.
     */
    override fun getAdapter2(): RecyclerView.Adapter<BaseViewHolder>? {
        if (adapter == null) {
            return null
        }
        return adapter as RecyclerView.Adapter<BaseViewHolder>
    }


    override fun onViewCreated(savedInstanceState: Bundle?, view: View) {
        super.onViewCreated(savedInstanceState, view)
        refreshLayout?.apply {
            // The check runs once, when the view is created, and fixes load-more for the
            // fragment's lifetime.
            val isDouyue = AppUpdateUtils.getMajiaName() == "douyue"
            setEnableRefresh(true)
            setEnableLoadMore(isDouyue)
            // Inside apply the receiver is the refresh layout, so the listener is attached to it
            // and bound to this fragment.
            setOnRefreshLoadMoreListener(RefreshListener(7, this@HomeHomeFragment))
        }
    }

    override fun initData2() {
        binding@ run {}
        val recyclerView = databinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Requires rlst to already hold a list; a null value throws here.
        adapter = HomeFeedAdapter(this, viewModel.rlst.value!!, this, this)
        recyclerView.adapter = adapter

    }

    /**
     * Only the last feed row is touched, because that row holds the nested host-book list. If that
     * row is off screen, its holder is null and nothing is notified. Example: start 10, length 10
     * marks nested positions 10 through 19 as inserted.
     */
    override fun refreshItemRange(start: Int, length: Int) {
        refreshLayout?.finishLoadMore(true)
        adapter?.let { adp ->
            if (adp.itemCount != 0) {
                val viewHolder = adp.recyclerView.findViewHolderForAdapterPosition(adp.itemCount - 1)
                viewHolder?.let { hldr ->
                    ((hldr as BaseViewHolder).getView<RecyclerView>(R.id.rv_detail).getAdapter()?.notifyItemRangeInserted(start, length))
                }
            }
        }
    }

    override fun onBookClick(bookId: String, sourceView: ImageView?) {
        // The image view travels with the id so a receiver can use it as the click source.
        EventBus.getDefault().post(BookCoverItem(bookId, sourceView))
    }



    override fun onLoadMoreHook() {
        // Load-more is served only by host-book paging.
        viewModel.getHostBookList()
    }


    override fun onRefreshHook() {
    }
    override fun initData() {
        viewModel.getHomeHomeData()
    }

    override fun onPrepareLoad() {
        initData()
        viewModel.getHomeHomeData()
    }

    override fun initLoadingDialog(bundle: Bundle?) {
        super.initLoadingDialog(bundle)
        AppUtils.trackEvent(requireContext(), "page_main_load")
        // Both streams are tied to the view lifecycle, so they detach when the view is destroyed.
        // The second HomeHomeDataCallback argument tells the editor-recommend stream (0) apart
        // from the full home-data stream (1).
        viewModel.editorRecommendState.observe(viewLifecycleOwner, ResultObserver(21, HomeHomeDataCallback(this, 0)))
        viewModel.getHomeHomeDataState.observe(viewLifecycleOwner, ResultObserver(21, HomeHomeDataCallback(this, 1)))
    }

}

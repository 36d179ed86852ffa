/*
 * Shows one channel on a refreshable page with two lists. The vertical book list in topList is
 * built from rlmlst on refresh, and the two-column sub-category grid in bottomList is built from
 * rlst in initData2. initLoadingDialog reads the channel id from the fragment arguments, and
 * initData fetches only when that id is positive. Tapping a grid cell opens CategoryDetailActivity
 * for that sub-category, tapping a book opens its detail page, and load-more asks the view model
 * for the next page.
 */
package com.selberen.module_category.ui.fragment.category_child

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selberen.library_base.mvvm.base.BaseRefreshLoadMoreMvvmFragment
import com.selberen.library_business.bean.book.BookNetBean
import com.selberen.module_category.R
import com.selberen.module_category.bean.CategoryChannelSubListBean
import com.selberen.module_category.ui.activity.category_detail.CategoryDetailActivity
import app.ui.binding.BookAdapter as RefreshListBinding
import app.callback.AppUtils
import listener.BookClickListener
import grid.BookGridAdapter
import app.adapter2.BookListAdapter
import app.decor.dual.DualColumnSpacingDecoration

class CategoryChildFragment : BaseRefreshLoadMoreMvvmFragment<CategoryChildViewModel, RefreshListBinding>(), OnItemClickListener, BookClickListener {

    /**
     * 网格适配器
     */
    lateinit var gridAdapter: BookGridAdapter

    /**
     * 列表适配器
     */
    private var listAdapter: BookListAdapter? = null

    override fun getLayoutRes(): Int {
        return R.layout.category_fragment_category_sub
    }

    override fun initData() {
        // channelId stays 0 when there are no arguments or no "channel_id" key, because getInt
        // then returns 0, so nothing loads.
        if (viewModel!!.channelId <= 0) {
            return
        }
        viewModel!!.getData()
    }

    override fun initLoadingDialog(bundle: Bundle?) {
        super.initLoadingDialog(bundle)
        val bundle1: Bundle? = arguments
        if (bundle1 != null) {
            // 获取频道id
            viewModel!!.channelId = bundle1.getInt("channel_id")
        }
    }

    /**
     * Returns null until onRefreshHook has built the book list adapter.
     */
    override fun getAdapter2(): RecyclerView.Adapter<*>? {
        return listAdapter
    }

    override fun isCategoryPage(): Boolean {
        return true
    }

    override fun getRefreshLayout(): SmartRefreshLayout {
        return databinding.refreshLayout
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter !is BookGridAdapter) {
            return
        }

        // Clicks are ignored unless rlst holds at least one entry.
        if ((viewModel!!.rlst.value == null)) {
            return
        }

        if ((viewModel!!.rlst.value)!!.size == 0) {
            return
        }

        // The grid is built from ChannelSubBean items in initData2, so adapter.data[position] can
        // be cast to that type here.
        val intent = Intent(requireActivity(), CategoryDetailActivity::class.java)
        // 分类名
        intent.putExtra(
            "title",
            (adapter.data[position] as CategoryChannelSubListBean.ChannelSubBean).catName
        )
        // 分类id
        intent.putExtra(
            "channel_sub_id",
            (adapter.data[position] as CategoryChannelSubListBean.ChannelSubBean).id
        )
        requireActivity().startActivity(intent)
    }

    override fun onBookClick(bookId: String, bookImg: ImageView) {
        // 跳转到图书介绍界面
        AppUtils.navigateToBookDetail(bookId)
    }

    override fun onRefreshHook() {
        val mutableList: MutableList<BookNetBean>

        // With no value in rlmlst, no list is built and any earlier listAdapter stays in place.
        if ((viewModel!!.rlmlst.value == null)) {
            return
        }

        // The cast does not copy, so the adapter shares the same list instance that the view model
        // holds.
        mutableList = viewModel!!.rlmlst.value!! as MutableList<BookNetBean>

        val recyclerView: RecyclerView = databinding.topList

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

        // Each refresh builds a new adapter and replaces the previous one on topList.
        listAdapter = BookListAdapter(mutableList, this, false, true)

        recyclerView.adapter = listAdapter
    }

    override fun onLoadMoreHook() {
        viewModel!!.getCategorySubEndBookList()
    }

    override fun initData2() {
        val mutableList: MutableList<CategoryChannelSubListBean.ChannelSubBean>

        if (viewModel!!.rlst.value == null) {
            return
        }

        // The grid needs at least two entries, with type 1 on the first; a one-entry list or a
        // first entry of another type leaves bottomList empty.
        if (viewModel!!.rlst.value!!.size < 2) {
            return
        }

        if ((viewModel!!.rlst.value!![0]).type != 1) {
            return
        }

        // 分类数据
        mutableList =
            viewModel!!.rlst.value!![0].channelSubList as MutableList<CategoryChannelSubListBean.ChannelSubBean>

        val recyclerView: RecyclerView = databinding.bottomList

        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)

        gridAdapter = BookGridAdapter(mutableList)
        // This fragment is the listener, and its onItemClick accepts only clicks that come from a
        // BookGridAdapter.
        gridAdapter.setOnItemClickListener(this)

        recyclerView.adapter = gridAdapter

        // Adding the spacing only when the list has no decoration keeps repeated initData2 calls
        // from stacking gaps.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                DualColumnSpacingDecoration()
            )
        }
    }
}

/*
 * Shows one category channel's screen: the channel id from the fragment arguments drives a
 * view-model load, and the loaded result fills a two-column grid of sub-channels and a vertical
 * book list. Tapping a sub-channel opens CategoryDetailActivity with that sub-channel's name and
 * id, and tapping a book goes through BookDetailLauncher. Pull-up load-more asks the view model
 * for further books.
 */
package com.selberen.module_category.ui.fragment.category_sub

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
import databinding.FragmentCategorySubBinding
import listener.CategorySubView
import channel.ChannelSubAdapter
import book.BookListAdapter
import launcher.BookDetailLauncher
import decoration.CategorySubItemDecoration

class CategorySubFragment : BaseRefreshLoadMoreMvvmFragment<CategorySubViewModel, FragmentCategorySubBinding>(), OnItemClickListener, CategorySubView {

    /**
     * Both adapters stay null until showChannelLists finds a matching entry, and each is rebuilt
     * on every call.
     */
    private var channelAdapter: ChannelSubAdapter? = null
    private var bookAdapter: BookListAdapter? = null

    override fun getRefreshLayout(): SmartRefreshLayout {
        return databinding.categorySubSrl
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_category_sub
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        arguments?.let {
            // If the arguments or the key are absent, channelId stays 0, which loadData treats as
            // nothing to load.
            viewModel.channelId = it.getInt("channel_id", 0)
        }
        if (viewModel.channelId <= 0) {
            return
        }
    }

    override fun loadData() {
        // A zero or negative id skips the request, so both lists stay empty.
        if (viewModel.channelId <= 0) {
            return
        }

        viewModel.getData()
    }

    override fun showChannelLists() {
        // Both entries must be present: a result with only one entry shows neither list, not even
        // the sub-channels.
        if (viewModel.rlst.value == null || viewModel.rlst.value!!.size < 2) {
            return
        }

        //子分类列表
        if (viewModel.rlst.value!![0].type == 1) {
            // Entry 0 holds sub-channels and entry 1 holds books, and each list is built only when
            // its entry's type is 1.
            val list: MutableList<CategoryChannelSubListBean.ChannelSubBean> = viewModel.rlst.value!![0].list as MutableList<CategoryChannelSubListBean.ChannelSubBean>
            val rv = databinding.rvChannel
            rv.layoutManager = GridLayoutManager(rv.context, 2)
            channelAdapter = ChannelSubAdapter(list)
            channelAdapter?.setOnItemClickListener(this)
            rv.adapter = channelAdapter
            // The adapter is replaced on each call, but the decoration is added only once, so
            // repeated calls don't stack spacing.
            if (rv.itemDecorationCount == 0) {
                rv.addItemDecoration(CategorySubItemDecoration())
            }
        }

        //书籍列表
        if (viewModel.rlst.value!![1].type == 1) {
            val list: MutableList<BookNetBean> = viewModel.rlst.value!![1].list as MutableList<BookNetBean>
            val rv = databinding.rvBook
            rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.VERTICAL, false)
            bookAdapter = BookListAdapter(list, this, false, true)
            rv.adapter = bookAdapter
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if(adapter is ChannelSubAdapter) {
            if(viewModel.rlst.value==null || viewModel.rlst.value!!.size==0) {
                return
            }
            val intent = Intent(requireActivity(), CategoryDetailActivity::class.java)
            // position indexes the tapped adapter's own data, not rlst, so the extras describe the
            // shown sub-channel.
            intent.putExtra("title", adapter.data[position].catName)
            intent.putExtra("channel_sub_id", adapter.data[position].id)
            requireActivity().startActivity(intent)
        }
    }

    override fun openBookDetail(bookId: String, view: ImageView?) {
        BookDetailLauncher.start(bookId)
    }

    override fun isLoadMoreEnabled(): Boolean {
        return true;
    }

    override fun loadMore() {
        // The page to fetch comes from the view model's currentPage, not from this fragment.
        viewModel.getCategorySubEndBookList()
    }

    override fun getBookAdapter(): RecyclerView.Adapter<*>? {
        // Returns null until showChannelLists has built a book list.
        return bookAdapter
    }

}

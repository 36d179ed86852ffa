/*
 * Shows one category's books in a list that can refresh and load more pages. The category id
 * arrives in the fragment arguments under cate_id and is copied to the view model in
 * initLoadingDialog; the view model makes no request while that id is still 0. The adapter is
 * built over the view model's rlst list, and clicking a book opens its detail page.
 */
package com.selberen.module_home.ui.fragment.cate

import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selberen.library_base.mvvm.base.BaseRefreshLoadMoreMvvmFragment
import databinding.RecyclerRefreshBinding
import app.adapter2.BookListAdapter
import app.callback.AppUtils
import com.selberen.module_home.R
import app.feedback.ConstantsHolder
import listener.BookClickListener

class HomeCateFragment : BaseRefreshLoadMoreMvvmFragment<HomeCateViewModel, RecyclerRefreshBinding>(), BookClickListener {
    override fun getLayoutRes(): Int {
        return R.layout.home_fragment_home_cate
    }

    override fun getAdapter2(): RecyclerView.Adapter<BaseViewHolder>?
        {
            // Returns null until initData2 has created the adapter.
            if (adapter == null) return null
            return adapter as RecyclerView.Adapter<BaseViewHolder>
        }
    override fun getRefreshLayout(): SmartRefreshLayout
        = databinding.refreshLayout

    override fun onLoadMoreHook() {
        viewModel.getHomeCateBookList()
    }

    /**
     * Pull-to-refresh starts no reload here; only load-more fetches the next page.
     */
    override fun onRefreshHook() {}
    var adapter: BookListAdapter? = null

    override fun initLoadingDialog(bundle: Bundle?) {
        super.initLoadingDialog(bundle)
        val args = arguments
        if (args != null) {
            viewModel.cateId = args.getInt("cate_id")
        }
    }

    override fun initData2() {
        val view = databinding.recyclerView
        view.layoutManager = LinearLayoutManager(view.context)
        // The adapter reads the view model's rlst value directly, so that value must be non-null
        // here or the !! throws.
        adapter = BookListAdapter(viewModel.rlst.value!!,this,12)
        view.adapter = adapter
    }

    override fun onBookClick(bookId: String, view: ImageView?) {
        val clickType = ConstantsHolder.ITEM_CLICK_TYPE
        AppUtils.navigateToBookDetail(bookId)
    }

    override fun initData() {
        viewModel.getHomeCateBookList()
    }
}

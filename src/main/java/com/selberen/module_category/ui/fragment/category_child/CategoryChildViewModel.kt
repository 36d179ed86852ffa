/*
 * Loads a channel's sub-categories and books for CategoryChildFragment, keyed by channelId.
 * getData chains the sub-category request into a second request through ServerChain.flatMap. The
 * same Ref holder goes to both the SuspendContinuation step and the ChannelListObserver.
 * getCategorySubEndBookList fetches the page given by currentPage. The overrides tell the
 * multi-item base class that there is one non-list item, and wrap each list entry as a type-2
 * BookMultiItem.
 */
package com.selberen.module_category.ui.fragment.category_child

import android.app.Application
import app.category.child.ChannelListObserver
import app.category.child.LoadMoreObserver
import app.rx.ServerChain
import app.bookshelf.state.SuspendContinuation
import multi.BookMultiItem
import com.selberen.library_base.mvvm.base.BaseRefreshLoadMoreMultiViewModel
import com.selberen.library_business.bean.book.BookNetBean
import kotlin.jvm.internal.Ref
import com.selberen.library_business.bean.book.BookListBean
import com.selberen.module_category.bean.CategoryChannelSubListBean

/**
 * 获取某一个频道下的分类书籍列表
 */
class CategoryChildViewModel(app: Application) : BaseRefreshLoadMoreMultiViewModel<CategoryChildRepository, BookMultiItem>(app) {

    /**
     * 频道id
     */
    var channelId: Int = 0

    /**
     * 获取分类数据
     */
    fun getData() {
        // Its element starts as null, and it is typed to hold the sub-category list response.
        val headers = Ref.ObjectRef<CategoryChannelSubListBean>()
        handleApiDataObserver(
            ServerChain.flatMap<BookListBean>(
                repository!!.getCategoryChannelSubList(channelId),
                SuspendContinuation(14, headers, this)), ChannelListObserver(headers, this), true)
    }

    /**
     * 获取分类下的图书 下一页数据
     */
    fun getCategorySubEndBookList() {
        handleApiDataObserver(repository!!.getCategoryChannelSubEndBookList(channelId, currentPage), LoadMoreObserver(this), true)
    }

    /**
     * 非列表的数量
     */
    override fun getNotListCount(): Int {
        // The base class counts this one non-list item apart from the list entries.
        return 1
    }

    /**
     * 获取多类型的实体数据。
     */
    override fun getCastItem(item: Any): BookMultiItem {
        // An item that is not a BookNetBean makes this cast throw a ClassCastException.
        return BookMultiItem(2, item as BookNetBean)
    }
}

/*
 * Holds one channel-page entry: its type plus either a book or the sub-category list.
 */
package multi

import com.selberen.library_business.bean.book.BookNetBean
import com.selberen.module_category.bean.CategoryChannelSubListBean

/**
 * One entry of a channel page: type 1 holds the channel's sub-category list (the grid), type 2
 * one book.
 */
class BookMultiItem(
    val type: Int,
    val book: BookNetBean? = null,
    val channelSubList: List<CategoryChannelSubListBean.ChannelSubBean>? = null,
) {
    /**
     * Builds a book entry with no sub-category list; nothing checks the type against the field
     * that is filled.
     */
    constructor(type: Int, book: BookNetBean) : this(type, book, null)
}

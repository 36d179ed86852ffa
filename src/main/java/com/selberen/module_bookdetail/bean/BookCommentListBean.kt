/*
 * Holds one page of book comments: a total count plus the records, each with its author, book,
 * star number and creation time. vipLastTime defaults to an empty string when it is not passed.
 */
package com.selberen.module_bookdetail.bean

import com.selberen.library_network.bean.BaseBean

data class BookCommentListBean(val data: DataBean) : BaseBean() {
    data class DataBean(
        val total: Int,
        val records: List<CommentBean>
    ) {
        data class CommentBean(
            val id: Int,
            val userId: Int,
            val userNick: String,
            val avatar: String,
            val bookId: Int,
            val content: String,
            val starNumber: Int,
            val createTime: String,
            val vipLastTime: String = ""
        )
    }
}

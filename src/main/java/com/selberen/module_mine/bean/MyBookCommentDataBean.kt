/*
 * Wraps a list of nested comment records in a BaseBean subclass.
 */
package com.selberen.module_mine.bean

import com.selberen.library_network.bean.BaseBean

data class MyBookCommentDataBean(
    val data: List<MyBookCommentBean>
) : BaseBean() {
    /**
     * Each record keeps its content, userNick, avatar, bookName, author and cover as non-null
     * Strings.
     */
    data class MyBookCommentBean(
        val id: Int,
        val content: String,
        val userNick: String,
        val avatar: String,
        val bookName: String,
        val author: String,
        val cover: String
    )
}

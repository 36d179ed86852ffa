/*
 * Wraps one chapter's content, an id, chapter id and text, inside the network layer's base
 * response type.
 */
package com.selberen.module_bookreader.bean.book

import com.selberen.library_network.bean.BaseBean

/**
 * @desc chapter content data bean
 */
data class BookChapterContentDataBean(val data: BookChapterContentBean) : BaseBean() {

    data class BookChapterContentBean(val id: Int, val chapterId: Int, val content: String)
}

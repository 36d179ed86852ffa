/*
 * Flat data class carrying one book's fields; equality, hashing and copy use all fifteen
 * properties.
 */
package com.selberen.library_business.bean.book

data class BookNetBean(
    val id: Int,
    val bookId: Int,
    val bookName: String,
    val author: String,
    val description: String,
    val words: Int,  //字数
    val totalChapters: Int,  //总章节数
    val cover: String,
    val cid: Int,
    val channelId: Int,
    val isVip: Int,
    val updateTime: String,
    val status: Int,
    val rate: String,
    var averageRating: Float
) {
}

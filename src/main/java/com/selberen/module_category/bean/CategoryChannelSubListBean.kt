/*
 * A list response whose items each carry an id, a category name, a channel id and a cover string.
 */
package com.selberen.module_category.bean

import com.selberen.library_network.bean.BaseListDataBean

class CategoryChannelSubListBean : BaseListDataBean<CategoryChannelSubListBean.ChannelSubBean>() {

    data class ChannelSubBean(
            val id: Int,
            val catName: String,
            val channelId: Int,
            val catCover: String
    )
}

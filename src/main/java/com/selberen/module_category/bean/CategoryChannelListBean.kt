/*
 * A list response whose items each carry an id, a title name and a channel id.
 */
package com.selberen.module_category.bean

import com.selberen.library_network.bean.BaseListDataBean

class CategoryChannelListBean : BaseListDataBean<CategoryChannelListBean.ChannelBean>() {

    data class ChannelBean(
            val id: Int,
            val titleName: String,
            val channelId: Int
    )
}

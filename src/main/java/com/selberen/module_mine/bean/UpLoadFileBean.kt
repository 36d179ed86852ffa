/*
 * Wraps a list of url strings, nested in DataBean, in a BaseBean subclass.
 */
package com.selberen.module_mine.bean

import com.selberen.library_network.bean.BaseBean

data class UpLoadFileBean(
    val data: DataBean
) : BaseBean() {
    data class DataBean(
        val url: List<String>
    )
}

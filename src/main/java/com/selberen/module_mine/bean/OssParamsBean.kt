/*
 * Wraps one nested DataBean of seven string fields in a BaseBean subclass.
 */
package com.selberen.module_mine.bean

import com.selberen.library_network.bean.BaseBean

data class OssParamsBean(
    val data: DataBean
) : BaseBean() {
    /**
     * All seven values, expire included, are typed as non-null String, so nothing here parses them
     * into numbers or times.
     */
    data class DataBean(
        val accessid: String,
        val policy: String,
        val signature: String,
        val dir: String,
        val bucket: String,
        val endpoint: String,
        val expire: String
    )
}

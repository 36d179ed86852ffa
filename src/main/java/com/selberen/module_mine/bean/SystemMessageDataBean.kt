/*
 * Supplies SystemMessageBean as the type argument of BaseListDataBean.
 */
package com.selberen.module_mine.bean

import com.selberen.library_network.bean.BaseListDataBean

class SystemMessageDataBean :
    BaseListDataBean<SystemMessageDataBean.SystemMessageBean>() {
    /**
     * createTime stays a plain String, and no date parsing happens here.
     */
    data class SystemMessageBean(
        val id: Int,
        val title: String,
        val msg: String,
        val createTime: String
    )
}

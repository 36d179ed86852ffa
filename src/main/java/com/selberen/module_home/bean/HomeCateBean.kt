/*
 * Category list response whose entries each hold a numeric id and a custom name.
 */
package com.selberen.module_home.bean

import com.selberen.library_network.bean.BaseListDataBean

class HomeCateBean : BaseListDataBean<HomeCateBean.DataBean>() {
    data class DataBean(
            val id: Int,
            val customName: String,
    )
}

/*
 * Each carousel entry is an immutable DataBean whose five properties, including both urls, are
 * declared non-null; the list wrapper comes from BaseListDataBean.
 */
package com.selberen.library_business.bean.banner

import com.selberen.library_network.bean.BaseListDataBean

/**
 * Carousel list: each entry has an image url and the target it opens (tarUrl).
 */
class BannerBean : BaseListDataBean<BannerBean.DataBean>() {
    data class DataBean(
            val id: Int,
            val type: Int,
            val title: String,
            val url: String,
            val tarUrl: String,
    )
}

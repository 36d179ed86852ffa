/*
 * Home response body that holds a list of MultiItemData entries.
 */
package com.selberen.module_home.bean

import com.selberen.library_network.bean.BaseBean
import app.home.adapter.MultiItemData

data class HomeHomeBean(
        val data: List<MultiItemData>
) : BaseBean()

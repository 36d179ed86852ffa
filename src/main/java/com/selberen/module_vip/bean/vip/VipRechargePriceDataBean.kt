/*
 * Models the VIP price list reply: a first flag and a list of plans under data.
 */
package com.selberen.module_vip.bean.vip

import com.selberen.library_network.bean.BaseBean

data class VipRechargePriceDataBean(
    val data: VipRechargePriceBean
) : BaseBean() {

    data class VipRechargePriceBean(
        val first: Boolean,
        val openVipList: List<OpenVipBean>
    ) {

        /**
         * Each plan holds two id and price pairs, first and ordinary, plus a month count; nothing
         * here chooses between them.
         */
        data class OpenVipBean(
            val ordinaryId: Int,
            val firstId: Int,
            val firstMoney: Double,
            val ordinaryMoney: Double,
            val monthNumber: Int
        )
    }
}

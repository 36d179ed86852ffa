/*
 * Models the reply to creating a WeChat VIP recharge order: a BaseBean whose data pairs the order
 * id with WeChat payment fields.
 */
package com.selberen.module_vip.bean.vip

import com.selberen.library_network.bean.BaseBean

data class CreateWxVipRechargeOrderDataBean(
    val data: CreateWxVipRechargeOrderPayBean
) : BaseBean() {

    data class CreateWxVipRechargeOrderPayBean(
        val wxPay: CreateWxVipRechargeOrderBean,
        val orderId: Int
    ) {

        /**
         * All seven fields are non-null strings, timestamp included, so any numeric conversion
         * falls to the code reading them.
         */
        data class CreateWxVipRechargeOrderBean(
            val appid: String,
            val partnerId: String,
            val prepayId: String,
            val packageVal: String,
            val nonceStr: String,
            val timestamp: String,
            val sign: String
        )
    }
}

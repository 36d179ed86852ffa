/*
 * Models the reply to creating an Alipay VIP recharge order, nesting the order id and Alipay
 * payload under data.
 */
package com.selberen.module_vip.bean.vip

import com.selberen.library_network.bean.BaseBean

data class CreateAlipayVipRechargeOrderDataBean(
    val data: CreateAlipayVipRechargeOrderPayBean
) : BaseBean() {

    data class CreateAlipayVipRechargeOrderPayBean(
        val aliPay: CreateAlipayVipRechargeOrderBean,
        val orderId: Int
    ) {

        /**
         * Keeps only the Alipay body string, which no code here parses.
         */
        data class CreateAlipayVipRechargeOrderBean(
            val body: String
        )
    }
}

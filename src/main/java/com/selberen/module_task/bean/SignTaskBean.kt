/*
 * Wraps a list response of sign-in rewards, each pairing a day count with its gold award.
 */
package com.selberen.module_task.bean

import com.selberen.library_network.bean.BaseListDataBean

class SignTaskBean : BaseListDataBean<SignTaskBean.DataBean>() {

    data class DataBean(
        val id: Int,
        val numberDays: Int, //签到天数
        val awardGold: Int, //奖励金币数量
    )
}

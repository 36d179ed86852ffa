/*
 * Models a user-info response: a BaseBean whose DataBean holds profile, gold and date fields, each
 * with a default so absent values still build. registeredSource defaults to 1.
 */
package com.selberen.library_business.bean.user

import com.selberen.library_network.bean.BaseBean

data class UserInfoBean(val data: DataBean) : BaseBean() {
    data class DataBean(
        val id: Int = 0,
        val userNick: String = "",
        val phonenumber: String = "", //手机号
        val avatar: String = "",
        val gold: Int = 0,
        val signinPresentNumber: Int = 0, //签到多送的金币
        val lookSystemMsgTime: String = "",
        val lastSigninDate: String = "",
        val vipLastTime: String = "",
        var registeredSource: Int = 1,
    )
}

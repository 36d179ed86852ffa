/*
 * Carries the user's sign-in count and consecutive sign-in count in a nested data object.
 */
package com.selberen.module_task.bean

import com.selberen.library_network.bean.BaseBean

data class SignDayNumberBean(
    val data: DataBean,
) : BaseBean() {

    data class DataBean(
        val thisSigninNum: Int, //签到次数
        val continuousSigninNum: Int, //这是连续签到次数
    )
}

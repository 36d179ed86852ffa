/*
 * Wraps a list response of daily tasks; isAccomplish is a var, so a task's completion flag can be
 * updated in place.
 */
package com.selberen.module_task.bean

import com.selberen.library_network.bean.BaseListDataBean

class DailyTaskBean : BaseListDataBean<DailyTaskBean.DataBean>() {

    data class DataBean(
        val id: Int, //每日任务id
        val everydayTaskTitle: String, //任务标题
        val taskType: Int, //任务类型
        val norm: Int, //任务指标
        val awardGoldNumber: Int, //奖励金币数量
        var isAccomplish: Boolean, //任务是否完成
    )
}

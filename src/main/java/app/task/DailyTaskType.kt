package app.task

/**
 * The comment code's name for the daily task types.
 */
typealias DailyTaskType = model.ActivityVipRechargeBinding

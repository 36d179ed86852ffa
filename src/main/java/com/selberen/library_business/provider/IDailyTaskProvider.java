/*
 * ARouter service contract that handles a daily task by id against a VIP recharge screen binding.
 */
package com.selberen.library_business.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import model.ActivityVipRechargeBinding;

public interface IDailyTaskProvider extends IProvider {
    void handleDailyTask(ActivityVipRechargeBinding binding, int taskId);
}

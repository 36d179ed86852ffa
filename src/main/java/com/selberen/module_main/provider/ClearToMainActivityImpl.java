/*
 * Restarts the main screen as the only activity in a fresh task and passes the exit choice as the
 * "is_exit" extra. The context comes from ModuleMainApplication.mContext, so that field must be
 * set before clearToMain runs.
 */
package com.selberen.module_main.provider;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selberen.library_business.provider.IClearToMainActivityProvider;
import com.selberen.module_main.ModuleMainApplication;
import com.selberen.module_main.ui.activity.main.MainActivity;

/**
 * 清除到主页实现服务
 */
@Route(path = "/main/ClearToMainActivityImpl")
public final class ClearToMainActivityImpl implements IClearToMainActivityProvider {

    public static final int $stable = 0;

    @Override
    public void clearToMain(boolean isExit) {
        Context context = ModuleMainApplication.mContext;
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK is needed to start from a non-activity context, and CLEAR_TASK finishes every
        // activity already in that task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        intent.putExtra("is_exit", isExit);
        context.startActivity(intent);
    }

    @Override
    public void init(Context context) {
    }

}

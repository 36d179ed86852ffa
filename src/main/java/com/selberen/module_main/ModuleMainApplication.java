/*
 * An application class that is also registered with ARouter as an initializer. onCreate stores
 * itself in the static mContext, turns on ARouter logging and debug mode, initializes ARouter, and
 * publishes itself to GridConfig.application. initApplication only overwrites mContext with the
 * application it is given.
 */
package com.selberen.module_main;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selberen.library_business.provider.IApplicationInitProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import AppContext.GridConfig;

@Route(path = "/main/AppInitImpl")
public final class ModuleMainApplication extends Application implements IApplicationInitProvider {

    public static final int $stable = 0;

    @SuppressLint("StaticFieldLeak")
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // 初始化全局组件并保存应用上下文
        synchronized (ARouter.class) {
            ARouter.openLog();
        }
        // ARouter's log and debug switches must be set before ARouter.init to take effect, so this
        // order must be kept.
        ARouter.openDebug();
        ARouter.init(this);
        GridConfig.application = this;
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void initApplication(Application application) {
        init(application);
    }

    public static final void init(final Application application) {
        mContext = application;
    }
}

/*
 * Stores the current application context in the static mContext and sets up ARouter in debug mode
 * at startup. The static init and initApplication let other code supply the application instead;
 * each one just overwrites mContext, so whichever call runs last decides its value.
 */
package com.selberen.module_task;

import AppContext.GridConfig;

import com.alibaba.android.arouter.launcher.ARouter;


import core.BookCollectionAdapter;

public final class ModuleTaskApplication extends android.app.Application implements com.selberen.library_business.provider.IApplicationInitProvider {
    public static android.content.Context mContext;
    public static final BookCollectionAdapter Companion = new BookCollectionAdapter();
    public static final int $stable = 0;
    
    public ModuleTaskApplication() {
        super();
    }
    
    @java.lang.Override()
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // GridConfig is given the same application before ARouter is started.
        GridConfig.application = this;
        // ARouter.openLog runs under the ARouter class lock, so it cannot overlap
        // other code synchronized on that class.
        synchronized (ARouter.class) {
            ARouter.openLog();
        }
        ARouter.openDebug();
        ARouter.init(this);
        mContext = this;
    }
    
    public static final void init(android.app.Application mContext) {
        ModuleTaskApplication.mContext = mContext;
    }
    
    @java.lang.Override()
    public void initApplication(android.app.Application application) {
        mContext = application;
    }
    
    @java.lang.Override()
    public void init(android.content.Context mContext) {
    }
}

/*
 * Application class and ARouter-registered init provider for the book-detail module. Its entry
 * points except init(Context) store the application in the static mContext. onCreate also sets
 * GridConfig.application, turns on ARouter logging and debug mode, initialises ARouter, and then
 * initialises the database library.
 */
package com.selberen.module_bookdetail;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selberen.library_business.provider.IApplicationInitProvider;
import com.selberen.library_database_douyue.LibraryDatabaseDouyueApplication;

import AppContext.GridConfig;

import com.alibaba.android.arouter.launcher.ARouter;


import bookdetail.BookCollectionAdapter;

@Route(path = "/bookdetail/AppInitImpl")
public final class ModuleBookDetailApplication extends Application implements IApplicationInitProvider {
    public static final BookCollectionAdapter Companion = new BookCollectionAdapter();
    /**
     * Static context, overwritten by whichever of onCreate, the static init or initApplication
     * runs last.
     */
    public static Context mContext;

    public static final void init(Application application) {
        mContext = application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        /*基础*/
        mContext = this;
        GridConfig.application = this;
        // openLog runs while holding the class lock of ARouter, before
        // openDebug and init.
        synchronized (ARouter.class) {
            ARouter.openLog();
        }
        // Logging and debug mode are switched on before ARouter.init so that they apply during
        // initialisation.
        ARouter.openDebug();
        ARouter.init(this);
        /*模块初始化*/
        LibraryDatabaseDouyueApplication.Companion.init(this);
    }

    @Override
    public void init(Context context) {}

    @Override
    public void initApplication(Application application) {
        mContext = application;
    }
}

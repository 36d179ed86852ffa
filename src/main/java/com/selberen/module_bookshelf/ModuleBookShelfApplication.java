/*
 * Application entry for the book-shelf module that keeps the application context in the static
 * mContext, which can be set from onCreate, from initApplication or from the static init. Only
 * onCreate also fills AppContextHolder, loads the personal-recommendation flag from preferences
 * and starts the database library.
 */
package com.selberen.module_bookshelf;

import android.app.Application;
import android.content.Context;

import com.selberen.library_business.provider.IApplicationInitProvider;
import com.selberen.library_database_douyue.LibraryDatabaseDouyueApplication;

import app.startup.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

import app.device.PreferenceUtils;

import app.settings.RecommendSetting;

import app.bookshelf.LayoutStub;

public final class ModuleBookShelfApplication extends Application implements IApplicationInitProvider {
    public static final int $stable = 0;

    public static Context mContext;
    public static final LayoutStub Companion = new LayoutStub();

    /**
     * Does no work; the context is stored by initApplication or onCreate instead.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void initApplication(Application application) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        mContext = application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        AppContextHolder.appContext = this;
        // Personal recommendation is on unless the stored setting says otherwise
        RecommendSetting.personalRecommendEnabled = PreferenceUtils.getBoolean("personal_recommend", "enabled", true);

        // Runs last, after both context holders have been set.
        LibraryDatabaseDouyueApplication.Companion.init(this);

    }

    public static final void init(Application application) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        ModuleBookShelfApplication.mContext = application;
    }
}

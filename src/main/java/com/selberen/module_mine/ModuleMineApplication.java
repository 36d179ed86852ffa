/*
 * Application for the mine module that stores the application in the static mContext and sets
 * ToastGuard.mineStarted. In onCreate it also initializes the database companion, loads default
 * settings, reads the personal recommendation flag and sets up ARouter.
 */
package com.selberen.module_mine;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.toast.ToastGuard;
import com.selberen.library_business.provider.IApplicationInitProvider;
import com.selberen.library_database_douyue.LibraryDatabaseDouyueApplication;

import AppContext.GridConfig;

import com.alibaba.android.arouter.launcher.ARouter;


import registry.BookCollectionAdapter;

import app.device.PreferenceUtils;

import app.config.AppConfig;

import settings.SettingsStore;

/**
 * The route path lets ARouter find this provider by path.
 */
@Route(path = "/mine/AppInitImpl")
public final class ModuleMineApplication extends Application implements IApplicationInitProvider {
  /**
   * Written by both init methods with a body, by initApplication and by onCreate; it stays null
   * until one of them runs.
   */
  public static Context mContext;
  
  public static final BookCollectionAdapter Companion = new BookCollectionAdapter();
  
  public static final void init(Application mContext) {
    ModuleMineApplication.mContext = mContext;
    ToastGuard.mineStarted = true;
  }
  
  @Override
  public void init(Context paramContext) {}
  
  @Override
  public void onCreate() {
    super.onCreate();
    mContext = this;
    GridConfig.application = this;
    LibraryDatabaseDouyueApplication.Companion.init(this);
    SettingsStore.DEFAULT_SETTINGS.load();
    // The stored preference defaults to true when absent, so recommendations start enabled.
    app.settings.RecommendSetting.personalRecommendEnabled = PreferenceUtils.getBoolean("personal_recommend", "enabled", true);
    // openLog runs under ARouter's class lock, and openDebug must run before init.
    synchronized (ARouter.class) {
      ARouter.openLog();
    } 
    ARouter.openDebug();
    ModuleMineApplication moduleMineApplication = this;
    ARouter.init(moduleMineApplication);
    mContext = this;
    ToastGuard.mineStarted = true;
  }
  
  @Override
  public void initApplication(Application paramApplication) {
    mContext = paramApplication;
    ToastGuard.mineStarted = true;
  }
}

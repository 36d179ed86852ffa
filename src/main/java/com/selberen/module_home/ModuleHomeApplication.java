/*
 * Keeps a static Context for the home module. onCreate, initApplication and the static init each
 * overwrite it, so whichever runs last sets its value. onCreate also registers the instance with
 * GridConfig and then starts AppInitializer with it.
 */
package com.selberen.module_home;

import android.app.Application;
import android.content.Context;

import com.selberen.library_business.provider.IApplicationInitProvider;

import AppContext.GridConfig;

import homemodule.ModuleHomeCompanion;

import app.startup.AppContextHolder;
import app.startup.AppInitializer;

public final class ModuleHomeApplication
  extends Application
  implements IApplicationInitProvider
{
  public static final int $stable = 0;
  public static Context mContext;
  public static final ModuleHomeCompanion Companion = new ModuleHomeCompanion();
  
  public static final void init(Application mContext)
  {
    ModuleHomeApplication.mContext = mContext;
  }
  
  @Override
  public void initApplication(Application application)
  {
    mContext = application;
  }
  
  @Override
  public void onCreate()
  {
    super.onCreate();
    mContext = this;
    GridConfig.application = this;
    Context context = AppContextHolder.appContext;
    // AppInitializer runs only after GridConfig.application has been set.
    AppInitializer.init(this);
  }
  
  /**
   * Empty, so calling this overload leaves mContext untouched and starts nothing.
   */
  @Override
  public void init(Context context) {}
}

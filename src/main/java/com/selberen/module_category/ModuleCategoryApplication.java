/*
 * Keeps a process-wide static Context for the module. onCreate, initApplication and the static
 * init each overwrite mContext, so whichever runs last decides its value. onCreate also hands the
 * instance to GridConfig before starting AppInitializer.
 */
package com.selberen.module_category;

import android.app.Application;
import android.content.Context;

import com.selberen.library_business.provider.IApplicationInitProvider;

import AppContext.GridConfig;

import app.startup.AppInitializer;

import categorymodule.ModuleCategoryCompanion;


public final class ModuleCategoryApplication
  extends Application
  implements IApplicationInitProvider
{
  public static final int $stable = 0;
  public static Context mContext;
  public static final ModuleCategoryCompanion Companion = new ModuleCategoryCompanion();
  
  public static final void init(Application mContext)
  {
    ModuleCategoryApplication.mContext = mContext;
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
    GridConfig companion = GridConfig.instance;
    // GridConfig.application is set before the app's start-up runs.
    GridConfig.application = this;
    AppInitializer.init(this);
  }
  
  @Override
  public void init(Context context) {}
}

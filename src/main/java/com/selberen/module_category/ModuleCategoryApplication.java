package com.selberen.module_category;

import android.app.Application;
import android.content.Context;

import com.selberen.library_business.provider.IApplicationInitProvider;

import appcontext.AppContext;

import appcontextsupport.AppContextCompanion;

import categorymodule.ModuleCategoryCompanion;

import config.Config;

import launch.Launcher;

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
    // Overwrites whatever init or initApplication stored earlier.
    mContext = this;
    AppContextCompanion companion = AppContext.Companion;
    // AppContext.application and Config are set before Launcher.start runs.
    AppContext.application = this;
    Config.init(this);
    Launcher.INSTANCE.start();
  }
  
  @Override
  public void init(Context context) {}
}

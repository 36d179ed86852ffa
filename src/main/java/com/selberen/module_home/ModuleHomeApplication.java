package com.selberen.module_home;

import android.app.Application;
import android.content.Context;

import com.selberen.library_business.provider.IApplicationInitProvider;

import appcontext.AppContext;

import homemodule.ModuleHomeCompanion;

import app.startup.AppContextHolder;
import startup.ModuleInitializer;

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
    // Overwrites any context stored earlier by init or initApplication.
    mContext = this;
    AppContext.application = this;
    Context context = AppContextHolder.appContext;
    // ModuleInitializer runs only after AppContext.application has been set.
    ModuleInitializer.init(this);
  }
  
  @Override
  public void init(Context context) {}
}

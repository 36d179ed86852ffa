/*
 * Keeps the module's application Context in the static mContext. Whichever path runs sets it: the
 * static init, the provider callback initApplication, or onCreate when this class runs as the
 * Application itself. onCreate then hands the instance to AppInitializer, and init(Context) does
 * nothing.
 */
package com.selberen.module_login;

import android.app.Application;
import android.content.Context;

import com.selberen.library_business.provider.IApplicationInitProvider;

import app.layoutids.LayoutIdStub;

import app.startup.AppInitializer;

import app.startup.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ModuleLoginApplication extends Application implements IApplicationInitProvider {
  public static final int $stable = 0;
  
  public static Context mContext;
  
  public static final LayoutIdStub Companion = new LayoutIdStub();
  
  public static final void init(Application application) {
    Intrinsics.checkNotNullParameter(application, "application");
    // The null check fails before mContext is touched, so a null application never overwrites it.
    mContext = application;
  }
  
  @Override
  public void initApplication(Application application) {
    Intrinsics.checkNotNullParameter(application, "application");
    mContext = application;
  }
  
  @Override
  public void onCreate() {
    super.onCreate();
    mContext = this;
    Context context = AppContextHolder.appContext;
    AppInitializer.init(this);
  }
  
  @Override
  public void init(Context context) {}
}

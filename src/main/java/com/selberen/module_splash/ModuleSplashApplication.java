/*
 * Serves as the module's Application and also as the init provider that ARouter finds at
 * "/splash/AppInitImpl". Both initApplication and the static init only forward to
 * SplashInitializer.init, while onCreate also stores the application in GridConfig and starts
 * ARouter.
 */
package com.selberen.module_splash;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selberen.library_business.provider.IApplicationInitProvider;

import AppContext.GridConfig;

import com.alibaba.android.arouter.launcher.ARouter;

import support.SplashInitializer;

@Route(path = "/splash/AppInitImpl")
public final class ModuleSplashApplication extends Application implements IApplicationInitProvider {

    public static Context mContext;
    public static final SplashInitializer Companion = new SplashInitializer();

    @Override
    public void initApplication(Application application) {
        SplashInitializer.init(application);
    }

    /**
     * Static entry point that does the same work as initApplication without needing an instance.
     */
    public static final void init(Application mContext) {
        SplashInitializer.init(mContext);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // GridConfig.application is set after SplashInitializer.init and before Router.init runs.
        SplashInitializer.init(this);
        GridConfig.application = this;
        // ARouter is initialised last, so routes built after onCreate can rely on the initializer
        // and GridConfig.application already being in place.
        ARouter.init(this);
    }

    @Override
    public void init(Context mContext) {

    }

}

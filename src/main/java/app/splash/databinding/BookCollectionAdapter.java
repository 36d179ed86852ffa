/*
 * Stores the application as the splash module's shared context, then pre-initializes UMConfigure
 * for it.
 */
package app.splash.databinding;

import android.app.Application;

import com.selberen.module_splash.ModuleSplashApplication;
import com.umeng.commonsdk.UMConfigure;

import kotlin.jvm.internal.Intrinsics;
import app.util2.ReaderCache;

public final class BookCollectionAdapter {
    public static void init(Application application) {
        // This check runs first, so a null application throws before the context is set or
        // UMConfigure is called.
        Intrinsics.checkNotNull(application, "application");
        ModuleSplashApplication.mContext = application;
        // The channel comes from ReaderCache for this application; the other string is read from
        // the application's own resources.
        UMConfigure.preInit(application,  application.getResources().getString(2131821230),
                ReaderCache.channel(application));
    }

}

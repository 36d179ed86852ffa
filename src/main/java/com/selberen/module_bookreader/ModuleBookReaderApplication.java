/*
 * Sets up the book reader module, either when it runs as its own application or when
 * initApplication is called on the router-registered instance. onCreate runs the startup
 * initializer, registers itself as the context provider, initialises the database library and then
 * calls init. init stores the context, opens the module's preferences and applies the saved night
 * mode. initPrefs must run before initNightMode, which reads the preferences it creates.
 */
package com.selberen.module_bookreader;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selberen.library_business.provider.IApplicationInitProvider;
import com.selberen.library_database_douyue.LibraryDatabaseDouyueApplication;

import androidx.appcompat.app.AppCompatDelegate;

import component.AppComponent;

import appconfig.AppConfig;
import appcontext.AppContext;
import common.AppUtils;
import common.BookAdapter;
import common.CacheControlHeader;
import startup.StartupInitializer;

@Route(path = "/bookreader/AppInitImpl")
public class ModuleBookReaderApplication extends Application implements IApplicationInitProvider, appcontext.ContextProvider {

    /**
     * Set by init, so getContext returns null until init has run.
     */
    private static Context mContext;

    private static AppComponent appComponent;

    public static AppComponent getAppComponent() {
        return null;
    }

    public static Context getContext() {
        return mContext;
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void init(Context context) {}

    @Override
    public void onCreate() {
        super.onCreate();

        StartupInitializer.initialize(this);

        AppConfig appConfig = AppContext.appConfig;
        AppContext.provider = this;

        LibraryDatabaseDouyueApplication.init(this);

        // With an Application argument, Java picks the static init(Application) over the empty
        // init(Context) override, so the real setup runs here.
        init(this);
    }

    @Override
    public void initApplication(Application application) {
        // The same overload rule applies here, so this call reaches the static init.
        init(application);
    }

    private static void initComponent() {
    }

    /**
     * 初始化信息
     */
    public static void init(Application application) {
        mContext = application;
        CacheControlHeader.callback = application;

        Thread.currentThread();

        initPrefs();
        initNightMode();
    }

    private static void initPrefs() {
        Context context = mContext;
        String packageName = mContext.getPackageName();
        // Example: a package named a.b uses the preferences file a.b_preference.
        String name = packageName + "_preference";
        BookAdapter prefs = new BookAdapter();
        BookAdapter.instance = prefs;
        prefs.context = context;
        // Mode 4 is Context.MODE_MULTI_PROCESS.
        prefs.preferences = context.getSharedPreferences(name, 4);
        BookAdapter current = BookAdapter.instance;
        // The editor is created once here and kept on the shared instance.
        current.editor = ((SharedPreferences) current.preferences).edit();
    }

    private static void initNightMode() {
        BookAdapter prefs;
        // The instance is read under the class lock, and initPrefs has already set it by the time
        // this runs.
        synchronized (BookAdapter.class) {
            prefs = BookAdapter.instance;
        }
        boolean isNight = ((SharedPreferences) prefs.preferences).getBoolean("isNight", false);
        StringBuilder sb = new StringBuilder();

        String tag = "BookReader";
        sb.append("isNight=");
        sb.append(isNight);
        AppUtils.host(tag, sb.toString());

        // A missing key counts as day mode. 2 is MODE_NIGHT_YES and 1 is MODE_NIGHT_NO, applied as
        // the default for the whole app.
        if (isNight) {
            AppCompatDelegate.setDefaultNightMode(2);
        } else {
            AppCompatDelegate.setDefaultNightMode(1);
        }
    }
}

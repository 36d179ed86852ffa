/*
 * Runs app startup in a fixed order. It stores the Application in static holders, initializes
 * ARouter, then asks it for each module's init provider by route path and calls initApplication on
 * any it returns. Next it restores login state from AppUtils storage into LoginCache, parsing the
 * saved user JSON and VIP expiry; if that data is unreadable it clears both the cache and the
 * storage. It ends by loading night settings, the recommendation flag and the database library.
 */
package app.startup;

import android.app.Application;

import com.google.gson.Gson;
import com.selberen.library_business.bean.user.UserInfoBean;
import com.selberen.library_business.provider.IApplicationInitProvider;
import com.selberen.library_database_douyue.LibraryDatabaseDouyueApplication;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Objects;

import storage.AppUtils;

import android.text.TextUtils;

import AppContext.GridConfig;

import app.login.LoginCache;

import mime.MimeTypes;

import night.NightSettings;

import com.alibaba.android.arouter.launcher.ARouter;

import app.settings.RecommendSetting;

public abstract class AppInitializer {
    public static void init(Application application) {
        AppContextHolder.appContext = application;
        GridConfig.application = application;
        //初始化路由框架
        ARouter.init(application);
        //初始化各个业务模块
        //初始化main模块
        ARouter.getInstance();
        // ARouter.init above must run before these lookups; a null result means no provider came
        // back for the path, and that module is skipped.
        Object mainInit = ARouter.getInstance().build("/main/AppInitImpl")
                .navigation();
        if (mainInit != null) {
            ((IApplicationInitProvider) mainInit).initApplication(application);
        }
        //初始化bookreader模块
        ARouter.getInstance();
        Object bookreaderInit = ARouter.getInstance().build("/bookreader/AppInitImpl")
                .navigation();
        if (bookreaderInit != null) {
            ((IApplicationInitProvider) bookreaderInit).initApplication(application);
        }
        //初始化splash模块
        ARouter.getInstance();
        Object splashInit = ARouter.getInstance().build("/splash/AppInitImpl")
                .navigation();
        if (splashInit != null) {
            ((IApplicationInitProvider) splashInit).initApplication(application);
        }
        //初始化mine模块
        ARouter.getInstance();
        Object mineInit = ARouter.getInstance().build("/mine/AppInitImpl")
                .navigation();
        if (mineInit != null) {
            ((IApplicationInitProvider) mineInit).initApplication(application);
        }
        MimeTypes.initialized = true;
        // Only a stored value of 1 counts as logged in.
        LoginCache.loggedIn = AppUtils.getInt(-1, "login", "is_login") == 1;
        LoginCache.token = AppUtils.getString("login", "login_token");
        // Both the flag and a non-empty token are needed, so a flag of 1 with an empty token still
        // ends logged out.
        if (!LoginCache.loggedIn || TextUtils.isEmpty(LoginCache.token)) {
            LoginCache.loggedIn = false;
        } else {
            LoginCache.loggedIn = true;
            String userInfoStr = AppUtils.getString("login", "user_info");
            // With no saved user info the user stays logged in, but userInfo, userId and
            // vipExpireTime are not set by this method.
            if (!TextUtils.isEmpty(userInfoStr)) {
                try {
                    LoginCache.userInfo = new Gson().fromJson(userInfoStr, UserInfoBean.DataBean.class);
                    // requireNonNull throws when the JSON parses to null, and the outer catch then
                    // treats it like unreadable data.
                    LoginCache.userId = Objects.requireNonNull(LoginCache.userInfo).getId();
                    String vipLastTime = Objects.requireNonNull(LoginCache.userInfo).getVipLastTime();
                    long vipExpireTime;
                    if (!TextUtils.isEmpty(vipLastTime)) {
                        // The expiry text is parsed to epoch milliseconds in the default time
                        // zone; text that does not match the pattern gives 0, and so does an empty
                        // one.
                        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        try {
                            vipExpireTime = format.parse(vipLastTime).getTime();
                        } catch (Exception e) {
                            e.printStackTrace();
                            vipExpireTime = 0L;
                        }
                    } else {
                        vipExpireTime = 0L;
                    }
                    LoginCache.vipExpireTime = vipExpireTime;
                } catch (Exception e) {
                    e.printStackTrace();
                    // stored login data is unreadable: log out and clear it
                    LoginCache.loggedIn = false;
                    LoginCache.token = "";
                    LoginCache.userInfo = null;
                    LoginCache.userId = 0;
                    LoginCache.vipExpireTime = 0L;
                    // Storage is cleared as well, so the next start reads a logged-out state
                    // instead of failing on the same data again.
                    AppUtils.putInt(0, "login", "is_login");
                    AppUtils.putString("login", "login_token", "");
                    AppUtils.putString("login", "user_info", "");
                }
            }
        }

        NightSettings.INSTANCE.load();
        // Recommendations default to enabled when nothing was stored.
        RecommendSetting.personalRecommendEnabled = AppUtils.getBoolean("personal_recommend", "enabled", true);
        LibraryDatabaseDouyueApplication.Companion.init(application);
    }
}

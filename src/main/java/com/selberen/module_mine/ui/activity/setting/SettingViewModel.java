/*
 * SettingViewModel's logout resets the in-memory LoginCache fields and the persisted login
 * preferences, then posts a ModelStub on the default EventBus and asks an ARouter-routed provider
 * to run its own onLogout. Callers get no result; every step runs synchronously in this order.
 */
package com.selberen.module_mine.ui.activity.setting;

import android.app.Application;

import com.selberen.library_base.mvvm.base.BaseViewModel;
import com.selberen.library_business.provider.ILogoutProvider;

import java.lang.reflect.InvocationTargetException;

import app.device.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;

import app.bookmodel.stubs.ModelStub;

import app.login.LoginCache;

import com.alibaba.android.arouter.launcher.ARouter;

public final class SettingViewModel extends BaseViewModel<SettingRepository> {
    public static final int $stable = 0;

    public SettingViewModel(Application app) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        super(app);
    }

    public final void logout() {
        LoginCache.loggedIn = false;
        LoginCache.token = "";
        LoginCache.userInfo = null;
        LoginCache.userId = 0;
        LoginCache.vipExpireTime = 0L;
        // The stored flag, token and user info are overwritten too, so the saved copy matches the
        // reset in-memory state.
        PreferenceUtils.putInt(0, "login", "is_login");
        PreferenceUtils.putString("login", "login_token", "");
        PreferenceUtils.putString("login", "user_info", "");
        EventBus.getDefault().post(new ModelStub());
        ARouter.getInstance();
        // navigation() can return null when nothing is registered at that path; the cast below
        // assumes any object found implements ILogoutProvider.
        Object obj = ARouter.getInstance().build("/task/DailyTaskController").navigation();
        if (obj != null) {
            ((ILogoutProvider) obj).onLogout();
        }
    }
}

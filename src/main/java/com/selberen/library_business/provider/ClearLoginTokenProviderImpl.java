/*
 * Logs the user out locally by resetting the in-memory LoginCache fields and the persisted login
 * preferences, exposed to other modules as an ARouter provider at
 * /business/ClearLoginTokenProviderImpl.
 */
package com.selberen.library_business.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.device.PreferenceUtils;

import app.login.LoginCache;

@Route(path = "/business/ClearLoginTokenProviderImpl")
public final class ClearLoginTokenProviderImpl implements IClearLoginTokenProvider {
    @Override
    public void clearLoginToken() {
        LoginCache.loggedIn = false;
        LoginCache.token = "";
        LoginCache.userInfo = null;
        LoginCache.userId = 0;
        LoginCache.vipExpireTime = 0L;
        PreferenceUtils.putInt(0, "login", "is_login");
        PreferenceUtils.putString("login", "login_token", "");
        PreferenceUtils.putString("login", "user_info", "");
    }

    /**
     * Empty because the provider keeps no state needing setup when ARouter initialises it.
     */
    @Override
    public void init(Context context) {

    }
}

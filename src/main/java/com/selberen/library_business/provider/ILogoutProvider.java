/*
 * onLogout takes no arguments, so each implementation must already know which per-user state it
 * holds.
 */
package com.selberen.library_business.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter service told when the user logs out, so a module can drop its per-user state.
 */
public interface ILogoutProvider extends IProvider {
    void onLogout();
}

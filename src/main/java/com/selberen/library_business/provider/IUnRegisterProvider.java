/*
 * Kept apart from the logout callback, so a module can treat unregistering differently from
 * logging out.
 */
package com.selberen.library_business.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter service told when the user's account is unregistered, so a module can drop its per-user
 * state.
 */
public interface IUnRegisterProvider extends IProvider {
    void onUnRegister();
}

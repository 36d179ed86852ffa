/*
 * Declares only clearLoginToken, so callers reach the implementation through ARouter without
 * depending on its module.
 */
package com.selberen.library_business.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter service that forgets the signed-in session, in memory and in the stored preferences.
 */
public interface IClearLoginTokenProvider extends IProvider {
    void clearLoginToken();
}

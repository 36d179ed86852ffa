/*
 * Declares only clearToMain; what isExit changes is left entirely to the implementation found
 * through ARouter.
 */
package com.selberen.library_business.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter service that clears the task back to the main activity, passing isExit on to it.
 */
public interface IClearToMainActivityProvider extends IProvider {
    void clearToMain(boolean isExit);
}

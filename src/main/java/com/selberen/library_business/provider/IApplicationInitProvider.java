/*
 * A single-method ARouter provider contract; each module's implementation receives the Application
 * object to do its own setup against.
 */
package com.selberen.library_business.provider;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter service through which a module runs its start-up work inside the app's Application.
 */
public interface IApplicationInitProvider extends IProvider {
    void initApplication(Application application);
}

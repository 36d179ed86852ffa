package com.selberen.module_login.ui.fragment.user_privacy;

import android.app.Application;

import com.selberen.library_base.mvvm.base.BaseViewModel;

import java.lang.reflect.InvocationTargetException;

/**
 * 隐私政策视图模型
 */
public final class PrivacyPolicyViewModel extends BaseViewModel<PrivacyPolicyRepository> {

    public static final int $stable = 0;

    /**
     * Declares four reflection exceptions, so any code constructing it directly must catch or
     * declare them.
     */
    public PrivacyPolicyViewModel(Application application) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        super(application);
    }

    public final void getPrivacyPolicy() {
    }

}

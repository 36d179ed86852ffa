/*
 * A view model that behaves exactly like BaseViewModel parameterized with MainRepository. Its
 * constructor passes the application up and declares the reflective exceptions that construction
 * may throw.
 */
package com.selberen.module_main.ui.activity.main;

import android.app.Application;

import com.selberen.library_base.mvvm.base.BaseViewModel;

import java.lang.reflect.InvocationTargetException;

public final class MainViewModel extends BaseViewModel<MainRepository> {

    public static final int $stable = 0;

    public MainViewModel(Application application) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        super(application);
    }

}

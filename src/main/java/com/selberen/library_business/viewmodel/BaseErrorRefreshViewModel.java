/*
 * Base view model for refresh screens that installs an AppUtils API error listener built with 1 on
 * construction. The error view model bases differ only in this argument to AppUtils.
 */
package com.selberen.library_business.viewmodel;

import android.app.Application;

import com.selberen.library_base.mvvm.base.BaseRefreshViewModel;

import java.lang.reflect.InvocationTargetException;

import callback.AppUtils;

import app.loadmore.ObservableFactory;

public class BaseErrorRefreshViewModel<R extends ObservableFactory, RLST> extends BaseRefreshViewModel<R, RLST> {

    public BaseErrorRefreshViewModel(Application application) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        super(application);
        this.setApiErrorListener(new AppUtils(1));
    }

}

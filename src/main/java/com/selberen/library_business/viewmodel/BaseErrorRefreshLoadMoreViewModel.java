/*
 * Base view model for refresh-and-load-more screens that installs an AppUtils API error listener
 * built with 0 on construction, so subclasses inherit that error handling. The reflection
 * exceptions are those declared by the superclass constructor.
 */
package com.selberen.library_business.viewmodel;

import android.app.Application;

import com.selberen.library_base.mvvm.base.BaseRefreshLoadMoreViewModel;

import java.lang.reflect.InvocationTargetException;

import callback.AppUtils;

import app.loadmore.ObservableFactory;

public class BaseErrorRefreshLoadMoreViewModel<R extends ObservableFactory, RLST> extends BaseRefreshLoadMoreViewModel<R, RLST> {

    public BaseErrorRefreshLoadMoreViewModel(Application application) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        super(application);
        this.setApiErrorListener(new AppUtils(0));
    }

}

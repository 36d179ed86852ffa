/*
 * Plain base view model that installs an AppUtils API error listener built with 2 on construction,
 * after the superclass constructor has run.
 */
package com.selberen.library_business.viewmodel;

import android.app.Application;

import com.selberen.library_base.mvvm.base.BaseViewModel;

import java.lang.reflect.InvocationTargetException;

import callback.AppUtils;

import app.loadmore.ObservableFactory;

public class BaseErrorViewModel<R extends ObservableFactory> extends BaseViewModel<R> {

    public BaseErrorViewModel(Application application) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        super(application);
        this.setApiErrorListener(new AppUtils(2));
    }

}

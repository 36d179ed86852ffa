/*
 * Supplies the splash screen's data. A skip countdown LiveData is fed by an Rx interval timer, and
 * an advert-state LiveData is exposed for observers. The user-info, system-configuration and
 * client-IP requests are each passed to handleApiDataObserver together with a callback object. The
 * configuration is taken from BookAdapter's static cache when it is present and is loaded
 * otherwise.
 */
package com.selberen.module_splash.ui.activity.splash;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.selberen.library_business.bean.configuration.SystemConfigurationResultBean;
import com.selberen.library_business.viewmodel.BaseErrorViewModel;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.TimeUnit;

import app.callback.ResultObserver;
import callback.AppUtils;

import configuration.BookAdapter;

import source.SystemConfigSource;

import app.user.UserInfoCallback;

public final class SplashViewModel extends BaseErrorViewModel<SplashRepository> {

    public SplashViewModel(Application app) throws IllegalAccessException, InstantiationException,
            NoSuchMethodException, InvocationTargetException {
        super(app);
    }

    /**
     * Holds the remaining seconds as Integer values; they are only set on the main thread.
     */
    private final MutableLiveData skipCountDown = new MutableLiveData();

    /**
     * Exposed for observers; it is never set in this class.
     */
    private final MutableLiveData advertState = new MutableLiveData();

    public final MutableLiveData getSkipCountDown() {
        return this.skipCountDown;
    }

    public final MutableLiveData getAdvertState() {
        return this.advertState;
    }

    /**
     * LiveData.setValue must run on the main thread, which startCountDown ensures with observeOn.
     */
    public final void setCountDown(int countDown) {
        this.skipCountDown.setValue(countDown);
    }

    /**
     * Ticks the skip countdown from seconds down to 0, once a second, on the main thread.
     */
    public final void startCountDown(int seconds) {
        // Emits seconds + 1 ticks starting immediately, so for 3 the ticks are 0..3 and the values
        // set are 3, 2, 1, 0.
        Observable.intervalRange(0, seconds + 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> setCountDown((int) (seconds - tick)));
    }

    public final void getUserInfo() {
        Observable observable = ((SplashRepository) this.getRepository()).getUserInfo();
        this.handleApiDataObserver(observable, new UserInfoCallback(), false, false, false);
    }

    public final void getSystemConfiguration() {
        Observable source;
        // Reuse the cached configuration, otherwise load it
        resolve:
        {
            // Double-checked on the class lock: if the cache is still empty inside the lock, the
            // source loads it and the break skips the cached path.
            if (BookAdapter.systemConfiguration == null) {
                synchronized (BookAdapter.class) {
                    if (BookAdapter.systemConfiguration == null) {
                        source = Observable.create(new SystemConfigSource(4));
                        break resolve;
                    }
                }
            }

            // Reached only when the cache is already filled; the cached bean is emitted as a
            // single item.
            SystemConfigurationResultBean systemConfiguration = BookAdapter.systemConfiguration;
            source = Observable.just(systemConfiguration);
        }

        this.handleApiDataObserver(source, new ResultObserver(16, this), false, false, false);
    }

    public final void updateClientIp() {
        this.handleApiDataObserver(((SplashRepository) this.getRepository()).updateClientIp(), new AppUtils(7), false, false, false);
    }
}

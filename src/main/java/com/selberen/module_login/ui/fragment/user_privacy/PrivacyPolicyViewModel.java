/*
 * Supplies the privacy-policy string to its fragment through the privacyPolicy LiveData.
 * getPrivacyPolicy picks a source, hands it to the base class's handleApiDataObserver, and the
 * success callback copies the bean's privacy-policy field into the LiveData.
 */
package com.selberen.module_login.ui.fragment.user_privacy;

import android.app.Application;

import com.selberen.library_base.mvvm.base.BaseViewModel;

import java.lang.reflect.InvocationTargetException;

import androidx.lifecycle.MutableLiveData;

import com.selberen.library_business.bean.configuration.SystemConfigurationResultBean;

import config.BookAdapter;
import io.reactivex.Observable;
import kotlin.Unit;
import sysconfig.SystemConfigurationSubscriber;

/**
 * 隐私政策视图模型
 */
public final class PrivacyPolicyViewModel extends BaseViewModel<PrivacyPolicyRepository> {

    public static final int $stable = 0;

    /** The privacy-policy address from the system configuration. */
    public final MutableLiveData<String> privacyPolicy = new MutableLiveData<>();

    public PrivacyPolicyViewModel(Application application) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        super(application);
    }

    public final void getPrivacyPolicy() {
        // As the user-protocol page: the cached system configuration once loaded, else a request.
        Observable<SystemConfigurationResultBean> source = BookAdapter.userProtocol == null
                ? Observable.create(new SystemConfigurationSubscriber(4)) : Observable.just(BookAdapter.userProtocol);
        // The same cached configuration bean in BookAdapter.userProtocol serves both pages, and
        // only its privacy-policy field is read here. The lambda returns Unit.INSTANCE because the
        // handler takes a Kotlin function that returns Unit.
        handleApiDataObserver(source, (SystemConfigurationResultBean bean) -> {
            privacyPolicy.setValue(bean.getPrivacyPolicy());
            return Unit.INSTANCE;
        }, true);
    }

}

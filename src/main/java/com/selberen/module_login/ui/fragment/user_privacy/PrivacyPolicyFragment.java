/*
 * Displays the privacy-policy text. On setup it observes the view model's privacyPolicy LiveData
 * and writes each value into the binding's root view, then asks the view model to load the value.
 */
package com.selberen.module_login.ui.fragment.user_privacy;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selberen.library_base.mvvm.base.BaseMvvmFragment;

import app.ui.binding3.SimpleViewBinding;

/**
 * 隐私政策片段
 */
@Route(path = "/login/PrivacyPolicyFragment")
public final class PrivacyPolicyFragment extends BaseMvvmFragment<PrivacyPolicyViewModel, SimpleViewBinding> {

    public PrivacyPolicyFragment() {
        this.pageTag = PrivacyPolicyFragment.class.getSimpleName();
    }

    @Override
    public final int getLayoutRes() {
        return 2131493083;
    }

    /**
     * After the base setup, loads the page and shows it.
     */
    @Override
    public final void initLoadingDialog(Bundle savedInstanceState) {
        super.initLoadingDialog(savedInstanceState);
        // The root view is cast to TextView, so the layout's root must be a TextView or the first
        // delivered value throws ClassCastException.
        getViewModel().privacyPolicy.observe(this, value -> ((android.widget.TextView) getBinding().rootView).setText(value));
        getViewModel().getPrivacyPolicy();
    }

}

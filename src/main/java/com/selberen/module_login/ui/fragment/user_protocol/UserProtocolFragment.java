/*
 * Displays the user-agreement text. On setup it observes the LiveData returned by the view model's
 * getUserProtocol, pushing each value into the binding's root view, then triggers loadUserProtocol
 * to fetch the value.
 */
package com.selberen.module_login.ui.fragment.user_protocol;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selberen.library_base.mvvm.base.BaseMvvmFragment;

import app.ui.binding3.SimpleViewBinding;

/**
 * 用户协议片段
 */
@Route(path = "/login/UserProtocolFragment")
public final class UserProtocolFragment extends BaseMvvmFragment<UserProtocolViewModel, SimpleViewBinding> {

    public UserProtocolFragment() {
        this.pageTag = UserProtocolFragment.class.getSimpleName();
    }

    @Override
    public final int getLayoutRes() {
        return 2131493084;
    }

    /**
     * After the base setup, loads the page and shows it.
     */
    @Override
    public final void initLoadingDialog(Bundle savedInstanceState) {
        super.initLoadingDialog(savedInstanceState);
        // The root view is cast to TextView, so a layout with any other root type fails when the
        // first value arrives.
        getViewModel().getUserProtocol().observe(this, value -> ((android.widget.TextView) getBinding().rootView).setText(value));
        getViewModel().loadUserProtocol();
    }
}

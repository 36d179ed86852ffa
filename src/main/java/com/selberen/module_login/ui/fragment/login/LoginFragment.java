/*
 * A fragment whose only behaviour is returning a fixed value from getLayoutRes.
 */
package com.selberen.module_login.ui.fragment.login;

import com.selberen.library_base.base.BaseFragment;

public final class LoginFragment extends BaseFragment {

    @Override
    public final int getLayoutRes() {
        return 2131493082;
    }

}

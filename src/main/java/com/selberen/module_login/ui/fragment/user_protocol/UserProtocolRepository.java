/*
 * Serves as the repository type parameter for the user-protocol view model and adds nothing to
 * ObservableFactory.
 */
package com.selberen.module_login.ui.fragment.user_protocol;

import app.loadmore.ObservableFactory;

/**
 * 用户协议仓库
 */
public final class UserProtocolRepository extends ObservableFactory {

    public static final int $stable = 0;

    public UserProtocolRepository() {
        super();
    }

}

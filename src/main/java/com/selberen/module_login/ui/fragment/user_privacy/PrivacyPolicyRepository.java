/*
 * Serves as the repository type parameter of PrivacyPolicyViewModel and adds nothing to
 * ObservableFactory.
 */
package com.selberen.module_login.ui.fragment.user_privacy;

import app.loadmore.ObservableFactory;

/**
 * 隐私政策仓库
 */
public final class PrivacyPolicyRepository extends ObservableFactory {

    public static final int $stable = 0;

    public PrivacyPolicyRepository() {
        super();
    }

}

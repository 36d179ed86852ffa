/*
 * Forwards the privacy-policy checkbox state from the login screen into its LoginViewModel.
 */
package app.login.ui;

import com.selberen.module_login.ui.activity.login.LoginActivity;
import com.selberen.module_login.ui.activity.login.LoginViewModel;

import app.nav.CheckListener;

public final class PrivacyCheckListener implements CheckListener {
    public final LoginActivity activity;

    @Override
    public void onCheck(boolean z) {
        // The same value is written both straight into isCheckPrivacyPolicy and through
        // setCheckPrivacyPolicy.
        LoginActivity loginActivity = this.activity;
        ((LoginViewModel) loginActivity.getViewModel()).isCheckPrivacyPolicy = z;
        ((LoginViewModel) loginActivity.getViewModel()).setCheckPrivacyPolicy(z);
    }

    public PrivacyCheckListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}

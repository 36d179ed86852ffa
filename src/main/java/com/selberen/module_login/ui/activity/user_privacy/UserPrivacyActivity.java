/*
 * Shows either the privacy policy or the user agreement in one screen, depending on the boolean
 * extra "is_privacy" in the launching intent. initLoadingDialog reads that flag, sets the header
 * title to match, and replaces the content of R.id.nav_fragment with the matching fragment. If the
 * intent or the extra is missing, the flag stays false and the user-agreement page is shown.
 */
package com.selberen.module_login.ui.activity.user_privacy;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selberen.library_base.base.BaseActivity;
import com.selberen.library_common.ui.view.HeaderBarView;
import com.selberen.module_login.R;
import com.selberen.module_login.ui.fragment.user_privacy.PrivacyPolicyFragment;
import com.selberen.module_login.ui.fragment.user_protocol.UserProtocolFragment;

/**
 * 用户隐私和用户协议界面
 */
@Route(path = "/login/UserPrivacyActivity")
public final class UserPrivacyActivity extends BaseActivity {

    @Override
    public final int getContentLayoutId() {
        return 2131493081;
    }

    @Override
    public final boolean hasHeaderBar() {
        return true;
    }

    public boolean isPrivacy;

    @Override
    public final void initLoadingDialog(Bundle savedInstanceState) {
        super.initLoadingDialog(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null){
            // The extra defaults to false, so a caller must pass true explicitly to open the
            // privacy page; any other launch shows the agreement.
            isPrivacy = intent.getBooleanExtra("is_privacy", false);
        }
        HeaderBarView headerBarView = findViewById(R.id.headerBarView);
        if (this.isPrivacy){
            headerBarView.setTitle("隐私政策");
            getSupportFragmentManager().beginTransaction().replace(R.id.nav_fragment, new PrivacyPolicyFragment()).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.nav_fragment, new UserProtocolFragment()).commit();
            headerBarView.setTitle("用户协议");
        }

    }

}

/*
 * Shows the logged-in user's phone number, with digits masked, on a label inside a data-bound
 * layout, and attaches a click handler to the layout's action button. getCustomView inflates the
 * binding and stores it in the binding field, which both initLoadingDialog and onVisible read, so
 * it must run before either. The number is written at setup and again each time the page becomes
 * visible. Both times this happens only when LoginCache reports a login with a non-empty token and
 * non-null user info.
 */
package com.selberen.module_mine.ui.fragment.setting.bind_phone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.selberen.library_base.base.BaseFragment;
import com.selberen.library_business.bean.user.UserInfoBean;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;

import app.databinding.ActionLabelBinding;

import app.login.LoginCache;

import app.adapter3.ClickDispatcher;

public final class SettingBindPhoneFragment extends BaseFragment {
    public static final int $stable = 0;
    public static final int FLAG = 0;
    /**
     * Assigned in getCustomView; reading it while it is still null throws an
     * uninitialized-property exception.
     */
    public ActionLabelBinding binding;

    public SettingBindPhoneFragment() {
        pageTag = "SettingBindPhoneFragment";
    }

    @Override
    public final void onVisible() {
        isVisibleToUser = true;
        // The number is shown only when logged in, token is non-empty and userInfo is set.
        // Otherwise the label keeps whatever text it had.
        if (LoginCache.loggedIn && !TextUtils.isEmpty(LoginCache.token) && LoginCache.userInfo != null) {
            ActionLabelBinding actionLabelBinding = this.binding;
            if (actionLabelBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                actionLabelBinding = null;
            }
            UserInfoBean.DataBean userInfo = LoginCache.userInfo;
            Intrinsics.checkNotNull(userInfo);
            String phone = userInfo.getPhonenumber();
            // Hide the middle digits of the phone number
            if (phone.length() >= 11) {
                phone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
            }
            actionLabelBinding.label.setText(phone);
        }
    }

    @Override
    public final View getCustomView() {
        LayoutInflater layoutInflater = getLayoutInflater();
        // The layout is inflated without a parent and not attached; its root is returned as this
        // page's view.
        ActionLabelBinding inflate = (ActionLabelBinding) DataBindingUtil.inflate(layoutInflater, 2131493113, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public final void initLoadingDialog(Bundle savedInstanceState) {
        boolean z;
        super.initLoadingDialog(savedInstanceState);
        // This runs the same login check and masking as onVisible, so the label is also filled at
        // first setup.
        if (!LoginCache.loggedIn || TextUtils.isEmpty(LoginCache.token) || LoginCache.userInfo == null) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            ActionLabelBinding actionLabelBinding = this.binding;
            if (actionLabelBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                actionLabelBinding = null;
            }
            UserInfoBean.DataBean userInfo = LoginCache.userInfo;
            Intrinsics.checkNotNull(userInfo);
            String phone = userInfo.getPhonenumber();
            // Hide the middle digits of the phone number
            if (phone.length() >= 11) {
                phone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
            }
            actionLabelBinding.label.setText(phone);
        }
        ActionLabelBinding actionLabelBinding2 = this.binding;
        if (actionLabelBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            actionLabelBinding2 = null;
        }
        // The click listener is attached whatever the login state, so the button responds even
        // when no number is shown.
        actionLabelBinding2.actionButton.setOnClickListener(new ClickDispatcher(8, this));
    }
}

/*
 * Settings screen: a list of panels inside container whose clicks open sub-screens as fragments
 * placed in a host view and pushed on the back stack, hiding the list and submitButton while one
 * is open. When the back stack empties, onBackStackChanged brings the list back, and onUpdate
 * either pops a sub-screen or finishes the activity depending on whether the list is hidden. Login
 * state, meaning loggedIn with a non-blank token and non-null userInfo, controls the login-only
 * panels in initLoadingDialog and submitButton in onResume and onBackStackChanged. One click id
 * opens a confirm-logout dialog.
 */
package com.selberen.module_mine.ui.activity.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManager.OnBackStackChangedListener;

import app.util.ScreenUnits;
import com.selberen.library_base.base.BaseFragment;
import com.selberen.library_base.mvvm.base.BaseMvvmActivity;
import com.selberen.module_mine.ui.fragment.setting.about_us.AboutUsFragment;
import com.selberen.module_mine.ui.fragment.setting.bind_phone.SettingBindPhoneFragment;
import com.selberen.module_mine.ui.fragment.setting.personal_recommend.PersonalRecommendFragment;
import com.selberen.module_mine.ui.fragment.setting.teenager.TeenagerFragment;
import com.selberen.module_mine.ui.fragment.setting.unregister.UnregisterAccountFragment;

import java.util.ArrayList;

import callback.AppUtils;

import kotlin.text.StringsKt;

import app.databinding.ScreenBinding;

import state.LambdaDispatcher;

import app.nav.UpdateCallback;

import app.feedback.ConstantsHolder;

import app.login.LoginCache;

import avatar.MessageDialog;

public final class SettingActivity extends BaseMvvmActivity<SettingViewModel, ScreenBinding> implements UpdateCallback, OnBackStackChangedListener, View.OnClickListener {

    @Override
    public final void initLoadingDialog(Bundle bundle) {
        super.initLoadingDialog(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Registered before any sub-screen can open, so every pop is seen by onBackStackChanged.
        fragmentManager.addOnBackStackChangedListener(this);
        ((ScreenBinding) getBinding()).header.setOnGoBackListener(this);
        ((ScreenBinding) getBinding()).topPanel.setOnClickListener(this);
        ((ScreenBinding) getBinding()).middlePanel.setOnClickListener(this);
        ((ScreenBinding) getBinding()).rightPanel.setOnClickListener(this);
        ((ScreenBinding) getBinding()).footerPanel.setOnClickListener(this);
        ((ScreenBinding) getBinding()).sidePanel.setOnClickListener(this);
        ((ScreenBinding) getBinding()).leftPanel.setOnClickListener(this);
        ((ScreenBinding) getBinding()).bottomPanel.setOnClickListener(this);
        ((ScreenBinding) getBinding()).submitButton.setOnClickListener(this);
        // These panels appear only when logged in with a non-blank token and non-null
        // userInfo.
        AppUtils.setViewsVisible((!LoginCache.loggedIn || StringsKt.isBlank(LoginCache.token) || LoginCache.userInfo == null) ? false : true, ((ScreenBinding) getBinding()).middlePanel, ((ScreenBinding) getBinding()).leftPanel, ((ScreenBinding) getBinding()).divider, ((ScreenBinding) getBinding()).overlay);
        // bottomPanel and spacer are shown whatever the login state.
        AppUtils.setViewsVisible(true, ((ScreenBinding) getBinding()).bottomPanel, ((ScreenBinding) getBinding()).spacer);
    }

    @Override
    public final int getContentLayoutId() {
        return 2131493106;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Ids are matched against fixed resource numbers and each branch returns; an id matching
        // none of them does nothing.
        int id = v.getId();
        if (id == 2131296971) {
            // The bind-phone and teenager screens pass an empty header title, unlike the other
            // sub-screens.
            BaseFragment fragment = new SettingBindPhoneFragment();
            showFragment(fragment, fragment.pageTag, "");
            return;
        }
        if (id == 2131296986) {
            BaseFragment fragment2 = new TeenagerFragment();
            showFragment(fragment2, fragment2.pageTag, "");
            return;
        }
        if (id == 2131296991) {
            int code = ConstantsHolder.code;
            Context context = v.getContext();
            // This panel and the next differ only in the second argument, 1 here and 2 there.
            AppUtils.loadSystemConfiguration(context, 1);
            return;
        }
        if (id == 2131296984) {
            int code = ConstantsHolder.code;
            Context context2 = v.getContext();
            AppUtils.loadSystemConfiguration(context2, 2);
            return;
        }
        if (id == 2131296989) {
            BaseFragment fragment3 = new UnregisterAccountFragment();
            showFragment(fragment3, fragment3.pageTag, "账号注销");
            return;
        }
        if (id == 2131296968) {
            BaseFragment fragment4 = new AboutUsFragment();
            showFragment(fragment4, fragment4.pageTag, "关于我们");
            return;
        }
        if (id == 2131296926) {
            float[] fArr = new float[0];
            // 10 dp is turned into pixels for the dialog's topMargin.
            float margin = ScreenUnits.dpToPx(10.0f);
            LambdaDispatcher onPositiveButtonClickListener = new LambdaDispatcher(23, this);
            MessageDialog messageDialog = new MessageDialog(this, 0);
            messageDialog.title = "提示";
            messageDialog.message = "是否退出登录？";
            // Only the positive listener is set; the negative button just closes the dialog.
            messageDialog.positiveListener = onPositiveButtonClickListener;
            messageDialog.negativeListener = null;
            messageDialog.animationStyle = 2131886854;
            // 17 is Gravity.CENTER, so the dialog sits in the middle of the screen.
            messageDialog.gravity = 17;
            messageDialog.cancelOnTouchOutside = true;
            messageDialog.cancelable = true;
            messageDialog.footerVisible = true;
            messageDialog.negativeText = "取消";
            messageDialog.positiveText = "";
            messageDialog.cornerRadii = fArr;
            // -16777216 is 0xFF000000, opaque black, for the title.
            messageDialog.titleColor = -16777216;
            messageDialog.titleTextSize = 18.0f;
            messageDialog.topMargin = margin;
            messageDialog.transparentStatusBar = false;
            messageDialog.containerBackgroundColor = null;
            messageDialog.dimAmount = 0.5f;
            messageDialog.show();
            return;
        }
        if (id == 2131296983) {
            BaseFragment fragment5 = new PersonalRecommendFragment();
            showFragment(fragment5, fragment5.pageTag, "个性化推荐");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked again on every resume so the button follows login changes made while the
        // activity was in the background.
        boolean z = LoginCache.loggedIn && !StringsKt.isBlank(LoginCache.token) && LoginCache.userInfo != null;
        if (z) {
            ((ScreenBinding) getBinding()).submitButton.setVisibility(0);
        } else {
            ((ScreenBinding) getBinding()).submitButton.setVisibility(8);
        }
    }

    /**
     * Hiding container here is the signal onUpdate reads: a GONE list means a sub-screen is open
     * and back should pop it. For example, after opening one panel the stack holds one entry,
     * container is GONE, and the header shows that panel's title.
     */
    public final void showFragment(BaseFragment newFragment, String tag, String title) {
        ((ScreenBinding) getBinding()).container.setVisibility(8);
        ((ScreenBinding) getBinding()).submitButton.setVisibility(8);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction appCompatActivity = fragmentManager.beginTransaction();
        // The same slide pair serves enter/exit and the pop animations, so going back mirrors
        // opening.
        appCompatActivity.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        // replace removes whatever fragment the host view held, so only one sub-screen is visible
        // at a time.
        appCompatActivity.replace(2131296951, newFragment);
        // Adding to the back stack lets a pop bring the count back to 0, which is what triggers
        // onBackStackChanged to restore the list.
        appCompatActivity.addToBackStack(tag);
        appCompatActivity.commit();
        ((ScreenBinding) getBinding()).header.setTitle(title);
    }

    /**
     * Back from a panel: once the back stack is empty the settings list shows again, with its title and the
     * logout button as onResume sets it.
     */
    @Override
    public final void onBackStackChanged() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            ((ScreenBinding) getBinding()).container.setVisibility(0);
            ((ScreenBinding) getBinding()).header.setTitle("设置");
            boolean loggedIn = LoginCache.loggedIn && !StringsKt.isBlank(LoginCache.token) && LoginCache.userInfo != null;
            ((ScreenBinding) getBinding()).submitButton.setVisibility(loggedIn ? 0 : 8);
        }
    }

    @Override
    public final void onUpdate() {
        // 8 is View.GONE, set only by showFragment. Opening one panel then pressing back pops to a
        // count of 0 and the list returns; with the list visible the activity finishes.
        if (((ScreenBinding) getBinding()).container.getVisibility() == 8) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // popBackStack is asynchronous; the list is restored later, by onBackStackChanged.
            fragmentManager.popBackStack();
            return;
        }
        finish();
    }
}

/*
 * Runs the splash screen: it makes the window full screen, gates on privacy consent, sets up
 * third-party SDKs and then routes to the next screen. initLoadingDialog reads the stored consent
 * and either shows PrivacyDialog or calls initSdks. initSdks sets up WeChat, Bugly crash reporting
 * and Umeng, refreshes a logged-in user, requests the system configuration and starts a 3-second
 * countdown. Two SplashSkipAction instances observe the countdown and advert state, and
 * navigateToMain picks teenager mode or the main screen and then finishes.
 */
package com.selberen.module_splash.ui.activity.splash;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.view.DisplayCutout;

import com.selberen.library_base.mvvm.base.BaseMvvmActivity;
import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.module_splash.R;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.internal.CancelAdapt;

import app.device.PreferenceUtils;

import android.text.TextUtils;

import splashscreen.Android12Helper;
import splashscreen.LegacyHelper;

import binding.ActivitySplashBinding;

import action.LambdaDispatcher;

import Diagnostics.Logger2;

import AppContext.GridConfig;

import app.util2.ReaderCache;

import app.login.LoginCache;

import app.privacy.PrivacyDialog;

import app.adapter3.ClickDispatcher;

import app.user.SplashSkipAction;

import adapter.FunctionObserver;

import app.config.AppConfig;

import com.alibaba.android.arouter.launcher.ARouter;

public final class SplashActivity extends BaseMvvmActivity<SplashViewModel, ActivitySplashBinding> implements CancelAdapt {

    /**
     * Set to 0 by the static initializer at the end of the class.
     */
    public static final int startDelay;
    /**
     * Kept as the inverse of privacyAgreed once initLoadingDialog has run.
     */
    public boolean showPrivacy = true;
    /**
     * Set in onStop; onResume acts only after the activity has been stopped once.
     */
    public boolean wasStopped = false;
    public boolean privacyAgreed = false;
    public boolean viewModelReady = false;
    /**
     * Set by initSdks before the configuration request and countdown start; onResume navigates
     * only while it is still false.
     */
    public boolean initialized = false;

    @Override
    public final int getContentLayoutId() {
        return R.layout.splash_activity_splash;
    }

    @Override
    public final boolean isWebPage() {
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        int fragmentLevel = Logger2.DEBUG_LEVEL;

        // The binding is still read after super.onDestroy so the views held in the container can
        // be removed.
        FrameLayout container = (FrameLayout) ((ActivitySplashBinding) getBinding()).contentBinding.container;
        container.removeAllViews();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // All four conditions must hold: back from a stop, consent given, viewModelReady set and
        // initialized still false.
        if (this.wasStopped) {
            if (this.privacyAgreed) {
                if (this.viewModelReady && !this.initialized) {
                    this.navigateToMain();
                }
            }
        }

    }

    @Override
    public final void onStop() {
        super.onStop();
        this.wasStopped = true;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        (Build.VERSION.SDK_INT >= 31 ? new Android12Helper(this) : new LegacyHelper(this)).setup();
        super.initView(savedInstanceState);
    }

    public final void initSdks() {
        String wx_appid = this.getApplication().getResources().getString(com.selberen.library_business.R.string.wx_appid);
        wechat.WxApiHolder.wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this, wx_appid, true);
        wechat.WxApiHolder.wxApi.registerApp(wx_appid);
        GridConfig preferenceUtils = GridConfig.instance;
        String channelReal = ReaderCache.channel(preferenceUtils.getContext());
        CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(preferenceUtils.getContext());
        userStrategy.setAppChannel(channelReal);
        String deviceModel = "";
        try {
            // Gives, e.g., "Brand Model"; if reading it throws, "unknow" is reported instead.
            deviceModel = android.os.Build.BRAND + " " + Build.MODEL;
        } catch (Exception e) {
            e.printStackTrace();
            deviceModel = "unknow";
        }

        userStrategy.setDeviceModel(deviceModel);
        CrashReport.initCrashReport(this, this.getResources().getString(2131820970), false, userStrategy);
        UMConfigure.init(this, this.getResources().getString(2131821230), channelReal, 1, "");
        // Refresh the user only for a logged-in session with stored data
        if (LoginCache.loggedIn && !TextUtils.isEmpty(LoginCache.token) && LoginCache.userInfo != null) {
            ((SplashViewModel) this.getViewModel()).updateClientIp();
            ((SplashViewModel) this.getViewModel()).getUserInfo();
        }

        String ylh_appid = this.getResources().getString(com.selberen.library_business.R.string.advert_appid);
        // Set before the requests below, so a later onResume no longer navigates on its own.
        this.initialized = true;
        ((SplashViewModel) this.getViewModel()).getSystemConfiguration();
        ((SplashViewModel) this.getViewModel()).startCountDown(3);
    }

    @Override
    public final void initLoadingDialog(Bundle savedInstanceState) {
        super.initLoadingDialog(savedInstanceState);
        int version = Build.VERSION.SDK_INT;
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        // Immersive sticky full screen with hidden status and navigation bars
        decorView.setSystemUiVisibility(5894);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // On API 28 and above, the window is allowed to draw into short-edge display cutouts.
        if (version >= 28) {
            DisplayCutout.useShortEdges(layoutParams);
            this.getWindow().setAttributes(layoutParams);
        }

        // The value is stored under "splash"/"isAgreen" with a default of -1, and only a stored 1
        // counts as agreement, so a fresh install shows the dialog.
        privacyAgreed = PreferenceUtils.getInt(-1, "splash", "isAgreen") == 1;
        showPrivacy = !privacyAgreed;
        if (!privacyAgreed) {
            // Global density is converted before the dialog is shown, because this activity opts
            // out of per-activity adaptation through CancelAdapt.
            AutoSize.autoConvertDensityOfGlobal(this);
            (new PrivacyDialog(this, new LambdaDispatcher(27, this))).show();
        } else {
            this.initSdks();
        }

        ((CustomContainerLayout) ((ActivitySplashBinding) this.getBinding()).contentBinding.skipLayout).setOnClickListener(new ClickDispatcher(9, this));
        ((SplashViewModel) this.getViewModel()).getSkipCountDown().observe(this, new FunctionObserver(1, new SplashSkipAction(this, 0)));
        ((SplashViewModel) this.getViewModel()).getAdvertState().observe(this, new FunctionObserver(1, new SplashSkipAction(this, 1)));
    }

    public final void navigateToMain() {
        // When AppConfig.sEnabled is true, the user goes to "/mine/TeenagerModeActivity" instead
        // of "/main/MainActivity".
        if (AppConfig.sEnabled) {
            ARouter.getInstance();
            ARouter.getInstance().build("/mine/TeenagerModeActivity").navigation();
        } else {
            ARouter.getInstance();
            ARouter.getInstance().build("/main/MainActivity").navigation();
        }

        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        this.finish();
    }

    static {
        startDelay = 0;
    }
}

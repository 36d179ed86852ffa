/*
 * Launches SplashActivity the way the launcher does and follows it through consent, start-up work
 * and routing. launch writes the consent flag before building the activity, so each test chooses
 * whether the consent dialog appears. nextStarted reads the next intent recorded on the
 * application and returns its class name. Tests that change static state, such as
 * AppConfig.sEnabled or LoginCache, set it before launch, and the teenager test restores it in
 * finally.
 */
package com.selberen.module_splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selberen.library_business.bean.user.UserInfoBean;
import com.selberen.library_network.bean.BaseStringDataBean;
import com.selberen.module_main.ui.activity.main.MainActivity;
import com.selberen.module_mine.ui.activity.teenager.mode.TeenagerModeActivity;
import com.selberen.module_splash.ui.activity.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config.AppConfig;
import app.launch.TestApp;
import app.login.LoginCache;
import auth.LoginFlatMapper;
import configuration.BookAdapter;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubs.server.BackendServer;

/** The launcher screen: privacy consent, start-up work, skip and countdown on to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private static SplashActivity launch(boolean agreed) {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the activity sees the value when it is created. 1 stands
        // for agreed and 0 for not agreed.
        app.getSharedPreferences("splash", 0).edit().putInt("isAgreen", agreed ? 1 : 0).commit();
        // A MAIN action with the LAUNCHER category, limited to this package, matches the intent
        // the home screen uses to start the app.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, main).setup().get();
    }

    private static String nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Returns null when nothing was started, so a failed assertEquals reports null instead of
        // throwing a NullPointerException.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstRunShowsConsentAndAgreeingStoresItAndStartsUp() throws Exception {
        TestApp.start();
        launch(false);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.privacy_tv_agree).performClick();
        // Reading with a default of -1 tells a missing key apart from a stored 0.
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("splash", 0).getInt("isAgreen", -1));
        // systemConfiguration turns non-null only after start-up work has fetched it, so this
        // waits for consent to have started that work.
        TestApp.idleUntil(() -> BookAdapter.systemConfiguration != null);
        assertEquals(0, ShadowToast.shownToastCount());   // the SDKs start without a complaint
    }

    @Test
    public void refusingConsentClosesTheAppWithoutStoringIt() throws Exception {
        TestApp.start();
        SplashActivity splash = launch(false);
        ShadowDialog.getLatestDialog().findViewById(R.id.privacy_tv_refuse).performClick();
        assertTrue(splash.isFinishing());
        // Refusing leaves the 0 that launch wrote, so the key is neither changed nor removed.
        assertEquals(0, RuntimeEnvironment.getApplication().getSharedPreferences("splash", 0).getInt("isAgreen", -1));
    }

    @Test
    public void loggedInUserIsRefreshedFromTheServer() throws Exception {
        BackendServer server = TestApp.start();
        OkHttpClient http = new OkHttpClient();
        // The number is nanoTime modulo 10^8, zero-padded to eight digits after 139; for example,
        // 12345 gives 13900012345. This makes repeats across tests unlikely.
        String phone = String.format("139%08d", System.nanoTime() % 100_000_000L);
        http.newCall(new Request.Builder().url(server.baseUrl() + "api/sendVerifyCode/" + phone).build()).execute().close();
        String reply = http.newCall(new Request.Builder()
                .url(server.baseUrl() + "api/login/" + phone + "/" + server.lastSmsCode(phone)).build()).execute().body().string();
        // LoginFlatMapper stores the token from the login reply the way the app does. userInfo is
        // then replaced with an empty bean, so only the splash's refresh can fill in its id.
        new LoginFlatMapper(0, null).apply(new Gson().fromJson(reply, BaseStringDataBean.class));
        LoginCache.userInfo = new UserInfoBean.DataBean();
        launch(true);
        // Passes once the cached id equals the user id the backend holds for the stored token.
        TestApp.idleUntil(() -> LoginCache.userInfo.getId() == server.userIdForToken(LoginCache.token));
    }

    @Test
    public void skipOpensTheMainScreenAndTheCountdownTicks() throws Exception {
        TestApp.start();
        SplashActivity splash = launch(true);
        // Waits until the skip label's countdown shows a value ending in 2, which proves it ticks,
        // before clicking skip.
        TestApp.idleUntil(() -> ((TextView) splash.findViewById(R.id.tv_skip)).getText().toString().endsWith("2"));
        splash.findViewById(R.id.skip_layout).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertTrue(splash.isFinishing());
    }

    /** Teenager mode on, as its screen's confirm button leaves it: the splash routes there instead. */
    @Test
    public void teenagerModeRoutesToItsScreen() throws Exception {
        TestApp.start();
        // The static is set inside try and cleared in finally, so later tests in the same run
        // start with the mode off even if the assertion fails.
        AppConfig.sEnabled = true;
        try {
            launch(true).findViewById(R.id.skip_layout).performClick();
            assertEquals(TeenagerModeActivity.class.getName(), nextStarted());
        } finally {
            AppConfig.sEnabled = false;
        }
    }

    @Test
    public void countdownEndOpensTheMainScreen() throws Exception {
        TestApp.start();
        launch(true);
        // With no skip, the countdown alone must start MainActivity before idleUntil gives up.
        TestApp.idleUntil(() -> MainActivity.class.getName().equals(nextStarted()));
    }
}

/*
 * Logs a fresh user in over HTTP against the server that TestApp.start returns, then writes the
 * same state the app's login writes: LoginCache fields, the login preferences and the saved user
 * info. phone and weChat differ only in how they obtain a token. Both reset the toast throttle
 * first, then pass the reply to as, which fetches the user info with call.
 */
package com.selberen.module_mine.ui.activity.setting;

import com.google.gson.Gson;
import com.selberen.library_business.bean.user.UserInfoBean;
import com.selberen.library_network.bean.BaseStringDataBean;

import app.device.PreferenceUtils;
import app.launch.TestApp;
import app.login.ActivityVipRechargeBinding;
import app.login.LoginCache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubs.server.BackendServer;

/** Signs a fresh user in through the backend stand-in and keeps what the app's login keeps. */
public final class SignIn {
    /**
     * The counter is shared by every test in the run, so each phone number and code differs. phone
     * pads it to four digits, so 100 gives 13912340100.
     */
    private static int next = 100;

    private SignIn() {
    }

    /** A new phone user; returns the number. */
    public static String phone() throws Exception {
        BackendServer server = TestApp.start();
        freshToasts();
        String phone = "1391234" + String.format("%04d", next++);
        // The code has to be requested first so that lastSmsCode has a value for this number when
        // the login path is built.
        call(server, "api/sendVerifyCode/" + phone, null);
        as(server, call(server, "api/login/" + phone + "/" + server.lastSmsCode(phone), null));
        return phone;
    }

    /** A new WeChat user; returns the WeChat code it signed in with. */
    public static String weChat() throws Exception {
        freshToasts();
        // System.nanoTime keeps the code distinct across runs as well as within one, where next
        // alone would repeat.
        String code = "wx-settings-" + next++ + "-" + System.nanoTime();
        as(TestApp.start(), call(TestApp.start(), "api/wxlogin/" + code, null));
        return code;
    }

    /** The app shows one text once in 3 s, over the whole run: a test starts with that window over. */
    public static void freshToasts() {
        app.toast.ToastGuard.lastTime = 0L;
    }

    /**
     * answer is the login reply whose data field is the token. That token is stored, then sent as
     * the token header to fetch the user info that saveUserInfo keeps.
     */
    private static void as(BackendServer server, String answer) throws Exception {
        String token = new Gson().fromJson(answer, BaseStringDataBean.class).getData();
        LoginCache.loggedIn = true;
        LoginCache.token = token;
        PreferenceUtils.putInt(1, "login", "is_login");
        PreferenceUtils.putString("login", "login_token", token);
        String info = call(server, "api/token/getUserInfoByToken", token);
        ActivityVipRechargeBinding.saveUserInfo(new Gson().fromJson(info, UserInfoBean.class).getData());
    }

    private static String call(BackendServer server, String path, String token) throws Exception {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path);
        if (token != null) {
            request.header("token", token);
        }
        // The call is synchronous and returns the whole body as a string. A failed request throws,
        // which fails the calling test.
        return new OkHttpClient().newCall(request.build()).execute().body().string();
    }
}

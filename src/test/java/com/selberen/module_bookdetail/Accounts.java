/*
 * Test helpers that create users on the BackendServer over plain HTTP. token() registers a new
 * phone number and gets a token without touching app state. login() then runs that token through
 * LoginFlatMapper and saveUserInfo, the way the login screen does, so LoginCache holds a logged-in
 * user. payVip, call and shelf set up or read server state directly. logout() clears LoginCache so
 * the next test starts as a guest.
 */
package com.selberen.module_bookdetail;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selberen.library_business.bean.user.UserInfoBean;
import com.selberen.library_network.bean.BaseStringDataBean;

import java.util.concurrent.atomic.AtomicInteger;

import app.api.ApiHolder;
import app.launch.TestApp;
import app.login.ActivityVipRechargeBinding;
import app.login.LoginCache;
import auth.LoginFlatMapper;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubs.server.BackendServer;

/** Log-in as the login screen does it (server code, then LoginFlatMapper and saveUserInfo), and raw calls for setup. */
public final class Accounts {
    /**
     * A counter shared by every token() call in the JVM, so each call gets a new phone number. The
     * first call uses 1001, giving "13900011001".
     */
    private static final AtomicInteger PHONE = new AtomicInteger(1000);
    private static final OkHttpClient HTTP = new OkHttpClient();

    private Accounts() {
    }

    /** A fresh user's token from the server alone (the app stays as it is). */
    public static String token() throws Exception {
        BackendServer server = TestApp.start();
        // Requesting a verify code makes the server record one for this phone. lastSmsCode reads
        // it back so the login call can pass it.
        String phone = "1390001" + PHONE.incrementAndGet();
        call(null, "api/sendVerifyCode/" + phone, null);
        return new Gson().fromJson(call(null, "api/login/" + phone + "/" + server.lastSmsCode(phone), null), BaseStringDataBean.class).getData();
    }

    /** Logs a fresh user in and returns its token. */
    @SuppressWarnings("unchecked")
    public static String login() throws Exception {
        BaseStringDataBean bean = new BaseStringDataBean();
        bean.setData(token());
        // LoginFlatMapper.apply returns an Observable, which is cast here. blockingFirst waits for
        // the user info it fetches with the token.
        UserInfoBean info = ((Observable<UserInfoBean>) new LoginFlatMapper(0, null).apply(bean)).blockingFirst();
        ActivityVipRechargeBinding.saveUserInfo(info.getData());
        return bean.getData();
    }

    /** Buys a month of VIP for the token's user and has the order marked paid; returns the user's token. */
    public static String payVip(String token) throws Exception {
        // Uses the first entry of openVipList. Its ordinaryId is the price id passed when creating
        // the Alipay order.
        JsonObject price = JsonParser.parseString(call(null, "api/getVipRechargePriceList", null)).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("openVipList").get(0).getAsJsonObject();
        int order = JsonParser.parseString(call(token, "api/token/createVipRechargeOrderAlipay/" + price.get("ordinaryId").getAsInt(), null))
                .getAsJsonObject().getAsJsonObject("data").get("orderId").getAsInt();
        // If the server cannot mark the order paid, setup fails here rather than later inside a
        // VIP assertion.
        if (!TestApp.start().markOrderPaid(order)) {
            throw new IllegalStateException("order " + order + " not paid");
        }
        return token;
    }

    /** Reads the logged-in user's info again, as the app does on its user-info refresh. */
    public static void refreshUserInfo() {
        ActivityVipRechargeBinding.saveUserInfo(ApiHolder.getApi().getUserInfoByToken().blockingFirst().getData());
    }

    /**
     * Resets every LoginCache field that login fills in. Tests then query local tables with user
     * id 0, as a guest.
     */
    public static void logout() {
        LoginCache.loggedIn = false;
        LoginCache.token = "";
        LoginCache.userInfo = null;
        LoginCache.userId = 0;
        LoginCache.vipExpireTime = 0L;
    }

    /** A GET (body null) or JSON POST to the stand-in, with the token header when given. */
    public static String call(String token, String path, String body) throws Exception {
        Request.Builder r = new Request.Builder().url(TestApp.start().baseUrl() + path);
        if (token != null) {
            r.header("token", token);
        }
        if (body != null) {
            r.post(RequestBody.create(body, MediaType.get("application/json")));
        }
        // OkHttp does not throw on an error status. Whatever body the server returns is handed
        // back as text for the caller to parse.
        return HTTP.newCall(r.build()).execute().body().string();
    }

    /** The server's copy of a user's shelf. */
    public static java.util.List<Integer> shelf(int userId) {
        // Wraps the checked exception so this can be called inside idleUntil lambdas.
        try {
            return TestApp.start().shelfOf(userId);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

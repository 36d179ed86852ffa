/*
 * Exercises the login module under Robolectric against the stub BackendServer: phone plus SMS
 * code, the privacy tick that gates login, the agreement and privacy pages, a WeChat auth reply
 * and the client-IP report after a logged-in start. openLogin builds each login screen and records
 * its controller in the static opened list, and closeLoginScreens destroys them all after every
 * test. Outcomes are checked in LoginCache and in the "login" and "splash" SharedPreferences. The
 * tests also write those preferences directly to set up each case.
 */
package com.selberen.module_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import app.launch.TestApp;
import app.login.LoginCache;
import app.ui.binding3.FormItemBinding;

import com.selberen.module_login.ui.activity.login.LoginActivity;
import com.selberen.module_login.ui.activity.user_privacy.UserPrivacyActivity;
import com.selberen.module_splash.ui.activity.splash.SplashActivity;
import com.prirevio.read.wxapi.WXEntryActivity;
import com.selberen.module_mine.MineTest;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;

/** Login by phone and SMS code or by WeChat, the privacy checkbox and its agreement pages, the client-IP report. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Prefixes "139" to eight zero-padded digits of the microsecond clock modulo 100,000,000; a
     * remainder of 4321 gives "13900004321". Each run thus uses an 11-digit number the server has
     * most likely not seen, so older SMS codes for it do not interfere.
     */
    private static String freshPhone() {
        return "139" + String.format("%08d", (System.nanoTime() / 1000) % 100_000_000L);
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Login screens opened by a test; destroyed after it, so an old one does not answer a later test's WeChat reply. */
    private static final List<ActivityController<LoginActivity>> opened = new ArrayList<>();

    /**
     * The list is static, so without this every screen would stay open into the next test; destroy
     * runs first, then the list is emptied.
     */
    @After
    public void closeLoginScreens() {
        opened.forEach(ActivityController::destroy);
        opened.clear();
    }

    private static LoginActivity openLogin(boolean ticked) {
        // The tick is reset before the screen is built, so the checkbox starts unticked and a
        // single click ticks it. commit, not apply, writes the value before the build.
        prefs("login").edit().putBoolean("checkPrivacyPolicy", false).commit();
        opened.add(Robolectric.buildActivity(LoginActivity.class).setup());
        // The controller just added is the last one in the list.
        LoginActivity login = opened.get(opened.size() - 1).get();
        if (ticked) {
            ((FormItemBinding) login.getBinding()).checkBox.performClick();
        }
        return login;
    }

    @Test
    public void phoneAndSmsCodeLogIn() throws Exception {
        BackendServer server = TestApp.start();
        LoginActivity login = openLogin(true);
        FormItemBinding form = (FormItemBinding) login.getBinding();
        String phone = freshPhone();
        form.firstEditText.setText(phone);
        form.titleText.performClick();
        // Tapping the title text requests the code; the wait ends only when the server holds a
        // code for this number and the label has switched to its resend text.
        TestApp.idleUntil(() -> server.lastSmsCode(phone) != null && form.titleText.getText().toString().startsWith("重新获取"));
        // The code typed here is always wrong: "1111" if the server sent "0000", otherwise "0000".
        form.secondEditText.setText("0000".equals(server.lastSmsCode(phone)) ? "1111" : "0000");
        // The logged-out state is forced in both LoginCache and "is_login", so the assertions
        // after the wrong code show that neither changed.
        LoginCache.loggedIn = false;   // as after a logout
        prefs("login").edit().putInt("is_login", 0).commit();
        form.button.performClick();   // a wrong code is refused with the server's message
        TestApp.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing() || LoginCache.loggedIn);
        assertEquals(0, prefs("login").getInt("is_login", 0));
        // Now the real code is entered; success closes the screen, which is why isFinishing is
        // polled.
        form.secondEditText.setText(server.lastSmsCode(phone));
        form.button.performClick();
        TestApp.idleUntil(login::isFinishing);
        assertEquals(phone, LoginCache.userInfo.getPhonenumber());
        assertEquals(1, prefs("login").getInt("is_login", 0));
        // The token stored in preferences must map on the server to the same user id that
        // LoginCache holds.
        assertEquals(server.userIdForToken(prefs("login").getString("login_token", "")), LoginCache.userInfo.getId());
        assertTrue(prefs("login").getString("user_info", "").contains(phone));
    }

    @Test
    public void loginNeedsTheTickAndAWellFormedNumber() throws Exception {
        TestApp.start();
        LoginActivity login = openLogin(false);
        FormItemBinding form = (FormItemBinding) login.getBinding();
        form.firstEditText.setText("13900000000");
        form.secondEditText.setText("1234");
        // Number and code are well formed but the box is unticked, so the agreement toast is
        // expected; idling the main looper lets the queued toast show.
        form.button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先阅读并同意《用户协议》与《隐私政策》", ShadowToast.getTextOfLatestToast());
        // Ticking writes "checkPrivacyPolicy" at once, without idling.
        form.checkBox.performClick();
        assertTrue(prefs("login").getBoolean("checkPrivacyPolicy", false));
        // A number starting with "129" is refused even though it has eleven digits, and the screen
        // stays open.
        form.firstEditText.setText("12900000000");
        form.button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(login.getString(R.string.login_input_error_phone_number), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void agreementLinkOpensTheUserProtocolPage() throws Exception {
        BackendServer server = TestApp.start();
        LoginActivity login = openLogin(false);
        TextView footer = ((FormItemBinding) login.getBinding()).footerText;
        Spanned text = (Spanned) footer.getText();
        // The footer text carries clickable spans, and the first is the user agreement link.
        // Calling onClick directly starts a page whose url extra is the server base url plus the
        // protocol path.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(footer);
        TestApp.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent web = shadowOf(login).getNextStartedActivity();
        assertEquals(server.baseUrl() + "static/pages/user_protocol.html", web.getStringExtra("url"));
    }

    @Test
    public void privacyPageShowsThePolicy() throws Exception {
        BackendServer server = TestApp.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserPrivacyActivity.class).putExtra("is_privacy", true);
        UserPrivacyActivity page = Robolectric.buildActivity(UserPrivacyActivity.class, intent).setup().get();
        TextView text = page.findViewById(R.id.scroll_text_alt_tv);
        // The policy text arrives after setup, so the view is polled until it is non-empty; the
        // null check keeps the poll from throwing if no view has that id.
        TestApp.idleUntil(() -> text != null && text.getText().length() > 0);
        assertTrue(text.getText().toString().contains("privacy_policy"));
    }

    @Test
    public void weChatReplyLogsIn() throws Exception {
        TestApp.start();
        // The splash agreement flag is set to 1 and SplashActivity is built before the login
        // screen, the same start-up that startLoggedInReportsTheClientIp uses.
        prefs("splash").edit().putInt("isAgreen", 1).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        LoginActivity login = openLogin(true);
        ((FormItemBinding) login.getBinding()).rightImage.performClick();

        // A SendAuth.Resp with a unique code is packed into extras. The intent around it is shaped
        // like a reply from the WeChat app, with the app id read from resources inside the message
        // content.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-" + System.nanoTime();
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=" + login.getString(com.selberen.library_business.R.string.wx_appid);
        Intent reply = new Intent(login, WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x28000000)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x28000000, "com.tencent.mm"));
        // WXEntryActivity finishes as soon as it handles the reply. The login screen opened above
        // then closes, and the user is recorded with registered source 2.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, reply).setup().get().isFinishing());
        TestApp.idleUntil(login::isFinishing);
        assertEquals(2, LoginCache.userInfo.getRegisteredSource());
    }

    @Test
    public void startLoggedInReportsTheClientIp() throws Exception {
        BackendServer server = TestApp.start();
        int userId = MineTest.logIn(server);
        prefs("splash").edit().putInt("isAgreen", 1).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestApp.idleUntil(() -> "127.0.0.1".equals(server.clientIpOf(userId)));
    }
}

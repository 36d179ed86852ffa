/*
 * Covers writing an account off. open marks the splash terms accepted, opens the settings'
 * unregister panel, clicks its cancelButton and builds UnRegisterAccountActivity from the intent
 * that click starts. A phone user must enter their own number, request a code and type the code
 * the backend issued. A weChat user only confirms, and the screen is handed an AuthEvent directly.
 * Each test then checks that the backend no longer maps the old token to a user and that the local
 * login is cleared.
 */
package com.selberen.module_mine.ui.activity.unregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.databinding.EditFormBinding;
import app.device.PreferenceUtils;
import app.launch.TestApp;
import app.login.LoginCache;
import com.selberen.module_mine.ui.activity.setting.SettingActivity;
import com.selberen.module_mine.ui.activity.setting.SignIn;

import event.AuthEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;

/** Writing the account off, from the settings' unregister panel. */
@RunWith(RobolectricTestRunner.class)
public class UnregisterAccountTest {

    /** Opens the write-off screen as the panel's button does, for a user who accepted the splash terms. */
    private static UnRegisterAccountActivity open() {
        PreferenceUtils.putInt(1, "splash", "isAgreen");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Clicking the panel shows its controls. The write-off screen is then built from the
        // intent cancelButton starts, so it receives the same extras as in the app.
        settings.findViewById(2131296989).performClick();
        ShadowLooper.idleMainLooper();
        settings.findViewById(com.prirevio.read.R.id.cancelButton).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        return Robolectric.buildActivity(UnRegisterAccountActivity.class, next).setup().get();
    }

    @Test
    public void phoneUserWritesOffWithACodeAndIsLoggedOut() throws Exception {
        String phone = SignIn.phone();
        // The token is saved before the write-off clears the login state, because it is needed
        // afterwards to query the backend.
        String token = LoginCache.token;
        BackendServer server = TestApp.start();
        UnRegisterAccountActivity screen = open();
        EditFormBinding form = screen.getBinding();
        form.emailInput.setText(phone);
        form.hintText.performClick();
        // The success toast appears only once the backend has issued a code, so lastSmsCode can be
        // read right after.
        TestApp.idleUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        form.passwordInput.setText(server.lastSmsCode(phone));
        form.confirmButton.performClick();
        TestApp.idleUntil(screen::isFinishing);
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        // -1 is what userIdForToken gives for a token that maps to no user, here the old token
        // after the write-off.
        assertEquals(-1, server.userIdForToken(token));
        assertFalse(LoginCache.loggedIn);
        assertEquals("", PreferenceUtils.getStringPref("login", "login_token"));
    }

    @Test
    public void anotherNumberThanTheUsersIsRefused() throws Exception {
        SignIn.phone();
        UnRegisterAccountActivity screen = open();
        // A number other than the signed-in user's is refused on the device: the toast shows and
        // the backend never records a code for that number.
        screen.getBinding().emailInput.setText("13600000001");
        screen.getBinding().hintText.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("原手机号码不正确", ShadowToast.getTextOfLatestToast());
        assertNull(TestApp.start().lastSmsCode("13600000001"));
    }

    @Test
    public void weChatUserWritesOffWithWeChatsAnswer() throws Exception {
        String code = SignIn.weChat();
        String token = LoginCache.token;
        UnRegisterAccountActivity screen = open();
        // A weChat user has no phone code to enter, so the form panel stays hidden and only the
        // button panel shows.
        assertEquals(View.GONE, screen.getBinding().formPanel.getVisibility());
        assertEquals(View.VISIBLE, screen.getBinding().buttonPanel.getVisibility());
        screen.getBinding().confirmButton.performClick();
        // WeChat's answer, as the bus hands WXEntryActivity's event to this screen (a run's bus still holds
        // other tests' screens, which a new process would not have)
        screen.onWXLoginResp(new AuthEvent(0, code));
        TestApp.idleUntil(screen::isFinishing);
        assertEquals(-1, TestApp.start().userIdForToken(token));
        assertFalse(LoginCache.loggedIn);
    }
}

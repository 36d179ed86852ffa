/*
 * Tests changing the bound phone from SettingActivity. bindPanel builds settings, clicks an entry
 * by its numeric id and idles so the panel shows. SignIn.phone signs in a phone user and returns
 * the number used as the old one, while SignIn.weChat signs in a WeChat user. The tests check the
 * masked number, the intent carrying "is_change", the code sent to the new number, and the two
 * refusals.
 */
package com.selberen.module_mine.ui.activity.bind_phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.databinding.FormBinding;
import app.launch.TestApp;
import app.login.LoginCache;
import com.selberen.module_mine.ui.activity.setting.SettingActivity;
import com.selberen.module_mine.ui.activity.setting.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;

/** Changing the bound phone from the settings' bind-phone panel. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    private static SettingActivity bindPanel() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(2131296971).performClick();
        ShadowLooper.idleMainLooper();
        return settings;
    }

    @Test
    public void phoneUserChangesTheNumberWithACodeSentToTheNewOne() throws Exception {
        String old = SignIn.phone();
        BackendServer server = TestApp.start();
        SettingActivity settings = bindPanel();
        // The number is shown with its first three and last four digits around four stars;
        // "13912345678" shows as "139****5678".
        assertEquals(old.substring(0, 3) + "****" + old.substring(7), ((TextView) settings.findViewById(2131297008)).getText().toString());
        settings.findViewById(2131296927).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("is_change", false));
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, next).setup().get();
        FormBinding form = bind.getBinding();
        // The new number keeps the old one's last four digits after "1370000", so "13912345678"
        // gives "13700005678".
        String fresh = "1370000" + old.substring(7);
        form.firstInput.setText(old);
        form.secondInput.setText(fresh);
        // The code goes to the new number entered second, and the wait ends when the server holds
        // a code for it.
        form.titleText.performClick();
        TestApp.idleUntil(() -> server.lastSmsCode(fresh) != null);
        form.thirdInput.setText(server.lastSmsCode(fresh));
        form.actionButton.performClick();
        TestApp.idleUntil(bind::isFinishing);
        assertEquals("换绑成功", ShadowToast.getTextOfLatestToast());
        // Confirming finishes the screen with the success toast and leaves the new number in
        // LoginCache.
        assertEquals(fresh, LoginCache.userInfo.getPhonenumber());
    }

    @Test
    public void wrongOldNumberSendsNoCode() throws Exception {
        String old = SignIn.phone();
        // The screen is built directly with "is_change" true, without going through settings.
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class,
                new Intent().putExtra("is_change", true)).setup().get();
        String fresh = "1370001" + old.substring(7);
        // An old number that differs from the user's is refused with a toast. The null code for
        // the new number, read through the server handle that TestApp.start returns, shows that
        // none was sent.
        bind.getBinding().firstInput.setText("13600000000");
        bind.getBinding().secondInput.setText(fresh);
        bind.getBinding().titleText.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("原手机号码不正确", ShadowToast.getTextOfLatestToast());
        assertNull(TestApp.start().lastSmsCode(fresh));
    }

    @Test
    public void weChatUserMayNotChangeThePhone() throws Exception {
        // For a WeChat user the change entry shows a refusal toast and starts no activity.
        SignIn.weChat();
        SettingActivity settings = bindPanel();
        settings.findViewById(2131296927).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("微信登录不能修改绑定手机", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }
}

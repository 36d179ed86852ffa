/*
 * Drives SettingActivity under Robolectric through its panels, all of which replace the list on
 * the same screen. open builds the activity and may click one panel by its view id. title reads
 * the header text that the assertions compare. Tests that need a signed-in user call SignIn.phone
 * first; the others only call TestApp.start. The logout and recommendation tests also check what
 * outlasts the screen: login state, stored preferences, and what a second SettingActivity or a
 * re-run of the application's onCreate reads back.
 */
package com.selberen.module_mine.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.device.PreferenceUtils;
import app.launch.TestApp;
import app.login.LoginCache;
import app.settings.RecommendSetting;
import com.selberen.library_common.ui.view.CustomSwitchButton;
import com.selberen.module_mine.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The settings screen: its panels open in place, the policy pages, logout, about us, the recommendation switch. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * A panel of 0 means no click, which the logout test uses to get a plain fresh screen. Any
     * other value is a view id clicked after setup, followed by one second of main-looper time so
     * that work posted with a delay runs before the assertions.
     */
    private static SettingActivity open(int panel) {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        if (panel != 0) {
            settings.findViewById(panel).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        return settings;
    }

    /**
     * Panels swap the header title instead of starting a new activity, so tv_title inside the
     * binding's header is what tells which panel is showing.
     */
    private static CharSequence title(SettingActivity settings) {
        return ((TextView) settings.getBinding().header.findViewById(R.id.tv_title)).getText();
    }

    @Test
    public void aboutUsOpensInPlaceWithTheVersionAndBackShowsTheList() throws Exception {
        SignIn.phone();
        SettingActivity settings = open(2131296968);
        assertEquals("关于我们", title(settings));
        // The list container hides while a panel is open and shows again after back, so its
        // visibility tells the list from a panel.
        assertEquals(View.GONE, settings.getBinding().container.getVisibility());
        assertEquals("当前版本：1.0.0", ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(settings.getApplicationInfo().loadLabel(settings.getPackageManager()).toString(),
                ((TextView) settings.findViewById(R.id.tv_name)).getText().toString());
        // With a panel open, back returns to the list instead of finishing, as the title and
        // visibility checks after the idle show.
        settings.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals("设置", title(settings));
        assertEquals(View.VISIBLE, settings.getBinding().container.getVisibility());
        assertEquals(View.VISIBLE, settings.getBinding().submitButton.getVisibility());
    }

    @Test
    public void privacyPanelOpensThePolicyPageTheServerNames() throws Exception {
        TestApp.start();
        SettingActivity settings = open(2131296991);
        Intent[] page = new Intent[1];
        // The policy page starts only after work the test cannot step directly, so idleUntil polls
        // until an intent is recorded. The one-element array carries that intent out of the
        // lambda, which can only capture effectively final locals.
        TestApp.idleUntil(() -> (page[0] = shadowOf(settings).getNextStartedActivity()) != null);
        assertTrue(page[0].getStringExtra("url").endsWith("/static/pages/privacy_policy.html"));
    }

    @Test
    public void logoutAfterConfirmClearsTheLoginAndHidesTheAccountPanels() throws Exception {
        SignIn.phone();
        SettingActivity settings = open(2131296926);
        // Confirming with the dialog's positive button logs out synchronously: the screen is
        // finishing, and both the in-memory flag and the stored token are already cleared without
        // any idling.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        assertTrue(settings.isFinishing());
        assertFalse(LoginCache.loggedIn);
        assertEquals("", PreferenceUtils.getStringPref("login", "login_token"));
        // A new screen built after logout must hide the account panels and the submit button, so
        // the cleared state is what the screen reads on creation.
        SettingActivity again = open(0);
        assertEquals(View.GONE, again.getBinding().middlePanel.getVisibility());
        assertEquals(View.GONE, again.getBinding().leftPanel.getVisibility());
        assertEquals(View.GONE, again.getBinding().submitButton.getVisibility());
    }

    @Test
    public void personalRecommendSwitchIsStoredAndReadAtTheNextStart() throws Exception {
        TestApp.start();
        CustomSwitchButton toggle = open(2131296983).findViewById(com.prirevio.read.R.id.switch_btn);
        assertTrue(toggle.checked);
        // The switch is driven by a raw ACTION_UP at (5,5) with down and event times of 0, because
        // it reacts to the touch event rather than to performClick.
        toggle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(PreferenceUtils.getBoolean("personal_recommend", "enabled", true));
        // The static is set back to true and the application's onCreate is re-run, so the false
        // that follows can only come from the stored preference.
        RecommendSetting.personalRecommendEnabled = true; // a new process starts from the default
        RuntimeEnvironment.getApplication().onCreate();
        assertFalse(RecommendSetting.personalRecommendEnabled);
        assertFalse(((CustomSwitchButton) open(2131296983).findViewById(com.prirevio.read.R.id.switch_btn)).checked);
    }
}

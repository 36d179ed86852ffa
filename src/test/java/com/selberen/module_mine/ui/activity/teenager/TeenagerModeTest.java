/*
 * Exercises teenager mode end to end. setPassword opens the settings' teenager panel, types a
 * password and its confirmation, and confirms. The tests then follow the started intents into
 * TeenagerModeActivity, ExitTeenagerModeActivity, MainActivity or SplashActivity. Mode state is
 * checked both in the static AppConfig.sEnabled and in the teenager preference. The night-hour
 * rule depends on the local clock, so localHour moves the default time zone, and restoreZone puts
 * back the zone captured for each test instance.
 */
package com.selberen.module_mine.ui.activity.teenager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;
import app.device.PreferenceUtils;
import app.launch.TestApp;
import com.selberen.module_main.ui.activity.main.MainActivity;
import com.selberen.module_mine.R;
import com.selberen.module_mine.ui.activity.setting.SettingActivity;
import com.selberen.module_mine.ui.activity.setting.SignIn;
import com.selberen.module_mine.ui.activity.teenager.exit.ExitTeenagerModeActivity;
import com.selberen.module_mine.ui.activity.teenager.mode.TeenagerModeActivity;
import com.selberen.module_splash.ui.activity.splash.SplashActivity;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Teenager mode from the settings' panel: a 4-digit password, the mode's book list, its night hours, leaving it. */
@RunWith(RobolectricTestRunner.class)
public class TeenagerModeTest {
    /**
     * JUnit creates a new instance per test, so this holds the zone from before that test's
     * localHour call.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Sets the password twice on the settings' teenager panel; returns the settings screen. */
    public static SettingActivity setPassword(String password, String again) throws Exception {
        TestApp.start();
        // Clearing the toast window lets a mismatch toast from this call show even when another
        // test showed a toast moments before.
        SignIn.freshToasts();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(2131296986).performClick();
        // Runs the work posted by the panel click before the panel's own controls are clicked.
        ShadowLooper.idleMainLooper();
        settings.findViewById(com.prirevio.read.R.id.teen_open).performClick();
        ((EditText) settings.findViewById(com.prirevio.read.R.id.teen_password)).setText(password);
        ((EditText) settings.findViewById(com.prirevio.read.R.id.teen_confirm_password)).setText(again);
        settings.findViewById(com.prirevio.read.R.id.teen_set_confirm).performClick();
        ShadowLooper.idleMainLooper();
        return settings;
    }

    /** Puts the local clock at the given hour of the day. */
    private static void localHour(int hour) {
        // This is the hour offset between the wanted local hour and the current UTC hour, folded
        // into 0..23 by floorMod so it is never negative. For example, hour 23 at 05 UTC gives 18.
        int offset = Math.floorMod(hour - java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).getHour(), 24);
        // Offsets above 12 become a negative zone, so 18 turns into GMT-6 and 05 UTC reads as 23
        // locally, while 12 stays GMT+12. The chosen hour holds only while the UTC hour does not
        // roll over during the test.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT" + (offset > 12 ? "-" + (24 - offset) : "+" + offset)));
    }

    @Test
    public void passwordOpensTheModesBookListAndTheSamePasswordLeavesIt() throws Exception {
        SettingActivity settings = setPassword("1234", "1234");
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(TeenagerModeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(PreferenceUtils.getBoolean("teenager", "is_teenager_mode", false));
        // Noon lies outside the blocked night hours, so the mode screen loads its book list and
        // shows no dialog.
        localHour(12);
        TeenagerModeActivity mode = Robolectric.buildActivity(TeenagerModeActivity.class, next).setup().get();
        RecyclerView list = mode.getBinding().recyclerView;
        TestApp.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertNull(ShadowDialog.getLatestDialog());
        mode.getBinding().button.performClick();
        Activity exit = Robolectric.buildActivity(ExitTeenagerModeActivity.class, shadowOf(mode).getNextStartedActivity()).setup().get();
        ((EditText) exit.findViewById(com.prirevio.read.R.id.teen_exit_password)).setText("4321");
        // The wrong password 4321 leaves the mode on. Only the password set earlier turns it off,
        // clears the preference and starts MainActivity.
        exit.findViewById(com.prirevio.read.R.id.teen_exit_confirm).performClick();
        assertTrue(AppConfig.sEnabled);
        ((EditText) exit.findViewById(com.prirevio.read.R.id.teen_exit_password)).setText("1234");
        exit.findViewById(com.prirevio.read.R.id.teen_exit_confirm).performClick();
        assertFalse(AppConfig.sEnabled);
        assertFalse(PreferenceUtils.getBoolean("teenager", "is_teenager_mode", true));
        assertEquals(MainActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theNextStartOpensTeenagerModeInsteadOfTheMainScreen() throws Exception {
        setPassword("1357", "1357");
        // The static is reset and onCreate re-run, so a true sEnabled on the next start can only
        // come from what setPassword stored.
        AppConfig.sEnabled = false; // a new process starts from the default
        RuntimeEnvironment.getApplication().onCreate();
        // Marks the splash terms as accepted, the same flag SplashTest's launch(true) writes, so
        // that skip routes onward.
        PreferenceUtils.putInt(1, "splash", "isAgreen");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.skip_layout).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TeenagerModeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void passwordsThatDifferTurnNothingOn() throws Exception {
        SettingActivity settings = setPassword("1234", "1243");
        // Differing passwords stop at this toast: no screen starts and the mode stays off.
        assertEquals("密码要保持一致", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertFalse(AppConfig.sEnabled);
    }

    @Test
    public void atNightTheModeOnlyOffersToLeave() throws Exception {
        Intent next = shadowOf(setPassword("2580", "2580")).getNextStartedActivity();
        // Hour 23 falls inside the night hours named in the dialog text, so the mode screen opens
        // with a prompt whose positive button leads only to the exit screen.
        localHour(23);
        TeenagerModeActivity mode = Robolectric.buildActivity(TeenagerModeActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("青少年模式下22：00-8:00不能使用", ((TextView) prompt.findViewById(R.id.tvMessage)).getText().toString());
        prompt.findViewById(R.id.btnPositive).performClick();
        assertEquals(ExitTeenagerModeActivity.class.getName(), shadowOf(mode).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Tests MainActivity built under Robolectric with the stub backend: the bottom navigation and its
 * ViewPager, and the update dialog offered from the server's version configuration. It also covers
 * the cover animation before the book detail, EventBus commands, the back key and the
 * clear-to-main route. started drains the application's queue of started activities until one
 * passes the given test, and is compares an intent's target class. Each test destroys the
 * MainActivity it built before returning.
 */
package com.selberen.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.azhon.appupdate.view.UpdateDialogActivity;
import com.selberen.library_business.provider.IClearToMainActivityProvider;
import com.selberen.library_common.ui.view.BottomNavigationView;
import com.selberen.module_bookdetail.ui.activity.detail.BookDetailActivity;
import com.selberen.module_main.ui.activity.main.MainActivity;

import java.time.Duration;
import java.util.function.Predicate;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.bookcover.BookCoverItem;
import app.launch.TestApp;
import app.state.BoolHolder;
import app.state.EmptyMarkerB;
import source.SystemConfigSource;
import app.state.EmptyMarkerA;
import stubs.server.BackendServer;

/** The main screen: five tabs, the start-up dialog chain, the book-open animation, bus commands, back, clear-to-main. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /** The intent the splash screen's route sends. */
    private static ActivityController<MainActivity> launch() {
        return Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
    }

    /**
     * Intents that do not match are popped and discarded while polling. The one-element array
     * carries the found intent out of the lambda, since a lambda may only capture effectively
     * final locals.
     */
    private static Intent started(Predicate<Intent> which) throws InterruptedException {
        Intent[] found = new Intent[1];
        TestApp.idleUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            found[0] = next;
            return next != null && which.test(next);
        });
        return found[0];
    }

    private static boolean is(Intent intent, Class<?> activity) {
        // Expects an explicit intent, because the component is read without a null check.
        return intent.getComponent().getClassName().equals(activity.getName());
    }

    @Test
    public void fiveTabsAndTappingOneShowsItsPage() throws Exception {
        TestApp.start();
        ActivityController<MainActivity> main = launch();
        BottomNavigationView nav = main.get().findViewById(R.id.nav_bottom);
        ViewPager pager = main.get().findViewById(R.id.pager_main);
        // Both the bar and the pager have five entries; clicking index 2 must select page 2
        // synchronously.
        assertEquals(5, nav.getChildCount());
        assertEquals(5, pager.getAdapter().getCount());
        nav.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        main.destroy();
    }

    @Test
    public void newerVersionInTheConfigurationOffersTheUpdate() throws Exception {
        BackendServer server = TestApp.start();
        // setAppVersion returns the previous configuration, and the finally block restores it. The
        // new one offers version code 99 with showUpdate true and a lowest version code of 1.
        String before = server.setAppVersion("{\"newestVersion\":{\"versionCode\":99,\"versionName\":\"9.9\",\"updateContent\":\"fixes\","
                + "\"packageSize\":\"1M\",\"downloadUrl\":\"" + server.baseUrl() + "static/app.apk\"},\"lowestVersion\":{\"versionCode\":1},\"showUpdate\":true}");
        try {
            // SystemConfigSource.store(null) runs before the launch and again after restoring, so
            // this test and the tests after it each begin from the same cleared stored
            // configuration.
            SystemConfigSource.store(null);
            ActivityController<MainActivity> main = launch();
            assertTrue(is(started(i -> is(i, UpdateDialogActivity.class)), UpdateDialogActivity.class));
            main.destroy();
        } finally {
            server.setAppVersion(before);
            SystemConfigSource.store(null);
        }
    }

    @Test
    public void tappedBookOpensWithTheAnimationThenTheDetail() throws Exception {
        TestApp.start();
        ActivityController<MainActivity> main = launch();
        // The cover is given a real 60×80 bitmap and laid out at that size before the
        // BookCoverItem for book "3" is posted.
        ImageView cover = new ImageView(main.get());
        cover.setImageDrawable(new BitmapDrawable(cover.getResources(), Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888)));
        cover.layout(0, 0, 60, 80);
        EventBus.getDefault().post(new BookCoverItem("3", cover));
        // The main looper is advanced one second so the animation completes before the detail
        // start is searched for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("3", started(i -> is(i, BookDetailActivity.class)).getStringExtra("book_id"));
        main.destroy();
    }

    @Test
    public void busCommandsSwitchTabsAndHideTheBottomBar() throws Exception {
        TestApp.start();
        ActivityController<MainActivity> main = launch();
        ViewPager pager = main.get().findViewById(R.id.pager_main);
        // Each post takes effect before the next line: EmptyMarkerA selects page 3, EmptyMarkerB
        // page 0, and BoolHolder(true) hides the frame container.
        EventBus.getDefault().post(new EmptyMarkerA());
        assertEquals(3, pager.getCurrentItem());
        EventBus.getDefault().post(new EmptyMarkerB());
        assertEquals(0, pager.getCurrentItem());
        EventBus.getDefault().post(new BoolHolder(true));
        assertEquals(View.GONE, main.get().findViewById(R.id.frame_container).getVisibility());
        main.destroy();
    }

    /** Only the first Back: the second one ends the process (exitProcess). */
    @Test
    public void firstBackAsksForASecond() throws Exception {
        TestApp.start();
        ActivityController<MainActivity> main = launch();
        // A key press is sent as both its down and its up event.
        main.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(!main.get().isFinishing());
        // Waits until ScreenUnits.exitPending is false again, leaving the flag clear for the tests
        // that follow.
        TestApp.idleUntil(() -> !app.util.ScreenUnits.exitPending);
        main.destroy();
    }

    @Test
    public void clearToMainWithExitClosesTheMainScreen() throws Exception {
        TestApp.start();
        ((IClearToMainActivityProvider) ARouter.getInstance().build("/main/ClearToMainActivityImpl").navigation()).clearToMain(true);
        // The provider comes from its ARouter path; clearToMain(true) must start MainActivity with
        // "is_exit" set to true.
        Intent sent = started(i -> is(i, MainActivity.class));
        assertTrue(sent.getBooleanExtra("is_exit", false));
        // A MainActivity built from that intent finishes immediately.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, sent).setup();
        assertTrue(main.get().isFinishing());
        main.destroy();
    }
}

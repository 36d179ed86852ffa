/*
 * Tests the reader opened through CacheControlHeader.Companion.navigateToReader. open() builds the
 * activity from the started intent and waitChapter blocks until the page engine shows text for the
 * wanted chapter. tap() sends a down/up pair at a fraction of the page width: the middle toggles
 * the menu, 5/6 moves forward and 1/6 moves back. The tests cover network loading and caching,
 * stored progress, shelf, flip modes, the end of the book, VIP refusal, settings in "bookreader"
 * preferences, teenager-mode time limits, daily reading time and volume keys.
 */
package com.selberen.module_bookreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.selberen.library_database_douyue.bean.BookReadProgressDBBean;
import com.selberen.library_database_douyue.bean.BookTodayReadTimeDBBean;
import com.selberen.library_database_douyue.greendao.BookLastReadDBBeanDao;
import com.selberen.library_database_douyue.greendao.BookReadProgressDBBeanDao;
import com.selberen.library_database_douyue.greendao.BookShelfDBBeanDao;
import com.selberen.library_database_douyue.greendao.BookTodayReadTimeDBBeanDao;
import com.selberen.library_database_douyue.greendao.BookTodayReadChapterCountDBBeanDao;
import com.selberen.library_database_douyue.manager.GreenDaoManager;
import com.selberen.module_bookreader.ui.activity.reader.BookReadActivity;
import com.selberen.module_mine.ui.activity.teenager.TeenagerModeTest;
import com.selberen.module_mine.ui.activity.teenager.exit.ExitTeenagerModeActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import app.book.model.BookBean;
import app.callback.CacheControlHeader;
import app.config.AppConfig;
import app.launch.TestApp;
import app.login.LoginCache;
import app.pageflip.BaseReadView;
import app.pageflip.CurlPageView;
import app.pageflip.PageCurlView;
import app.pageflip.SlidePageView;
import filecache.FileCacheUtils;

/** The reader opened by the app's route: chapters from the network, pages, progress, settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderTest {

    /** Opens the reader as the app does (CacheControlHeader.navigateToReader) and waits for the chapter's page. */
    static BookReadActivity open(String bookId, int chapter, boolean fromDownload, int expect) throws Exception {
        // chapter and fromDownload are passed as given. With chapter 0, the reader resumes from
        // stored progress, as the first test shows.
        CacheControlHeader.Companion.navigateToReader(new BookBean(bookId, "b" + bookId, "a", "", 0, false, "", ""), chapter, fromDownload);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BookReadActivity act = Robolectric.buildActivity(BookReadActivity.class, intent).setup().get();
        waitChapter(act, expect);
        return act;
    }

    static void waitChapter(BookReadActivity act, int chapter) throws Exception {
        // A chapter counts as shown when the engine's index matches, its text buffer and lines are
        // filled, and no jump is still pending in the view model.
        TestApp.idleUntil(() -> act.mPageWidget.pageEngine.chapterIndex == chapter && act.mPageWidget.getBufferLength() > 0
                && !act.mPageWidget.pageEngine.lines.isEmpty() && !Boolean.TRUE.equals(act.getViewModel().isJumpTo()));
    }

    static String page(BookReadActivity act) {
        // The lines of the current page joined into one string, for contains checks on known
        // sentences.
        return String.join("", (List<String>) act.mPageWidget.pageEngine.lines);
    }

    /** A tap at a fraction of the page view's width, in the middle of its height. */
    static void tap(BookReadActivity act, float xPart) {
        BaseReadView v = act.mPageWidget;
        long t = SystemClock.uptimeMillis();
        // Example: with viewWidth 1080 and xPart 5/6, the tap lands at x=900, halfway down the
        // view. Both events share one time, so this reads as a tap, not a drag.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.viewWidth * xPart, v.viewHeight / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, v.viewWidth * xPart, v.viewHeight / 2f, 0));
    }

    @Test
    public void readsAChapterFromTheNetworkAndReopensWhereTheReaderLeft() throws Exception {
        TestApp.start();
        BookReadActivity act = open("2", 1, false, 1);
        assertTrue(page(act).contains("青瓷山终年飘着细雪"));
        // Loading a chapter from the network also writes it to the chapter file cache.
        assertTrue(FileCacheUtils.getChapterFile(1, "2").length() > 0);

        // One forward tap moves to chapter 2, so chapter 1 of this book fits on one page.
        tap(act, 5 / 6f);
        waitChapter(act, 2);
        assertTrue(page(act).contains("陶砚被安排在后山烧窑"));
        // Progress, last-read and today's chapter count are all stored under the current user's
        // id, which is 0 unless a login happened.
        BookReadProgressDBBean row = GreenDaoManager.getInstance().getBookReadProgressDBBeanDao().queryBuilder()
                .where(BookReadProgressDBBeanDao.Properties.BookId.eq("2"), BookReadProgressDBBeanDao.Properties.UserId.eq(LoginCache.userId)).unique();
        assertEquals(2, row.getCurrentChapter());
        GreenDaoManager db = GreenDaoManager.getInstance();
        assertEquals(1, db.getBookLastReadDBBeanDao().queryBuilder().where(BookLastReadDBBeanDao.Properties.BookId.eq("2"),
                BookLastReadDBBeanDao.Properties.UserId.eq(LoginCache.userId)).count());
        assertTrue(db.getBookTodayReadChapterCountDBBeanDao().queryBuilder()
                .where(BookTodayReadChapterCountDBBeanDao.Properties.UserId.eq(LoginCache.userId)).unique().getReadChapterCount() > 0);

        // Chapter 0 requests no particular chapter, so the reader reopens at chapter 2 from the
        // stored progress.
        BookReadActivity again = open("2", 0, false, 2);
        assertTrue(page(again).contains("陶砚被安排在后山烧窑"));
    }

    @Test
    public void theTitleBarPutsTheBookOnTheShelf() throws Exception {
        TestApp.start();
        BookReadActivity act = open("4", 1, false, 1);
        act.getBinding().titleLayout.performClick();
        assertEquals(1, GreenDaoManager.getInstance().getBookShelfDBBeanDao().queryBuilder()
                .where(BookShelfDBBeanDao.Properties.BookId.eq("4"), BookShelfDBBeanDao.Properties.UserId.eq(LoginCache.userId)).count());
    }

    @Test
    public void tapsTurnPagesOrOpenTheMenuInEveryFlipMode() throws Exception {
        TestApp.start();
        BookReadActivity act = open("3", 2, false, 2);
        View menu = act.getBinding().contentBinding.getRoot();
        tap(act, 1 / 2f);
        assertEquals(View.VISIBLE, menu.getVisibility());
        tap(act, 1 / 2f);
        assertEquals(View.GONE, menu.getVisibility());
        // PageCurlView is the starting flip mode. statusText then switches to CurlPageView and
        // pageText to SlidePageView, and each mode must still turn pages.
        assertTrue(act.mPageWidget instanceof PageCurlView);
        tap(act, 1 / 6f);
        waitChapter(act, 1);

        act.getBinding().contentBinding.statusText.performClick();
        assertTrue(act.mPageWidget instanceof CurlPageView);
        tap(act, 5 / 6f);
        waitChapter(act, 2);
        act.getBinding().contentBinding.pageText.performClick();
        assertTrue(act.mPageWidget instanceof SlidePageView);
        tap(act, 5 / 6f);
        waitChapter(act, 3);
    }

    @Test
    public void theLastPageOfTheBookStaysPut() throws Exception {
        TestApp.start();
        BookReadActivity act = open("3", 3, false, 3);
        tap(act, 5 / 6f);
        // Lets every posted task run before checking. A forward tap on chapter 3 of book 3, its
        // last, must change neither the engine nor the view model.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(3, act.mPageWidget.pageEngine.chapterIndex);
        assertEquals(3, (int) act.getViewModel().getCurrentChapter().getValue());
    }

    @Test
    public void aVipChapterIsRefusedToAReaderWithoutVip() throws Exception {
        TestApp.start();
        CacheControlHeader.Companion.navigateToReader(new BookBean("1", "b1", "a", "", 0, false, "", ""), 4, false);
        BookReadActivity act = Robolectric.buildActivity(BookReadActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Chapter 4 of book 1 is refused to a reader without VIP. The engine ends in loading state
        // 3 and nothing is cached.
        TestApp.idleUntil(() -> act.mPageWidget.pageEngine.loadingState == 3);
        assertFalse(FileCacheUtils.getChapterFile(4, "1").exists());
    }

    @Test
    public void settingsAreStoredInTheReaderPreferencesAndApplied() throws Exception {
        TestApp.start();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("bookreader", 0);
        // Starts from known values: font size 31, line-space ratio 5, light mode.
        prefs.edit().putInt("font_size", 31).putInt("line_space_ratio", 5).putBoolean("is_dark", false).commit();
        BookReadActivity act = open("1", 1, false, 1);
        act.getBinding().contentBinding.subtitleText.performClick();
        act.getBinding().contentBinding.subtitleText.performClick();
        assertEquals(32, prefs.getInt("font_size", 0));
        assertEquals("32", act.getBinding().contentBinding.fontSizeText.getText().toString());
        // The engine's text size is the font size in pixels, scaledDensity × 32, truncated to int.
        assertEquals((int) (act.getResources().getDisplayMetrics().scaledDensity * 32), act.mPageWidget.pageEngine.textSize);
        act.getBinding().contentBinding.percentText.performClick();
        // The tap stores a new line-space ratio of 2 and applies it to the engine at once.
        assertEquals(2, prefs.getInt("line_space_ratio", 0));
        assertEquals(2, act.mPageWidget.pageEngine.lineSpacingFactor);
        act.getBinding().contentBinding.caseContainer.performClick();
        assertEquals(4, prefs.getInt("read_background", 0));
        act.getBinding().textPageText.performClick();
        // Turning dark mode on stores it, and the button label switches to "日间" for going back to
        // day mode.
        assertTrue(prefs.getBoolean("is_dark", false));
        assertEquals("日间", act.getBinding().textPageText.getText().toString());
    }

    @Test
    public void inTeenagerModeReadingStopsAfter2400SecondsUntilThePassword() throws Exception {
        TeenagerModeTest.setPassword("2468", "2468");
        // 2400 seconds of use already recorded puts the reader at the teenager-mode limit as soon
        // as it opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("teenager", 0).edit().putInt("use_time", 2400).commit();
        RuntimeEnvironment.getApplication().onCreate(); // the next start reads today's reading time
        BookReadActivity act = open("3", 1, false, 1);
        assertTrue(act.teenagerDialog.isShowing());
        act.teenagerDialog.editText.setText("1111");
        // A wrong password leaves the dialog up. Turning a page does not dismiss it either.
        act.teenagerDialog.findViewById(R.id.btnPositive).performClick();
        assertTrue(act.teenagerDialog.isShowing());
        tap(act, 5 / 6f);
        waitChapter(act, 2);
        assertTrue(act.teenagerDialog.isShowing());
        act.teenagerDialog.editText.setText("2468");
        act.teenagerDialog.findViewById(R.id.btnPositive).performClick();
        tap(act, 5 / 6f);
        waitChapter(act, 3);
        assertFalse(act.teenagerDialog.isShowing());
        // Turning teenager mode off through its exit screen clears AppConfig.sEnabled so later
        // tests run without it.
        View exit = Robolectric.buildActivity(ExitTeenagerModeActivity.class).setup().get().getWindow().getDecorView();
        ((EditText) exit.findViewById(com.prirevio.read.R.id.teen_exit_password)).setText("2468");
        exit.findViewById(com.prirevio.read.R.id.teen_exit_confirm).performClick();
        assertFalse(AppConfig.sEnabled);
    }

    @Test
    public void inTeenagerModeTimeAwayFromTheReaderIsNotCounted() throws Exception {
        TeenagerModeTest.setPassword("2468", "2468");
        RuntimeEnvironment.getApplication().getSharedPreferences("teenager", 0).edit().putInt("use_time", 0).commit();
        RuntimeEnvironment.getApplication().onCreate();
        CacheControlHeader.Companion.navigateToReader(new BookBean("3", "b3", "a", "", 0, false, "", ""), 1, false);
        ActivityController<BookReadActivity> reader = Robolectric.buildActivity(BookReadActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        waitChapter(reader.get(), 1);
        reader.pause().stop();
        // Moving startTime back 3000 seconds makes the time between stop and restart look long.
        // After resume, useTime must stay under the 2400 limit and no dialog may appear.
        AppConfig.startTime -= 3000; // fifty minutes in another app
        try {
            reader.restart().start().resume();
            assertTrue(AppConfig.useTime < 2400);
            assertTrue(reader.get().teenagerDialog == null);
        } finally {
            // Teenager mode is switched off even if an assertion fails, so other tests are not
            // blocked by it.
            AppConfig.sEnabled = false;
        }
    }

    @Test
    public void theFirstReadingOfANewDayStoresTheTimeRead() throws Exception {
        TestApp.start();
        BookTodayReadTimeDBBeanDao times = GreenDaoManager.getInstance().getBookTodayReadTimeDBBeanDao();
        times.deleteAll();
        // A row with 600 seconds dated two days back, in seconds since the epoch (86400 per day).
        times.insert(new BookTodayReadTimeDBBean(null, LoginCache.userId, 600, System.currentTimeMillis() / 1000 - 2 * 86400));
        CacheControlHeader.Companion.navigateToReader(new BookBean("2", "b2", "a", "", 0, false, "", ""), 1, false);
        ActivityController<BookReadActivity> reader = Robolectric.buildActivity(BookReadActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        waitChapter(reader.get(), 1);
        reader.pause();
        // Pausing saves reading time. Under 60 means the stored time restarted for the new day
        // rather than adding to the old 600.
        assertTrue(times.loadAll().get(0).getReadTime() < 60);
    }

    @Test
    public void volumeKeysTurnPages() throws Exception {
        TestApp.start();
        BookReadActivity act = open("3", 2, false, 2);
        // A full down/up pair of volume-down moves forward, here from chapter 2 to chapter 3.
        act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
        waitChapter(act, 3);
    }
}

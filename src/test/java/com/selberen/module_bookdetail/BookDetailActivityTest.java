package com.selberen.module_bookdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.selberen.library_database_douyue.greendao.BookBrowseHistoryBeanDao;
import com.selberen.library_database_douyue.greendao.BookDetailDBBeanDao;
import com.selberen.library_database_douyue.greendao.BookShelfDBBeanDao;
import com.selberen.library_database_douyue.manager.GreenDaoManager;
import com.selberen.module_bookdetail.ui.activity.detail.BookDetailActivity;

import app.bookdetail.binding.BookDetailBinding;
import app.callback.CacheControlHeader;
import app.device.PreferenceUtils;
import app.launch.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The detail screen as the app opens it: the route's extra book_id. */
@RunWith(RobolectricTestRunner.class)
public class BookDetailActivityTest {

    /** Opens the detail as the book lists do (the route with book_id), or by the app's douyue:// link. */
    static BookDetailActivity open(String bookId) throws Exception {
        // Also used by the catalog and comment tests, which click buttons on the detail this
        // returns.
        TestApp.start();
        CacheControlHeader.navigateToBookDetail(bookId);
        return shown(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static BookDetailActivity shown(Intent intent) throws Exception {
        BookDetailActivity activity = Robolectric.buildActivity(BookDetailActivity.class, intent).setup().get();
        BookDetailBinding b = (BookDetailBinding) activity.getDatabinding();
        // Both texts are filled only after the detail has loaded. textPrice holds the "书评·"
        // comment-count label, as the test below checks.
        TestApp.idleUntil(() -> b.textAuthor.getText().length() > 0 && b.textPrice.getText().length() > 0);
        return activity;
    }

    @Test
    public void detailShowsTheBookAndItsCommentsIsRememberedAndFlingOpensTheReader() throws Exception {
        // Logging out makes the history and shelf rows belong to user id 0, which the queries
        // below expect.
        Accounts.logout();
        TestApp.start();
        PreferenceUtils.handleUri("douyue://bookdetail?book_id=2");
        BookDetailActivity activity = shown(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        BookDetailBinding b = (BookDetailBinding) activity.getDatabinding();
        assertEquals("青瓷山的狐", b.textAuthor.getText().toString());
        assertTrue(b.textPrice.getText().toString().startsWith("书评·"));
        assertTrue(b.recyclerRecommend.getAdapter().getItemCount() > 0);
        GreenDaoManager db = GreenDaoManager.getInstance();
        // Loading the detail caches it, records a browse-history row for the guest, and sets the
        // show_bookread_tip preference in "bookdetail".
        assertEquals("青瓷山的狐", db.getBookDetailDBBeanDao().queryBuilder().where(BookDetailDBBeanDao.Properties.BookId.eq("2")).unique().getName());
        assertEquals(1, db.getBookBrowseHistoryDao().queryBuilder().where(BookBrowseHistoryBeanDao.Properties.BookId.eq("2"),
                BookBrowseHistoryBeanDao.Properties.UserId.eq(0)).count());
        assertTrue(PreferenceUtils.getBoolean("bookdetail", "show_bookread_tip", false));

        // A right-to-left swipe from x=400 to x=100 over 20 ms on the gesture layout, fast enough
        // to count as a fling. That fling must start the reader.
        long t = SystemClock.uptimeMillis();
        b.gestureLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 300, 0));
        b.gestureLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 250, 300, 0));
        b.gestureLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 300, 0));
        Intent reader = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.selberen.module_bookreader.ui.activity.reader.BookReadActivity", reader.getComponent().getClassName());
    }

    @Test
    public void shelfButtonAddsThenRemovesTheBookLocally() throws Exception {
        Accounts.logout();
        BookDetailActivity activity = open("3");
        BookDetailBinding b = (BookDetailBinding) activity.getDatabinding();
        BookShelfDBBeanDao shelf = GreenDaoManager.getInstance().getBookShelfDBBeanDao();
        // textStatus toggles the shelf row. The left button's label follows the state: "加架" while
        // the book is on the shelf, "收藏" once it is removed.
        b.textStatus.performClick();
        assertEquals(1, shelf.queryBuilder().where(BookShelfDBBeanDao.Properties.BookId.eq("3"), BookShelfDBBeanDao.Properties.UserId.eq(0)).count());
        assertEquals("加架", b.buttonLeft.getText().toString());
        b.textStatus.performClick();
        assertEquals(0, shelf.queryBuilder().where(BookShelfDBBeanDao.Properties.BookId.eq("3"), BookShelfDBBeanDao.Properties.UserId.eq(0)).count());
        assertEquals("收藏", b.buttonLeft.getText().toString());
        b.buttonLeft.performClick(); // the button with the shelf label toggles the shelf too
        assertEquals(1, shelf.queryBuilder().where(BookShelfDBBeanDao.Properties.BookId.eq("3"), BookShelfDBBeanDao.Properties.UserId.eq(0)).count());
    }

    @Test
    public void missingBookIdClosesTheScreen() throws Exception {
        TestApp.start();
        // Built with no intent, so there is no book_id, and the activity must finish during setup.
        BookDetailActivity activity = Robolectric.buildActivity(BookDetailActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }
}

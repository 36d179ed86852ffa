/*
 * Tests the bookshelf fragment against shelf, detail, progress, download and read-time rows
 * written straight into the local database, with Accounts handling login, server calls and the VIP
 * state. Each test logs in, seeds rows for LoginCache.userId, and only then opens the fragment, so
 * the first load sees the data. openShelf hosts the fragment in a plain FragmentActivity and waits
 * for its adapter and view. item() lays out the list so that a row's binding can be read. Every
 * test ends by logging out, and the next test relies on that.
 */
package com.selberen.module_bookshelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.selberen.library_database_douyue.bean.BookDetailDBBean;
import com.selberen.library_database_douyue.bean.BookDownloadDBBean;
import com.selberen.library_database_douyue.bean.BookReadProgressDBBean;
import com.selberen.library_database_douyue.bean.BookShelfDBBean;
import com.selberen.library_database_douyue.bean.BookTodayReadTimeDBBean;
import com.selberen.library_database_douyue.greendao.BookShelfDBBeanDao;
import com.selberen.library_database_douyue.manager.GreenDaoManager;
import com.selberen.module_bookdetail.Accounts;
import com.selberen.module_bookshelf.databinding.BookshelfItemBookshelfBinding;
import com.selberen.module_bookshelf.ui.fragment.bookshelf.BookShelfFragment;
import com.alibaba.android.arouter.launcher.ARouter;

import app.book.BookWrapper;
import app.book.model.BookBean;
import app.launch.TestApp;
import app.login.LoginCache;
import app.ui.binding2.BookshelfBinding;
import avatar.MessageDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shelf tab of the main screen, on the books the local database holds for the logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class BookShelfFragmentTest {

    /** Puts a book on the user's shelf as the detail screen and the reader leave it: shelf, detail and progress rows. */
    private static void shelve(String bookId, String name, int chapter, int chapters) {
        // All three rows carry the same bookId. The shelf and progress rows also carry the current
        // user, so a shelved book shows up only for that user.
        GreenDaoManager db = GreenDaoManager.getInstance();
        db.getBookShelfDBBeanDao().insert(new BookShelfDBBean(null, bookId, LoginCache.userId));
        BookDetailDBBean detail = new BookDetailDBBean();
        detail.setBookId(bookId);
        detail.setName(name);
        detail.setChapterCount(chapters);
        db.getBookDetailDBBeanDao().insertOrReplace(detail);
        BookReadProgressDBBean progress = new BookReadProgressDBBean();
        progress.setBookId(bookId);
        progress.setUserId(LoginCache.userId);
        // The progress is 0-based against chapters. For example, chapter 1 of 4 is shown as 25.00%
        // below.
        progress.setCurrentChapter(chapter);
        db.getBookReadProgressDBBeanDao().insert(progress);
    }

    /**
     * Calls TestApp.start() itself, so each test must seed its rows after login but before this
     * call.
     */
    private static BookShelfFragment openShelf() throws Exception {
        TestApp.start();
        // The main screen's tab 3 is this route's fragment; its pager would also build the neighbouring tabs.
        BookShelfFragment shelf = (BookShelfFragment) ARouter.getInstance().build("/bookshelf/BookShelfFragment").navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shelf).commitNow();
        // Adding the fragment does not yet bind its adapter or view, so the helper idles until
        // both exist. Reading them any earlier could find them null.
        TestApp.idleUntil(() -> shelf.bookShelfAdapter != null && shelf.getView() != null);
        return shelf;
    }

    private static BookshelfBinding binding(BookShelfFragment shelf) {
        // The cast holds only while the fragment's layout binds to BookshelfBinding.
        return (BookshelfBinding) shelf.getDatabinding();
    }

    private static BookshelfItemBookshelfBinding item(BookShelfFragment shelf, int position) {
        RecyclerView list = binding(shelf).recyclerView;
        // A measure spec of 0 means UNSPECIFIED. The layout then gives 5000 pixels of height, so
        // every row in these tests gets a holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        // Returns the data binding of the row's holder, so callers read the row's views directly.
        return (BookshelfItemBookshelfBinding) ((BaseDataBindingHolder<?>) list.findViewHolderForAdapterPosition(position)).getDataBinding();
    }

    @Test
    public void shelfShowsTheUsersBooksWithProgressAndCacheState() throws Exception {
        Accounts.login();
        // Book 1 is at chapter 1 of 4, so its progress is 1/4 = 25.00%. Book 2 is at chapter 0,
        // which the shelf shows with the unread text.
        shelve("1", "星港夜航", 1, 4);
        shelve("2", "青瓷山的狐", 0, 3);
        // Only book 1 gets a download row, so only its row starts out marked as cached.
        BookDownloadDBBean download = new BookDownloadDBBean();
        download.setBookId("1");
        download.setUserId(LoginCache.userId);
        GreenDaoManager.getInstance().getBookDownloadDBBeanDao().insert(download);
        BookShelfFragment shelf = openShelf();
        // Row order follows the order the books were shelved: book 1 is at position 0 and book 2
        // at position 1.
        assertEquals(2, shelf.bookShelfAdapter.getItemCount());
        assertEquals("星港夜航", item(shelf, 0).bookNameView.getText().toString());
        assertEquals("25.00%", item(shelf, 0).bookshelfTvProgress.getText().toString());
        assertEquals("已缓存", item(shelf, 0).bookshelfTvDownloadStatus.getText().toString());
        assertEquals("未读", item(shelf, 1).bookshelfTvReadStatus.getText().toString());
        // A book with no download row hides the whole download container, not just its text.
        assertEquals(View.GONE, item(shelf, 1).bookshelfDownloadContainer.getVisibility());

        // the downloader's "done" event marks the row cached
        BookBean done = new BookBean();
        done.bookId = "2";
        // A BookWrapper posted on the default EventBus updates row 2 at once, with no idling. The
        // fragment's subscriber therefore runs on the posting thread.
        EventBus.getDefault().post(new BookWrapper(done));
        assertEquals("已缓存", item(shelf, 1).bookshelfTvDownloadStatus.getText().toString());
        Accounts.logout();
    }

    @Test
    public void headerShowsTodaysPickAndReadTimeAndThePickOpens() throws Exception {
        Accounts.login();
        BookTodayReadTimeDBBean time = new BookTodayReadTimeDBBean();
        time.setUserId(LoginCache.userId);
        // The header is expected to show this stored 150 as 2 minutes. The start time is now, in
        // seconds, so the row counts as today's.
        time.setReadTime(150);
        time.setStartReadTime(System.currentTimeMillis() / 1000);
        GreenDaoManager.getInstance().getBookTodayReadTimeDBBeanDao().insert(time);
        BookShelfFragment shelf = openShelf();
        BookshelfBinding b = binding(shelf);
        assertEquals("今天已阅读2分钟", b.todayReadText.getText().toString());
        // The expected pick is read from the same server endpoint the header loads: the first
        // entry of "data".
        JsonObject pick = JsonParser.parseString(Accounts.call(null, "api/getTodayRecommend/1", null)).getAsJsonObject()
                .getAsJsonArray("data").get(0).getAsJsonObject();
        // The pick arrives asynchronously, so the test waits for a non-empty title before
        // comparing it.
        TestApp.idleUntil(() -> b.recommendTitle.getText().length() > 0);
        // The book name is shown inside 《》.
        assertEquals("《" + pick.get("bookName").getAsString() + "》", b.recommendTitle.getText().toString());
        assertEquals(View.VISIBLE, b.todayRecommendLayout.getVisibility());
        b.todayRecommendLayout.performClick();
        Intent reader = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The reader receives the whole book as the "book" parcelable, and its bookId must match
        // the pick.
        assertEquals(pick.get("bookId").getAsString(), ((BookBean) reader.getParcelableExtra("book")).bookId);
        Accounts.logout();
    }

    @Test
    public void editModeDeletesTheSelectedBooksHereAndOnTheServer() throws Exception {
        String token = Accounts.login();
        // Book 3 is also put on the server shelf, so the server-side delete can be checked. Book 4
        // exists only locally.
        Accounts.call(token, "api/token/addBookshelf", "{\"bookId\":3}");
        shelve("3", "雨巷里的钟表匠", 0, 3);
        shelve("4", "长安月下书", 0, 3);
        BookShelfFragment shelf = openShelf();
        BookshelfBinding b = binding(shelf);
        b.manageButton.performClick();
        assertEquals(View.VISIBLE, b.bottomBar.getVisibility());
        b.deleteButton.performClick();
        // Pressing delete with nothing selected does not open a dialog. It only shows this toast.
        TestApp.idleUntil(() -> "请选择需要删除的书籍".equals(ShadowToast.getTextOfLatestToast()));
        // In edit mode, tapping row 0 (book 3, shelved first) selects it instead of opening the
        // reader.
        item(shelf, 0).getRoot().performClick();
        b.deleteButton.performClick();
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        // the card is painted white under its text
        assertEquals(Color.WHITE, ((GradientDrawable) dialog.findViewById(R.id.container).getBackground()).getColor().getDefaultColor());
        dialog.findViewById(R.id.btnPositive).performClick();
        // The user id is captured now because Accounts.logout() runs after the async checks.
        int user = LoginCache.userId;
        // The local row is removed as soon as the dialog is confirmed. The adapter and the server
        // catch up later, so they are waited on.
        assertEquals(1, GreenDaoManager.getInstance().getBookShelfDBBeanDao().queryBuilder()
                .where(BookShelfDBBeanDao.Properties.UserId.eq(user)).count());
        TestApp.idleUntil(() -> shelf.bookShelfAdapter.getItemCount() == 1);
        // Returns once the server's shelf for this user no longer holds book 3.
        TestApp.idleUntil(() -> !Accounts.shelf(user).contains(3));
        Accounts.logout();
    }

    @Test
    public void aTapOpensTheDownloadedCopyOnlyForAVip() throws Exception {
        String token = Accounts.login();
        shelve("5", "便利店的第七位客人", 0, 3);
        BookDownloadDBBean download = new BookDownloadDBBean();
        download.setBookId("5");
        download.setUserId(LoginCache.userId);
        GreenDaoManager.getInstance().getBookDownloadDBBeanDao().insert(download);
        BookShelfFragment shelf = openShelf();
        item(shelf, 0).getRoot().performClick();
        Intent reader = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.selberen.module_bookreader.ui.activity.reader.BookReadActivity", reader.getComponent().getClassName());
        // The default passed here is true, so the test passes only if the extra is sent and is
        // false for a non-VIP user.
        assertFalse(reader.getBooleanExtra("from_download", true));

        Accounts.payVip(token);
        // A new VIP status is seen only after the user info is refreshed. Without this, the second
        // tap would still behave as for a non-VIP.
        Accounts.refreshUserInfo();
        item(shelf, 0).getRoot().performClick();
        // Here the default is false, so the extra must be present and true once the user is VIP.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getBooleanExtra("from_download", false));
        Accounts.logout();
    }
}

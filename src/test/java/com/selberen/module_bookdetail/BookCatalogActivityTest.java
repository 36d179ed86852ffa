/*
 * Tests the chapter catalog reached from the book detail screen. openFromDetail opens the detail
 * through BookDetailActivityTest.open, clicks its catalog button and builds the catalog from the
 * intent that click started. It then waits until the chapter list has items. The tests check that
 * reversing the order and tapping a chapter opens the reader at that chapter number, and that the
 * shelf button adds the book both locally and, asynchronously, on the server for a logged-in user.
 */
package com.selberen.module_bookdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.selberen.library_database_douyue.greendao.BookShelfDBBeanDao;
import com.selberen.library_database_douyue.manager.GreenDaoManager;
import com.selberen.module_bookdetail.ui.activity.catalog.BookCatalogActivity;
import com.selberen.module_bookdetail.ui.activity.detail.BookDetailActivity;

import app.bookdetail.binding.ItemBindingBase;
import app.launch.TestApp;
import app.login.LoginCache;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The catalog as the detail screen opens it (its "目录" button hands over the loaded detail). */
@RunWith(RobolectricTestRunner.class)
public class BookCatalogActivityTest {

    private static BookCatalogActivity openFromDetail(String bookId) throws Exception {
        BookDetailActivity detail = BookDetailActivityTest.open(bookId);
        detail.findViewById(R.id.button_more).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        BookCatalogActivity catalog = Robolectric.buildActivity(BookCatalogActivity.class, intent).setup().get();
        // The list adapter is set after loading finishes, so the wait checks for null before
        // counting items.
        RecyclerView list = ((ItemBindingBase) catalog.getDatabinding()).recyclerView;
        TestApp.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return catalog;
    }

    @Test
    public void chaptersListReverseAndATapOpensTheReaderAtThatChapter() throws Exception {
        // Runs as a guest so that no earlier login changes what the catalog shows.
        Accounts.logout();
        BookCatalogActivity catalog = openFromDetail("1");
        ItemBindingBase b = (ItemBindingBase) catalog.getDatabinding();
        assertEquals(4, b.recyclerView.getAdapter().getItemCount());
        // imageFourth reverses the list, so the last chapter ("第四章…") moves to position 0.
        b.imageFourth.performClick();
        // Without a measure and layout pass, the RecyclerView binds no view holders and
        // findViewHolderForAdapterPosition returns null.
        b.recyclerView.measure(0, 0);
        b.recyclerView.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder first = b.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("第四章 第七十一位", ((TextView) first.itemView.findViewById(R.id.tv_chapter_name)).getText().toString());
        first.itemView.performClick();
        Intent reader = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.selberen.module_bookreader.ui.activity.reader.BookReadActivity", reader.getComponent().getClassName());
        // The reader is asked for chapter 4, the number of the tapped row, not its position 0 in
        // the reversed list.
        assertEquals(4, reader.getIntExtra("chapter", -1));
    }

    @Test
    public void addToShelfWhenLoggedInReachesTheServer() throws Exception {
        Accounts.login();
        BookCatalogActivity catalog = openFromDetail("4");
        ((ItemBindingBase) catalog.getDatabinding()).imageSecond.performClick();
        // The local shelf row is written synchronously on click, keyed by book id and the
        // logged-in user's id.
        assertEquals(1, GreenDaoManager.getInstance().getBookShelfDBBeanDao().queryBuilder()
                .where(BookShelfDBBeanDao.Properties.BookId.eq("4"), BookShelfDBBeanDao.Properties.UserId.eq(LoginCache.userId)).count());
        // The id is copied into a local first because logout below resets LoginCache.userId to 0.
        // The server upload happens later, so the poll waits for book 4 to appear there.
        int user = LoginCache.userId;
        TestApp.idleUntil(() -> Accounts.shelf(user).contains(4));
        Accounts.logout();
    }
}

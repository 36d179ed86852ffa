/*
 * Checks two caches against a real greenDAO database: ReadProgressQuery returns one progress row
 * for each requested book, in the requested order, and ReadTimeCache reports today's read time
 * only while the stored start time falls on today.
 */
package app.cache.daily;

import static org.junit.Assert.assertEquals;

import app.login.LoginCache;

import com.selberen.library_database_douyue.LibraryDatabaseDouyueApplication;
import com.selberen.library_database_douyue.bean.BookReadProgressDBBean;
import com.selberen.library_database_douyue.bean.BookTodayReadTimeDBBean;
import com.selberen.library_database_douyue.manager.GreenDaoManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shelf's read progress and today's read time, through the app's own database start. */
@RunWith(RobolectricTestRunner.class)
public class DailyCacheTest {

    @Test
    public void progressKeepsShelfOrderAndReadTimeResetsOnANewDay() {
        LibraryDatabaseDouyueApplication.init(RuntimeEnvironment.getApplication());
        GreenDaoManager db = GreenDaoManager.Companion.getInstance();
        // The queries filter on LoginCache.userId, so the user-6 row for b2 must not be picked.
        LoginCache.userId = 5;
        // The apostrophe in b'1 checks that an id containing a quote still matches.
        db.getBookReadProgressDBBeanDao().insert(new BookReadProgressDBBean(null, "b'1", 5, 3, 0, 0, 0));
        db.getBookReadProgressDBBeanDao().insert(new BookReadProgressDBBean(null, "b2", 5, 7, 0, 0, 0));
        db.getBookReadProgressDBBeanDao().insert(new BookReadProgressDBBean(null, "b2", 6, 9, 0, 0, 0));

        // b3 has no row, yet the result still holds three entries, and b3's chapter reads 0.
        List<BookReadProgressDBBean> rows = ReadProgressQuery.queryProgressInOrder(new ArrayList<>(Arrays.asList("b2", "b'1", "b3")));
        assertEquals(Arrays.asList("b2", "b'1", "b3"), Arrays.asList(rows.get(0).getBookId(), rows.get(1).getBookId(), rows.get(2).getBookId()));
        assertEquals(Arrays.asList(7, 3, 0), Arrays.asList(rows.get(0).getCurrentChapter(), rows.get(1).getCurrentChapter(), rows.get(2).getCurrentChapter()));

        // Start times are in seconds, so moving one back by 86400 puts it on the previous day.
        long now = System.currentTimeMillis() / 1000;
        db.getBookTodayReadTimeDBBeanDao().insert(new BookTodayReadTimeDBBean(null, 5, 600, now));
        assertEquals(600, ReadTimeCache.getTodayReadTime());
        BookTodayReadTimeDBBean row = db.getBookTodayReadTimeDBBeanDao().loadAll().get(0);
        row.setStartReadTime(now - 86400);
        db.getBookTodayReadTimeDBBeanDao().update(row);
        // Reading a row from an older day reports 0 and, as the next check shows, also writes
        // readTime 0 back to the row.
        assertEquals(0, ReadTimeCache.getTodayReadTime());
        assertEquals(0, db.getBookTodayReadTimeDBBeanDao().loadAll().get(0).getReadTime());
    }
}

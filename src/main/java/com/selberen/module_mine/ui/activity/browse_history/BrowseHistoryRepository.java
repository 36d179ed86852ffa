/*
 * Loads the current user's browse history from the local database as an RxJava Observable of
 * display items. The history rows supply book ids newest first. Book details and read progress are
 * then fetched for those ids and merged index by index into BrowseHistoryItem objects. The query
 * runs on subscription and emits one list and completes, or signals DataException when the two
 * lookups return different counts.
 */
package com.selberen.module_mine.ui.activity.browse_history;

import com.selberen.library_database_douyue.bean.BookBrowseHistoryBean;
import com.selberen.library_database_douyue.bean.BookDetailDBBean;
import com.selberen.library_database_douyue.bean.BookReadProgressDBBean;
import com.selberen.library_database_douyue.greendao.BookBrowseHistoryBeanDao;
import com.selberen.library_database_douyue.manager.GreenDaoManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import app.cache.daily.BookDetailCache;
import app.cache.daily.ReadProgressQuery;
import app.error.DataException;
import app.loadmore.ObservableFactory;
import app.login.LoginCache;
import app.model.BrowseHistoryItem;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.greendao.query.QueryBuilder;

public final class BrowseHistoryRepository extends ObservableFactory {
    public static final int $stable = 0;

    private static void queryHistory(ObservableEmitter<List<BrowseHistoryItem>> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        GreenDaoManager manager = GreenDaoManager.Companion.getInstance();
        QueryBuilder<BookBrowseHistoryBean> qb = manager.getBookBrowseHistoryDao().queryBuilder();
        // Current user's history, ordered by time.
        qb.where(BookBrowseHistoryBeanDao.Properties.UserId.eq(LoginCache.userId));
        qb.orderDesc(BookBrowseHistoryBeanDao.Properties.Time);
        List<BookBrowseHistoryBean> list = qb.list();
        Intrinsics.checkNotNullExpressionValue(list, "qb.list()");
        // Ids keep the newest-first order of the query, and a repeated id is added again rather
        // than skipped.
        ArrayList<String> bookIds =  new ArrayList<>();
        for (BookBrowseHistoryBean item : list) {
            String book = item.getBookId();
            Intrinsics.checkNotNullExpressionValue(book, "item.bookId");
            bookIds.add(book);
        }
        List<BookDetailDBBean> details = BookDetailCache.getBookDetails(bookIds);
        List<BookReadProgressDBBean> progresses = ReadProgressQuery.queryProgressInOrder(bookIds);
        // Details and progress are paired by position, so both lookups must return the same number
        // of rows in the same order as bookIds. A count mismatch is reported as an error rather
        // than emitting a partly merged list.
        if (details.size() == progresses.size()) {
            List<BrowseHistoryItem> displayList = new ArrayList<>();
            for (int i = 0, size = details.size(); i < size; i++) {
                BookDetailDBBean detailItem = details.get(i);
                BookReadProgressDBBean progressItem = progresses.get(i);
                BrowseHistoryItem item = new BrowseHistoryItem();
                item.bookId = detailItem.getBookId();
                item.author = detailItem.getAuthor();
                item.bookName = detailItem.getName();
                item.thumb = detailItem.getThumb();
                item.desc = detailItem.getDesc();
                item.textCount = detailItem.getTextCount();
                // Progress is a percentage of chapters read; currentChapter 30 of chapterCount 120
                // gives 30 / 120 * 100 = 25.0.
                item.progress = (float) progressItem.getCurrentChapter()
                        / (float) (double) detailItem.getChapterCount() * 100;
                displayList.add(item);
            }
            it.onNext(displayList);
            it.onComplete();
        } else {
            it.onError(new DataException());
        }
    }

    /**
     * Nothing is read until subscription, and each subscriber runs a fresh query on the thread it
     * subscribes on.
     */
    public Observable<List<BrowseHistoryItem>> getBrowseHistoryList() {
        Observable<List<BrowseHistoryItem>> historyObservable = Observable.create(it -> {
            queryHistory(it);
        });
        return historyObservable;
    }

}

/*
 * Builds the shelf rows for the signed-in user and fetches the daily recommendation list.
 * getBookShelfList wraps a static emitter body in a cold Observable, so nothing touches the
 * database until subscription and each subscriber reruns every query. The body reads the user's
 * shelf rows, gathers their book ids, loads details and reading progress for those ids, and pairs
 * them by index into ItemModel objects. It then marks each item as downloaded or not from the
 * download table. On normal return one list is emitted, followed by completion.
 */
package com.selberen.module_bookshelf.ui.fragment.bookshelf;

import com.selberen.library_business.bean.book.BookNetBean;
import com.selberen.library_business.mvvm.BusinessRepository;
import com.selberen.library_database_douyue.bean.BookDetailDBBean;
import com.selberen.library_database_douyue.bean.BookReadProgressDBBean;
import com.selberen.library_database_douyue.bean.BookShelfDBBean;
import com.selberen.library_database_douyue.greendao.BookDownloadDBBeanDao;
import com.selberen.library_database_douyue.greendao.BookShelfDBBeanDao;
import com.selberen.library_database_douyue.manager.GreenDaoManager;
import com.selberen.library_network.bean.BaseListDataBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.Property;

import bookapi.NetworkApi;
import bookapi.NetworkApiHolder;

import app.cache.daily.BookDetailCache;
import app.cache.daily.ReadProgressQuery;

import download.DownloadStatus;

import app.login.LoginCache;

import org.greenrobot.greendao.query.QueryBuilder;

import shelfitem.ItemModel;

public final class BookShelfRepository extends BusinessRepository {
    public static final int $stable = 0;

    private static final void getBookShelfList$lambda$1(ObservableEmitter<List<ItemModel>> emitter) {
        List list;
        try {
            // A failed shelf query is logged and treated as an empty shelf rather than an error.
            BookShelfDBBeanDao bookShelfDBBeanDao = GreenDaoManager.Companion.getInstance().getBookShelfDBBeanDao();
            QueryBuilder qb = bookShelfDBBeanDao.queryBuilder();
            Property property = BookShelfDBBeanDao.Properties.UserId;
            Integer num = LoginCache.userId;
            property.getClass();
            qb.where(property.eq(num));
            list = qb.list();
        } catch (Exception e) {
            e.printStackTrace();
            list = new ArrayList();
        }

        ArrayList bookIds = new ArrayList();

        for (BookShelfDBBean item : (List<BookShelfDBBean>) list){
            String bookId = item.getBookId();
            bookIds.add(bookId);
        }
        List<BookDetailDBBean> details = BookDetailCache.getBookDetails(bookIds);
        List<BookReadProgressDBBean> progressList = ReadProgressQuery.queryProgressInOrder(bookIds);
        // Details and progress are paired by position, so they must share order and length; if the
        // counts differ the whole shelf is emitted as an empty list.
        if (details.size() == progressList.size()) {
            ArrayList list2 = new ArrayList();
            int  size=details.size();
            for (int i = 0; i < size ; i++) {
                BookDetailDBBean detailItem = details.get(i);
                BookReadProgressDBBean readProgressDBBean = progressList.get(i);
                ItemModel itemModel = new ItemModel();
                itemModel.bookId = detailItem.getBookId();
                itemModel.author = detailItem.getAuthor();
                itemModel.name = detailItem.getName();
                itemModel.thumb = detailItem.getThumb();
                itemModel.textCount = detailItem.getTextCount();
                // Reading progress as a percentage of the chapters
                float progress = readProgressDBBean.getCurrentChapter();
                float chapterCount=detailItem.getChapterCount();
                // For example, chapter 5 of a 20-chapter book gives 5 / 20 * 100 = 25.0; because
                // this is float division, a chapter count of 0 yields Infinity or NaN instead of
                // throwing.
                progress = progress / (chapterCount * 1.0f) * 100.0f;
                itemModel.progress = progress;
                // The row is added before its state is set; the same object is updated below, so
                // the list sees the state.
                list2.add(itemModel);
                String bookId = detailItem.getBookId();
                boolean downloaded = false;

                // Any download row for this book and the current user marks it downloaded; a
                // failed query leaves downloaded false, so the row shows NO_DOWNLOAD.
                try {
                    BookDownloadDBBeanDao bookDownloadDBBeanDao = GreenDaoManager.Companion.getInstance().getBookDownloadDBBeanDao();
                    QueryBuilder qb2 = bookDownloadDBBeanDao.queryBuilder();
                    Property property = BookDownloadDBBeanDao.Properties.BookId;
                    property.getClass();
                    qb2.where(property.eq(bookId));
                    Property property2 = BookDownloadDBBeanDao.Properties.UserId;
                    Integer userId = LoginCache.userId;
                    property2.getClass();
                    qb2.where(property2.eq(userId));
                    List list1 = qb2.list();
                    downloaded = list1.size() > 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (downloaded) {
                    itemModel.state = DownloadStatus.DOWNLOADED;
                } else {
                    itemModel.state = DownloadStatus.NO_DOWNLOAD;
                }
            }
            emitter.onNext(list2);
        } else {
            emitter.onNext(new ArrayList<>());
        }
        emitter.onComplete();
    }

    /**
     * Runs the same body synchronously on the caller's thread with the given emitter.
     */
    public static void emitBookShelfList(ObservableEmitter emitter) {
        getBookShelfList$lambda$1(emitter);
    }

    public final Observable<List<ItemModel>> getBookShelfList() {
        Observable<List<ItemModel>> observable = Observable.create(BookShelfRepository::getBookShelfList$lambda$1);
        return observable;
    }

    public final Observable<BaseListDataBean<BookNetBean>> getTodayRecommendBook() {
        // Always requests the first page only.
        int currPage = 1;
        Object networkApi = NetworkApiHolder.api.getValue();
        Observable<BaseListDataBean<BookNetBean>> todayRecommend = ((NetworkApi) networkApi).getTodayRecommend(currPage);
        return todayRecommend;
    }
}

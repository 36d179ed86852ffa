/*
 * Observes the stream of downloaded chapters for one book. Each non-blank chapter is counted in
 * the shared progress, logged and saved through ReaderCache, and every item, blank or not, posts a
 * BookSelection on the default EventBus. On completion it clears the service's running flag, stops
 * the downloader, shows a throttled toast, posts a BookWrapper, and inserts or updates the book's
 * download record for the logged-in user through greenDAO. On error it clears the flag, stops the
 * downloader and posts a BookFailure carrying the throwable.
 */
package book.download;

import android.os.Handler;
import android.os.Looper;

import com.selberen.library_database_douyue.bean.BookDownloadDBBean;
import com.selberen.library_database_douyue.greendao.BookDownloadDBBeanDao;
import com.selberen.library_database_douyue.manager.GreenDaoManager;
import com.selberen.module_bookreader.service.BookDownloadService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import kotlin.jvm.internal.Intrinsics;

import app.book.BookFailure;
import app.book.BookSelection;
import app.book.BookWrapper;
import app.book.model.BookBean;
import app.layout.LayoutUtilsKt;
import app.login.LoginCache;
import app.util2.ReaderCache;

import kotlin.text.StringsKt;

import org.greenrobot.greendao.query.QueryBuilder;

import ui.compat.BookProgress;

import logging.AppLogger;

import org.greenrobot.eventbus.EventBus;

public final class BookDownloadObserver implements Observer {

    public final BookDownloadService service;

    public final BookBean task;

    /**
     * Its cachedCount is incremented once per non-blank chapter.
     */
    public final BookProgress progress;

    public final List chapters;

    public BookDownloadObserver(BookDownloadService bookDownloadService, BookBean bookBean, BookProgress bookProgress, List list) {
        this.service = bookDownloadService;
        this.task = bookBean;
        this.progress = bookProgress;
        this.chapters = list;
    }

    @Override
    public final void onComplete() {
        BookBean bookBean;
        bookBean = task;
        BookDownloadService bookDownloadService = service;
        // Cleared here and in onError, so both terminal paths leave the service marked as not
        // running.
        bookDownloadService.isRunning = false;
        app.bookdownload.BookDownloader.stopDownload();
        String message = LayoutUtilsKt.concatThree("书籍《", bookBean.bookName, "》缓存完成");
        // Skip the same message if it was already shown less than 3 seconds ago
        if (message != null && (!Intrinsics.areEqual(app.toast.ToastGuard.lastText, message.toString())
                || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= 3000L)) {
            // Recording text and time lets the check above suppress a repeat: shown at 10000 ms,
            // the same text at 11500 ms is skipped (1500 < 3000), and at 13000 ms it shows again.
            app.toast.ToastGuard.lastText = message.toString();
            app.toast.ToastGuard.lastTime = System.currentTimeMillis();
            app.toast.Toasts.show(4, message, null, new Handler(Looper.getMainLooper()));
        }
        EventBus bookShelfEventBus = EventBus.getDefault();
        final BookWrapper bookWrapper = new BookWrapper(bookBean);
        bookShelfEventBus.post(bookWrapper);
        final String bookId = bookBean.bookId;
        // This check sits before the try, so a null bookId throws out of onComplete instead of
        // reaching the catch below.
        Intrinsics.checkNotNull(bookId, "bookId");
        try {
            final AbstractDao bookDownloadDBBeanDao = GreenDaoManager.Companion.getInstance().getBookDownloadDBBeanDao();

            // The new record is only written when no matching row exists.
            final BookDownloadDBBean bookDownloadDBBean = new BookDownloadDBBean();
            bookDownloadDBBean.setBookId(bookId);
            final Integer valueOf = LoginCache.userId;
            bookDownloadDBBean.setUserId(valueOf);
            final QueryBuilder queryBuilder = bookDownloadDBBeanDao.queryBuilder();
            final Property bookIdProperty = BookDownloadDBBeanDao.Properties.BookId;
            queryBuilder.where(bookIdProperty.eq(bookId));
            final Property userIdProperty = BookDownloadDBBeanDao.Properties.UserId;
            final Integer valueOf2 = LoginCache.userId;
            // The two where calls are combined with AND, so the lookup matches both bookId and the
            // current userId.
            queryBuilder.where(userIdProperty.eq(valueOf2));

            final List list = queryBuilder.list();
            if (list.size() == 0) {
                bookDownloadDBBeanDao.insert(bookDownloadDBBean);
            } else {
                // With one or more matches, the first row is written back as loaded; the bean
                // built above goes only to the insert.
                bookDownloadDBBeanDao.update((BookDownloadDBBean) list.get(0));
            }
        } catch (Exception e) {
            AppLogger.log(new Object[]{"保存缓存书籍异常"});
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(final Throwable e) {
        Intrinsics.checkNotNull(e, "e");
        final BookDownloadService service = this.service;
        service.isRunning = false;
        app.bookdownload.BookDownloader.stopDownload();
        final BookBean task = this.task;
        EventBus.getDefault().post(new BookFailure(task, e));
    }

    @Override
    public final void onNext(Object o) {
        String content;
        final int sequence;
        final Object[] array;
        final ChapterItem chapterItem = (ChapterItem) o;
        Intrinsics.checkNotNull(chapterItem, "t");
        BookProgress start = this.progress;
        BookBean task = this.task;
        content = chapterItem.content;
        // Blank content is not counted, logged or saved, but the BookSelection below is still
        // posted.
        if (!StringsKt.isBlank(content)) {
            array = new Object[3];

            // Pre-increment, so the first saved chapter logs a count of 1.
            final int cachedCount = ++start.cachedCount;
            array[0] = app.toast.Toasts.concat("已缓存", cachedCount, "章");
            sequence = chapterItem.sequence;
            array[1] = sequence;
            array[2] = chapterItem.chapterId;
            AppLogger.log(array);
            // The singleton is created on first use, before the static save that follows.
            if (ReaderCache.instance == null) {
                ReaderCache.instance = new ReaderCache();
            }
            ReaderCache.saveChapter(task.bookId, sequence, content, true);
        }
        EventBus bookShelfEventBus = EventBus.getDefault();
        chapters.size();
        bookShelfEventBus.post(new BookSelection(task));
    }

    @Override
    public final void onSubscribe(Disposable d) {
        Intrinsics.checkNotNull(d, "d");
    }
}

/*
 * When the download service binds, this connection saves the book's chapter catalog to disk and
 * starts downloading the chapters that are not yet cached. It stops with a throttled toast if the
 * chapter list is empty or the service already reports a running download; otherwise it marks the
 * service as running. The catalog is turned into JSON, encoded and written as chapter.json. The
 * book directory's numbered .txt files then decide from which index chapter requests are queued. A
 * ChapterDownloader fed those requests runs on an io scheduler and reports to a
 * BookDownloadObserver that holds the service, the book and the chapter list.
 */
package app.bookdownload;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.toast.ToastGuard;
import com.selberen.library_business.bean.book.BookChapterCatalogBean;
import com.selberen.module_bookreader.service.BookDownloadService;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import app.book.model.BookBean;
import app.device.PreferenceUtils;

import ui.compat.BookProgress;

import book.download.BookDownloadBinder;
import book.download.BookDownloadObserver;
import book.download.ChapterDownloader;

import storage.FileCacheUtils;
import storage.TextCodec;

import strings.StringHelper;

import chapter.ActivityVipRechargeBinding;
import chaptercontent.ChapterFileNameProvider;

/**
 * Construction only stores the book and the chapter list; all work waits for the bind callback.
 */
public final class BookCacheConnection implements ServiceConnection {
    public final BookBean book;
    /**
     * Raw list whose elements are cast to BookChapterCatalogBean.DataBean both when building the
     * JSON and when queuing requests, so any other element type fails with ClassCastException.
     */
    public final List chapterList;

    public BookCacheConnection(BookBean book, List chapterList) {
        this.book = book;
        this.chapterList = chapterList;
    }

    @Override
    // android.content.ServiceConnection
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        try {
            if (iBinder == null) {
                return;
            }
            // Requires the service's binder to be a BookDownloadBinder, since its service field is
            // read below; any other binder type throws ClassCastException, which is rethrown.
            BookDownloadBinder binder = (BookDownloadBinder) iBinder;
            BookBean book = this.book;
            List chapterList = this.chapterList;
            // Nothing is written or marked running for an empty list, so the service stays free.
            if (chapterList.size() == 0) {
                // The same toast is shown again only after 3 seconds
                if (!Intrinsics.areEqual(ToastGuard.lastText, "没有书籍章节信息".toString())
                        || System.currentTimeMillis() - ToastGuard.lastTime >= 3000L) {
                    ToastGuard.lastText = "没有书籍章节信息".toString();
                    ToastGuard.lastTime = System.currentTimeMillis();
                    app.toast.Toasts.show(4, "没有书籍章节信息", null,
                            new Handler(Looper.getMainLooper()));
                }
                return;
            }
            BookDownloadService service = binder.service;
            // Only one book is cached at a time: while the service is running, the user is asked
            // to wait and nothing is queued.
            if (service.isRunning) {
                if (!Intrinsics.areEqual(ToastGuard.lastText, "请等待当前书籍缓存完成".toString())
                        || System.currentTimeMillis() - ToastGuard.lastTime >= 3000L) {
                    ToastGuard.lastText = "请等待当前书籍缓存完成".toString();
                    ToastGuard.lastTime = System.currentTimeMillis();
                    app.toast.Toasts.show(4, "请等待当前书籍缓存完成", null,
                            new Handler(Looper.getMainLooper()));
                }
                return;
            }
            // The flag is set before the catalog and queue are built, so a second connection
            // arriving meanwhile takes the early return above.
            service.isRunning = true;
            // The message carries the chapter count, and it uses the same three-second guard
            // against repeated text as the toasts above.
            String startMessage = app.toast.Toasts.concat("开始缓存书籍,共", chapterList.size(), "个章节");
            if (startMessage != null && (!Intrinsics.areEqual(ToastGuard.lastText, startMessage.toString())
                    || System.currentTimeMillis() - ToastGuard.lastTime >= 3000L)) {
                ToastGuard.lastText = startMessage.toString();
                ToastGuard.lastTime = System.currentTimeMillis();
                app.toast.Toasts.show(4, startMessage, null,
                        new Handler(Looper.getMainLooper()));
            }
            // Each chapter becomes one object with eight fields. The array is wrapped in a code,
            // msg and data envelope with code 200 and an empty msg.
            JSONArray bookChapterCatalogJson = new JSONArray();
            Iterator iterator = chapterList.iterator();
            while (iterator.hasNext()) {
                BookChapterCatalogBean.DataBean chapter = (BookChapterCatalogBean.DataBean) iterator.next();
                JSONObject chapterJson = new JSONObject();
                chapterJson.put("id", chapter.getId());
                chapterJson.put("bookId", chapter.getBookId());
                chapterJson.put("chapterId", chapter.getChapterId());
                chapterJson.put("chapterTitle", chapter.getChapterTitle());
                chapterJson.put("isVip", chapter.isVip());
                chapterJson.put("words", chapter.getWords());
                chapterJson.put("displayOrder", chapter.getDisplayOrder());
                chapterJson.put("updateTime", chapter.getUpdateTime());
                bookChapterCatalogJson.put(chapterJson);
            }
            JSONObject catalogJson = new JSONObject();
            catalogJson.put("code", 200);
            catalogJson.put("msg", "");
            catalogJson.put("data", bookChapterCatalogJson);
            File bookChapterCatalogFile = new File(StringHelper.concat(PreferenceUtils.getBookPath(book.bookId), "chapter.json"));
            // The file is created only if missing; the stream below opens with append set to
            // false, so an existing catalog is overwritten whole.
            if (!bookChapterCatalogFile.exists()) {
                FileCacheUtils.createFile(bookChapterCatalogFile);
            }
            String bookChapterCatalogFilePath = bookChapterCatalogFile.getAbsolutePath();
            String bookChapterCatalogEncrypt = TextCodec.encode(catalogJson.toString());
            // A write failure is only printed; caching still goes ahead without a saved catalog.
            try {
                FileOutputStream stream = new FileOutputStream(bookChapterCatalogFilePath, false);
                stream.write(bookChapterCatalogEncrypt.getBytes());
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ArrayList chapterDownloadList = new ArrayList<>();
            BookProgress bookCacheProgress = new BookProgress();
            // Finds the resume index from cached chapter files. Only non-empty files named
            // "<number>.txt" count. A file such as "a.txt" fails to parse, is printed and is
            // skipped. The value ends as the largest number minus one whatever the listing order:
            // "3.txt" then "7.txt" gives 2, then 6, and "7.txt" then "3.txt" gives 6 and keeps it.
            File bookDirectory = PreferenceUtils.getBookDir(book.bookId);
            if (bookDirectory.exists() && bookDirectory.isDirectory()) {
                File[] files = bookDirectory.listFiles();
                if (files != null) {
                    for (File cacheFile : files) {
                        if (!cacheFile.getName().endsWith(".txt") || cacheFile.length() <= 0) {
                            continue;
                        }
                        try {
                            String substring = cacheFile.getName().substring(0, cacheFile.getName().length() - 4);
                            int chapterIndex = Integer.parseInt(substring);
                            if (chapterIndex > bookCacheProgress.value) {
                                bookCacheProgress.value = chapterIndex - 1;
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            }
            int integer = bookCacheProgress.value;
            // Queues the chapters from index value up to the end. With value 5 and 12 chapters,
            // indexes 5 to 11 are added, which is 7 chapter requests.
            while (integer < chapterList.size()) {
                BookChapterCatalogBean.DataBean chapter2 = (BookChapterCatalogBean.DataBean) chapterList.get(integer);
                // Each queued entry is what getChapterContent returns for that chapter's id, in
                // list order.
                chapterDownloadList.add(((ChapterFileNameProvider) ActivityVipRechargeBinding.fileNameProvider.getValue()).getChapterContent(chapter2.getChapterId()));
                integer++;
            }
            // A fresh progress object goes to the observer, while the downloader receives
            // bookCacheProgress, which already holds the resume index.
            BookProgress progress = new BookProgress();
            ChapterDownloader chapterDownloader = new ChapterDownloader(chapterDownloadList, bookCacheProgress, book);
            // The subscribe callback runs on the io scheduler and results are delivered on a new
            // thread, so the downloads happen off the thread that called onServiceConnected.
            Observable observable = Observable.create(chapterDownloader).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread());
            BookDownloadObserver downloadObserver = new BookDownloadObserver(service, book, progress, chapterList);
            observable.subscribe(downloadObserver);
        } catch (Throwable throwable) {
            // Any failure above, such as a JSONException from put, leaves onServiceConnected
            // unwrapped instead of being swallowed.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Does nothing, so the service's isRunning flag is not reset when the connection drops.
     */
    @Override
    // android.content.ServiceConnection
    public void onServiceDisconnected(ComponentName componentName) {
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is rethrown as it is; the
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}

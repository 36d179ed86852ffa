/*
 * Reads a book's cached chapter catalog and chapter text from local files and serves them as
 * RxJava Observables. Each getter wraps a static helper in Observable.create, so files are read on
 * each subscription rather than when the Observable is built. The catalog comes from chapter.json
 * in the book's directory, decoded with TextCodec and parsed by Gson. Chapter text comes from
 * files found through FileCacheUtils and decoded with ContentEncoder. getChapterContent instead
 * hands off to the provider held by ChapterProviderHolder.
 */
package com.selberen.module_bookreader.ui.activity.reader;

import com.google.gson.Gson;
import com.selberen.library_business.bean.book.BookChapterCatalogBean;
import com.selberen.library_business.mvvm.BusinessRepository;
import com.selberen.module_bookreader.bean.book.BookChapterContentDataBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import app.device.PreferenceUtils;

import strings.StringUtils;

import chaptercontent.ChapterFileNameProvider;
import chaptercontent.ChapterProviderHolder;

import filecache.FileCacheUtils;

import files.ContentEncoder;

import storage.TextCodec;

public final class BookReadRepository extends BusinessRepository {

    public BookReadRepository() {
    }

    public final Observable<BookChapterCatalogBean> getBookChapterCatalogFromDownload(String bookId) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        // Each subscriber triggers its own read of chapter.json.
        Observable<BookChapterCatalogBean> observable = Observable.create(emitter -> loadBookChapterCatalog(bookId, emitter));
        Intrinsics.checkNotNullExpressionValue(observable, "create{\n            try{\u2026)\n            }\n        }");
        return observable;
    }

    public final Observable<BookChapterContentDataBean> getChapterContent(int chapter) {
        // The cast assumes the shared holder contains a ChapterFileNameProvider, and a different
        // type would throw ClassCastException.
        return ((ChapterFileNameProvider)ChapterProviderHolder.provider.getValue()).getChapterContent(chapter);
    }

    public final Observable<BookChapterContentDataBean> getDiskChapterCotent(String bookId, int chapter) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        // The existence check runs at subscription time, so a chapter file written later is seen
        // by a later subscriber.
        Observable<BookChapterContentDataBean> observable = Observable.create(emitter -> emitDiskChapterContent(bookId, chapter, emitter));
        Intrinsics.checkNotNullExpressionValue(observable, "create{\n            if(!\u2026)\n            }\n        }");
        return observable;
    }

    /**
     * When the file exists and is non-empty, one bean with the file's text is emitted and then
     * onComplete, so the network source that follows is subscribed.
     */
    private static void emitDiskChapterContent(String bookId, int chapter, ObservableEmitter it) throws IOException {
        Intrinsics.checkNotNullParameter(bookId, "$bookId");
        Intrinsics.checkNotNullParameter(it, "it");
        File file = FileCacheUtils.getChapterFile(chapter, bookId);
        // A missing or empty chapter file only completes the stream
        if (!(file.exists() && file.length() > 0L)) {
            it.onComplete();
        } else {
            // Both numeric fields of the bean are set to 0. An IOException from reading escapes
            // the create lambda, and RxJava reports it to the subscriber as onError.
            BookChapterContentDataBean.BookChapterContentBean bean = new BookChapterContentDataBean.BookChapterContentBean(0, 0, ContentEncoder.decode(FileCacheUtils.getFilePath(file.getPath())));
            it.onNext(new BookChapterContentDataBean(bean));
            it.onComplete();
        }
    }

    /**
     * Emits the decoded text of the cached file at path (nothing when it is missing or empty), then completes.
     */
    public static void emitContent(String path, ObservableEmitter it) {
        File file = new File(path);
        try {
            if (file.exists() && file.length() > 0L) {
                it.onNext(ContentEncoder.decode(FileCacheUtils.getFilePath(file.getPath())));
            }
            // Reached only if decoding did not throw.
            it.onComplete();
        } catch (IOException e) {
            // A read failure ends the stream with onError in place of onComplete.
            it.onError(e);
        }
    }

    /**
     * A subscriber gets exactly one catalog followed by completion, or a single error.
     */
    public static final void loadBookChapterCatalog(String bookId, ObservableEmitter it) {
        Intrinsics.checkNotNullParameter(bookId, "$bookId");
        Intrinsics.checkNotNullParameter(it, "it");

        try {
            // "chapter.json" is a child of the book's directory; the catalog was written encoded.
            String str = FileCacheUtils.getFilePath(new File(PreferenceUtils.getBookDir(bookId), "chapter.json").getPath());
            Gson gson = new Gson();
            Intrinsics.checkNotNullExpressionValue(str, "str");
            BookChapterCatalogBean object = (BookChapterCatalogBean)gson.fromJson(TextCodec.decode(StringUtils.toBuilder(str).toString()), BookChapterCatalogBean.class);
            it.onNext(object);
            it.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            // Every failure, whether in reading, decoding or parsing, reaches subscribers as a
            // FileNotFoundException with no message. Subscribers therefore cannot tell which step
            // failed, and the stack trace is only printed.
            it.onError(new FileNotFoundException());
        }

    }
}

/*
 * Exposes book downloading as an ARouter-registered provider. startDownload rejects a null book or
 * chapter list, then passes both through startBookDownloadService to the static
 * BookDownloader.startDownload.
 */
package com.selberen.module_bookreader.helper;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selberen.library_business.bean.book.BookChapterCatalogBean;
import com.selberen.library_business.provider.IBookDownloadProvider;

import java.util.List;

import app.book.model.BookBean;
import app.bookdownload.BookCacheConnection;
import app.bookdownload.BookDownloader;
import kotlin.jvm.internal.Intrinsics;

@Route(path = "/bookreader/BookDownProviderImpl")
public final class BookDownloadHelper implements IBookDownloadProvider {
    public static BookCacheConnection conn;
    public static final BookDownloader Companion = new BookDownloader();
    /**
     * init does nothing, so callers need no setup step before startDownload.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void startDownload(BookBean book, List<BookChapterCatalogBean.DataBean> chapterList) {
        // A null argument throws here, before any download starts.
        Intrinsics.checkNotNullParameter(book, "book");
        Intrinsics.checkNotNullParameter(chapterList, "chapterList");
        BookDownloadHelper.startBookDownloadService(book, chapterList);
    }
    public static final void startBookDownloadService(BookBean book, List<BookChapterCatalogBean.DataBean> list) {
        BookDownloader.startDownload(book, list);
    }
}

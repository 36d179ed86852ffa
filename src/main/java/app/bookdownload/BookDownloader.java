/*
 * Starts and stops a book download by binding BookDownloadService through a BookCacheConnection
 * held in BookDownloadHelper.conn, the one shared slot that both methods use.
 */
package app.bookdownload;

import android.content.Context;
import android.content.Intent;

import application.AppHolder;
import app.device.PreferenceUtils;
import app.book.model.BookBean;

import com.selberen.module_bookreader.helper.BookDownloadHelper;
import com.selberen.module_bookreader.service.BookDownloadService;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BookDownloader {
    public static void startDownload(BookBean bookBean, List chapterList) {
        PreferenceUtils preferenceUtils = AppHolder.instance;
        Intent intent = new Intent(preferenceUtils.getContext(), BookDownloadService.class);
        // Each start overwrites the stored connection, so stopDownload unbinds only the most
        // recent one.
        BookDownloadHelper.conn = new BookCacheConnection(bookBean, chapterList);
        Context context = preferenceUtils.getContext();
        BookCacheConnection bookCacheConnection = BookDownloadHelper.conn;
        Intrinsics.checkNotNull(bookCacheConnection);
        // Flag 1 is BIND_AUTO_CREATE, which creates the service if needed; the download itself
        // begins in onServiceConnected.
        context.bindService(intent, bookCacheConnection, 1);
    }

    /**
     * Unbinds the connection of the last download once it has finished or failed, so the bound
     * service can stop.
     */
    public static void stopDownload() {
        BookCacheConnection connection = BookDownloadHelper.conn;
        if (connection == null) {
            return;
        }
        // The slot is cleared before unbinding, so a repeated call returns at the null check.
        BookDownloadHelper.conn = null;
        AppHolder.instance.getContext().unbindService(connection);
    }
}

/*
 * Wraps a BookDownloadService in an Android Binder, so whoever holds the binder reaches the
 * service through its field.
 */
package book.download;

import android.os.Binder;

import com.selberen.module_bookreader.service.BookDownloadService;

public final class BookDownloadBinder extends Binder {

    public final BookDownloadService service;

    public BookDownloadBinder(BookDownloadService bookDownloadService) {
        this.service = bookDownloadService;
    }
}

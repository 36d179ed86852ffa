/*
 * Bound Android service for book downloads: each onBind call returns a new BookDownloadBinder that
 * holds this service, and the constructor builds a BookBean and a list without storing either.
 */
package com.selberen.module_bookreader.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;

import app.book.model.BookBean;
import book.download.BookDownloadBinder;

public final class BookDownloadService extends Service {
    public boolean isRunning;
    public BookDownloadService () {
        new BookBean();
        new ArrayList<>();
    }
    @Override
    public final IBinder onBind(Intent intent) {
        return new BookDownloadBinder(this);
    }
}

/*
 * Fetches one page of the newest books from the API, always asking for 10 per page; the caller
 * supplies the page number and gets the service's Observable back unchanged.
 */
package com.selberen.module_home.ui.activity.more_new_book;

import com.selberen.library_business.bean.book.BookListBean;

import io.reactivex.Observable;

import app.loadmore.ObservableFactory;

import app.home.api.ApiClient;

public final class MoreNewBookShelveRepository extends ObservableFactory {

    public final Observable<BookListBean> getNewBookShelveList(int page) {
        return ApiClient.getApiService().getNewestBook(page, 10);
    }
}

/*
 * Supplies the detail screen's network reads as RxJava Observables. Each call goes to the shared
 * API returned by BookApiProvider: one fetches a book's detail, the other fetches one page of its
 * comments.
 */
package com.selberen.module_bookdetail.ui.activity.detail;

import com.selberen.library_business.bean.book.BookDetailNetBean;
import com.selberen.module_bookdetail.bean.BookCommentListBean;

import io.reactivex.Observable;

import app.loadmore.ObservableFactory;

import app.network.api.BookApiProvider;

public final class BookDetailRepository extends ObservableFactory {
    public static final int $stable = 0;

    public final Observable<BookDetailNetBean> getBookDetail(String bookId) {
        return BookApiProvider.getApi().fetchBookDetail(bookId);
    }

    public final Observable<BookCommentListBean> getBookCommentList(String bookId, int page, int limit) {
        // bookId must be a decimal integer string, because Integer.parseInt throws
        // NumberFormatException on null, empty or non-numeric ids before any request is built.
        return BookApiProvider.getApi().fetchCommentList(Integer.parseInt(bookId), page, limit);
    }

}

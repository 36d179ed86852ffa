/*
 * Repository for the more-comments screen. It fetches one page of a book's comments as an RxJava
 * Observable from the shared book API returned by BookApiProvider.
 */
package com.selberen.module_bookdetail.ui.activity.more_comment;

import com.selberen.library_business.mvvm.BusinessRepository;
import com.selberen.module_bookdetail.bean.BookCommentListBean;

import io.reactivex.Observable;

import app.network.api.BookApiProvider;

public final class MoreBookCommentRepository extends BusinessRepository {
    public static final int $stable = 0;

    public final Observable<BookCommentListBean> getBookCommentList(String bookId, int page, int limit) {
        // The string id is parsed to int first, so a null or non-numeric id throws
        // NumberFormatException.
        return BookApiProvider.getApi().fetchCommentList(Integer.parseInt(bookId), page, limit);
    }
}

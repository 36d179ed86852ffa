/*
 * Wraps the category book search as an Observable for paged loading, passing the category id and
 * page straight to the API service.
 */
package com.selberen.module_home.ui.fragment.cate;

import com.selberen.library_business.bean.book.BookListBean;

import io.reactivex.Observable;

import app.loadmore.ObservableFactory;

import app.home.api.ApiClient;

public final class HomeCateRepository extends ObservableFactory {
  public static final int $stable = 0;
  
  public final Observable<BookListBean> getHomeCateBookList(int cateId, int page) {
    return ApiClient.getApiService().searchBookByCategory(cateId, page);
  }
}

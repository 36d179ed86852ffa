/*
 * Exposes three home-tab book lists as Observables taken straight from the API service. Editor
 * picks and newest books are paged by page and pageSize, while the heat list is keyed only by
 * category id.
 */
package com.selberen.module_home.ui.fragment.homehome;

import com.selberen.library_business.bean.book.BookListBean;
import com.selberen.library_business.mvvm.BusinessRepository;

import io.reactivex.Observable;

import app.home.api.ApiClient;

public final class HomeHomeRepository extends BusinessRepository {
  public static final int $stable = 0;
  
  public final Observable<BookListBean> getEditorRecommendBookList(int page, int pageSize) {
    return ApiClient.getApiService().getRecommendBook(page, pageSize);
  }
  
  /**
   * Takes no paging arguments; only cateId is sent to the service.
   */
  public final Observable<BookListBean> getHostBookList(int cateId) {
    return ApiClient.getApiService().getHeatBook(cateId);
  }
  
  public final Observable<BookListBean> getNewBookShelveList(int page, int pageSize) {
    return ApiClient.getApiService().getNewestBook(page, pageSize);
  }
}

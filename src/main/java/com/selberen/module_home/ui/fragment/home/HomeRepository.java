/*
 * Supplies the home screen's custom category list as an Observable, returning the API service's
 * stream as is.
 */
package com.selberen.module_home.ui.fragment.home;

import com.selberen.module_home.bean.HomeCateBean;

import io.reactivex.Observable;

import app.loadmore.ObservableFactory;

import app.home.api.ApiClient;

public final class HomeRepository extends ObservableFactory {
  public static final int $stable = 0;
  
  public final Observable<HomeCateBean> getHomeCate() {
    return ApiClient.getApiService().getCategoryCustom();
  }
}

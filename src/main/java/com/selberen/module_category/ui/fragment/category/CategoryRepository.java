/*
 * Fetches the category channel list by handing back the observable that ApiService returns, with
 * no transformation or error handling added.
 */
package com.selberen.module_category.ui.fragment.category;

import com.selberen.module_category.bean.CategoryChannelListBean;

import io.reactivex.Observable;

import api.ApiProvider;
import api.ApiService;

import app.loadmore.ObservableFactory;

public final class CategoryRepository
  extends ObservableFactory
{
  public static final int $stable = 0;
  
  public final Observable<CategoryChannelListBean> getCategoryChannelList()
  {
    return ((ApiService)ApiProvider.apiService.getValue()).fetchCategoryChannelList();
  }
}

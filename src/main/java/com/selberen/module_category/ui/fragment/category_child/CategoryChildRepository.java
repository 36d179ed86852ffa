/*
 * Supplies the two requests behind a channel's child screen: the sub-category list for a channel
 * id, and a page of books for a sub id. Both return the ApiService observable unchanged, looking
 * the service up from ApiProvider on each call.
 */
package com.selberen.module_category.ui.fragment.category_child;

import com.selberen.library_business.bean.book.BookListBean;
import com.selberen.module_category.bean.CategoryChannelSubListBean;

import io.reactivex.Observable;

import api.ApiProvider;
import api.ApiService;

import app.loadmore.ObservableFactory;

public final class CategoryChildRepository
  extends ObservableFactory
{
  public static final int $stable = 0;
  
  public final Observable<BookListBean> getCategoryChannelSubEndBookList(int subId, int page)
  {
    return ((ApiService)ApiProvider.apiService.getValue()).fetchCategoryChannelSubEndBookList(subId, page);
  }
  
  public final Observable<CategoryChannelSubListBean> getCategoryChannelSubList(int channelId)
  {
    return ((ApiService)ApiProvider.apiService.getValue()).fetchCategoryChannelSubList(channelId);
  }
}

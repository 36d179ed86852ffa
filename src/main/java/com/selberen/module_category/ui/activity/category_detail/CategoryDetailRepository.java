/*
 * Builds the request for a category's book list. Filter values go into a JSON body, while
 * categoryId and page are passed as separate arguments. The ApiService observable is returned
 * without being subscribed to.
 */
package com.selberen.module_category.ui.activity.category_detail;

import com.selberen.library_business.bean.book.BookListBean;

import io.reactivex.Observable;

import org.json.JSONObject;

import api.ApiProvider;
import api.ApiService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.loadmore.ObservableFactory;

public final class CategoryDetailRepository
  extends ObservableFactory
{
  public static final int $stable = 0;
  
  public final Observable<BookListBean> getCategoryDetailBookList(int categoryId, int page, int status, int wordsStart, int wordsEnd)
  {
    try
    {
      JSONObject json = new JSONObject();
      // Only positive values are sent, and zero or negative means no filter. Example: status 0,
      // wordsStart 100 and wordsEnd 0 give the body {"wordsStart":100}, and all zeros give {}.
      if (status > 0) {
        json.put("status", status);
      }
      if (wordsStart > 0) {
        json.put("wordsStart", wordsStart);
      }
      if (wordsEnd > 0) {
        json.put("wordsEnd", wordsEnd);
      }
      ApiService apiService = (ApiService)ApiProvider.apiService.getValue();
      String body = json.toString();
      return apiService.fetchCategoryDetailBookList(categoryId, page, RequestBody.create(body, MediaType.get("application/json")));
    }
    catch (Throwable thrown)
    {
      throw sneakyThrow(thrown);
    }
  }
  
  // Rethrows checked exceptions such as JSONException without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The cast to T is unchecked and erased, so the original throwable is thrown unchanged and the
    // method never returns normally.
    throw (T)thrown;
  }
}

/*
 * Supplies search data. It passes a remote keyword search straight through from the API service,
 * and it reads up to ten stored search-history rows from the local GreenDao database, wrapped in
 * an Observable.
 */
package com.selberen.module_home.ui.activity.search;

import com.selberen.library_database_douyue.bean.BookSearchHistoryBean;
import com.selberen.library_database_douyue.greendao.BookSearchHistoryBeanDao;
import com.selberen.library_database_douyue.manager.GreenDaoManager;
import com.selberen.module_home.bean.SearchListDataBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.greendao.query.QueryBuilder;

import app.loadmore.ObservableFactory;

import app.home.api.ApiClient;

public final class SearchRepository extends ObservableFactory {


        public final Observable<SearchListDataBean> searchBook(String keyword) {
                // A null keyword throws here instead of reaching the API.
                Intrinsics.checkNotNullParameter(keyword, "keyword");
                return ApiClient.getApiService().searchBook(keyword);

        }

    public final Observable<List<BookSearchHistoryBean>> getSearchHistory() {
        List<BookSearchHistoryBean> searchHistoryList;
        try {
            QueryBuilder<BookSearchHistoryBean> builder = GreenDaoManager.Companion.getInstance().getBookSearchHistoryDao().queryBuilder();
            // Sorting by Id descending and then limiting to 10 keeps the 10 rows with the highest
            // ids, highest first; a table with fewer rows gives a shorter list.
            builder.orderDesc(BookSearchHistoryBeanDao.Properties.Id);
            builder.limit(10);
            // The query runs now, on the calling thread; Observable.just only wraps the finished
            // list, so subscribing later does not read the database again.
            searchHistoryList = builder.list();
            Intrinsics.checkNotNullExpressionValue(searchHistoryList, "list");
        } catch (Exception e) {
            e.printStackTrace();
            searchHistoryList = new ArrayList<>();
        }
        Observable<List<BookSearchHistoryBean>> returnLst = Observable.just(searchHistoryList);
        return returnLst;
    }

}

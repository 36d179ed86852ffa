/*
 * Supplies the teenager-mode book list by returning the shared API's adolescent-books Observable
 * unchanged.
 */
package com.selberen.module_mine.ui.activity.teenager.mode;

import com.selberen.library_business.bean.book.BookNetBean;
import com.selberen.library_network.bean.BaseListDataBean;

import io.reactivex.Observable;

import app.network.ApiHolder;

import app.loadmore.ObservableFactory;

/**
 * 青少年模式页面 -- 仓库层
 */
public final class TeenagerModeRepository extends ObservableFactory {
    public static final int $stable = 0;

    public final Observable<BaseListDataBean<BookNetBean>> getTeenagerBook() {
        // Each call asks ApiHolder for the API again, and nothing is cached in this class.
        return ApiHolder.getApi().getAdolescentBooks();
    }
}

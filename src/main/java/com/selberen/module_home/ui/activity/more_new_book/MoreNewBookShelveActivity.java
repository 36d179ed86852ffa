/*
 * Lists the newest books in a vertical, refreshable list with load-more. setupContent binds an
 * adapter to the view model's list; initData and onLoadMoreHook both ask the view model for more
 * books; tapping a book opens its detail page by id. The adapter sits in a field so getAdapter can
 * hand it to the base class, which means setupContent must run before getAdapter returns anything
 * but null.
 */
package com.selberen.module_home.ui.activity.more_new_book;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selberen.library_base.mvvm.base.BaseRefreshLoadMoreMvvmActivity;
import com.selberen.module_home.R;

import java.util.List;

import app.callback.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import app.adapter2.BookListAdapter;

import databinding.RefreshListBinding;

import app.feedback.ConstantsHolder;

import listener.BookClickListener;

public final class MoreNewBookShelveActivity extends BaseRefreshLoadMoreMvvmActivity<MoreNewBookShelveViewModel, RefreshListBinding> implements
        BookClickListener {

    public BookListAdapter adapter;

    @Override
    public final boolean isWebPage() {
        return true;
    }


    @Override
    public final int getContentLayoutId() {
        return R.layout.home_activity_more_newbook_shelve;
    }

    @Override
    public final boolean hasHeaderBar() {
        return true;
    }

    @Override
    public final boolean usesStateViews() {
        return true;
    }




    @Override
    public final void setupContent() {
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        List list = getViewModel().getRlst().getValue();
        // The view model's list must already hold a value here, otherwise checkNotNull throws a
        // NullPointerException and the screen never gets an adapter.
        Intrinsics.checkNotNull(list);
        // Built once over the list the LiveData holds at this moment, with this activity as the
        // book click listener.
        adapter = new BookListAdapter(list, this, 12);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 获取刷新布局
     */
    @Override
    public final SmartRefreshLayout getRefreshLayout() {
        return getBinding().refreshLayout;
    }




    /**
     * 初始化数据
     */
    @Override
    public final void initData() {
        // The first load and every later load-more make the same call with no page argument, so
        // this activity keeps no paging state of its own.
        getViewModel().getNewBookShelveList();
    }


    @Override
    public final void onBookClick(String bookId, ImageView bookCoverImageView) {
        // A null id throws here, before any navigation happens.
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        int DEFAULT_INDEX = ConstantsHolder.DEFAULT_INDEX;
        AppUtils.navigateToBookDetail(bookId);
    }


    @Override
    public final RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public final void onLoadMoreHook() {
        getViewModel().getNewBookShelveList();
    }


}

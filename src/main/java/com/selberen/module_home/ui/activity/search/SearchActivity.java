/*
 * Book search screen. search() trims the input, shows a throttled prompt when it is empty, and
 * otherwise asks the view model to search and then reload history. initLoadingDialog wires the
 * button and observes two LiveData streams: history, shown in resultList through one reused
 * SearchHistoryAdapter, and results, shown in historyList through a fresh BookListAdapter each
 * time. Tapping a history word copies it into the input box, and tapping a book opens its detail
 * page.
 */
package com.selberen.module_home.ui.activity.search;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.toast.ToastGuard;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.selberen.library_base.mvvm.base.BaseMvvmActivity;
import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.module_home.R;

import app.adapter2.BookListAdapter;

import app.callback.AppUtils;

import listener.BookClickListener;

import kotlin.jvm.internal.Intrinsics;

import databinding.SearchRecyclerBinding;

import app.home.adapter.SearchHistoryAdapter;
import home.search.ui.SearchHistoryClickListener;

import android.text.TextUtils;
import kotlin.text.StringsKt;

import app.feedback.ConstantsHolder;

public final class SearchActivity extends BaseMvvmActivity<SearchViewModel, SearchRecyclerBinding> implements
        OnItemChildClickListener, BookClickListener {


    public static final int VIEW_MODEL_ID = 0;

    @Override
    public final boolean isWebPage() {
        return true;
    }


    @Override
    public final int getContentLayoutId() {
        return R.layout.home_activity_search;
    }

    @Override
    public final boolean usesStateViews() {
        return true;
    }





    @Override
    public final void onContentReady() {
        search();
    }


    @Override
    public final int getNoDataLayoutId() {
        return R.layout.home_no_search_data;
    }

    @Override
    public final String getNoDataText() {
        return "暂未搜到您想要的内容";
    }


    @Override
    public final int getExtraTopMargin() {
        // Gives the bottom edge of resultList in window coordinates: a list whose top sits at
        // y=200 with height 150 yields 350. Before the view model is set it returns 0.
        if (viewModel != null) {
            int[] location = new int[2];
            getBinding().resultList.getLocationInWindow(location); // 获取组件在窗口的绝对坐标
            return location[1] + getBinding().resultList.getHeight(); // 距离窗口顶部的距离（包括组件自身的高度）
        }
        return 0;
    }

    public final void search() {
        // Trimming first means input made only of spaces counts as empty.
        String query = StringsKt.trim(getBinding().searchInput.getText().toString()).toString();
        if (TextUtils.isEmpty(query)) {
            // 同一条提示 3 秒内不重复弹出
            if (!Intrinsics.areEqual(ToastGuard.lastText, "请输入搜索关键字")
                    || System.currentTimeMillis() - ToastGuard.lastTime >= 3000L) {
                ToastGuard.lastText = "请输入搜索关键字";
                ToastGuard.lastTime = System.currentTimeMillis();
                app.toast.Toasts.show(4,
                        "请输入搜索关键字", null, new Handler(Looper.getMainLooper()));
            }
            return;
        }
        getViewModel().searchBook(query);
        // History is fetched again after every search, not only when the screen starts.
        getViewModel().getSearchHistory();
    }

    public SearchHistoryAdapter historyAdapter;


    @Override
    public final void initLoadingDialog(Bundle savedInstanceState) {
        super.initLoadingDialog(savedInstanceState);

        // History is requested before the observers below are registered; LiveData still delivers
        // the latest value to an observer once it becomes active.
        getViewModel().getSearchHistory();



        getBinding().searchButton.setOnClickListener((View v) -> {
            search();
        });

        getBinding().icon.setOnClickListener(new SearchHistoryClickListener(this, 1));

        getViewModel().getSearchHistoryList().observe(this, list -> {
            // The first emission creates and attaches the adapter, and later ones only swap its
            // data, so one adapter and its child-click listener stay in place.
            if (historyAdapter == null) {
                historyAdapter = new SearchHistoryAdapter(list);
                historyAdapter.setOnItemChildClickListener(this);
                getBinding().resultList.setAdapter(historyAdapter);
            } else {
                historyAdapter.setList(list);
            }
        });


        // 观察搜索结果的变化
        getViewModel().getSearchList().observe(this, list -> {
            // Each result emission sets a new layout manager and a new adapter on the list, so the
            // scroll position is not kept between searches.
            RecyclerView bookList = getBinding().historyList;
            bookList.setLayoutManager(new LinearLayoutManager(bookList.getContext()));
            bookList.setAdapter(new BookListAdapter(list, this, 12));
        });


    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only the tvWord child reacts, and it must be a CustomButton or the cast throws. The
        // label fills the input box, but no search runs until the button is pressed.
        if (view.getId() == R.id.tvWord) {
            CustomButton tvContent = (CustomButton) view;
            String label = tvContent.getText().toString(); // 获取标签内容
            ((TextView) getBinding().searchInput).setText(label);
        }

    }


    @Override
    public final void onBookClick(String bookId, ImageView bookCoverImageView) {
        // A null bookId throws before navigation, and only the id reaches AppUtils.
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        int DEFAULT_INDEX = ConstantsHolder.DEFAULT_INDEX;
        AppUtils.navigateToBookDetail(bookId);
    }


}

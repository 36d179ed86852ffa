/*
 * Shows the book list for one category, chosen by the channel_sub_id intent extra, and lets the
 * user narrow it with three groups of tappable filter containers. Each tap repaints its group's
 * outlines and label colours, writes page 1 plus a status or word-count range into the view model,
 * and asks the view model for a fresh list. Pull-to-refresh, load-more and the first load call
 * that same view-model method. The overridden hooks split the work: initLoadingDialog reads the
 * intent and wires the taps, initData starts the first load, and setupContent builds the adapter
 * once the list has a value. Taps are ignored while a load, refresh or load-more is running, and
 * nothing is wired or loaded when the channel id is not positive.
 */
package com.selberen.module_category.ui.activity.category_detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ScreenUnits;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selberen.library_base.mvvm.base.BaseRefreshLoadMoreMvvmActivity;
import com.selberen.module_category.R;

import app.adapter2.BookListAdapter;

import app.ui.binding.ActivityVipRechargeBinding;

import listener.BookClickListener;

import app.callback.AppUtils;

import android.text.TextUtils;

/**
 * 分类详情页Activity
 *
 */
public final class CategoryDetailActivity
        extends BaseRefreshLoadMoreMvvmActivity<CategoryDetailViewModel, ActivityVipRechargeBinding>
        implements View.OnClickListener, BookClickListener {
    /**
     * 列表适配器
     */
    public BookListAdapter adapter;

    /**
     * Label and outline colour for the chosen tab; read from a colour resource in
     * initLoadingDialog, so it stays 0 when that method returns early for a missing channel id.
     */
    public int selectedColor;
    /**
     * Text colour for every tab that is not chosen; parsed once when the activity object is built.
     */
    public final int unselectedColor = Color.parseColor("#635F5F");
    /**
     * Outline colour used by the tap handlers; loaded from the same resource as selectedColor, so
     * both hold the same value, while the highlight helpers outline with selectedColor.
     */
    public int selectedStrokeColor;

    @Override
    public int getContentLayoutId() {
        return 2131493025;
    }

    @Override
    public boolean usesStateViews() {
        return true;
    }

    @Override
    public int getStateBackgroundColor() {
        return Color.WHITE;
    }

    /**
     * Null until setupContent has built the adapter.
     */
    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return getBinding().refreshLayout;
    }

    @Override
    public boolean isWebPage() {
        return true;
    }

    @Override
    public int getExtraTopMargin() {
        // Reports the list's vertical position in the window: getLocationInWindow fills [x, y], so
        // a list whose top sits 240 px below the window top yields 240. Before the binding exists
        // it returns 0.
        if (databinding != null) {
            int[] location = new int[2];
            getBinding().contentList.getLocationInWindow(location);
            return location[1];
        }
        return 0;
    }

    @Override
    public void initLoadingDialog(@Nullable Bundle savedInstanceState) {
        super.initLoadingDialog(savedInstanceState);

        // The title defaults to an empty string and the channel id to 0 when the extras are
        // absent; with no intent at all the view model keeps the values it already had.
        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra("title");
            getViewModel().setTitle(title == null ? "" : title);
            getViewModel().setChannelSubId(intent.getIntExtra("channel_sub_id", 0));
        }

        // A channel id of 0 or less stops setup here: the colours stay unset and no tab gets a
        // click listener, so the filters do nothing; the refresh and load-more hooks make the same
        // check and skip loading.
        if (getViewModel().getChannelSubId() <= 0) {
            return;
        }

        // Context.getColor(int) exists only from API 23 (M), so older devices read the colour
        // through Resources.getColor.
        this.selectedColor = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ?
                getResources().getColor(2131099891) :
                getColor(2131099891);

        // An empty title leaves the header bar and the second tab's label as the layout set them.
        if (!TextUtils.isEmpty(getViewModel().getTitle())) {
            getBinding().headerBar.setTitle(getViewModel().getTitle());
            getBinding().label2.setText(getViewModel().getTitle());
        }

        // All ten containers route to onClick, which tells them apart by view id.
        getBinding().firstContainer.setOnClickListener(this);
        getBinding().secondContainer.setOnClickListener(this);
        getBinding().tenthContainer.setOnClickListener(this);
        getBinding().eighthContainer.setOnClickListener(this);
        getBinding().ninthContainer.setOnClickListener(this);
        getBinding().seventhContainer.setOnClickListener(this);
        getBinding().thirdContainer.setOnClickListener(this);
        getBinding().fourthContainer.setOnClickListener(this);
        getBinding().fifthContainer.setOnClickListener(this);
        getBinding().sixthContainer.setOnClickListener(this);
        // Set after the listeners are attached, but a listener only reads it when a tap arrives,
        // so the value is in place before any handler uses it.
        this.selectedStrokeColor = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ?
                getResources().getColor(2131099891) :
                getColor(2131099891);
    }

    /**
     * 点击事件处理方法
     *
     * @param v 点击的View
     */
    @Override
    public void onClick(View v) {
        // Three filter groups share this handler: first and second, then tenth, eighth and ninth,
        // which set a status, then seventh, third, fourth, fifth and sixth, which set a word-count
        // range. Each branch repaints its group, resets to page 1 and requests a new list.
        int id = v.getId();
        if (id == R.id.first_container) {
            // Every branch opens with this guard, so a tap during a running request changes
            // neither the highlight nor the filters.
            if (getViewModel().isLoading() || getViewModel().isRefreshing() || getViewModel().isLoadingMore()) {
                return;
            }

            // First and second form a pair, so marking one means clearing the other's outline and
            // dimming its label.
            getBinding().firstContainer.setStroke(ScreenUnits.dpToPx(0.5f), selectedStrokeColor);
            getBinding().secondContainer.setStroke(0, Color.TRANSPARENT);
            getBinding().label1.setTextColor(selectedColor);
            getBinding().label2.setTextColor(unselectedColor);

            // Choosing either tab of this pair clears both other filters: status 0 and word range
            // 0 to 0.
            getViewModel().setCurrentPage(1);
            getViewModel().setStatus(0);
            getViewModel().setWordsStart(0);
            getViewModel().setWordsEnd(0);

            // The helpers bail out while a load runs, so they are called before
            // getCategoryDetailBookList; if that call sets a loading flag, calling them afterwards
            // would leave the old tabs highlighted.
            highlightTenthTab();
            highlightSeventhTab();
            getViewModel().getCategoryDetailBookList();

        } else if (id == R.id.second_container) {
            if (getViewModel().isLoading() || getViewModel().isRefreshing() || getViewModel().isLoadingMore()) {
                return;
            }

            getBinding().secondContainer.setStroke(ScreenUnits.dpToPx(0.5f), selectedStrokeColor);
            getBinding().firstContainer.setStroke(0, Color.TRANSPARENT);
            getBinding().label2.setTextColor(selectedColor);
            getBinding().label1.setTextColor(unselectedColor);

            // Same reset as the first tab; the two branches differ only in which label and outline
            // are marked.
            getViewModel().setCurrentPage(1);
            getViewModel().setStatus(0);
            getViewModel().setWordsStart(0);
            getViewModel().setWordsEnd(0);
            highlightTenthTab();
            highlightSeventhTab();
            getViewModel().getCategoryDetailBookList();

        } else if (id == R.id.tenth_container) {
            // Like the other tabs, the tenth tab ignores taps while any load is running.
            if (getViewModel().isLoading() || getViewModel().isRefreshing() || getViewModel().isLoadingMore()) {
                return;
            }
            // Resets the status to 0 but leaves the word range as it was, so a chosen length
            // filter stays in force.
            highlightTenthTab();
            getViewModel().setCurrentPage(1);
            getViewModel().setStatus(0);
            getViewModel().getCategoryDetailBookList();

        } else if (id == R.id.eighth_container) {

            if (getViewModel().isLoading() || getViewModel().isRefreshing() || getViewModel().isLoadingMore()) {
                return;
            }
            // Marks the eighth tab and clears the tenth and ninth before requesting its status.
            getBinding().eighthContainer.setStroke(ScreenUnits.dpToPx(0.5f), selectedStrokeColor);
            getBinding().tenthContainer.setStroke(0, Color.TRANSPARENT);
            getBinding().ninthContainer.setStroke(0, Color.TRANSPARENT);
            getBinding().label8.setTextColor(selectedColor);
            getBinding().label10.setTextColor(unselectedColor);
            getBinding().label9.setTextColor(unselectedColor);

            getViewModel().setCurrentPage(1);
            // Status values by tab: tenth 0, ninth 1, eighth 2.
            getViewModel().setStatus(2);
            getViewModel().getCategoryDetailBookList();

        } else if (id == R.id.ninth_container) {

            if (getViewModel().isLoading() || getViewModel().isRefreshing() || getViewModel().isLoadingMore()) {
                return;
            }
            getBinding().ninthContainer.setStroke(ScreenUnits.dpToPx(0.5f), selectedStrokeColor);
            getBinding().eighthContainer.setStroke(0, Color.TRANSPARENT);
            getBinding().tenthContainer.setStroke(0, Color.TRANSPARENT);
            getBinding().label9.setTextColor(selectedColor);
            getBinding().label8.setTextColor(unselectedColor);
            getBinding().label10.setTextColor(unselectedColor);

            getViewModel().setCurrentPage(1);
            getViewModel().setStatus(1);
            getViewModel().getCategoryDetailBookList();

        } else if (id == R.id.seventh_container) {
            if (getViewModel().isLoading() || getViewModel().isRefreshing() || getViewModel().isLoadingMore()) {
                return;
            }
            // Clears the word range to 0 to 0 but keeps the current status, the mirror of the
            // tenth tab.
            highlightSeventhTab();
            getViewModel().setCurrentPage(1);
            getViewModel().setWordsStart(0);
            getViewModel().setWordsEnd(0);
            getViewModel().getCategoryDetailBookList();

        } else if (id == R.id.third_container) {

            if (getViewModel().isLoading() || getViewModel().isRefreshing() || getViewModel().isLoadingMore()) {
                return;
            }
            // Each length tab outlines itself, clears the other four containers of its group, then
            // writes its own start and end.
            getBinding().thirdContainer.setStroke(ScreenUnits.dpToPx(0.5f), selectedStrokeColor);
            getBinding().seventhContainer.setStroke(0, Color.TRANSPARENT);
            getBinding().fourthContainer.setStroke(0, Color.TRANSPARENT);
            getBinding().fifthContainer.setStroke(0, Color.TRANSPARENT);
            getBinding().sixthContainer.setStroke(0, Color.TRANSPARENT);
            getBinding().label3.setTextColor(selectedColor);
            getBinding().label7.setTextColor(unselectedColor);
            getBinding().label4.setTextColor(unselectedColor);
            getBinding().label5.setTextColor(unselectedColor);
            getBinding().label6.setTextColor(unselectedColor);

            getViewModel().setCurrentPage(1);
            // Ranges by tab: third 0 to 500000, fourth 500000 to 1000000, fifth 1000000 to
            // 3000000, sixth 3000000 with end 0; each start equals the previous tab's end.
            getViewModel().setWordsStart(0);
            getViewModel().setWordsEnd(500000);
            getViewModel().getCategoryDetailBookList();

        } else if (id == R.id.fourth_container) {

            if (getViewModel().isLoading() || getViewModel().isRefreshing() || getViewModel().isLoadingMore()) {
                return;
            }
            getBinding().fourthContainer.setStroke(ScreenUnits.dpToPx(0.5f), selectedStrokeColor);
            getBinding().thirdContainer.setStroke(0, Color.TRANSPARENT);
            getBinding().seventhContainer.setStroke(0, Color.TRANSPARENT);
            getBinding().fifthContainer.setStroke(0, Color.TRANSPARENT);
            getBinding().sixthContainer.setStroke(0, Color.TRANSPARENT);
            getBinding().label4.setTextColor(selectedColor);
            getBinding().label3.setTextColor(unselectedColor);
            getBinding().label7.setTextColor(unselectedColor);
            getBinding().label5.setTextColor(unselectedColor);
            getBinding().label6.setTextColor(unselectedColor);

            getViewModel().setCurrentPage(1);
            getViewModel().setWordsStart(500000);
            getViewModel().setWordsEnd(1000000);
            getViewModel().getCategoryDetailBookList();

        } else if (id == R.id.fifth_container) {

            if (getViewModel().isLoading() || getViewModel().isRefreshing() || getViewModel().isLoadingMore()) {
                return;
            }
            getBinding().fifthContainer.setStroke(ScreenUnits.dpToPx(0.5f), selectedStrokeColor);
            getBinding().thirdContainer.setStroke(0, Color.TRANSPARENT);
            getBinding().fourthContainer.setStroke(0, Color.TRANSPARENT);
            getBinding().seventhContainer.setStroke(0, Color.TRANSPARENT);
            getBinding().sixthContainer.setStroke(0, Color.TRANSPARENT);
            getBinding().label5.setTextColor(selectedColor);
            getBinding().label3.setTextColor(unselectedColor);
            getBinding().label4.setTextColor(unselectedColor);
            getBinding().label7.setTextColor(unselectedColor);
            getBinding().label6.setTextColor(unselectedColor);

            getViewModel().setCurrentPage(1);
            getViewModel().setWordsStart(1000000);
            getViewModel().setWordsEnd(3000000);
            getViewModel().getCategoryDetailBookList();

        } else if (id == R.id.sixth_container) {

            if (getViewModel().isLoading() || getViewModel().isRefreshing() || getViewModel().isLoadingMore()) {
                return;
            }
            getBinding().sixthContainer.setStroke(ScreenUnits.dpToPx(0.5f), selectedStrokeColor);
            getBinding().thirdContainer.setStroke(0, Color.TRANSPARENT);
            getBinding().fourthContainer.setStroke(0, Color.TRANSPARENT);
            getBinding().fifthContainer.setStroke(0, Color.TRANSPARENT);
            getBinding().seventhContainer.setStroke(0, Color.TRANSPARENT);
            getBinding().label6.setTextColor(selectedColor);
            getBinding().label3.setTextColor(unselectedColor);
            getBinding().label4.setTextColor(unselectedColor);
            getBinding().label5.setTextColor(unselectedColor);
            getBinding().label7.setTextColor(unselectedColor);

            getViewModel().setCurrentPage(1);
            getViewModel().setWordsStart(3000000);
            // The end value 0 written here is the same end value the seventh tab writes.
            getViewModel().setWordsEnd(0);
            getViewModel().getCategoryDetailBookList();
        }
    }

    /**
     * Marks the tenth tab of the status group without touching the view model; used on its own tap
     * and when the first or second tab resets all filters. Returns with nothing changed while a
     * load, refresh or load-more is running.
     */
    public final void highlightTenthTab() {
        if (getViewModel().isLoading() || getViewModel().isRefreshing() || getViewModel().isLoadingMore()) {
            return;
        }
        getBinding().tenthContainer.setStroke(ScreenUnits.dpToPx(0.5f), selectedColor);
        getBinding().eighthContainer.setStroke(0, Color.TRANSPARENT);
        getBinding().ninthContainer.setStroke(0, Color.TRANSPARENT);
        getBinding().label10.setTextColor(selectedColor);
        getBinding().label8.setTextColor(unselectedColor);
        getBinding().label9.setTextColor(unselectedColor);
    }

    /**
     * Marks the seventh tab of the length group the same way, clearing the other four; used on its
     * own tap and by the first and second tabs.
     */
    public final void highlightSeventhTab() {
        if (getViewModel().isLoading() || getViewModel().isRefreshing() || getViewModel().isLoadingMore()) {
            return;
        }
        getBinding().seventhContainer.setStroke(ScreenUnits.dpToPx(0.5f), selectedColor);
        getBinding().thirdContainer.setStroke(0, Color.TRANSPARENT);
        getBinding().fourthContainer.setStroke(0, Color.TRANSPARENT);
        getBinding().fifthContainer.setStroke(0, Color.TRANSPARENT);
        getBinding().sixthContainer.setStroke(0, Color.TRANSPARENT);
        getBinding().label7.setTextColor(selectedColor);
        getBinding().label3.setTextColor(unselectedColor);
        getBinding().label4.setTextColor(unselectedColor);
        getBinding().label5.setTextColor(unselectedColor);
        getBinding().label6.setTextColor(unselectedColor);
    }

    /**
     * 下拉刷新时重新加载列表
     */
    @Override
    public void onRefreshHook() {
        // Reloads with whatever page, status and word range the view model holds; without a
        // positive channel id it does nothing.
        int channelSubId = getViewModel().getChannelSubId();
        if (channelSubId <= 0) {
            return;
        }

        getViewModel().getCategoryDetailBookList();
    }

    /**
     * The first page when the screen opens, with the stored (default: no) filter.
     */
    @Override
    public void initData() {
        onRefreshHook();
    }

    /**
     * 上拉加载更多时加载列表
     */
    @Override
    public void onLoadMoreHook() {
        // Calls the same list request as refresh and does not change the page itself, so which
        // page is fetched depends on the view model's current page.
        int channelSubId = getViewModel().getChannelSubId();
        if (channelSubId <= 0) {
            return;
        }

        getViewModel().getCategoryDetailBookList();
    }

    /**
     * 设置内容列表
     */
    @Override
    public void setupContent() {
        // With no list value yet, no adapter is made and getAdapter keeps returning null.
        if (getViewModel().getRlst().getValue() == null) {
            return;
        }

        getBinding().contentList.setLayoutManager(
                new LinearLayoutManager(getBinding().contentList.getContext()));

        // The adapter gets the view model's current list and this activity as its
        // BookClickListener, so taps on a book come back to onBookClick.
        adapter = new BookListAdapter(
                getViewModel().getRlst().getValue(),
                this,
                8);
        getBinding().contentList.setAdapter(adapter);
    }

    /**
     * 书籍点击事件接口实现
     *
     * @param bookId 书籍ID
     * @param view   书籍view
     */
    @Override
    public void onBookClick(@NonNull String bookId, @NonNull ImageView view) {
        // Only the id is used; the tapped image view is ignored.
        AppUtils.navigateToBookDetail(bookId);
    }
}

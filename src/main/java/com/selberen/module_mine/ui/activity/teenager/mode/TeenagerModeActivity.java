/*
 * Lists books for teenager mode and blocks use between 22:00 and 08:00 with a modal dialog. On
 * startup the back button is wired and the current hour is checked. initData asks the view model
 * for the teenager book list, and setupContent builds a BookListAdapter over the view model's
 * list. That adapter and the refresh layout are handed to the base refresh activity through
 * getAdapter and getRefreshLayout. Clicking a book opens its detail page.
 */
package com.selberen.module_mine.ui.activity.teenager.mode;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.ScreenUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selberen.library_base.mvvm.base.BaseRefreshMvvmActivity;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import listener.BookClickListener;

import navigation.AppUtils;

import app.adapter2.BookListAdapter;

import app.databinding.Result;

import callback.LambdaDispatcher;

import bookdetail.BookDetailRoute;

import app.invoke.InvokeMode;

import app.home.adapter.NavClickListener;

import avatar.MessageDialog;

@Route(path = "/mine/TeenagerModeActivity")
public final class TeenagerModeActivity
        extends BaseRefreshMvvmActivity<TeenagerModeViewModel, Result>
        implements BookClickListener {

    public static final int NO_INDEX = 0;
    public static final int defaultIndex = 0;

    /**
     * Null until setupContent runs, so getAdapter returns null before then.
     */
    public BookListAdapter adapter;

    // 返回布局入口文件
    @Override
    public final int getContentLayoutId() {
        return 2131493107;
    }

    @Override
    public final boolean isWebPage() {
        return true;
    }

    // 初始化逻辑入口
    @Override
    public final void initLoadingDialog(Bundle savedInstanceState) {
        super.initLoadingDialog(savedInstanceState);

        // 返回按钮
        final Result d = getBinding();
        d.button.setOnClickListener(new NavClickListener(2));

        // 22:00 到 08:00 之间不能使用
        final int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Blocks hours 22 and 23 and hours 0 through 7. For example, 23:59 gives hour 23 and shows
        // the dialog, while 08:00 gives hour 8 and passes. The hour is read in the device's
        // default time zone.
        if ((hour >= 22 && hour <= 23) || (hour >= 0 && hour < 8)) {
            float[] cornerRadii = new float[0];
            // The converted pixel value is used below as the dialog's top margin, not as a corner
            // radius; cornerRadii stays an empty array.
            float cornerRadius = ScreenUtils.dpToPx(10.0F);
            // The positive button ("关闭青少年模式") gets this dispatcher bound to this activity, while
            // the negative button ("退出应用") gets InvokeMode.MODE_NONE.
            LambdaDispatcher exitListener = new LambdaDispatcher(24, this);
            InvokeMode closeListener = InvokeMode.MODE_NONE;
            MessageDialog dialog = new MessageDialog(this, 0);
            dialog.title = "提示";
            dialog.message = "青少年模式下22：00-8:00不能使用";
            dialog.positiveListener = exitListener;
            dialog.negativeListener = closeListener;
            dialog.animationStyle = 2131886854;
            dialog.gravity = 17;
            dialog.cancelable = false;
            dialog.footerVisible = true;
            dialog.transparentStatusBar = true;
            dialog.negativeText = "退出应用";
            dialog.positiveText = "关闭青少年模式";
            dialog.cornerRadii = cornerRadii;
            dialog.titleColor = -16777216;
            dialog.titleTextSize = 18.0F;
            dialog.topMargin = cornerRadius;
            dialog.cancelOnTouchOutside = false;
            dialog.containerBackgroundColor = null;
            dialog.dimAmount = 0.5F;
            dialog.show();
        }
    }

    @Override
    public final void setupContent() {
        final RecyclerView v = getBinding().recyclerView;
        v.setLayoutManager(new LinearLayoutManager(v.getContext()));
        // The LiveData value is cast to a raw List. If no value has been set yet, requireNonNull
        // throws NullPointerException, so the view model must already hold a list when
        // setupContent is called.
        final List d = (List) getViewModel().getRlst().getValue();
        Objects.requireNonNull(d);
        // Stored in the field so getAdapter returns this same instance; the activity itself
        // receives book clicks as the BookClickListener.
        this.adapter = new BookListAdapter(d, this, 12);
        v.setAdapter(adapter);
    }

    // 初始化数据入口
    @Override
    public final void initData() {
        // The call returns nothing here; the list that setupContent reads comes from the view
        // model.
        this.getViewModel().getTeenagerBook();
    }

    @Override
    public final SmartRefreshLayout getRefreshLayout() {
        return this.getBinding().refreshLayout;
    }

    @Override
    public final RecyclerView.Adapter getAdapter() {
        return this.adapter;
    }

    @Override
    public final boolean usesStateViews() {
        return true;
    }

    // 点击书籍，进入书籍详情页面
    @Override
    public final void onBookClick(String bookId, ImageView imageView) {
        int mode = BookDetailRoute.MODE;
        // Only the book id is passed on; the ImageView argument is not used for navigation.
        AppUtils.navigateToBookDetail(bookId);
    }
}

/*
 * Shows the user's browse history in a list under a header bar with state views, and opens the
 * reader when a book cover is tapped. Each time the screen resumes, it asks the view model to
 * reload the history. The view model's history LiveData, observed from initView, drives the
 * display. On a cover click, that same LiveData value is read back to find the tapped entry by its
 * position.
 */
package com.selberen.module_mine.ui.activity.browse_history;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.selberen.library_base.mvvm.base.BaseMvvmActivity;
import com.selberen.module_mine.R;
import com.selberen.module_mine.ui.adapter.BrowseHistoryAdapter;

import java.util.List;

import app.book.model.BookBean;
import app.bookshelf.state.UiActionLambda;
import app.databinding.HeaderListBinding;
import app.device.AppUpdateUtils;
import app.feedback.ConstantsHolder;
import app.model.BrowseHistoryItem;
import app.reader.AppUtils;
import kotlin.jvm.internal.Intrinsics;

@Route(path = "/mine/BrowseHistoryActivity")
public final class BrowseHistoryActivity
        extends BaseMvvmActivity<BrowseHistoryViewModel, HeaderListBinding>
        implements OnItemChildClickListener {

    public static final int $stable = 0;

    public BrowseHistoryAdapter adapter;
    /**
     * Reloading on every resume, not just on creation, means entries added since the last visit
     * appear when the user returns to this screen.
     */
    @Override
    public final void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public final int getContentLayoutId() {
        return 2131493101;
    }

    @Override
    public final boolean usesStateViews() {
        return true;
    }

    /**
     * The header title depends on the app name reported at runtime; for any other name the title
     * is left as the layout sets it.
     */
    @Override
    public final void initLoadingDialog(Bundle savedInstanceState) {
        super.initLoadingDialog(savedInstanceState);
        String type = AppUpdateUtils.getAppName();
        if (Intrinsics.areEqual(type, "douyue")) {
            getBinding().header.setTitle("浏览历史");
        } else if (Intrinsics.areEqual(type, "prirevio")) {
            getBinding().header.setTitle("看过");
        }
    }

    @Override
    public final boolean hasHeaderBar() {
        return true;
    }

    @Override
    public final void initView() {
        getViewModel().getHistoryList().observe(this, new observer.ObserverAdapter(24, new UiActionLambda(26, this)));
    }

    @Override
    public final void initData() {
        getViewModel().getBrowseHistoryList();
    }

    /**
     * Only taps on the cover view react. The position indexes the list currently held by the view
     * model's LiveData.
     */
    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_cover) {
            List<BrowseHistoryItem> list = (List<BrowseHistoryItem>) getViewModel().getHistoryList().getValue();
            // If the history has not been loaded yet the value is null and this check throws
            // instead of opening anything.
            Intrinsics.checkNotNull(list);
            BrowseHistoryItem item = list.get(position);
            // Copies the fields the reader needs from the history entry into a fresh BookBean.
            BookBean bean = new BookBean();
            bean.setBookId(item.bookId);
            bean.setThumb(item.thumb);
            bean.setBookName(item.bookName);
            bean.setAuthor(item.author);
            bean.textCount = item.textCount;
            // Value is read but not used.
            int index = ConstantsHolder.index;
            AppUtils.startReader(bean, 0, 6);
        }
    }
}

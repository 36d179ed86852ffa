/*
 * Shows saved search history entries, each as a CustomButton labelled with the entry's title, and
 * registers that button's id so child clicks on it reach the adapter's child click listener.
 */
package app.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_database_douyue.bean.BookSearchHistoryBean;

import java.util.List;

public final class SearchHistoryAdapter extends BaseQuickAdapter {
    
    public SearchHistoryAdapter(List list) {
        super(com.selberen.module_home.R.layout.item_book_search_history, list);
        // Without this registration the library sends no child click events for tvWord.
        addChildClickViewIds(new int[]{com.selberen.module_home.R.id.tvWord});
    }
    
    
    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        // Each item must be a BookSearchHistoryBean; other types fail the cast.
        BookSearchHistoryBean bookSearchHistoryBean = (BookSearchHistoryBean) obj;
        ((CustomButton) baseViewHolder.getView(com.selberen.module_home.R.id.tvWord)).setText(bookSearchHistoryBean.getTitle());
    }
}

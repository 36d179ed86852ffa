/*
 * Shows a book's chapter catalog as a list, writing each chapter's title into one row of the item
 * layout. The chapter list comes in through a constructor, and the second constructor also records
 * the book detail. setDownloadComplete stores a flag and asks for every row to be bound again.
 */
package com.selberen.module_bookdetail.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selberen.library_business.bean.book.BookChapterCatalogBean;
import com.selberen.library_business.bean.book.BookDetailNetBean;
import com.selberen.module_bookdetail.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BookCatalogAdapter extends BaseQuickAdapter<BookChapterCatalogBean.DataBean, BaseViewHolder> {
    public static final int $stable = 0;

    public BookCatalogAdapter(List<BookChapterCatalogBean.DataBean> list) {
        super(R.layout.bookdetail_item_book_catalog, list);
        Intrinsics.checkNotNullParameter(list, "list");
    }

    // The book the catalog belongs to, and whether all its chapters are saved for offline reading.
    public BookDetailNetBean.DataBean bookDetail;
    public boolean downloadComplete;

    public BookCatalogAdapter(List list, BookDetailNetBean.DataBean bookDetail) {
        // The raw list is cast to chapter entries without checking its elements, and the
        // constructor it delegates to throws on a null list.
        this((List<BookChapterCatalogBean.DataBean>) list);
        this.bookDetail = bookDetail;
    }

    public void setDownloadComplete(Boolean downloadComplete) {
        // A null argument counts as false, and notifyDataSetChanged then binds every visible row
        // again.
        this.downloadComplete = downloadComplete != null && downloadComplete;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BookChapterCatalogBean.DataBean dataBean) {
        // Both arguments are checked with Kotlin's null checks, so a null holder or item throws
        // before anything is bound.
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(dataBean, "item");
        ((TextView) baseViewHolder.getView(R.id.tv_chapter_name)).setText(dataBean.getChapterTitle());
    }
}

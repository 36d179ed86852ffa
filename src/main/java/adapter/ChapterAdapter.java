/*
 * BaseQuickAdapter over catalog entries that inflates one row layout per chapter and fills in its
 * title. isDark is public and mutable, but colour is applied only in convert. Rows already on
 * screen therefore keep their colour until they are bound again.
 */
package adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selberen.library_business.bean.book.BookChapterCatalogBean;
import com.selberen.module_bookreader.R;

import java.util.List;

/**
 * The chapter list of the reader's side panel: one title per row, light on dark in night mode.
 */
public final class ChapterAdapter extends BaseQuickAdapter<BookChapterCatalogBean.DataBean, BaseViewHolder> {

    public boolean isDark;

    public ChapterAdapter(List<BookChapterCatalogBean.DataBean> list, boolean isDark) {
        super(R.layout.bookreader_item_chapter, list);
        this.isDark = isDark;
    }

    @Override
    protected void convert(BaseViewHolder holder, BookChapterCatalogBean.DataBean item) {
        TextView title = holder.getView(R.id.bookreader_tv_chapter);
        title.setText(item.getChapterTitle());
        title.setTextColor(isDark ? Color.WHITE : Color.BLACK);
    }
}

/*
 * Fills the comment section of the book detail screen from one page of comment data, and is called
 * as a one-argument Kotlin function. It writes a count label into textPrice, then rebuilds the
 * recyclerRecommend list with a fresh layout manager and a BookCommentAdapter over the records.
 */
package helper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selberen.library_base.mvvm.base.BaseMvvmActivity;
import com.selberen.module_bookdetail.bean.BookCommentListBean;
import com.selberen.module_bookdetail.ui.activity.detail.BookDetailActivity;
import com.selberen.module_bookdetail.ui.adapter.BookCommentAdapter;

import java.util.List;

import app.bookdetail.binding.BookDetailBinding;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import app.layout.LayoutUtilsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BookCommentRenderer extends Lambda implements Function1 {
    public final BookDetailActivity activity;

    public BookCommentRenderer(BookDetailActivity bookDetailActivity) {
        // Arity 1 tells the Kotlin Lambda base class that this function takes exactly one
        // argument.
        super(1);
        activity = bookDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        BookCommentListBean.DataBean dataBean = (BookCommentListBean.DataBean) obj;
        Intrinsics.checkNotNullExpressionValue(dataBean, "data");
        BaseMvvmActivity activity = this.activity;
        int i = BookDetailActivity.DEFAULT_POSITION;
        // A total of 12 gives a label built by appendInt from the "书评·" (book reviews) prefix and
        // 12. A total of 0 or below shows the "no comments yet" text instead.
        if (dataBean.getTotal() > 0) {
            ((BookDetailBinding) activity.getBinding()).textPrice.setText(LayoutUtilsKt.appendInt("书评·", dataBean.getTotal()));
        } else {
            ((BookDetailBinding) activity.getBinding()).textPrice.setText("暂无评论");
        }
        RecyclerView recyclerView = ((BookDetailBinding) activity.getBinding()).recyclerRecommend;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        // Each call installs a new layout manager and adapter, so a repeated emission replaces the
        // previous list rather than adding to it.
        recyclerView.setLayoutManager(linearLayoutManager);
        List records = dataBean.getRecords();
        RecyclerView.Adapter recyclerView2 = new BookCommentAdapter(records);
        recyclerView.setAdapter(recyclerView2);
        return Unit.INSTANCE;
    }
}

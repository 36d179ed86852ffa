/*
 * Dialog for reporting one book comment. It holds the book id, the comment id and a fixed list of
 * eight report type labels, inflates its own content view, and shows the labels in a two-column
 * grid. createContentView must run before onCreate, because onCreate reads the stored view to find
 * the grid, the close icon and the submit button. Both buttons use a CommentReportClickListener,
 * told apart by action 0 and 1. The listener then reads the adapter and the view back from this
 * dialog.
 */
package app.comment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.module_bookdetail.ui.adapter.DialogReportTypeAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import app.context.AppContext;
import app.decoration.GridSpacingDecoration;
import avatar.MessageDialog;

public final class CommentReportDialog extends MessageDialog {
    // <editor-fold desc="变量">

    public final String bookId;

    /**
     * Comment id, sent as bookCommentId.
     */
    public final int commentId;

    /**
     * Labels in display order; the adapter's selected index is used as a position in this list.
     */
    public final ArrayList reportTypes;

    /**
     * Built in onCreate and null until then; the submit listener ignores clicks while it is null.
     */
    public DialogReportTypeAdapter adapter;

    /**
     * Content view stored by createContentView and read by onCreate and the submit listener.
     */
    public View view;

    // </editor-fold>

    public CommentReportDialog(Context context, String str, int i) {
        super(context, 0);
        // Rejects a null book id at once with the Kotlin null-check.
        Intrinsics.checkNotNullParameter(str, "mBookId");
        this.bookId = str;
        this.commentId = i;
        this.reportTypes = app.toast.ToastGuard.mutableListOf(new String[]{"垃圾广告", "涉黄低俗", "攻击谩骂", "违法有害", "不实信息", "恶意灌水", "涉及政治言论", "其他类型"});
        // The width is the full screen width in pixels, taken from the application context's
        // display metrics.
        setWidth(app.toast.Toasts.displayMetrics(AppContext.context).widthPixels);
        this.title = "";
        this.message = "";
        this.gravity = 80;
        this.animationStyle = 2131886853;
        this.footerVisible = false;
        // The first two corner radii are 5 dp converted to pixels; the other two are zero.
        this.cornerRadii = new float[]{app.util.ScreenUnits.dpToPx(5.0f),
                app.util.ScreenUnits.dpToPx(5.0f), 0.0f, 0.0f};
    }

    @Override
    public final boolean shouldAddExtraView() {
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = this.view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) view.findViewById(2131296417);
        Context layoutContext = recyclerView.getContext();
        // With two spans, the eight labels form four rows.
        recyclerView.setLayoutManager(new GridLayoutManager(layoutContext, 2));
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        ArrayList arrayList = this.reportTypes;
        this.adapter = new DialogReportTypeAdapter(context, arrayList);
        // The spacing decoration is added only once, so a repeated onCreate does not stack the
        // spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingDecoration());
        }
        recyclerView.setAdapter(this.adapter);
        View view2 = this.view;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
            throw null;
        }
        ((ImageView) view2.findViewById(2131296399)).setOnClickListener(new CommentReportClickListener(this, 0));
        View view3 = this.view;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
            throw null;
        }
        ((CustomButton) view3.findViewById(2131296384)).setOnClickListener(new CommentReportClickListener(this, 1));
    }

    @Override
    public final View createContentView(FrameLayout frameLayout) {
        // Inflated with no parent, so layout params are set explicitly below.
        View inflate = LayoutInflater.from(getContext()).inflate(2131492997, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.…alog_comment_report,null)");
        this.view = inflate;
        // Full width (-1, match parent) and a fixed height of 430 dp converted to pixels.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1,
                app.util.ScreenUnits.dpToPxInt(430));
        View view = this.view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
            throw null;
        }
        view.setLayoutParams(layoutParams);
        View view2 = this.view;
        if (view2 != null) {
            return view2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mView");
        throw null;
    }
}

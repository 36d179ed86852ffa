/*
 * Write-comment dialog for one book. It inflates its own content view, sized to the full screen
 * width and 430 dp tall, and wires a close icon and a submit button to CommentWriteClickListener
 * with actions 0 and 1. createContentView must store the view before onCreate runs, because
 * onCreate and the listener read it back and throw if it is null.
 */
package app.comment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.selberen.library_common.ui.view.CustomButton;

import kotlin.jvm.internal.Intrinsics;
import app.context.AppContext;
import avatar.MessageDialog;

public final class CommentWriteDialog extends MessageDialog {
    // <editor-fold desc="变量">

    public View view;

    /**
     * Book id sent with every comment; the constructor rejects null.
     */
    public final String bookId;

    // </editor-fold>

    public CommentWriteDialog(Context context, String str) {
        super(context, 0);
        // The Kotlin null-check throws at once on a null book id.
        Intrinsics.checkNotNullParameter(str, "mBookId");
        this.bookId = str;
        setWidth(app.toast.Toasts.displayMetrics(AppContext.context).widthPixels);
        this.title = "";
        this.message = "";
        this.gravity = 80;
        this.animationStyle = 2131886853;
        this.footerVisible = false;
        // The first two radii are 5 dp in pixels; the rest are zero.
        this.cornerRadii = new float[]{app.util.ScreenUnits.dpToPx(5.0f),
                app.util.ScreenUnits.dpToPx(5.0f), 0.0f, 0.0f};
    }

    @Override
    public final boolean shouldAddExtraView() {
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // super.onCreate runs before the view is read.
        super.onCreate(bundle);
        View view = this.view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
            throw null;
        }
        ((ImageView) view.findViewById(2131296399)).setOnClickListener(new CommentWriteClickListener(this, 0));
        View view1 = this.view;
        if (view1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
            throw null;
        }
        ((CustomButton) view1.findViewById(2131296387)).setOnClickListener(new CommentWriteClickListener(this, 1));
    }

    @Override
    public final View createContentView(FrameLayout frameLayout) {
        // Inflated without a parent, so params are set right after.
        View inflate = LayoutInflater.from(getContext()).inflate(2131492998, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.…ialog_comment_write,null)");
        this.view = inflate;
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

/*
 * Dialog shown from a book detail activity whose only content is an inflated layout. It has no
 * title, message or footer, a container background color of 0 (fully transparent), and a width of
 * 100 dp.
 */
package app.comment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.selberen.module_bookdetail.ui.activity.detail.BookDetailActivity;

import avatar.MessageDialog;

public final class CommentSheetDialog extends MessageDialog {
    public CommentSheetDialog(BookDetailActivity bookDetailActivity) {
        super(bookDetailActivity, 0);
        this.title = "";
        this.message = "";
        this.footerVisible = false;
        setWidth(app.util.ScreenUnits.dpToPxInt(100));
        this.containerBackgroundColor = 0;
    }

    @Override
    public final boolean shouldAddExtraView() {
        return true;
    }

    @Override
    public final View createContentView(FrameLayout frameLayout) {
        // Inflates against the container to get its layout params but does not attach the view.
        return LayoutInflater.from(getContext()).inflate(2131492996, frameLayout, false);
    }
}

/*
 * A dialog with a fixed layout and no behaviour of its own; its caller decides when to show it and
 * when to close it.
 */
package dialog;

import android.content.Context;
import android.os.Bundle;

import com.selberen.module_bookdetail.R;

/**
 * The one-time tip on the detail screen that a swipe opens the reader; BookDetailRenderer shows
 * it once and closes it a second later.
 */
public final class BookReadTipDialog extends LoadingDialog {

    public BookReadTipDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set after super.onCreate, so the window's content is filled here rather
        // than in the constructor.
        setContentView(R.layout.bookdetail_dialog_read_tip);
    }
}

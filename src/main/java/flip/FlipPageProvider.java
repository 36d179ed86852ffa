/*
 * A no-argument function that holds the reader activity. Each call wraps the activity's
 * teenagerDialog in a callback.DoubleTapListener and returns that listener's result.
 */
package flip;

import com.selberen.module_bookreader.ui.activity.reader.BookReadActivity;

import callback.DoubleTapListener;
import kotlin.jvm.functions.Function0;

/**
 * Confirm of the teen-mode password dialog the paginator shows on the reader
 * (BookReadActivity.teenagerDialog): the same check as the reader's own dialog.
 */
public final class FlipPageProvider implements Function0 {
    public final BookReadActivity activity;
    public final int kind;

    public FlipPageProvider(BookReadActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // teenagerDialog is read at call time rather than at construction, so a dialog created
        // later is the one that gets checked.
        return new DoubleTapListener(activity.teenagerDialog).invoke();
    }
}

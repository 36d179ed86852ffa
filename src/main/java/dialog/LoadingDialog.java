/*
 * An abstract base that only passes the context on to Dialog, so each subclass sets its own layout
 * in onCreate.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog the detail screen shows and closes on its own after a delay (UiActionLambda 24); the
 * read tip is one.
 */
public abstract class LoadingDialog extends Dialog {

    protected LoadingDialog(Context context) {
        super(context);
    }
}

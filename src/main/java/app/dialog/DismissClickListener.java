/*
 * Closes a GoldExchangeDialog on click. The dialog passes 0 for its close icon and 1 for its
 * confirm button, and the selector is used only to tell those two apart.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final int selector;
    public final GoldExchangeDialog dialog;

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        Dialog dialog = this.dialog;
        // Both the close icon and the confirm button only dismiss the dialog
        switch (selector) {
            case 0:
                // Throws if the dialog reference was null, before dismiss is reached.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
        }
    }

    public DismissClickListener(GoldExchangeDialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }
}

/*
 * Dismisses an AmountPickerDialog when one of its views is clicked. The dialog passes 0 for its
 * close icon and 1 for its confirm button, but every selector value does the same thing and just
 * dismisses the owner.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AmountClickListener implements View.OnClickListener {
    public final int selector;
    public final AmountPickerDialog owner;

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        Dialog dialog = this.owner;
        switch (selector) {
            case 0:
                // Throws if the owner was passed as null, before dismiss is reached.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
        }
    }

    public AmountClickListener(AmountPickerDialog owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }
}

/*
 * Turns a click on one of a MessageDialog's two buttons into a call of that button's optional
 * listener, then decides whether the dialog closes.
 */
package avatar;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class DismissClickListener implements View.OnClickListener {
    // 0 handles the negative button, any other value the positive one
    public final int kind;
    public final MessageDialog dialog;

    public DismissClickListener(MessageDialog messageDialog, int i) {
        this.kind = i;
        this.dialog = messageDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // The dialog is captured at construction, so each instance serves one dialog and one
        // button.
        MessageDialog messageDialog = this.dialog;
        switch (this.kind) {
            // A set listener returns a Boolean: true dismisses the dialog and false keeps it open.
            // With no listener, the click always dismisses.
            case 0:
                Intrinsics.checkNotNullParameter(messageDialog, "this$0");
                Function0 function0 = messageDialog.negativeListener;
                if (function0 != null) {
                    if (((Boolean) function0.invoke()).booleanValue()) {
                        messageDialog.dismiss();
                        break;
                    }
                } else {
                    messageDialog.dismiss();
                    break;
                }
                break;
            // Same rule as case 0, but it reads positiveListener.
            default:
                Intrinsics.checkNotNullParameter(messageDialog, "this$0");
                Function0 function02 = messageDialog.positiveListener;
                if (function02 != null) {
                    if (((Boolean) function02.invoke()).booleanValue()) {
                        messageDialog.dismiss();
                        break;
                    }
                } else {
                    messageDialog.dismiss();
                    break;
                }
                break;
        }
    }
}

/*
 * An RxJava Consumer that takes a Boolean result, dismisses the stored dialog, and on true opens
 * the user-info fragment (mode 0) or the picture selector (any other mode) for the stored
 * activity.
 */
package app.mine.userinfo;

import android.app.Dialog;

import com.selberen.module_mine.ui.activity.userinfo.UserInfoActivity;

import avatar.MessageDialog;
import io.reactivex.rxjava3.functions.Consumer;

public final class UserInfoDialogConsumer implements Consumer {

    /**
     * Only 0 is distinguished; every other value takes the picture-selector path.
     */
    public final int mode;

    public final Dialog dialog;

    public final UserInfoActivity activity;

    @Override
    public final void accept(Object o) {
        switch (mode) {
            case 0:
                // The Boolean is unboxed for onResult, so a null value throws NullPointerException
                // before the dialog is dismissed.
                onResult((Boolean) o);
                return;
            default:
                onResult((Boolean) o);
                return;
        }
    }

    // Closes the dialog and, when the result is positive, runs the action chosen by the mode.
    public final void onResult(boolean granted) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                if (granted) {
                    UserInfoActivity.showUserInfoFragment(activity);
                }
                return;
            default:
                dialog.dismiss();
                if (granted) {
                    UserInfoActivity.startPictureSelector(activity);
                }
                return;
        }
    }

    public UserInfoDialogConsumer(MessageDialog dialog, UserInfoActivity activity, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.activity = activity;
    }
}

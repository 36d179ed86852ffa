/*
 * Holds an AndroidComposeView as a plain View and, when constructed, registers a LambdaDispatcher
 * built from 18 and this holder through PermissionHelper.
 */
package app.compose.input;

import android.view.View;

import androidx.compose.ui.platform.AndroidComposeView;

import app.bookshelf.state.LambdaDispatcher;
import app.support.PermissionHelper;

public final class ComposeViewHolder {
    public final View view;

    public ComposeViewHolder(AndroidComposeView androidComposeView) {
        view = androidComposeView;
        PermissionHelper.register(new LambdaDispatcher(18, this));
    }
}

/*
 * Per-view frame state for an AndroidComposeView. The constructor creates a ComposeViewHolder for
 * the same view, which registers its own dispatcher, and records fixed pending and idle
 * transitions. It also sets an empty text value and an empty phase, creates an empty callback
 * list, and finally registers a LambdaDispatcher built from 20 and this object, keeping the
 * returned job.
 */
package app.compose.input;

import android.view.Choreographer;
import android.view.View;

import androidx.compose.ui.platform.AndroidComposeView;

import java.util.ArrayList;

import app.bookshelf.state.LambdaDispatcher;
import kotlin.jvm.internal.Intrinsics;
import app.support.PermissionHelper;
import app.text.AnnotatedText;
import app.text.SelectionRange;
import app.text.Transition;
import app.util.exception.CacheControlHeader;

public final class FrameDispatcher implements Callback {
    public final View view;
    public final Transition pendingState;
    public final Transition idleState;
    public final TextFieldValue textState;
    public final StringUtils phase;
    public final ArrayList pendingCallbacks;
    public final CacheControlHeader dispatchJob;

    public FrameDispatcher(AndroidComposeView androidComposeView) {
        new ComposeViewHolder(androidComposeView);
        // The null check throws if the current thread yields no Choreographer instance.
        Intrinsics.checkNotNullExpressionValue(Choreographer.getInstance(), "getInstance()");
        view = androidComposeView;
        pendingState = Transition.PENDING;
        idleState = Transition.IDLE;
        // Text state starts as empty text with the DEFAULT_LONG selection range and no third
        // component.
        textState = new TextFieldValue(new AnnotatedText(""), SelectionRange.DEFAULT_LONG, null);
        phase = StringUtils.EMPTY;
        pendingCallbacks = new ArrayList();
        // Registration comes last, so the dispatcher receives an object whose other fields are
        // already set.
        this.dispatchJob = PermissionHelper.register(new LambdaDispatcher(20, this));
    }
}

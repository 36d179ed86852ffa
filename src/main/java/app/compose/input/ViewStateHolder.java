package app.compose.input;

/**
 * Wraps a single FrameDispatcher, stored unchanged in the delegate field.
 */
public final class ViewStateHolder {
    public final FrameDispatcher delegate;

    public ViewStateHolder(FrameDispatcher frameDispatcher) {
        this.delegate = frameDispatcher;
    }
}

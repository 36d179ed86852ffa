/*
 * Copies a ready flag down from a frame's parent and marks frames dirty that are neither ready nor
 * pending. The value returned is the flag before the call, so false can still leave the frame
 * ready.
 */
package app.reader;

import layout.LayoutFrame;
import layout.MutableState;

public final class ReadyChecker extends CoroutineBase {

    // Inherits readiness from the parent and returns the value held before the call
    public static final boolean isReady(LayoutFrame frame) {
        if (frame == null) {
            return false;
        }

        boolean wasReady = frame.ready;
        LayoutFrame parent = frame.parent();
        boolean parentReady = parent != null && parent.ready;

        if (parentReady) {
            frame.ready = true;
        }
        MutableState controller = frame.holder().state;

        // Runs after inheritance, so a frame whose parent is ready is never marked dirty here.
        if (!frame.ready && !frame.pending) {
            frame.markDirty();
        }

        return wasReady;
    }
}

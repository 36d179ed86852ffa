/*
 * Choreographer frame callback that runs a stored Runnable each time a frame is delivered.
 */
package app.compose.input;

import android.view.Choreographer;

public final class FrameTaskCallback implements Choreographer.FrameCallback {
    public final int mode;
    public final Runnable task;

    public FrameTaskCallback(int mode, Runnable task) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final void doFrame(long j) {
        // Both branches run the same task, so every mode value behaves the same; the frame time j
        // is not read.
        switch (mode) {
            case 0: {
                task.run();
                break;
            }
            default: {
                task.run();
                break;
            }
        }
    }
}

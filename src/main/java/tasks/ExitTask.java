/*
 * When a java.util.Timer fires it, this task clears the static ScreenUnits.exitPending flag on the
 * timer's thread.
 */
package tasks;

import java.util.TimerTask;

import app.util.ScreenUnits;

/**
 * Ends the main screen's double-back window: a Back press after this runs starts a new one.
 */
public final class ExitTask extends TimerTask {
    @Override
    public void run() {
        ScreenUnits.exitPending = false;
    }
}

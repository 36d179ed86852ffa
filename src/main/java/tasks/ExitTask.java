package tasks;

import java.util.TimerTask;

import com.bumptech.glide.u63au62eu632u632u628_2;

/**
 * Ends the main screen's double-back window: a Back press after this runs starts a new one.
 */
public final class ExitTask extends TimerTask {
    @Override
    public void run() {
        u63au62eu632u632u628_2.غخززب = false;
    }
}

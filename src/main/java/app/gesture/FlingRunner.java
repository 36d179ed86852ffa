/*
 * Advances a fling one animation frame at a time: each run polls the OverScroller, translates the
 * host's matrix by how far the scroll position moved since the previous frame, refreshes the host
 * and reposts itself until the scroller finishes.
 */
package app.gesture;

import android.content.Context;
import android.widget.OverScroller;

public final class FlingRunner implements Runnable {

    public final OverScroller scroller;
    public int lastX, lastY;

    public final ZoomHost host;

    public FlingRunner(ZoomHost host, Context context) {
        this.host = host;
        scroller = new OverScroller(context);
    }

    @Override
    public void run() {
        OverScroller s = scroller;
        if (s.isFinished()) {
            return;
        }
        if (!s.computeScrollOffset()) {
            return;
        }

        int newX = s.getCurrX();
        int newY = s.getCurrY();

        ZoomHost h = host;
        // Last minus new moves content against the scroll; e.g. last 100 and new 130 translate by
        // -30, and since lastX and lastY start at 0, a first frame without them seeded translates
        // by the whole start offset.
        h.matrixHelper.postTranslate(lastX - newX, lastY - newY);
        h.refresh();
        lastX = newX;
        lastY = newY;

        h.view.postOnAnimation(this);
    }
}

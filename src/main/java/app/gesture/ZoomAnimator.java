/*
 * Animates a zoom about a fixed pivot: each frame turns wall-clock time into eased progress,
 * derives that moment's scale and applies it to the host as a relative factor, reposting itself
 * while progress stays below 1.
 */
package app.gesture;

import math.ScaleMath;

public final class ZoomAnimator implements Runnable {

    public final long startTime;
    public final float fromScale;
    public final float toScale;
    public final float pivotX;
    public final float pivotY;

    public final ZoomHost host;

    public ZoomAnimator(ZoomHost host,
            float fromScale, float toScale, float focalX, float focalY) {
        this.host = host;
        pivotX = focalX;
        pivotY = focalY;
        startTime = System.currentTimeMillis();
        this.fromScale = fromScale;
        this.toScale = toScale;
    }

    @Override
    public void run() {
        float t = ease();
        ZoomHost h = host;
        float scale = ScaleMath.interpolate(toScale, fromScale, t, fromScale);
        // Dividing by the host's current scale turns the absolute frame scale into a ratio; e.g.
        // 2.0 wanted at 1.6 current gives 1.25.
        float deltaScale = (scale / h.getScale());
        h.zoomHelper.scaleAt(deltaScale, pivotX, pivotY, 0f, 0f);

        // We haven't hit our target scale yet, so post ourselves again
        if (t < 1f) {
            h.view.postOnAnimation(this);
        }
    }

    /**
     * only for scale
     */
    private float ease() {
        // Elapsed milliseconds over host.duration, clamped to 1; e.g. 150 of 300 gives 0.5, and
        // any time past the duration stays at 1.
        float t = Math.min(1f, (float) (System.currentTimeMillis() - startTime)
                / host.duration);
        return host.interpolator.getInterpolation(t);
    }
}

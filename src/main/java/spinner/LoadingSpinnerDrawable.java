/*
 * Draws a loading spinner of 12 rounded spokes around the bounds center, each spoke with a
 * different alpha. A repeating ValueAnimator drives the rotation: each update snaps the value to a
 * multiple of 30, stores it in rotate and invalidates, and draw turns the whole spoke set by that
 * angle. The spoke path is cached and rebuilt only when the bounds size changes.
 */
package spinner;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

public final class LoadingSpinnerDrawable extends SpinnerBase implements Animatable, ValueAnimator.AnimatorUpdateListener {
    public final ValueAnimator animator;
    public int viewWidth = 0;
    public int viewHeight = 0;
    public final Path path = new Path();
    public int rotate = 0;

    public LoadingSpinnerDrawable() {
        // Counting 30 to 3600 over 10 seconds is ten turns, so one turn per second in 12 ticks.
        this.animator = ValueAnimator.ofInt(30, 3600);
        this.animator.setDuration(10000L);
        // A null interpolator makes ValueAnimator run linearly, so the ticks are evenly spaced.
        this.animator.setInterpolator(null);
        this.animator.setRepeatCount(-1);
        this.animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = this.getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // This is the spoke's half-thickness. For example, width 44 gives 2, so the spoke spans x
        // 32 to 44 with round caps.
        float alphaHeight = Math.max(1.0F, width / 22f);
        if (viewWidth != width || viewHeight != height) {
            viewWidth = width;
            viewHeight = height;
            // one rounded bar at the right edge, rotated into 12 spokes below
            this.path.reset();
            this.path.addCircle((float) viewWidth - alphaHeight, viewHeight / 2f, alphaHeight, Path.Direction.CW);
            this.path.addRect((float) viewWidth - alphaHeight * 5F, viewHeight / 2f - alphaHeight, (float) viewWidth - alphaHeight, viewHeight / 2f + alphaHeight, Path.Direction.CW);
            this.path.addCircle(viewWidth - alphaHeight * 5F, viewHeight / 2f, alphaHeight, Path.Direction.CW);
        }
        canvas.save();
        // This rotation is applied once; the per-spoke rotations below add to it, and restore
        // undoes all of them together.
        canvas.rotate(rotate, width / 2f, height / 2f);
        for (int i = 0; i < 12; ++i) {
            // Alpha rises by 17 per spoke starting at 85, which gives the fading tail.
            this.paint.setAlpha(17 * (i + 5));
            // The rotation comes before the draw, so the first spoke sits 30 degrees past rotate.
            canvas.rotate(30.0F, width / 2f, height / 2f);
            canvas.drawPath(this.path, this.paint);
        }
        canvas.restore();
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // snap to 30 degree steps so the spinner ticks spoke by spoke
        rotate = (Integer) animation.getAnimatedValue() / 30 * 30;
        invalidateSelf();
    }

    @Override
    public final void start() {
        // This guard stops the drawable being added as an update listener twice.
        if (!this.animator.isRunning()) {
            this.animator.addUpdateListener(this);
            this.animator.start();
        }

    }

    @Override
    public final void stop() {
        if (this.animator.isRunning()) {
            this.animator.removeAllListeners();
            this.animator.removeAllUpdateListeners();
            this.animator.cancel();
        }

    }

    @Override
    public final boolean isRunning() {
        return this.animator.isRunning();
    }
}

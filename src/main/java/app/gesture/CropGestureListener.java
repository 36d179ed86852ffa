/*
 * Serves two kinds of view with one gesture listener, chosen by mode. Mode 0 treats the target as
 * an ImageZoomController and passes long presses to its long-click listener. Mode 1 treats the
 * target as a GestureCropImageView: a scroll pans it and a double tap starts an animated zoom.
 * Each branch casts the target without checking, so mode and target must match or a
 * ClassCastException is thrown. Gestures a mode does not handle fall back to the
 * SimpleOnGestureListener defaults.
 */
package app.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.yalantis.ucrop.view.GestureCropImageView;

import zoom.ZoomRunnable;

public final class CropGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * 0 means the target is an ImageZoomController and 1 a GestureCropImageView; any other value
     * makes every callback use the default behaviour.
     */
    public int mode;
    public final Object target;

    public CropGestureListener(int mode, Object target) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        switch (mode) {
            case 0:
                ImageZoomController cropImageView = (ImageZoomController) target;
                View.OnLongClickListener onLongClickListener = cropImageView.longClickListener;
                // With no long-click listener set, the long press is dropped silently.
                if (onLongClickListener != null) {
                    onLongClickListener.onLongClick(cropImageView.view);
                    break;
                }
                break;
            default:
                super.onLongPress(e);
                break;
        }
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        switch (mode) {
            case 0:
                ((ImageZoomController) target).getClass();
                // Mode 0 never consumes a fling.
                return false;
            default:
                return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        switch (mode) {
            // GestureDetector reports distance as previous minus current position, so negating it
            // gives the finger's own movement; a 10px drag to the right arrives as distanceX -10
            // and is passed on as 10.
            case 1:
                ((GestureCropImageView) target).تبط(-distanceX, -distanceY);
                return true;
            default:
                return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    /**
     * Convenience constructor that fixes mode 1 for a crop view.
     */
    public CropGestureListener(GestureCropImageView gestureCropImageView) {
        this(1, gestureCropImageView);
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        switch (mode) {
            case 1:
                GestureCropImageView cropView = (GestureCropImageView) target;
                float targetScale = cropView.getDoubleTapTargetScale();
                float x = e.getX();
                float y = e.getY();
                // Clamps the target to the maximum, so a double-tap target of 5 with a maximum of
                // 3 zooms only to 3.
                if (targetScale > cropView.getMaxScale()) {
                    targetScale = cropView.getMaxScale();
                }
                float currentScale = cropView.getCurrentScale();
                // The runnable takes the start scale and the change to apply, so going from 1.0 to
                // 3.0 passes 1.0 and 2.0. It is also stored in a field of the view, then posted to
                // run on the view's thread.
                cropView.post(cropView.ءدوازهطهبثن = new ZoomRunnable(cropView, currentScale, targetScale - currentScale, x, y));
                // Returns the default result, false, so the double tap is not reported as
                // consumed.
                return super.onDoubleTap(e);
            default:
                return super.onDoubleTap(e);
        }
    }
}

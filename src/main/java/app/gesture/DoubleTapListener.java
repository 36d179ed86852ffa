/*
 * Handles taps for an ImageZoomController, reading its scale limits and listeners straight from
 * its fields. A double tap zooms at the tap point to the next scale step. A confirmed single tap
 * notifies the click listener and the tap callback, then reports whether the tap fell inside the
 * image bounds.
 */
package app.gesture;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class DoubleTapListener implements GestureDetector.OnDoubleTapListener {
    public final ImageZoomController cropImageView;

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        ImageZoomController cropImageView = this.cropImageView;
        try {
            float currentScale = cropImageView.getCurrentScale();
            float x = e.getX();
            float y = e.getY();
            // Cycle through medium, maximum and minimum scale
            float mediumScale = cropImageView.mediumScale;
            // With minimum 1, medium 1.75 and maximum 3: at scale 1.0 a tap goes to 1.75, at 2.0
            // it goes to 3, and at 3 it goes back to 1.
            if (currentScale < mediumScale) {
                cropImageView.zoomToPoint(mediumScale, x, y, true);
            } else {
                if (currentScale >= mediumScale) {
                    float maxScale = cropImageView.maxScale;
                    if (currentScale < maxScale) {
                        cropImageView.zoomToPoint(maxScale, x, y, true);
                        return true;
                    }
                }
                // Reached once the current scale is at or above the maximum, so the zoom resets to
                // the minimum.
                cropImageView.zoomToPoint(cropImageView.minScale, x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
        // The result is true even when zoomToPoint throws ArrayIndexOutOfBoundsException, since
        // that exception is swallowed.
        return true;
    }

    public DoubleTapListener(ImageZoomController cropImageView) {
        this.cropImageView = cropImageView;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        // Events inside the double-tap gesture, such as the move and up events, are not handled
        // here.
        return false;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        ImageZoomController cropImageView = this.cropImageView;
        // Both listeners fire before the bounds check, so they run for taps outside the image as
        // well.
        View.OnClickListener onClickListener = cropImageView.clickListener;
        if (onClickListener != null) {
            onClickListener.onClick(cropImageView.view);
        }
        RectF bounds = cropImageView.getImageBounds();
        float x = e.getX();
        float y = e.getY();
        TapCallback tapCallback = cropImageView.tapListener;
        if (tapCallback != null) {
            tapCallback.onTap();
        }
        // A missing bounds rectangle or a tap outside it makes the tap count as unhandled.
        if (bounds == null || !bounds.contains(x, y)) {
            return false;
        }
        bounds.width();
        bounds.height();
        return true;
    }
}

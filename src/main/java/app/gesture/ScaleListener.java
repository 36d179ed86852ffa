/*
 * Turns pinch gestures into calls to the owner's updateCallback. Each call passes the scale
 * factor, the focus point and how far the focus moved since the previous accepted event.
 * onScaleBegin records the starting focus, so the first movement is measured from the point where
 * the pinch began.
 */
package app.gesture;

import android.view.ScaleGestureDetector;

public final class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    /**
     * Focus of the last accepted event; the next event's pan movement is measured from here.
     */
    public float lastFocusX;
    public float lastFocusY;
    public final BookCollectionAdapter owner;

    public ScaleListener(BookCollectionAdapter owner) {
        this.owner = owner;
        this.lastFocusY = 0.0f;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        // Returning false makes ScaleGestureDetector keep its previous span, so the next factor
        // covers the rejected movement as well.
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
            return false;
        }
        // A negative factor still returns true but calls nothing and keeps the old focus. If the
        // last focus was (100, 200) and it is now (110, 195), the movement passed on is (10, -5).
        if (scaleFactor >= 0.0f) {
            this.owner.updateCallback.applyScale(scaleFactor, detector.getFocusX(), detector.getFocusY(), detector.getFocusX() - this.lastFocusX, detector.getFocusY() - this.lastFocusY);
            this.lastFocusX = detector.getFocusX();
            this.lastFocusY = detector.getFocusY();
        }
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        this.lastFocusX = detector.getFocusX();
        this.lastFocusY = detector.getFocusY();
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
    }
}

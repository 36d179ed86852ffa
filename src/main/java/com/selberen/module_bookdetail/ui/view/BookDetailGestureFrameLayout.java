/*
 * Watches every touch passing through the book detail screen and opens the book reader through the
 * flip-page listener when the touch is a fast swipe. On press it records the start point. On
 * release it picks the main axis and direction, measures the velocity on that axis from a
 * VelocityTracker fed with each event, and compares it with the system's minimum fling speed. The
 * tracker is created when first needed and thrown away at each release. Events always go on to the
 * normal dispatch, so child views still receive them.
 */
package com.selberen.module_bookdetail.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.selberen.module_bookdetail.ui.activity.detail.BookDetailActivity;

import kotlin.jvm.internal.Intrinsics;

import listener.FlipPageListener;

import app.bookdetail.binding.BookDetailBinding;

public final class BookDetailGestureFrameLayout extends FrameLayout {
    public float downX;
    public float downY;
    public FlipPageListener flipPageListener;
    public int maxFlingVelocity;
    public int minFlingVelocity;
    public VelocityTracker velocityTracker;

    public BookDetailGestureFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Both thresholds are in pixels per second, scaled for the screen density.
        this.minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        this.maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (motionEvent == null) {
            return super.dispatchTouchEvent(motionEvent);
        }
        // A release recycles and drops the tracker, so the first event after it obtains a new one.
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
        VelocityTracker tracker = this.velocityTracker;
        Intrinsics.checkNotNull(tracker);
        tracker.addMovement(motionEvent);
        int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP. Other actions, such as moves, only add to
        // the tracker.
        if (action != 0) {
            boolean isFling = false;
            if (action == 1) {
                // Swipe direction: 1 right, 2 left, 3 down, 4 up
                int direction;
                float deltaX = Math.abs(motionEvent.getX() - this.downX);
                // The axis with the larger movement wins, and a tie counts as horizontal. Example:
                // a swipe from (100,500) to (130,200) has |dy|=300 > |dx|=30 and a smaller y, so
                // direction is 4 (up).
                if (Math.abs(motionEvent.getY() - this.downY) > deltaX) {
                    if (motionEvent.getY() >= this.downY) {
                        direction = 3;
                    } else {
                        direction = 4;
                    }
                } else if (motionEvent.getX() >= this.downX) {
                    direction = 1;
                } else {
                    direction = 2;
                }
                if (direction == 1 || direction == 2) {
                    VelocityTracker horizontalTracker = this.velocityTracker;
                    if (horizontalTracker != null) {
                        // 1000 gives velocity in pixels per second, capped at maxFlingVelocity.
                        horizontalTracker.computeCurrentVelocity(1000, this.maxFlingVelocity);
                        VelocityTracker computedTracker = this.velocityTracker;
                        Intrinsics.checkNotNull(computedTracker);
                        if (Math.abs(computedTracker.getXVelocity()) >= ((float) this.minFlingVelocity)) {
                            isFling = true;
                        }
                    }
                } else {
                    VelocityTracker verticalTracker = this.velocityTracker;
                    if (verticalTracker != null) {
                        verticalTracker.computeCurrentVelocity(1000, this.maxFlingVelocity);
                        VelocityTracker computedTracker = this.velocityTracker;
                        Intrinsics.checkNotNull(computedTracker);
                        if (Math.abs(computedTracker.getYVelocity()) >= ((float) this.minFlingVelocity)) {
                            isFling = true;
                        }
                    }
                }
                // The start point is cleared so that the next gesture begins fresh.
                this.downX = 0.0f;
                this.downY = 0.0f;
                VelocityTracker recycledTracker = this.velocityTracker;
                if (recycledTracker != null) {
                    recycledTracker.recycle();
                }
                VelocityTracker clearedTracker = this.velocityTracker;
                if (clearedTracker != null) {
                    clearedTracker.clear();
                }
                this.velocityTracker = null;
                // A fling in any direction opens the reader, except an upward fling, which opens
                // it only when scrollContent can no longer scroll down, that is, at the bottom of
                // the content.
                if (isFling) {
                    FlipPageListener listener = this.flipPageListener;
                    if (listener != null) {
                        // The listener must be a BookDetailActivity, because it is cast to one to
                        // reach its binding and openBookReader.
                        BookDetailActivity bookDetailActivity = (BookDetailActivity) listener;
                        if (direction == 4) {
                            if (!((BookDetailBinding) bookDetailActivity.getBinding()).scrollContent.canScrollVertically(1)) {
                                bookDetailActivity.openBookReader();
                            }
                        } else {
                            bookDetailActivity.openBookReader();
                        }
                    }
                }
            }
        } else {
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
        }
        // Dispatch always goes on, so the gesture watching never consumes events meant for child
        // views.
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (motionEvent == null) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        motionEvent.getAction();
        return super.onInterceptTouchEvent(motionEvent);
    }

    public final void setOnBookDetailFlipPageListener(FlipPageListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.flipPageListener = listener;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return super.onTouchEvent(motionEvent);
    }
}

/*
 * Draws a gray arc with a six-pixel stroke. Three animators run together for one second and write
 * length, start angle and size into the shared LoadingState, and onDraw reads all three from
 * there. Attaching the view clears stopped and starts the set, and detaching sets stopped before
 * cancelling it.
 */
package com.selberen.module_bookreader.ui.view.loading;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.loading.LoadingState;
import app.view.AnimationStateListener;

/**
 * A loading arc that grows, turns and breathes; each round ends in AnimationStateListener, which
 * resets the values and starts the next round until the view is stopped (detached).
 */
public final class LoadingView extends View {
    public final LoadingState state = new LoadingState();
    public final AnimatorSet animatorSet = new AnimatorSet();
    public boolean stopped;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setColor(Color.GRAY);
        ValueAnimator progress = ValueAnimator.ofFloat(0f, 1f);
        progress.addUpdateListener(a -> {
            state.progress = (float) a.getAnimatedValue();
            // Angle and scale never invalidate; all three animators tick on the same frames, so
            // the draw scheduled here already sees their new values.
            invalidate();
        });
        ValueAnimator angle = ValueAnimator.ofFloat(0f, 360f);
        angle.addUpdateListener(a -> state.angle = (float) a.getAnimatedValue());
        ValueAnimator scale = ValueAnimator.ofFloat(1f, 0.8f, 1f);
        scale.addUpdateListener(a -> state.scale = (float) a.getAnimatedValue());
        animatorSet.playTogether(progress, angle, scale);
        animatorSet.setDuration(1000L);
        animatorSet.addListener(new AnimationStateListener(this, 2));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        stopped = false;
        animatorSet.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Set before cancel, because cancelling an AnimatorSet calls its listeners' cancel and end
        // callbacks at once, and the round-ending listener must already see stopped.
        stopped = true;
        animatorSet.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Subtracting the stroke width keeps the stroke, which straddles the oval, inside the
        // view: 100 by 120 at scale 0.8 gives 74, left 13 and top 23.
        float size = Math.min(getWidth(), getHeight()) * state.scale - paint.getStrokeWidth();
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        rect.set(left, top, left + size, top + size);
        // The sweep runs from 30 degrees at progress 0 to 330 at progress 1; useCenter false draws
        // only the outline.
        canvas.drawArc(rect, state.angle, 30f + 300f * state.progress, false, paint);
    }
}

/*
 * Draws a spinner of twelve rounded petals around the centre with stepped transparency, and turns
 * the pattern in 30-degree steps. An animator created on attach cycles frameIndex from 0 to 11
 * over 1200 ms and invalidates on each update. onDraw rotates the canvas by the current frame and
 * draws every petal from the one rect that onLayout sizes. The animator is cancelled on detach and
 * rebuilt on the next attach.
 */
package com.selberen.library_common.ui.view.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.util.ScreenUnits;

import res.Styleable;

public final class FlowerLoadingView extends View {
    public static final int DEFAULT_SIZE = ScreenUnits.dpToPxInt(32);

    public static final int PETAL_COUNT;

    public int frameIndex;

    public float petalRadius;

    public ValueAnimator mAnimator;

    public int mColor = -1;

    public RectF rect = new RectF();

    public final long duration;

    public Paint mPaint;

    static {
        PETAL_COUNT = 12;
    }

    public FlowerLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        duration = 1200L;
        TypedArray array = context.obtainStyledAttributes(attrs, Styleable.FlowerLoadingView);
        mColor = array.getColor(0, -1);
        array.recycle();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(mColor);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Linear integer values 0 to 11 repeating indefinitely, so each step lasts about 100 ms of
        // the 1200 ms cycle.
        mAnimator = ValueAnimator.ofInt(0, PETAL_COUNT - 1);
        mAnimator.setRepeatCount(-1);
        mAnimator.setDuration(duration);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            frameIndex = (int) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }
        int frame = frameIndex;
        int count = PETAL_COUNT;
        // Shift the start petal by the current frame so the fade pattern rotates
        if (frame > 0) {
            // The step is 360 / 12 = 30 degrees in integer math, so frame 4 turns the start petal
            // by 120 degrees.
            canvas.rotate((float) (360 / count) * frame, getWidth() / 2, getHeight() / 2);
        }
        for (int i = 0; i < count; i++) {
            // Alpha falls by 12 per petal, from 255 for the first to 123 for the last; set after
            // setColor, it overrides the color's own alpha.
            mPaint.setAlpha(255 - i * count);
            canvas.drawRoundRect(rect, petalRadius, petalRadius, mPaint);
            canvas.rotate(360 / count, getWidth() / 2, getHeight() / 2);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The integer division happens before the float conversion: a measured size of 96 gives a
        // petal 8 wide and about 27.4 tall, with left edge 44 and corner radius 4, anchored at the
        // top edge so rotating about the centre forms the ring.
        float petalWidth = getMeasuredWidth() / PETAL_COUNT;
        double petalHeight = getMeasuredHeight() / 3.5;
        float petalLeft = (getMeasuredWidth() - petalWidth) / 2;
        petalRadius = petalWidth / 2;
        rect = new RectF(petalLeft, 0.0f, petalLeft + petalWidth, (float) petalHeight);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // If either mode differs from the compared constant, both sides become DEFAULT_SIZE (32dp)
        // and any fixed size on the other side is dropped; otherwise super's result stands.
        if (widthMode != 1073741824 || heightMode != 1073741824) {
            setMeasuredDimension(DEFAULT_SIZE, DEFAULT_SIZE);
        }
    }
}

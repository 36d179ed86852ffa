/*
 * Draws a 0–100 progress indicator, either as a horizontal pill-shaped bar or as a circular ring,
 * with optional progress text drawn on top. The constructor reads styled attributes into the
 * public fields, and initPaints then copies those fields into the paints. onMeasure picks a size,
 * and onLayout calls updateBounds to build the rounded clip path and the bar's stroke width from
 * the measured size. onDraw renders from the current progress, and setProgress changes it by
 * clamping the value and requesting a redraw.
 */
package com.selberen.library_common.ui.view.loading;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.util.ScreenUnits;

import res.Styleable;

import util.TextUtil;

public final class CustomProgressBar extends View {
    public boolean circular;
    public int trackColor = Color.parseColor("#e6e6e6");
    public int progressColor = Color.GREEN;
    public float textSize = ScreenUnits.spToPx(16.0f);
    public int textColor = Color.WHITE;
    /**
     * Progress starts at 100, so a bar that is never given a value draws completely filled.
     */
    public int progress = 100;
    public boolean showText;
    public final Paint trackPaint = new Paint();
    public final Paint progressPaint = new Paint();
    public final Paint textPaint = new Paint();
    public final Path clipPath = new Path();
    public RectF rect = new RectF();
    public boolean roundCap;

    public float radius = ScreenUnits.dpToPx(40.0f);
    public boolean showPercent = true;
    public boolean textAtProgressEnd;
    public float strokeWidth = ScreenUnits.dpToPx(10.0f);
    public final Path circlePath = new Path();
    public final Path segmentPath = new Path();
    public final PathMeasure pathMeasure = new PathMeasure();
    public final Paint circleTrackPaint = new Paint();
    public final Paint circleProgressPaint = new Paint();
    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        if (attrs != null) {
            // When attrs is null the field initialisers stay in effect; note that the attribute
            // fallback for the track color is Color.GRAY, not the field's initial light gray.
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, Styleable.CustomProgressBar);
            trackColor = obtainStyledAttributes.getColor(2, Color.GRAY);
            progressColor = obtainStyledAttributes.getColor(6, Color.GREEN);
            textSize = obtainStyledAttributes.getDimension(10, ScreenUnits.spToPx(16.0f));
            textColor = obtainStyledAttributes.getColor(9, Color.WHITE);
            roundCap = obtainStyledAttributes.getBoolean(5, false);
            showText = obtainStyledAttributes.getBoolean(8, false);
            showPercent = obtainStyledAttributes.getBoolean(7, true);
            textAtProgressEnd = obtainStyledAttributes.getBoolean(4, false);
            circular = obtainStyledAttributes.getBoolean(3, false);
            radius = obtainStyledAttributes.getDimension(0, ScreenUnits.dpToPx(40.0f));
            strokeWidth = obtainStyledAttributes.getDimension(1, ScreenUnits.dpToPx(10.0f));
            obtainStyledAttributes.recycle();
        }
        // The paints read the color, size and cap fields only here, so assigning those public
        // fields later has no visible effect until initPaints runs again.
        initPaints();
    }

    public final void setProgress(int targetProgress) {
        // Out-of-range input is clamped, e.g. 150 becomes 100 and -5 becomes 0; an unchanged value
        // skips invalidate.
        if (targetProgress < 0) {
            targetProgress = 0;
        } else if (targetProgress > 100) {
            targetProgress = 100;
        }

        if (this.progress != targetProgress) {
            this.progress = targetProgress;
            invalidate();
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateBounds();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // A size from the spec is kept only when its mode equals the compared constant; otherwise
        // a default is used, e.g. radius 40dp with stroke 10dp gives (5 + 40) * 2 = 90dp per side,
        // so the outer half of the stroke fits inside the view.
        if (circular) {
            // Circle diameter plus half the stroke on each side
            if (widthMode != 1073741824) {
                widthSize = (int) ((strokeWidth / 2 + radius) * 2);
            }
            if (heightMode != 1073741824) {
                heightSize = (int) ((strokeWidth / 2 + radius) * 2);
            }
        } else {
            if (widthMode != 1073741824) {
                widthSize = (int) DEFAULT_WIDTH;
            }
            if (heightMode != 1073741824) {
                heightSize = (int) DEFAULT_HEIGHT;
            }
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }
        if (this.circular) {
            this.circlePath.reset();
            // The ring is centred in the view, but its radius is the fixed attribute value and is
            // not derived from the view size.
            this.circlePath.addCircle(((float) getWidth()) / 2.0f, ((float) getHeight()) / 2.0f, this.radius, Path.Direction.CW);
            canvas.drawPath(this.circlePath, this.circleTrackPaint);
            this.segmentPath.reset();
            this.pathMeasure.setPath(this.circlePath, false);
            // The drawn arc is proportional to progress: a radius of 40px gives a length of about
            // 251.3, so progress 25 draws about 62.8px of it as a new contour.
            this.pathMeasure.getSegment(0.0f, ((float) this.progress / 100.0f) * this.pathMeasure.getLength(), this.segmentPath, true);
            canvas.drawPath(this.segmentPath, this.circleProgressPaint);
        } else {
            // Clipping to the pill path from updateBounds keeps the thick progress line, and any
            // round cap on it, inside the rounded track.
            canvas.clipPath(this.clipPath);
            canvas.drawRoundRect(this.rect, getHeight() / 2, getHeight() / 2, this.trackPaint);
            // progressPaint's stroke width equals the measured height, so this vertically centred
            // line fills the whole bar; the end x uses integer math, e.g. width 150 and progress
            // 33 give 4950 / 100 = 49.
            canvas.drawLine(0.0f, getHeight() / 2, (getWidth() * this.progress) / 100, getHeight() / 2, this.progressPaint);
        }

        // Progress 0 shows no text even when showText is set.
        if (showText && progress > 0) {
            String progressStr = String.valueOf(progress);
            if (showPercent) {
                progressStr = progressStr + "%";
            }

            Rect textBounds = TextUtil.getTextBounds(progressStr, textPaint.getTextSize(), false);
            if (textBounds != null) {
                Paint.FontMetrics fm = TextUtil.getFontMetrics(textPaint.getTextSize(), false, null);
                float textHeight = fm.bottom + Math.abs(fm.top);
                float x = (getWidth() / 2) - (textBounds.width() / 2);

                if (!circular && textAtProgressEnd) {
                    float progressEnd = (float) ((getWidth() * progress) / 100);
                    // In bar mode this right-aligns the text against the filled end instead of
                    // centring it.
                    x = progressEnd - textBounds.width();
                }
                // Places the baseline so the font's top-to-bottom box is centred, e.g. height 40,
                // top -30, bottom 8 give textHeight 38 and y = 20 + 19 - 8 = 31.
                float y = (getHeight() / 2) + (textHeight / 2 - fm.bottom);

                canvas.drawText(progressStr, x, y, textPaint);
            }
        }
    }

    public final void initPaints() {
        Paint.Style fill = Paint.Style.FILL;
        trackPaint.setStyle(fill);
        trackPaint.setColor(trackColor);

        Paint.Style stroke = Paint.Style.STROKE;
        progressPaint.setStyle(stroke);
        // Round caps extend the line by half its stroke past each end; in bar mode the clip path
        // trims that overhang.
        if (roundCap) {
            progressPaint.setStrokeCap(Paint.Cap.ROUND);
        }
        progressPaint.setColor(progressColor);

        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);

        circleTrackPaint.setAntiAlias(true);
        circleTrackPaint.setStyle(stroke);
        circleTrackPaint.setStrokeWidth(strokeWidth);
        circleTrackPaint.setColor(trackColor);

        circleProgressPaint.setAntiAlias(true);
        circleProgressPaint.setStyle(stroke);
        circleProgressPaint.setStrokeWidth(strokeWidth);
        circleProgressPaint.setColor(progressColor);

        if (roundCap) {
            circleProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        }
    }

    /**
     * Called from onLayout and reads the measured size, so it must run after measurement for the
     * clip path and stroke width to match the view.
     */
    public final void updateBounds() {
        float[] radii = new float[4];
        radii[0] = getHeight() / 2;
        radii[1] = getHeight() / 2;
        radii[2] = getHeight() / 2;
        radii[3] = getHeight() / 2;

        // addRoundRect takes one x/y pair per corner; with every radius at half the height, both
        // ends become semicircles, e.g. height 20 gives radius 10.
        float[] corners = new float[8];
        for (int i = 0; i < 4; i++) {
            corners[i * 2] = radii[i];
            corners[i * 2 + 1] = radii[i];
        }

        RectF clipBounds = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        clipPath.reset();
        clipPath.addRoundRect(clipBounds, corners, Path.Direction.CW);
        rect = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        RectF rect2 = new RectF(0, 0, 0, getMeasuredHeight());
        // Making the stroke as wide as the bar is tall lets the single line drawn in onDraw cover
        // the bar's full height.
        progressPaint.setStrokeWidth(getMeasuredHeight());
    }

    static {
        // Default bar size when a dimension is not fixed by its spec: 150dp by 20dp.
        DEFAULT_WIDTH = ScreenUnits.dpToPx(150.0f);
        DEFAULT_HEIGHT = ScreenUnits.dpToPx(20.0f);
    }

    public static final float DEFAULT_WIDTH;
    public static final float DEFAULT_HEIGHT;
}

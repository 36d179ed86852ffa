/*
 * A FrameLayout whose background is a GradientDrawable built from either a two-colour gradient or
 * a solid colour, plus an optional stroke and per-corner radii, and whose drawing can be clipped
 * to the same rounded shape. The constructor reads the styling from XML, and each setter stores
 * one value and then rebuilds the background through updateBackground. updateBackground also
 * expands the four corner radii into the eight-value cornerRadii array, which onLayout turns into
 * clipPath and onDraw applies to the canvas. The clip therefore picks up new radii only after the
 * next layout pass.
 */
package com.selberen.library_common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import AppContext.BookCollectionAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class CustomContainerLayout extends FrameLayout {

    public Path clipPath;
    public int orientation;
    public int containerBackgroundColor;
    public int startColor;
    public int endColor;
    public int strokeColor;
    public float strokeWidth;
    public float[] cornerRadii = new float[8]; // 4组四角的圆弧半径
    /**
     * One radius per corner, in top-left, top-right, bottom-right, bottom-left order, matching the
     * pairs in cornerRadii.
     */
    public float[] radii = new float[4];

    public CustomContainerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 12);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Once set, the clip affects whatever is drawn on this canvas after this method; the
        // background, drawn earlier, is shaped by the drawable's own corners.
        if (canvas == null) {
            return;
        }
        Path path = clipPath;
        if (path != null) {
            canvas.clipPath(path);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, getLeft(), getTop(), getRight(), getBottom());
        // The path is rebuilt only when at least one corner is rounded; with all four radii at
        // zero, clipPath is left as it is.
        if (!((radii[0] == 0.0F) && (radii[1] == 0.0F) && (radii[2] == 0.0F) && (radii)[3] == 0.0F)) {
            clipPath = new Path();
            RectF rectF = new RectF(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight());
            Path path = clipPath;
            Intrinsics.checkNotNull(path);
            Path.Direction direction = Path.Direction.CW;
            // Uses the cornerRadii array last produced by updateBackground, so the clip follows
            // the same corners as the background.
            path.addRoundRect(rectF, cornerRadii, direction);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void setStartColor(int color) {
        this.startColor = color;
        this.updateBackground();
    }

    public final void setEndColor(int color) {
        this.endColor = color;
        this.updateBackground();
    }

    public final void setRadius(float radius) {
        // A single value is wrapped so the array overload gives it to all four corners.
        this.setRadius(new float[]{radius});
    }

    public final void setRadius(float[] radius) {
        Intrinsics.checkNotNullParameter(radius, "radius");
        float[] r;
        // Arrays of length 4 are stored as given, not copied, so later changes to the caller's
        // array show up at the next rebuild. Length 2 maps to {a, b, a, b}: top-left and
        // bottom-right get the first value, top-right and bottom-left the second. Any other length
        // uses only the first value for every corner, and an empty array throws
        // ArrayIndexOutOfBoundsException at radius[0].
        if (radius.length != 4) {
            r = new float[4];
            if (radius.length == 1) {
                for (int i = 0; i < 4; i++) {
                    r[i] = radius[0];
                }
            } else if (radius.length == 2) {
                r[0] = radius[0];
                r[2] = radius[0];
                r[1] = radius[1];
                r[3] = radius[1];
            } else {
                for (int i = 0; i < 4; i++) {
                    r[i] = radius[0];
                }
            }
        } else {
            r = radius;
        }
        this.radii = r;
        // Only the background is rebuilt here; clipPath waits for the next onLayout.
        this.updateBackground();
    }

    public final void setStroke(float width, int color) {
        // Skips the rebuild when both width and colour are unchanged.
        if (color == this.strokeColor && width == this.strokeWidth) {
            return;
        }
        this.strokeColor = color;
        this.strokeWidth = width;
        this.updateBackground();
    }

    public final void setContainerBackgroundColor(int color) {
        this.containerBackgroundColor = color;
        this.updateBackground();
    }

    public final void updateBackground() {
        GradientDrawable.Orientation ori = GradientDrawable.Orientation.LEFT_RIGHT;
        // Values 1 to 4 select a direction; any other value keeps the left-to-right default.
        switch (this.orientation) {
            case 1:
                ori = GradientDrawable.Orientation.LEFT_RIGHT;
                break;
            case 2:
                ori = GradientDrawable.Orientation.RIGHT_LEFT;
                break;
            case 3:
                ori = GradientDrawable.Orientation.TOP_BOTTOM;
                break;
            case 4:
                ori = GradientDrawable.Orientation.BOTTOM_TOP;
        }
        GradientDrawable gd = new GradientDrawable();
        // A gradient needs both end colours to be non-zero; since 0 is fully transparent, a
        // transparent start or end colour gives a solid containerBackgroundColor instead.
        if (startColor != 0 && endColor != 0) {
            gd.setOrientation(ori);
            int[] colors = new int[]{startColor, endColor};
            gd.setColors(colors);
            // Type 0 is GradientDrawable.LINEAR_GRADIENT.
            gd.setGradientType(0);
        } else {
            gd.setColor(containerBackgroundColor);
        }

        float[] r = radii;
        Intrinsics.checkNotNullParameter(r, "r");
        float[] cornerRadii = new float[8];

        // Each corner radius is repeated as the x and y radius of its pair, so radii {8, 0, 8, 0}
        // become {8, 8, 0, 0, 8, 8, 0, 0}.
        for (int i = 0; i < 4; i++) {
            int index = i * 2;
            cornerRadii[index] = radii[i];
            cornerRadii[index + 1] = radii[i];
        }
        this.cornerRadii = cornerRadii;

        // The stroke width is truncated to whole pixels, so 1.5 px is drawn as 1 px.
        gd.setStroke((int) this.strokeWidth, this.strokeColor);
        gd.setCornerRadii(this.cornerRadii);
        this.setBackground(gd);
    }

    public CustomContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is used as a flag set here rather than a style attribute: when the bit with
        // value 2 is set, the XML attributes are ignored. The two-argument constructor passes 12,
        // and 12 & 2 is 0, so its attributes are read. The superclass always receives 0 as its
        // default style.
        super(context, (defStyleAttr & 2) != 0 ? null : attrs, 0, 0);
        if ((defStyleAttr & 2) != 0) {
            attrs = null;
        }

        Intrinsics.checkNotNullParameter(context, "context");
        this.cornerRadii = new float[8];
        this.radii = new float[4];
        // Black is the stroke colour only when no attributes are given; with attributes, the
        // default read below is 0.
        this.strokeColor = Color.BLACK;
        orientation = 1;

        // FrameLayout skips onDraw by default; without this, the clip in onDraw would never be
        // applied.
        this.setWillNotDraw(false);
        this.setBackgroundColor(0);
        float roundRadius = 0.0F;
        float radius0 = 0.0F;
        float radius1 = 0.0F;
        float radius2 = 0.0F;
        float radius3 = 0.0F;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, BookCollectionAdapter.CUSTOM_CONTAINER_LAYOUT);
            Intrinsics.checkNotNullExpressionValue(a, "context.obtainStyledAttr…le.CustomContainerLayout)");
            this.containerBackgroundColor = a.getColor(0, 0);
            this.startColor = a.getColor(9, 0);
            this.endColor = a.getColor(4, 0);
            this.orientation = a.getInt(5, 1);
            this.strokeWidth = a.getDimension(2, 0.0F);
            this.strokeColor = a.getColor(1, 0);
            roundRadius = a.getDimension(7, 0.0F);
            radius0 = a.getDimension(6, 0.0F);
            radius1 = a.getDimension(10, 0.0F);
            radius2 = a.getDimension(8, 0.0F);
            radius3 = a.getDimension(3, 0.0F);
            a.recycle();
        }

        // A positive uniform radius overrides the four per-corner values.
        if (roundRadius > 0.0F) {
            radii[0] = roundRadius;
            radii[1] = roundRadius;
            radii[2] = roundRadius;
            radii[3] = roundRadius;
        } else {
            radii[0] = radius0;
            radii[1] = radius1;
            radii[2] = radius2;
            radii[3] = radius3;
        }
        this.updateBackground();
    }

}

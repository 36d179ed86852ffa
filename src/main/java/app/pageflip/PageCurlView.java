/*
 * Draws a page-curl turn in which a dragged corner of the current page folds over to expose the
 * next page, with gradient shadows along the fold and the flap edges. animateTo picks the corner
 * from the drag direction and touch height, refreshStatus derives the fold geometry from
 * touchPoint and that corner, and the draw methods turn those points into paths and clips.
 * clipPath is rebuilt only in drawFooter and is read by drawBackground, drawPage and
 * clipOutsideCurl, and drawPage reuses the curlAngle set by drawBackground, so their output
 * depends on which of these ran last. flipPage and startAnimation start 300 ms scroller runs, and
 * computeScroll copies each scroller position into touchPoint.
 */
package app.pageflip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Region;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;

import app.util.NumberFormatter;
import ui.compat.UiCompat;

public final class PageCurlView extends BaseReadView {
    /**
     * Outer end of the first fold curve, on the edge y = cornerY; refreshStatus places it half the
     * corner-to-controlPoint gap beyond controlPoint, and the draw methods anchor paths and shadow
     * rotations here.
     */
    public final PointF startPoint = new PointF();
    /**
     * Control point on the edge y = cornerY where the perpendicular bisector of the
     * touch-to-corner segment (the fold line) crosses that edge.
     */
    public final PointF controlPoint = new PointF();
    /**
     * Point at t = 0.5 on the quadratic curve from startPoint through controlPoint to curveStartA,
     * i.e. (P0 + 2·P1 + P2) / 4, used as a straight-edged corner of clip polygons.
     */
    public final PointF midPointA = new PointF();
    /**
     * Not final because refreshStatus replaces it with a new object from intersect on each call.
     */
    public PointF curveStartA = new PointF();
    /**
     * Outer end of the second fold curve, on the edge x = cornerX, half the corner-to-curveEnd gap
     * beyond curveEnd.
     */
    public final PointF bottomPoint = new PointF();
    /**
     * Where the fold line crosses the edge x = cornerX; controlPoint and curveEnd both lie on that
     * line.
     */
    public final PointF curveEnd = new PointF();
    /**
     * Point at t = 0.5 on the curve from curveStartB through curveEnd to bottomPoint.
     */
    public final PointF midPointB = new PointF();
    public PointF curveStartB = new PointF();
    /**
     * Dragged corner; animateTo sets each coordinate to 0 or the view size, and the initial 1 only
     * holds until that first call.
     */
    public int cornerX = 1;
    public int cornerY = 1;
    public final Path fullPagePath = new Path();
    /**
     * Outline of the area folded away from the current page, built in drawFooter and reused as a
     * clip by the other draw methods.
     */
    public final Path clipPath = new Path();
    /**
     * Scratch path reset before each use in every draw method, so it carries nothing between
     * calls.
     */
    public final Path curlPath = new Path();
    public final Paint shadowPaint;
    public final float pageDiagonal;
    /**
     * Row-major 3x3 values for Matrix.setValues; drawPage rewrites only entries 0, 1, 3 and 4, so
     * the zero translation and the 0, 0, 1 last row stay fixed.
     */
    public final float[] matrixValues = {
            0.0F, 0.0F, 0.0F,
            0.0F, 0.0F, 0.0F,
            0.0F, 0.0F, 1.0F
    };
    public final ColorMatrixColorFilter darkenFilter;
    public final Matrix reflectMatrix;
    /**
     * Linear gradient strips: fold* are drawn along the fold in drawPage, backShadow* across the
     * revealed page in drawBackground, curl* along the flap edges in drawStatus; each Left/Right
     * or Top/Bottom pair runs the same colors in opposite directions and flipForward picks one.
     */
    public GradientDrawable foldShadowLeft;
    public GradientDrawable foldShadowRight;
    public GradientDrawable backShadowLeft;
    public GradientDrawable backShadowRight;
    public int[] shadowColorsDark;
    public int[] shadowColorsLight;
    public GradientDrawable curlShadowRight;
    public GradientDrawable curlShadowLeft;
    public GradientDrawable curlBottomShadow;
    public GradientDrawable curlTopShadow;
    /**
     * True for corners (0, viewHeight) and (viewWidth, 0); decides on which side of startPoint,
     * controlPoint or curveEnd each shadow strip extends.
     */
    public boolean flipForward;
    /**
     * Touch-to-corner length from refreshStatus; drawBackground makes its shadow a quarter of this
     * wide.
     */
    public float dragDistance;
    /**
     * Written by drawBackground and read by drawPage, so drawPage rotates by the angle from the
     * most recent drawBackground call.
     */
    public float curlAngle;

    public PageCurlView(
            Context context,
            int displayWidth,
            int displayHeight,
            String bookFile,
            BookCollectionAdapter collection,
            boolean flipAnimationEnabled,
            String onlineBook,
            boolean clickPagingEnabled
    ) {
        super(context, displayWidth, displayHeight, bookFile, collection, flipAnimationEnabled, onlineBook, clickPagingEnabled);
        // Used as the length of every shadow strip; for a 1000x2000 view it is about 2236.
        this.pageDiagonal = (float) Math.hypot(this.viewWidth, this.viewHeight);
        this.shadowPaint = new Paint();
        this.shadowPaint.setStyle(Paint.Style.FILL);
        // Colors are ARGB ints, and gradient type 0 is GradientDrawable's linear gradient.
        int[] foldColors = {3355443, -1338821837};
        this.foldShadowLeft = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, foldColors);
        this.foldShadowLeft.setGradientType(0);
        this.foldShadowRight = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, foldColors);
        this.foldShadowRight.setGradientType(0);
        this.shadowColorsDark = new int[]{-15658735, 1118481};
        this.backShadowLeft = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, this.shadowColorsDark);
        this.backShadowLeft.setGradientType(0);
        this.backShadowRight = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, this.shadowColorsDark);
        this.backShadowRight.setGradientType(0);
        this.shadowColorsLight = new int[]{1073741824, 1118481};
        this.curlShadowRight = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, this.shadowColorsLight);
        this.curlShadowRight.setGradientType(0);
        this.curlShadowLeft = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, this.shadowColorsLight);
        this.curlShadowLeft.setGradientType(0);
        this.curlBottomShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, this.shadowColorsLight);
        this.curlBottomShadow.setGradientType(0);
        this.curlTopShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, this.shadowColorsLight);
        this.curlTopShadow.setGradientType(0);
        // Each RGB channel is scaled by 0.55 and raised by 80, so 0 maps to 80 and 255 to about
        // 220, while alpha is cut to a fifth; drawPage paints the flap's back with this.
        ColorMatrix darkMatrix = new ColorMatrix();
        darkMatrix.set(new float[]{
                0.55F, 0.0F, 0.0F, 0.0F, 80.0F,
                0.0F, 0.55F, 0.0F, 0.0F, 80.0F,
                0.0F, 0.0F, 0.55F, 0.0F, 80.0F,
                0.0F, 0.0F, 0.0F, 0.2F, 0.0F
        });
        this.darkenFilter = new ColorMatrixColorFilter(darkMatrix);
        this.reflectMatrix = new Matrix();
        this.touchPoint.x = 0.01F;
        this.touchPoint.y = 0.01F;
    }

    /**
     * Each line is turned into y = k·x + b from its two points, and x = (b2 − b1) / (k1 − k2);
     * neither line may be vertical and they must not be parallel, or the float divisions give
     * infinite or NaN coordinates. Example: (0,0)-(2,2) gives k1 = 1, b1 = 0, (0,2)-(2,0) gives k2
     * = −1, b2 = 2, so x = 2 / 2 = 1 and y = 1.
     */
    public static PointF intersect(PointF line1Start, PointF line1End, PointF line2Start, PointF line2End) {
        PointF intersectionPoint = new PointF();
        float slope1 = (line1End.y - line1Start.y) / (line1End.x - line1Start.x);
        float yIntercept1 = (line1Start.y * line1End.x - line1End.y * line1Start.x) / (line1End.x - line1Start.x);
        float slope2 = (line2End.y - line2Start.y) / (line2End.x - line2Start.x);
        float yIntercept2 = (line2Start.y * line2End.x - line2End.y * line2Start.x) / (line2End.x - line2Start.x);
        intersectionPoint.x = (yIntercept2 - yIntercept1) / (slope1 - slope2);
        intersectionPoint.y = slope1 * intersectionPoint.x + yIntercept1;
        return intersectionPoint;
    }

    @Override
    public final void computeScroll() {
        super.computeScroll();
        // While a scroll from flipPage or startAnimation runs, each step moves touchPoint and
        // posts a redraw, which postInvalidate allows from any thread.
        if (this.scroller.computeScrollOffset()) {
            float scrollX = this.scroller.getCurrX();
            float scrollY = this.scroller.getCurrY();
            this.touchPoint.x = scrollX;
            this.touchPoint.y = scrollY;
            postInvalidate();
        }
    }

    @Override
    public void setBackgroundBitmap(Bitmap background) {
        // animateTo with NONE selects the right edge, since only LEFT sets cornerX to 0; a null
        // background leaves the engine untouched.
        this.resetTouch();
        this.animateTo(this.touchPoint.y, Direction.NONE);
        if (background != null) {
            this.pageEngine.backgroundBitmap = background;
            this.pageEngine.updateBackground();
            // Both page canvases are re-rendered with the new background only once the view is
            // ready.
            if (this.ready) {
                this.pageEngine.renderPage(this.curPageCanvas, 0);
                this.pageEngine.renderPage(this.nextPageCanvas, 0);
                this.postInvalidate();
            }
        }
    }

    @Override
    public synchronized void setTheme(int theme) {
        this.resetTouch();
        this.animateTo(this.touchPoint.y, Direction.NONE);
        // A null placeholder skips the background change, but the theme may still be saved below.
        Bitmap themeBg = UiCompat.createPlaceholderBitmap(theme);
        if (themeBg != null) {
            this.pageEngine.backgroundBitmap = themeBg;
            this.pageEngine.updateBackground();
            if (this.ready) {
                this.pageEngine.renderPage(this.curPageCanvas, 0);
                this.pageEngine.renderPage(this.nextPageCanvas, 0);
                this.postInvalidate();
            }
        }
        // Only theme values below 5 are persisted.
        if (theme < 5) {
            NumberFormatter.getInstance().getClass();
            NumberFormatter.saveTheme(theme);
        }
    }

    @Override
    public final void drawBackground(Canvas canvas) {
        this.curlPath.reset();

        // Define the curl path: start -> midA -> midB -> bottom -> corner
        this.curlPath.moveTo(this.startPoint.x, this.startPoint.y);
        this.curlPath.lineTo(this.midPointA.x, this.midPointA.y);
        this.curlPath.lineTo(this.midPointB.x, this.midPointB.y);
        this.curlPath.lineTo(this.bottomPoint.x, this.bottomPoint.y);
        this.curlPath.lineTo(this.cornerX, this.cornerY);
        this.curlPath.close();

        // Calculate curl angle for shadow rotation
        this.curlAngle = (float) Math.toDegrees(Math.atan2(this.controlPoint.x - this.cornerX, this.curveEnd.y - this.cornerY));

        int left;
        int right;
        GradientDrawable shadow;
        // The shadow is a quarter of dragDistance wide on the side flipForward picks; a drag of
        // 583 px gives a strip from startPoint.x to about startPoint.x + 145.
        if (this.flipForward) {
            left = (int) this.startPoint.x;
            right = (int) (this.startPoint.x + this.dragDistance / 4.0F);
            shadow = this.backShadowRight;
        } else {
            left = (int) (this.startPoint.x - this.dragDistance / 4.0F);
            right = (int) this.startPoint.x;
            shadow = this.backShadowLeft;
        }

        // The next page is drawn only where clipPath and the polygon overlap; a clipping exception
        // is printed and drawing goes on with whatever clip was already set.
        canvas.save();
        try {
            canvas.clipPath(this.clipPath);
            canvas.clipPath(this.curlPath, Region.Op.INTERSECT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Draw next page within the curled area
        canvas.drawBitmap(this.nextPageBitmap, 0.0F, 0.0F, null);

        // Rotate and draw the shadow
        canvas.rotate(this.curlAngle, this.startPoint.x, this.startPoint.y);
        shadow.setBounds(left, (int) this.startPoint.y, right, (int) (this.startPoint.y + this.pageDiagonal));
        shadow.draw(canvas);

        canvas.restore();
    }

    /**
     * Limits drawing to the canvas area outside clipPath, i.e. the part of the current page that
     * is not folded.
     */
    public final void clipOutsideCurl(Canvas canvas) {
        if (Build.VERSION.SDK_INT >= 28) {
            this.fullPagePath.reset();
            this.fullPagePath.moveTo(0.0F, 0.0F);
            this.fullPagePath.lineTo(canvas.getWidth(), 0.0F);
            this.fullPagePath.lineTo(canvas.getWidth(), canvas.getHeight());
            this.fullPagePath.lineTo(0.0F, canvas.getHeight());
            this.fullPagePath.close();

            // XOR with the full-canvas rectangle leaves the on-canvas area not covered by
            // clipPath, and clipping to that path intersects it with the current clip; from API 28
            // the platform restricts Region.Op values other than INTERSECT and DIFFERENCE in
            // clipPath.
            this.fullPagePath.op(this.clipPath, Path.Op.XOR);
            canvas.clipPath(this.fullPagePath);
        } else {
            canvas.clipPath(this.clipPath, Region.Op.XOR);
        }
    }

    @Override
    public final void startPageTurn(Direction direction) {
    }

    @Override
    public final void updateBitmaps(Bitmap previous, Bitmap next) {
        // The first argument is drawn as the page being turned and the second as the page revealed
        // under it.
        this.curPageBitmap = previous;
        this.nextPageBitmap = next;
    }

    @Override
    public final void drawStatus(Canvas canvas) {
        // Determine the end of the curl based on page flip direction
        float curlEndX;
        float curlEndY;
        if (this.flipForward) {
            // 0.7853981633974483 equals π/4, so the tip point sits 30 × 1.414, about 42.4 px, from
            // touchPoint at π/4 minus the angle of the control-to-touch vector; the other branch
            // flips both the atan2 y argument and the sign of the y offset.
            double angleToHorizontal = 0.7853981633974483 - Math.atan2(this.controlPoint.y - this.touchPoint.y, this.touchPoint.x - this.controlPoint.x);
            float curlLength = 30;
            curlEndX = (float) (this.touchPoint.x + curlLength * 1.414 * Math.cos(angleToHorizontal));
            curlEndY = (float) (this.touchPoint.y + curlLength * 1.414 * Math.sin(angleToHorizontal));
        } else {
            double angleToHorizontal = 0.7853981633974483 - Math.atan2(this.touchPoint.y - this.controlPoint.y, this.touchPoint.x - this.controlPoint.x);
            float curlLength = 30;
            curlEndX = (float) (this.touchPoint.x + curlLength * 1.414 * Math.cos(angleToHorizontal));
            curlEndY = (float) (this.touchPoint.y - curlLength * 1.414 * Math.sin(angleToHorizontal));
        }

        // Build the curl path: curlEnd -> touchPoint -> controlPoint -> startPoint
        this.curlPath.reset();
        this.curlPath.moveTo(curlEndX, curlEndY);
        this.curlPath.lineTo(this.touchPoint.x, this.touchPoint.y);
        this.curlPath.lineTo(this.controlPoint.x, this.controlPoint.y);
        this.curlPath.lineTo(this.startPoint.x, this.startPoint.y);
        this.curlPath.close();

        // The shadow lands only on the unfolded current page, outside clipPath and inside this
        // shape.
        canvas.save();
        try {
            this.clipOutsideCurl(canvas);
            canvas.clipPath(this.curlPath, Region.Op.INTERSECT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        int shadowLeft;
        int shadowRight;
        GradientDrawable shadow;
        if (this.flipForward) {
            // A 30 px strip beside controlPoint; the backward case extends one extra pixel past
            // controlPoint.
            shadowLeft = (int) this.controlPoint.x;
            shadowRight = (int) this.controlPoint.x + 30;
            shadow = this.curlShadowRight;
        } else {
            shadowLeft = (int) (this.controlPoint.x - 30);
            shadowRight = (int) this.controlPoint.x + 1;
            shadow = this.curlShadowLeft;
        }

        // Rotate and draw left/right curl shadow
        float rotationAngle = (float) Math.toDegrees(Math.atan2(this.touchPoint.x - this.controlPoint.x, this.controlPoint.y - this.touchPoint.y));
        canvas.rotate(rotationAngle, this.controlPoint.x, this.controlPoint.y);
        shadow.setBounds(shadowLeft, (int) (this.controlPoint.y - this.pageDiagonal), shadowRight, (int) this.controlPoint.y);
        shadow.draw(canvas);
        canvas.restore();

        // Now draw top/bottom curl shadow (fold)
        this.curlPath.reset();
        this.curlPath.moveTo(curlEndX, curlEndY);
        this.curlPath.lineTo(this.touchPoint.x, this.touchPoint.y);
        this.curlPath.lineTo(this.curveEnd.x, this.curveEnd.y);
        this.curlPath.lineTo(this.bottomPoint.x, this.bottomPoint.y);
        this.curlPath.close();

        canvas.save();
        try {
            this.clipOutsideCurl(canvas);
            canvas.clipPath(this.curlPath, Region.Op.INTERSECT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        int shadowTop;
        int shadowBottom;
        GradientDrawable foldShadow;
        if (this.flipForward) {
            // A 30 px strip below or above curveEnd, chosen by flipForward.
            shadowTop = (int) this.curveEnd.y;
            shadowBottom = (int) (this.curveEnd.y + 30);
            foldShadow = this.curlBottomShadow;
        } else {
            shadowTop = (int) (this.curveEnd.y - 30);
            shadowBottom = (int) (this.curveEnd.y + 1.0F);
            foldShadow = this.curlTopShadow;
        }

        // Angle of the vector from touchPoint to curveEnd; rotating the horizontal strip about
        // curveEnd lays its leftward extent along that edge.
        float foldRotation = (float) Math.toDegrees(Math.atan2(this.curveEnd.y - this.touchPoint.y, this.curveEnd.x - this.touchPoint.x));
        canvas.rotate(foldRotation, this.curveEnd.x, this.curveEnd.y);

        // A negative curveEnd.y is pushed a further viewHeight up before measuring its distance
        // from the origin. Example: curveEnd (1000, −500), viewHeight 2000 gives offsetY −2500 and
        // distance about 2692.
        float offsetY = this.curveEnd.y;
        if (offsetY < 0.0F) {
            offsetY -= this.viewHeight;
        }

        int distance = (int) Math.hypot(this.curveEnd.x, offsetY);
        // Past pageDiagonal the strip is shifted left by distance: with the values above and
        // pageDiagonal 2236 it spans x from −1722 to 544.
        if (distance > this.pageDiagonal) {
            foldShadow.setBounds(
                    (int) (this.curveEnd.x - 30) - distance,
                    shadowTop,
                    (int) (this.curveEnd.x + this.pageDiagonal) - distance,
                    shadowBottom
            );
        } else {
            foldShadow.setBounds(
                    (int) (this.curveEnd.x - this.pageDiagonal),
                    shadowTop,
                    (int) this.curveEnd.x,
                    shadowBottom
            );
        }
        foldShadow.draw(canvas);
        canvas.restore();
    }

    @Override
    public final void drawPage(Canvas canvas) {
        // Half-gaps between startPoint and controlPoint and between bottomPoint and curveEnd, each
        // sum truncated to int and halved by integer division. Example: startPoint.x 490,
        // controlPoint.x 660 gives |575 − 660| = 85; bottomPoint.y 1150, curveEnd.y 1433.33 gives
        // about 142.3, so minDist is 85.
        float distA = Math.abs((int) (this.startPoint.x + this.controlPoint.x) / 2 - this.controlPoint.x);
        float distB = Math.abs((int) (this.bottomPoint.y + this.curveEnd.y) / 2 - this.curveEnd.y);
        float minDist = Math.min(distA, distB);

        // Build the fold/curl path: midB -> midA -> curveStartA -> touchPoint -> curveStartB
        this.curlPath.reset();
        this.curlPath.moveTo(this.midPointB.x, this.midPointB.y);
        this.curlPath.lineTo(this.midPointA.x, this.midPointA.y);
        this.curlPath.lineTo(this.curveStartA.x, this.curveStartA.y);
        this.curlPath.lineTo(this.touchPoint.x, this.touchPoint.y);
        this.curlPath.lineTo(this.curveStartB.x, this.curveStartB.y);
        this.curlPath.close();

        int left;
        int right;
        GradientDrawable shadow;
        if (this.flipForward) {
            // The fold strip is minDist plus 2 px wide and straddles startPoint by one pixel.
            left = (int) (this.startPoint.x - 1.0F);
            right = (int) (this.startPoint.x + minDist + 1.0F);
            shadow = this.foldShadowRight;
        } else {
            left = (int) (this.startPoint.x - minDist - 1.0F);
            right = (int) (this.startPoint.x + 1.0F);
            shadow = this.foldShadowLeft;
        }

        canvas.save();
        try {
            // An exception here is ignored and drawing proceeds with whatever clip was applied.
            canvas.clipPath(this.clipPath);
            canvas.clipPath(this.curlPath, Region.Op.INTERSECT);
        } catch (Exception ex) {
        }

        this.shadowPaint.setColorFilter(this.darkenFilter);
        // Unit vector from controlPoint toward curveEnd, the direction of the fold line.
        float vx = this.cornerX - this.controlPoint.x;
        float vy = this.curveEnd.y - this.cornerY;
        float vLen = (float) Math.hypot(vx, vy);
        vx /= vLen;
        vy /= vLen;

        // Reflection across a line through the origin with unit direction (vx, vy). Example:
        // controlPoint (660, 2000), curveEnd (1000, 1433.33) gives vx 0.5145, vy −0.8575, so
        // entries 0 and 4 are −0.4706 and 0.4706 and entries 1 and 3 are −0.8824.
        this.matrixValues[0] = 1.0F - 2.0F * vy * vy;
        this.matrixValues[4] = 1.0F - 2.0F * vx * vx;
        this.matrixValues[1] = 2.0F * vx * vy;
        this.matrixValues[3] = 2.0F * vx * vy;

        // Apply reflection transform to the page bitmap to create a "flipped" look
        this.reflectMatrix.reset();
        this.reflectMatrix.setValues(this.matrixValues);
        // Moving controlPoint to the origin first and back afterwards mirrors the page across the
        // fold line itself, which makes the flap show the turned page's back.
        this.reflectMatrix.preTranslate(-this.controlPoint.x, -this.controlPoint.y);
        this.reflectMatrix.postTranslate(this.controlPoint.x, this.controlPoint.y);
        canvas.drawBitmap(this.curPageBitmap, this.reflectMatrix, this.shadowPaint);
        // Clearing the filter keeps later draws with shadowPaint from inheriting the darkening.
        this.shadowPaint.setColorFilter(null);

        // curlAngle comes from the last drawBackground call, not from this method.
        canvas.rotate(this.curlAngle, this.startPoint.x, this.startPoint.y);
        shadow.setBounds(
                left,
                (int) this.startPoint.y,
                right,
                (int) (this.startPoint.y + this.pageDiagonal)
        );
        shadow.draw(canvas);
        canvas.restore();
    }

    @Override
    public final void drawFooter(Canvas canvas) {
        // Outline of the folded-away area: a curve from startPoint via controlPoint to
        // curveStartA, straight edges through touchPoint to curveStartB, a curve via curveEnd to
        // bottomPoint, then the corner.
        this.clipPath.reset();
        this.clipPath.moveTo(this.startPoint.x, this.startPoint.y);
        this.clipPath.quadTo(
                this.controlPoint.x, this.controlPoint.y,
                this.curveStartA.x, this.curveStartA.y
        );
        this.clipPath.lineTo(this.touchPoint.x, this.touchPoint.y);
        this.clipPath.lineTo(this.curveStartB.x, this.curveStartB.y);
        this.clipPath.quadTo(
                this.curveEnd.x, this.curveEnd.y,
                this.bottomPoint.x, this.bottomPoint.y
        );
        this.clipPath.lineTo(this.cornerX, this.cornerY);
        this.clipPath.close();

        canvas.save();
        // The current page appears only outside clipPath, leaving the folded region for the next
        // page and the flap.
        this.clipOutsideCurl(canvas);
        canvas.drawBitmap(this.curPageBitmap, 0.0F, 0.0F, null);
        try {
            canvas.restore();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void flipPage(Direction direction) {
        int deltaX;
        int deltaY;
        // Moves touchPoint to the dragged corner over 300 ms. Example: corner (1000, 2000), touch
        // (600, 1600) scrolls by (400, 400).
        if (this.cornerX > 0) {
            deltaX = (int) (this.viewWidth - this.touchPoint.x);
        } else {
            deltaX = (int) (-this.touchPoint.x);
        }

        if (this.cornerY > 0) {
            deltaY = (int) (this.viewHeight - this.touchPoint.y);
        } else {
            // For a top corner the run ends at y = 1 rather than 0.
            deltaY = (int) (1.0F - this.touchPoint.y);
        }

        this.scroller.startScroll((int) this.touchPoint.x, (int) this.touchPoint.y, deltaX, deltaY, 300);
    }

    @Override
    public final void startAnimation(Direction direction) {
        int deltaX;
        int deltaY;
        // Sends touchPoint a full page width past the opposite edge: with viewWidth 1000 and touch
        // x 600, a right corner scrolls by −1600 to x = −1000 and a left corner ends at x = 2000.
        if (this.cornerX > 0) {
            deltaX = -(int) (this.viewWidth + this.touchPoint.x);
        } else {
            deltaX = (int) (this.viewWidth - this.touchPoint.x + this.viewWidth);
        }

        if (this.cornerY > 0) {
            deltaY = (int) (this.viewHeight - this.touchPoint.y);
        } else {
            deltaY = (int) (1.0F - this.touchPoint.y);
        }

        this.scroller.startScroll((int) this.touchPoint.x, (int) this.touchPoint.y, deltaX, deltaY, 300);
    }

    @Override
    public final void jumpToPosition(int pageIndex, int totalSize, int chapterIndex, boolean animated) {
        super.jumpToPosition(pageIndex, totalSize, chapterIndex, animated);
    }

    @Override
    public final void refreshStatus() {
        // Calculate the midpoint between touch and corner
        float mx = (this.touchPoint.x + this.cornerX) / 2.0F;
        float my = (this.touchPoint.y + this.cornerY) / 2.0F;

        // Calculate the control point for the Bezier curve (vertical fold point)
        this.controlPoint.x = mx - (this.cornerY - my) * (this.cornerY - my) / (this.cornerX - mx);
        this.controlPoint.y = this.cornerY;

        // Calculate the end point of horizontal curl (where fold meets the corner edge)
        this.curveEnd.x = this.cornerX;
        // A touch at the corner's height makes the divisor zero, so 0.1 takes its place and
        // curveEnd.y lands far off the page.
        if ((this.cornerY - my) == 0.0F) {
            // Avoid division by zero by using a small value
            this.curveEnd.y = my - (this.cornerX - mx) * (this.cornerX - mx) / 0.1F;
        } else {
            // Same bisector solved on x = cornerX: 1850 − 250² / 150, about 1433.33, in the
            // example.
            this.curveEnd.y = my - (this.cornerX - mx) * (this.cornerX - mx) / (this.cornerY - my);
        }

        // Calculate the start point of the curl, half the distance to the corner beyond the control point
        this.startPoint.x = this.controlPoint.x - (this.cornerX - this.controlPoint.x) / 2.0F;
        this.startPoint.y = this.cornerY;

        // Pull the touch point back when the start point leaves the page
        float maxX = this.viewWidth;
        float threshold = 0.0F;

        // Only while touch x lies strictly inside (0, viewWidth) is it pulled back when startPoint
        // leaves that range.
        if (this.touchPoint.x > threshold && this.touchPoint.x < maxX) {
            if (this.startPoint.x < threshold || this.startPoint.x > maxX) {
                // Mirror the start point if it's outside visible range
                if (this.startPoint.x < threshold) {
                    // A negative startPoint.x becomes viewWidth minus it; corner (1000, 2000),
                    // touch (100, 1000) gives startPoint.x about −508.3, turned into 1508.3.
                    this.startPoint.x = maxX - this.startPoint.x;
                }

                // Scales the touch's x distance from the corner by viewWidth / startPoint.x and
                // moves y along the same line to the corner: 900 × 1000 / 1508.3 ≈ 596.7, so touch
                // becomes about (403.3, 1337).
                float cornerDx = Math.abs(this.cornerX - this.touchPoint.x);
                float ratio = cornerDx * maxX / this.startPoint.x;

                this.touchPoint.x = Math.abs(this.cornerX - ratio);
                this.touchPoint.y = Math.abs(this.cornerY - Math.abs(this.cornerY - this.touchPoint.y) * Math.abs(this.cornerX - this.touchPoint.x) / cornerDx);

                // Recalculate touch-dependent points
                mx = (this.touchPoint.x + this.cornerX) / 2.0F;
                my = (this.touchPoint.y + this.cornerY) / 2.0F;

                this.controlPoint.x = mx - (this.cornerY - my) * (this.cornerY - my) / (this.cornerX - mx);
                this.controlPoint.y = this.cornerY;
                this.curveEnd.x = this.cornerX;

                if ((this.cornerY - my) == 0.0F) {
                    this.curveEnd.y = my - (this.cornerX - mx) * (this.cornerX - mx) / 0.1F;
                } else {
                    this.curveEnd.y = my - (this.cornerX - mx) * (this.cornerX - mx) / (this.cornerY - my);
                }

                this.startPoint.x = this.controlPoint.x - (this.cornerX - this.controlPoint.x) / 2.0F;
            }
        }

        // Calculate the bottom point of curl, half the distance to the corner beyond curveEnd
        this.bottomPoint.x = this.cornerX;
        // 1433.33 − 566.67 / 2 = 1150 in the example.
        this.bottomPoint.y = this.curveEnd.y - (this.cornerY - this.curveEnd.y) / 2.0F;

        // Calculate distance between touch and corner using the Pythagorean theorem
        this.dragDistance = (float) Math.hypot(
                this.touchPoint.x - this.cornerX,
                this.touchPoint.y - this.cornerY
        );

        // Calculate the two curve start points by intersecting lines
        this.curveStartA = intersect(
                this.touchPoint, this.controlPoint,
                this.startPoint, this.bottomPoint
        );
        this.curveStartB = intersect(
                this.touchPoint, this.curveEnd,
                this.startPoint, this.bottomPoint
        );

        // Calculate two midpoints used to control the curve shape
        this.midPointA.x = (2.0F * this.controlPoint.x + this.startPoint.x + this.curveStartA.x) / 4.0F;
        this.midPointA.y = (2.0F * this.controlPoint.y + this.startPoint.y + this.curveStartA.y) / 4.0F;

        this.midPointB.x = (this.bottomPoint.x + 2.0F * this.curveEnd.x + this.curveStartB.x) / 4.0F;
        this.midPointB.y = (2.0F * this.curveEnd.y + this.bottomPoint.y + this.curveStartB.y) / 4.0F;
    }

    @Override
    public final void animateTo(float touchY, Direction initialDirection) {
        // Set cornerX based on direction
        if (initialDirection == Direction.LEFT) {
            this.cornerX = 0;
        } else {
            this.cornerX = this.viewWidth;
        }

        // Set cornerY based on vertical position of touch
        if (touchY <= this.viewHeight / 2) {
            this.cornerY = 0;
        } else {
            this.cornerY = this.viewHeight;
        }

        // True for the bottom-left and top-right corners
        this.flipForward = (this.cornerX == 0 && this.cornerY == this.viewHeight)
                || (this.cornerX == this.viewWidth && this.cornerY == 0);
    }
}

/*
 * Draws a horizontal slide in which the current and next pages move side by side, each cropped
 * with source and destination rectangles. startAnimation or flipPage records the direction and
 * starts the scroller. On each step computeScroll converts the scroller's x into dragOffset and
 * invalidates. drawFooter and drawBackground then copy just the visible slices of the current and
 * next page for that offset. Theme and background changes re-prepare both page canvases through
 * the shared page engine.
 */
package app.pageflip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

import ui.compat.UiCompat;
import format.NumberFormatter;
import util.AppUtils;

public final class SlidePageView extends BaseReadView {
    public final Path clipPath;
    /**
     * Direction of the slide in progress: RIGHT moves the pages left with dragOffset at or below
     * zero, and any other value moves them right.
     */
    public Direction direction3;
    /**
     * These four rectangles are reused every frame; the draw methods change only left and right,
     * so top and bottom keep the constructor's 0..viewHeight.
     */
    public final Rect dstRect;
    public final Rect nextDstRect;
    public final Rect nextSrcRect;
    public final Rect srcRect;

    public SlidePageView(
            Context context,
            int viewWidth,
            int viewHeight,
            String bookName,
            BookCollectionAdapter adapter,
            boolean showStatusBar,
            String emptyText,
            boolean isVertical
    ) {
        super(
                context,
                viewWidth,
                viewHeight,
                bookName,
                adapter,
                showStatusBar,
                emptyText,
                isVertical
        );
        this.srcRect = new Rect(0, 0, this.viewWidth, this.viewHeight);
        this.dstRect = new Rect(0, 0, this.viewWidth, this.viewHeight);
        this.nextSrcRect = new Rect(0, 0, this.viewWidth, this.viewHeight);
        this.nextDstRect = new Rect(0, 0, this.viewWidth, this.viewHeight);
        this.direction3 = Direction.NONE;
        touchPoint.x = 0.01f;
        touchPoint.y = 0.01f;
        this.clipPath = new Path();
        int[] colors = new int[]{-1436129690, 6710886};
        new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors).setGradientType(GradientDrawable.LINEAR_GRADIENT);
        new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors).setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }

    @Override
    public final void refreshStatus() {}

    @Override
    public final void computeScroll() {
        super.computeScroll();
        // For RIGHT, x 700 in a 1000-wide view gives dragOffset -300; otherwise dragOffset equals
        // x.
        if (scroller.computeScrollOffset()) {
            AppUtils.log("BookReader", "aaa computeScroll");
            float currentX = scroller.getCurrX();
            float currentY = scroller.getCurrY();
            boolean isRight = direction3 == Direction.RIGHT;
            if (isRight) {
                dragOffset = -(viewWidth - currentX);
            } else {
                dragOffset = currentX;
            }
            touchPoint.y = currentY;
            postInvalidate();
        }
    }

    @Override
    public void setBackgroundBitmap(Bitmap bitmap) {
        resetTouch();
        // A null bitmap only resets the touch state, and before the view is ready the bitmap is
        // stored without re-preparing either canvas.
        if (bitmap != null) {
            pageEngine.backgroundBitmap = bitmap;
            if (ready) {
                pageEngine.prepare(curPageCanvas, 0);
                pageEngine.prepare(nextPageCanvas, 0);
                postInvalidate();
            }
        }
    }

    @Override
    public synchronized void setTheme(int theme) {
        resetTouch();
        // Refreshes as setBackgroundBitmap does, with the theme's placeholder bitmap; themes 5 and
        // above leave the formatter level unchanged.
        Bitmap old = UiCompat.createPlaceholderBitmap(theme);
        if (old != null) {
            pageEngine.backgroundBitmap  = old;
            if (ready) {
                pageEngine.prepare(curPageCanvas, 0);
                pageEngine.prepare(nextPageCanvas, 0);
                postInvalidate();
            }
        }
        if (theme < 5) {
            NumberFormatter.getInstance().setLevel(theme);
        }
    }

    @Override
    public final void updateBitmaps(Bitmap bitmap, Bitmap nextBitmap) {
        curPageBitmap = bitmap;
        nextPageBitmap = nextBitmap;
    }

    @Override
    public final void drawFooter(Canvas canvas) {
        clipPath.reset();
        canvas.save();
        AppUtils.log("aaa", "drawCurrentPageArea1," + dragOffset);
        boolean isRight = direction3 == Direction.RIGHT;
        // RIGHT: a positive offset draws the page whole and unshifted; otherwise offset -300 at
        // width 1000 copies columns 300..1000 onto 0..700.
        if (isRight) {
            if (dragOffset > 0.0f) {
                srcRect.left = 0;
                srcRect.right = viewWidth;
                dstRect.left = 0;
                dstRect.right = viewWidth;
            } else {
                // The cast truncates before negating, so the source and destination widths are
                // both viewWidth + (int) dragOffset and the slice is copied without scaling.
                srcRect.left = (int) dragOffset * -1;
                srcRect.right = viewWidth;
                dstRect.left = 0;
                dstRect.right = ((int) dragOffset) + viewWidth;
            }
            canvas.drawBitmap(curPageBitmap, srcRect, dstRect, null);
        } else {
            // Other directions: a negative offset draws the page whole; otherwise offset 300
            // copies columns 0..700 onto 300..1000, with both widths viewWidth - (int) dragOffset.
            if (dragOffset < 0.0f) {
                srcRect.left = 0;
                srcRect.right = viewWidth;
                dstRect.left = 0;
                dstRect.right = viewWidth;
            } else {
                srcRect.left = 0;
                srcRect.right = viewWidth - ((int) dragOffset);
                dstRect.left = (int) dragOffset;
                dstRect.right = viewWidth;
            }
            canvas.drawBitmap(curPageBitmap, srcRect, dstRect, null);
        }

        // Any exception from restore is caught and ignored.
        try {
            canvas.restore();
        } catch (Exception e) {
        }
    }

    @Override
    public final void drawStatus(Canvas canvas) {
    }

    @Override
    public final void drawPage(Canvas canvas) {
    }

    @Override
    public final void startPageTurn(Direction direction) {
        // Only records the direction; no scroll is started here.
        direction3 = direction;
    }

    @Override
    public final void flipPage(Direction direction) {
        direction3 = direction;
        boolean isRight = direction == Direction.RIGHT;
        // Scrolls back to rest: x ends at viewWidth for RIGHT or at 0 otherwise, and computeScroll
        // maps both end points to dragOffset 0.
        int dx = isRight ? (int) ((float) viewWidth - touchPoint.x) : (int) (-touchPoint.x);
        scroller.startScroll((int) touchPoint.x, (int) touchPoint.y, dx, 0, 300);
    }

    @Override
    public final void animateTo(float f, Direction direction) {
    }

    @Override
    public final void drawBackground(Canvas canvas) {
        canvas.save();
        boolean isRight = direction3 == Direction.RIGHT;
        // RIGHT: the next page enters at the right edge, so offset -300 at width 1000 copies its
        // columns 0..300 onto 700..1000; a positive offset gives zero-width rectangles and nothing
        // is drawn.
        if (isRight) {
            if (dragOffset > 0.0f) {
                nextSrcRect.left = 0;
                nextSrcRect.right = 0;
                nextDstRect.left = viewWidth;
                nextDstRect.right = viewWidth;
            } else {
                nextSrcRect.left = 0;
                nextSrcRect.right = ((int) dragOffset) * -1;
                nextDstRect.left = ((int) dragOffset) + viewWidth;
                nextDstRect.right = viewWidth;
            }
            canvas.drawBitmap(nextPageBitmap, nextSrcRect, nextDstRect, null);
        } else {
            // Other directions: the next page enters at the left edge, so offset 300 copies
            // columns 700..1000 onto 0..300; a negative offset again draws nothing.
            if (dragOffset < 0.0f) {
                nextSrcRect.left = viewWidth;
                nextSrcRect.right = viewWidth;
                nextDstRect.left = 0;
                nextDstRect.right = 0;
            } else {
                nextSrcRect.left = viewWidth - ((int) dragOffset);
                nextSrcRect.right = viewWidth;
                nextDstRect.left = 0;
                nextDstRect.right = (int) dragOffset;
            }
            canvas.drawBitmap(nextPageBitmap, nextSrcRect, nextDstRect, null);
        }

        try {
            canvas.restore();
        } catch (Exception e) {
        }
    }

    @Override
    public final void startAnimation(Direction direction) {
        direction3 = direction;
        boolean isRight = direction == Direction.RIGHT;
        // RIGHT: x falls from viewWidth + dragOffset to 0, leaving dragOffset at -viewWidth;
        // otherwise x rises to viewWidth, sliding the current page fully off to the right.
        if (isRight) {
            scroller.startScroll(
                    (int) (dragOffset + (float) viewWidth),
                    (int) touchPoint.y,
                    (int) (-(dragOffset + (float) viewWidth)),
                    0,
                    300
            );
        } else {
            scroller.startScroll(
                    (int) dragOffset,
                    (int) touchPoint.y,
                    (int) ((float) viewWidth - dragOffset),
                    0,
                    300);
        }
    }

}

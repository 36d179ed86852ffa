/*
 * Draws a horizontal page turn in which the current page slides off while the next page stays
 * still underneath, driven by a scroller. startAnimation or flipPage records the direction and
 * starts the scroller. On each step computeScroll turns the scroller's x into dragOffset and
 * invalidates. drawFooter then rebuilds curlPath as the strip between the moving edge and the
 * right edge and draws the shifted current page, and drawBackground draws the next page inside or
 * outside that strip. Theme and background changes re-prepare both page canvases through the
 * shared page engine.
 */
package app.pageflip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Region;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;

import ui.compat.UiCompat;
import format.NumberFormatter;

public final class CurlPageView extends BaseReadView {
    /**
     * Rectangle of the screen strip from the current page's moving edge to the right edge;
     * drawFooter rebuilds it and drawBackground clips with whatever drawFooter last built.
     */
    public final Path curlPath;
    /**
     * Direction of the turn in progress: RIGHT keeps dragOffset at or below zero so the page moves
     * left, and any other value moves it right.
     */
    public Direction direction2;
    /**
     * Scratch path used only by the API 28+ branch of clipOutsideCurl.
     */
    public final Path fullPath;

    public CurlPageView(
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

        this.fullPath = new Path();
        this.direction2 = Direction.NONE;
        touchPoint.x = 0.01f;
        touchPoint.y = 0.01f;
        this.curlPath = new Path();

        int[] colors = new int[]{-1436129690, 6710886};
        new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors).setGradientType(GradientDrawable.LINEAR_GRADIENT);
        new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors).setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }
    @Override
    public final void refreshStatus() {}

    @Override
    public final void computeScroll() {
        super.computeScroll();
        // While the scroller runs, its x maps to dragOffset: for RIGHT in a 1000-wide view, x 700
        // gives -300; otherwise dragOffset equals x.
        if (scroller.computeScrollOffset()) {
            float currentX = scroller.getCurrX();
            float currentY = scroller.getCurrY();
            boolean isRight = direction2 == Direction.RIGHT;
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
        // Uses the same refresh as setBackgroundBitmap, but with the placeholder bitmap for the
        // theme.
        Bitmap old = UiCompat.createPlaceholderBitmap(theme);
        if (old != null) {
            pageEngine.backgroundBitmap  = old;
            if (ready) {
                pageEngine.prepare(curPageCanvas, 0);
                pageEngine.prepare(nextPageCanvas, 0);
                postInvalidate();
            }
        }
        // Themes 5 and above leave the number formatter's level unchanged.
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
        curlPath.reset();

        canvas.save();
        // RIGHT: with width 1000 and offset -300 the strip spans x 700..1000, and the page drawn
        // at x -300 shows its columns 300..1000 over x 0..700 with the strip clipped out.
        if (direction2 == Direction.RIGHT) {
            curlPath.moveTo((float) viewWidth + dragOffset, 0.0f);
            curlPath.lineTo((float) viewWidth + dragOffset, (float) viewHeight);
            curlPath.lineTo((float) viewWidth, (float) viewHeight);
            curlPath.lineTo((float) viewWidth, 0.0f);
            curlPath.lineTo((float) viewWidth + dragOffset, 0.0f);
            curlPath.close();
            clipOutsideCurl(canvas);
            canvas.drawBitmap(curPageBitmap, dragOffset, 0.0f, null);
        } else {
            // Otherwise the strip runs from dragOffset to the right edge, and the current page,
            // shifted right by dragOffset, is drawn only inside it.
            curlPath.moveTo(dragOffset, 0.0f);
            curlPath.lineTo(dragOffset, (float) viewHeight);
            curlPath.lineTo((float) viewWidth, (float) viewHeight);
            curlPath.lineTo((float) viewWidth, 0.0f);
            curlPath.lineTo(dragOffset, 0.0f);
            curlPath.close();
            canvas.clipPath(curlPath);
            canvas.drawBitmap(curPageBitmap, dragOffset, 0.0f, null);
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
        direction2 = direction;
    }

    @Override
    public final void flipPage(Direction direction) {
        direction2 = direction;
        boolean isRight = direction == Direction.RIGHT;
        // Scrolls back to rest: x runs from touchPoint.x to viewWidth for RIGHT or to 0 otherwise,
        // and computeScroll maps both end points to dragOffset 0.
        int dx = isRight ? (int) ((float) viewWidth - touchPoint.x) : (int) (-touchPoint.x);
        scroller.startScroll((int) touchPoint.x, (int) touchPoint.y, dx, 0, 300);
    }

    @Override
    public final void animateTo(float f, Direction direction) {
    }

    // Clips the canvas to everything outside curlPath.
    public final void clipOutsideCurl(Canvas canvas) {
        // From API 28, clipPath with a Region.Op other than intersect or difference is not
        // supported, so the outside area is built as the full canvas rectangle XOR curlPath.
        if (Build.VERSION.SDK_INT >= 28) {
            fullPath.reset();
            fullPath.moveTo(0.0f, 0.0f);
            fullPath.lineTo((float) canvas.getWidth(), 0.0f);
            fullPath.lineTo((float) canvas.getWidth(), (float) canvas.getHeight());
            fullPath.lineTo(0.0f, (float) canvas.getHeight());
            fullPath.close();
            fullPath.op(curlPath, Path.Op.XOR);
            canvas.clipPath(fullPath);
        } else {
            canvas.clipPath(curlPath, Region.Op.XOR);
        }
    }

    @Override
    public final void drawBackground(Canvas canvas) {
        canvas.save();
        // The next page is never shifted: for RIGHT it shows only in the strip the current page
        // has left, and otherwise only outside the strip.
        if (direction2 == Direction.RIGHT) {
            canvas.clipPath(curlPath);
            canvas.drawBitmap(nextPageBitmap, 0.0f, 0.0f, null);
        } else {
            clipOutsideCurl(canvas);
            canvas.drawBitmap(nextPageBitmap, 0.0f, 0.0f, null);
        }
        try {
            canvas.restore();
        } catch (Exception e) {
        }
    }

    @Override
    public final void startAnimation(Direction direction) {
        direction2 = direction;
        boolean isRight = direction == Direction.RIGHT;
        // RIGHT: x falls from viewWidth + dragOffset to 0, so dragOffset ends at -viewWidth with
        // the page fully off to the left; offset -300 at width 1000 starts at x 700 with dx -700.
        if (isRight) {
            scroller.startScroll(
                    (int) (dragOffset + (float) viewWidth),
                    (int) touchPoint.y,
                    (int) (-(dragOffset + (float) viewWidth)),
                    0,
                    300);
        } else {
            // Otherwise x rises from dragOffset to viewWidth, so the page ends fully off to the
            // right.
            scroller.startScroll(
                    (int) dragOffset,
                    (int) touchPoint.y,
                    (int) ((float) viewWidth - dragOffset),
                    0,
                    300
            );
        }
    }

}

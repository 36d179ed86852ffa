/*
 * Draws a filled arrow whose tip sits at the bottom centre of the bounds and whose stem runs to
 * the top edge, scaled to the current bounds and filled with the paint from SpinnerBase. The path
 * is cached in arrowPath and rebuilt only when the bounds size changes.
 */
package app.ui.refresh;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import spinner.SpinnerBase;

public final class ArrowDrawable extends SpinnerBase {
    public final Path arrowPath;
    public int lastHeight;
    public int lastWidth;

    public ArrowDrawable() {
        lastWidth = 0;
        lastHeight = 0;
        arrowPath = new Path();
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect rect = getBounds();
        int width = rect.width();
        int height = rect.height();
        // The path is rebuilt only when the bounds change
        if(lastWidth != width || lastHeight != height) {
            // Stem width is 30/225 of the width with integer division, so a 225 px wide arrow gets
            // a 30 px stem.
            int stemWidth = (width * 30) / 225;
            Path path = arrowPath;
            path.reset();
            float wingSpan = stemWidth;
            float centerX = (float)width / 2.0F;
            float halfWidth = (float)height;
            path.moveTo(centerX, halfWidth);
            float centerY = (float)height / 2.0F;
            path.lineTo(0.0F, centerY);
            // 0.70710677 is cos 45°, so each wing's inner corner moves diagonally by the stem
            // width from the side point.
            float wingSpan1 = wingSpan * 0.70710677F;
            path.lineTo(wingSpan1, centerY - wingSpan1);
            float stemWidth1 = (float)stemWidth / 2.0F;
            float stemLeft = centerX - stemWidth1;
            // For a 225 by 225 box: 225 - 42.43 - 15 gives a stem top of about 167.6, where the
            // stem meets the wings.
            float stemTop = (halfWidth - (float)stemWidth / 0.70710677F) - stemWidth1;
            path.lineTo(stemLeft, stemTop);
            path.lineTo(stemLeft, 0.0F);
            float stemRight = centerX + stemWidth1;
            path.lineTo(stemRight, 0.0F);
            path.lineTo(stemRight, stemTop);
            path.lineTo((float)width - wingSpan1, centerY - wingSpan1);
            path.lineTo((float)width, centerY);
            path.close();
            lastWidth = width;
            lastHeight = height;
        }

        canvas.drawPath(arrowPath, paint);
    }
}

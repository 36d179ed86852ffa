/*
 * Static forwards to formatting.NumberFormatter that measure text bounds and font metrics at a
 * given size and weight; the class keeps no state, and the private constructor blocks instances.
 */
package util;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

/**
 * Text measuring under the name the progress bar uses: formatting.NumberFormatter.
 */
public final class TextUtil {
    private TextUtil() {
    }

    public static Rect getTextBounds(String text, float textSize, boolean bold) {
        return formatting.NumberFormatter.getTextBounds(text, textSize, bold);
    }

    public static Paint.FontMetrics getFontMetrics(float textSize, boolean bold, Typeface typeface) {
        return formatting.NumberFormatter.getFontMetrics(textSize, bold, typeface);
    }
}

/*
 * A static facade for the common views. Measuring and formatting are forwarded to
 * text.NumberFormatter and format.NumberFormatter, while font metrics are computed here with a
 * throwaway Paint.
 */
package formatting;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

/**
 * Text measuring and number formatting under the name the common views use (text.NumberFormatter
 * measures, format.NumberFormatter formats).
 */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    public static Rect getTextBounds(String value, float textSize, boolean bold) {
        return text.NumberFormatter.textBounds(value, textSize, bold);
    }

    /** The font metrics of text of the given size, bold or not, in typeface (null: the default). */
    public static Paint.FontMetrics getFontMetrics(float textSize, boolean bold, Typeface typeface) {
        // A fresh Paint on each call keeps the size, bold and typeface settings of one request
        // from leaking into the next.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setFakeBoldText(bold);
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        return paint.getFontMetrics();
    }

    public static String format(float value, String pattern, boolean roundHalfUp) {
        return format.NumberFormatter.format(value, pattern, roundHalfUp);
    }
}

/*
 * Measures the smallest rectangle that encloses a text's glyphs, using a fresh anti-aliased Paint
 * for each call.
 */
package text;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

public final class NumberFormatter {
    private NumberFormatter() {
    }

    /**
     * The bounds of text drawn at textSize px, in bold when bold is set; null for null or empty
     * text.
     */
    public static Rect textBounds(String text, float textSize, boolean bold) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        // Because each call builds its own Paint, calls share no state and can run independently.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        if (bold) {
            paint.setTypeface(Typeface.DEFAULT_BOLD);
        }
        Rect bounds = new Rect();
        // getTextBounds reports bounds relative to the baseline origin, so top is usually
        // negative, and width() is the ink width rather than the advance.
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }
}

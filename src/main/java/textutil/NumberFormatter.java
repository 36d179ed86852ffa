/*
 * getTextRect forwards to text.NumberFormatter.textBounds unchanged, so it too returns null for
 * null or empty text.
 */
package textutil;

import android.graphics.Rect;

/**
 * The tab bar's text measuring under the name CustomTabLayout uses: text.NumberFormatter.
 */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    public static Rect getTextRect(String value, float textSize, boolean bold) {
        return text.NumberFormatter.textBounds(value, textSize, bold);
    }
}

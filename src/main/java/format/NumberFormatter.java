/*
 * Static helpers format floats and doubles with a DecimalFormat pattern and convert dp to px. The
 * formatter is built anew on each call, so none is shared between threads. A single shared
 * instance carries setLevel, which stores the reader's page background.
 */
package format;

import app.util.ScreenUnits;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Number display helpers.
 */
public final class NumberFormatter {

    private NumberFormatter() {
    }

    /**
     * The value in the given DecimalFormat pattern, e.g. 12.5f with "0.00" gives "12.50". With
     * roundHalfUp the last digit is rounded half up, else half even (DecimalFormat's default).
     */
    public static String format(float value, String pattern, boolean roundHalfUp) {
        DecimalFormat format = new DecimalFormat(pattern);
        if (roundHalfUp) {
            // Half-up differs from the default only on ties: 0.125 with "0.00" gives "0.13"
            // instead of "0.12".
            format.setRoundingMode(RoundingMode.HALF_UP);
        }
        return format.format(value);
    }

    /**
     * The same for a double value, e.g. the VIP prices (12.5 with "0.00" gives "12.50").
     */
    public static String format(double value, String pattern, boolean roundHalfUp) {
        DecimalFormat format = new DecimalFormat(pattern);
        if (roundHalfUp) {
            format.setRoundingMode(RoundingMode.HALF_UP);
        }
        return format.format(value);
    }

    /**
     * dp to px.
     */
    public static int toPx(int dp) {
        return ScreenUnits.dpToPxInt(dp);
    }

    /**
     * Created eagerly when the class loads; because the constructor is private, this is the only
     * instance.
     */
    private static final NumberFormatter INSTANCE = new NumberFormatter();

    public static NumberFormatter getInstance() {
        return INSTANCE;
    }

    /**
     * The page background (theme 1-4) the reader's page views were given: saved as
     * bookreader/read_background.
     */
    public void setLevel(int theme) {
        // The arguments are passed as value first, then file name, then key.
        app.device.PreferenceUtils.putInt(theme, "bookreader", "read_background");
    }
}

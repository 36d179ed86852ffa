/*
 * A second static entry that hands straight to ColorHelper.getColor, so both always return the
 * same colour.
 */
package colors;

import android.content.Context;

/** A colour resource resolved against a context (ColorHelper does the work). */
public final class ColorResolver {

    private ColorResolver() {
    }

    public static int resolveColor(Context context, int colorRes) {
        return ColorHelper.getColor(context, colorRes);
    }
}

/*
 * Forwards to the activity's own getContentTopMargin and returns its value unchanged, through a
 * static method.
 */
package app.format;

import com.selberen.library_base.base.BaseActivity;

public abstract class NumberFormatter {
    /**
     * The top margin the screen's content starts at (below the header bar and status bar).
     */
    public static int getContentTopMargin(BaseActivity activity) {
        return activity.getContentTopMargin();
    }
}

/*
 * A static forwarder from a status code to its label through AppUpdateUtils.statusText.
 */
package format;

import app.device.AppUpdateUtils;

public abstract class BookStatusFormatter {
    /**
     * The label of a book's update status (连载, 完结, ...).
     */
    public static String getUpdateStatusText(int status) {
        return AppUpdateUtils.statusText(status);
    }
}

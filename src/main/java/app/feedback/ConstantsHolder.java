/*
 * Declares int constants that are all zero; the static initializer also assigns
 * FLAG_HIDE_NAVIGATION and constructs an AppUtils with 25 and 0 without keeping it.
 */
package app.feedback;

import app.callback.AppUtils;

public abstract class ConstantsHolder {
    public static final int FLAG_HIDE_NAVIGATION;
    public static final int EXTRA_DATA = 0;
    public static final int index = 0;
    public static final int code = 0;
    public static final int FLAGS = 0;
    public static final int DEFAULT_INDEX = 0;
    public static final int ITEM_CLICK_TYPE = 0;

    static {
        FLAG_HIDE_NAVIGATION = 0;
        new AppUtils(25, 0);
    }
}

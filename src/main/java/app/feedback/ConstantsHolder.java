package app.feedback;

import app.callback.AppUtils;

public abstract class ConstantsHolder {
    /**
     * Reading this field runs the static block, which also constructs an AppUtils.
     */
    public static final int FLAG_HIDE_NAVIGATION;

    static {
        FLAG_HIDE_NAVIGATION = 0;
        new AppUtils(25, 0);
    }
}

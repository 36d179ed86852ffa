/*
 * Forwards to AppUpdateUtils.getMajiaName; the private constructor keeps the class static-only.
 */
package common;

import app.device.AppUpdateUtils;

/**
 * The app's build name ("prirevio" or "douyue"), which picks the Mine tab's menu.
 */
public final class ChannelUtil {

    private ChannelUtil() {
    }

    public static String getAppName() {
        return AppUpdateUtils.getMajiaName();
    }
}

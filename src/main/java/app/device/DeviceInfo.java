/*
 * Reads the display width in pixels from the shared application's resources, with no instance
 * needed.
 */
package app.device;

import AppContext.GridConfig;

/** Screen size of the device. */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static int getScreenWidth() {
        return GridConfig.application.getResources().getDisplayMetrics().widthPixels;
    }
}

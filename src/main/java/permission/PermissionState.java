/*
 * Reads the splash agreement preference once, when the class loads; later changes aren't seen in
 * the same process.
 */
package permission;

import app.device.PreferenceUtils;

/**
 * Whether the user accepted the privacy terms on the splash screen (preference splash/isAgreen);
 * read when first needed, after start-up.
 */
public final class PermissionState {
    /**
     * A missing value reads as -1, so agreed is false; only 1 counts.
     */
    public static final boolean agreed = PreferenceUtils.getInt(-1, "splash", "isAgreen") == 1;
    public static final boolean prompted = agreed;

    private PermissionState() {
    }
}

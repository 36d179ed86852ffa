/*
 * Mutable static flag shared across the app. Any code may switch it at runtime.
 */
package advert;

/**
 * The rewarded-video switch. The advert network can't be reached from this build, so a load
 * started while it is on ends on the load-failure tip.
 */
public final class AdvertConfig {
    public static boolean enabled = true;

    private AdvertConfig() {
    }
}

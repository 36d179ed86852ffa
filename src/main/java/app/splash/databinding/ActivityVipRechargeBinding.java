/*
 * Maps two binding tag keys, each with a "_0" suffix, to the splash module's layout ids; the map
 * is filled once when the class loads.
 */
package app.splash.databinding;

import java.util.HashMap;

public abstract class ActivityVipRechargeBinding {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(2);

    static {
        layoutIds.put("layout/splash_activity_splash_0", com.selberen.module_splash.R.layout.splash_activity_splash);
        layoutIds.put("layout/splash_activity_test_0", com.selberen.module_splash.R.layout.splash_activity_test);
    }
}

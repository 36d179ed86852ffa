// Stand-in for the unserved library AndroidAutoSize (me.jessyan.autosize), written for this project.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Rewrites the density of an activity (and of its application) so that the screen width, or
 * height, measures the given number of dp. For example a 1080 px wide screen converted by width
 * to 360 dp gets density 3 and densityDpi 480. The user's font scale is kept: scaledDensity keeps
 * the system's scaledDensity / density ratio.
 */
public final class AutoSize {
    private AutoSize() {
    }

    /** Converts by the global settings of {@link AutoSizeConfig}. */
    public static void autoConvertDensityOfGlobal(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.isBaseOnWidth()) {
            autoConvertDensityBaseOnWidth(activity, config.getDesignWidthInDp());
        } else {
            autoConvertDensityBaseOnHeight(activity, config.getDesignHeightInDp());
        }
    }

    /** Makes the configured screen width equal {@code designWidthInDp} dp. */
    public static void autoConvertDensityBaseOnWidth(Activity activity, float designWidthInDp) {
        convert(activity, AutoSizeConfig.getInstance().getScreenWidth(), designWidthInDp);
    }

    /** Makes the configured screen height equal {@code designHeightInDp} dp. */
    public static void autoConvertDensityBaseOnHeight(Activity activity, float designHeightInDp) {
        convert(activity, AutoSizeConfig.getInstance().getScreenHeight(), designHeightInDp);
    }

    private static void convert(Activity activity, int screenPixels, float sizeInDp) {
        if (activity == null || screenPixels <= 0 || sizeInDp <= 0f) {
            return;
        }
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        float fontRatio = system.density > 0f ? system.scaledDensity / system.density : 1f;
        float density = screenPixels / sizeInDp;
        float scaledDensity = density * fontRatio;
        int densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);

        apply(activity.getResources().getDisplayMetrics(), density, scaledDensity, densityDpi);
        Application application = activity.getApplication();
        if (application != null) {
            apply(application.getResources().getDisplayMetrics(), density, scaledDensity, densityDpi);
        }
    }

    private static void apply(DisplayMetrics metrics, float density, float scaledDensity, int densityDpi) {
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = densityDpi;
    }
}

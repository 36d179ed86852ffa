// Stand-in for the unserved library AndroidAutoSize (me.jessyan.autosize), written for this project.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Global AutoSize settings: the screen size in pixels the conversions divide, whether the global
 * conversion goes by width or by height, and the design size in dp used by the global conversion.
 */
public final class AutoSizeConfig {
    private static volatile AutoSizeConfig instance;

    private int screenWidth;
    private int screenHeight;
    private boolean baseOnWidth = true;
    // The app's screens are designed at 360 dp wide (BaseActivity and BaseFragment return 360).
    private float designWidthInDp = 360f;
    private float designHeightInDp = 640f;

    private AutoSizeConfig() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public static AutoSizeConfig getInstance() {
        if (instance == null) {
            synchronized (AutoSizeConfig.class) {
                if (instance == null) {
                    instance = new AutoSizeConfig();
                }
            }
        }
        return instance;
    }

    public void setScreenWidth(int screenWidth) {
        if (screenWidth > 0) this.screenWidth = screenWidth;
    }

    public void setScreenHeight(int screenHeight) {
        if (screenHeight > 0) this.screenHeight = screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public boolean isBaseOnWidth() {
        return baseOnWidth;
    }

    public void setBaseOnWidth(boolean baseOnWidth) {
        this.baseOnWidth = baseOnWidth;
    }

    public float getDesignWidthInDp() {
        return designWidthInDp;
    }

    public float getDesignHeightInDp() {
        return designHeightInDp;
    }
}

/*
 * Keeps the activity it was built with. When setup is called, it replaces the theme the activity
 * started with by R.style.AppTheme; it sets no window or splash attributes itself.
 */
package splashscreen;

import android.app.Activity;

import com.selberen.module_splash.R;

/**
 * Android 12 and later draw the launch screen from the window's splash attributes themselves; once the
 * activity starts, its launch theme (SplashTheme) gives way to the app theme.
 */
public final class Android12Helper implements SplashScreenHelper {
    public final Activity activity;

    public Android12Helper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs before the content view is set, so the layout is inflated with the app theme.
     */
    public final void setup() {
        activity.setTheme(R.style.AppTheme);
    }
}

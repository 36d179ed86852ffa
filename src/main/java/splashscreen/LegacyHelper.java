/*
 * Keeps its activity and sets R.style.AppTheme on it when setup is called. Its setup body matches
 * Android12Helper's, so the two classes differ only in type.
 */
package splashscreen;

import android.app.Activity;

import com.selberen.module_splash.R;

/**
 * Before Android 12 the launch window shows the launch theme's (SplashTheme) window background; once
 * the activity starts, the launch theme gives way to the app theme.
 */
public final class LegacyHelper implements SplashScreenHelper {
    public final Activity activity;

    public LegacyHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs before the content view is set, so the layout is inflated with the app theme.
     */
    public final void setup() {
        activity.setTheme(R.style.AppTheme);
    }
}

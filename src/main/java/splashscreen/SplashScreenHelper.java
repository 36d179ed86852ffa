/*
 * One no-argument call; each implementation applies R.style.AppTheme to its activity.
 */
package splashscreen;

/**
 * What the splash screen asks of the helper for its Android version.
 */
public interface SplashScreenHelper {
    void setup();
}

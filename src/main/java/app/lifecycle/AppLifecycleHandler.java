/*
 * Declares two static methods, annotated for the ON_START and ON_STOP lifecycle events, that each
 * take an AppLifecycleListener.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

public abstract class AppLifecycleHandler {
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public static void onAppForeGround(AppLifecycleListener handler) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public static void onAppBackGround(AppLifecycleListener handler) {
    }
}

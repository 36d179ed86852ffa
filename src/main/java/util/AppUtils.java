/*
 * Bridges LiveData to Kotlin: an instance wraps a Function1 and is registered as an Observer,
 * while the static methods pass view and analytics work on to the CacheControlHeader companion so
 * callers can keep using this class name.
 */
package util;

import android.view.View;

import androidx.lifecycle.Observer;

import app.callback.CacheControlHeader;

import kotlin.jvm.functions.Function1;

/**
 * A LiveData observer that hands each value to a Kotlin function, and the static view helpers
 * under the name their callers use (the work is the CacheControlHeader companion's).
 */
public final class AppUtils implements Observer {
    public final int kind;
    public final Function1 function;

    public AppUtils(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        // Every emitted value, null included, goes to the function unchanged, and the function's
        // return value is dropped.
        function.invoke(value);
    }

    public static void setViewsVisible(boolean visible, View... views) {
        CacheControlHeader.setViewsVisible(visible, views);
    }

    public static void setVisible(boolean visible, View... views) {
        // Does the same work as setViewsVisible; both names lead to one helper.
        CacheControlHeader.setViewsVisible(visible, views);
    }

    /** Counts the tab visit as an analytics event, like the other tabs' trackEvent calls (the Mine tab's name for it). */
    public static void showRewardDialog(android.content.Context context, String eventId) {
        CacheControlHeader.trackEvent(context, eventId);
    }

    /** A debug line of the page views (tag, message). */
    public static void log(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}

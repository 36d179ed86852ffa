/*
 * Static forwarder: trackEvent passes the context and event id unchanged to
 * CacheControlHeader.trackEvent.
 */
package analytics;

import android.content.Context;

import app.callback.CacheControlHeader;

public abstract class AppUtils {
    public static void trackEvent(Context context, String eventId) {
        CacheControlHeader.trackEvent(context, eventId);
    }
}

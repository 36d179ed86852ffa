/*
 * Bridges the app's DownloadBuilder settings to AppUpdate's DownloadManager. getInstance copies
 * each field into a DownloadManager builder and builds it, then fills two fields back into the
 * same DownloadBuilder and returns it. The two log methods write to Logcat at error and debug
 * level.
 */
package helpers;

import android.util.Log;

import update.DownloadBuilder;
import update.DownloadManager;

/**
 * Hands an update's settings to AppUpdate (update.DownloadManager), whose download service and
 * update dialog read it as the current update.
 */
public final class UpdateHelper {
    private UpdateHelper() {
    }

    /**
     * Makes the update the current one and returns its settings, with the application context and
     * the target version code filled in.
     */
    public static DownloadBuilder getInstance(DownloadBuilder builder) {
        // builder.activity must be non-null here and again below, since both the manager's builder
        // and the context lookup read it.
        new DownloadManager.Builder(builder.activity)
                .apkUrl(builder.apkUrl)
                .apkName(builder.apkName)
                .smallIcon(builder.smallIcon)
                .apkVersionCode(builder.apkVersionCode)
                .apkVersionName(builder.apkVersionName)
                .apkSize(builder.apkSize)
                .apkDescription(builder.apkDescription)
                .forcedUpgrade(builder.forceUpdate)
                .build();
        // The application context is used so the settings do not keep a reference to the activity
        // after it ends.
        builder.context = builder.activity.getApplicationContext();
        builder.versionCode = builder.apkVersionCode;
        return builder;
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }
}

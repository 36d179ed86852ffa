// Stand-in for the unserved library AppUpdate (com.azhon.appupdate), written for this project.
package update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import com.azhon.appupdate.service.DownloadService;
import com.azhon.appupdate.view.UpdateDialogActivity;

/**
 * One update: where the APK is, what it is called and what it brings. download() either starts
 * the download at once (no version code given) or, when the given version code is newer than the
 * installed one, shows {@link UpdateDialogActivity}. {@link DownloadService} and the dialog read
 * the update through {@link #getCurrent()}.
 */
public final class DownloadManager {
    private static final String TAG = "AppUpdate.DownloadManager";
    private static volatile DownloadManager current;

    private final Context context;
    private final String apkUrl;
    private final String apkName;
    private final int smallIcon;
    private final int apkVersionCode;
    private final String apkVersionName;
    private final String apkSize;
    private final String apkDescription;
    private final boolean forcedUpgrade;

    private DownloadManager(Builder b) {
        context = b.activity.getApplicationContext();
        apkUrl = b.apkUrl;
        apkName = b.apkName;
        smallIcon = b.smallIcon;
        apkVersionCode = b.apkVersionCode;
        apkVersionName = b.apkVersionName;
        apkSize = b.apkSize;
        apkDescription = b.apkDescription;
        forcedUpgrade = b.forcedUpgrade;
    }

    /** The update last built, or null. */
    public static DownloadManager getCurrent() {
        return current;
    }

    public void download() {
        if (apkUrl.isEmpty() || !apkName.endsWith(".apk") || smallIcon == -1) {
            Log.e(TAG, "apkUrl, apkName (ending in .apk) and smallIcon are required");
            return;
        }
        if (apkVersionCode == Integer.MIN_VALUE) {
            context.startService(new Intent(context, DownloadService.class));
            return;
        }
        if (apkVersionCode > installedVersionCode()) {
            context.startActivity(new Intent(context, UpdateDialogActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            Log.d(TAG, "already the latest version");
        }
    }

    private long installedVersionCode() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public Context getContext() { return context; }
    public String getApkUrl() { return apkUrl; }
    public String getApkName() { return apkName; }
    public int getSmallIcon() { return smallIcon; }
    public int getApkVersionCode() { return apkVersionCode; }
    public String getApkVersionName() { return apkVersionName; }
    public String getApkSize() { return apkSize; }
    public String getApkDescription() { return apkDescription; }
    public boolean isForcedUpgrade() { return forcedUpgrade; }

    public static final class Builder {
        private final Activity activity;
        private String apkUrl = "";
        private String apkName = "";
        private int smallIcon = -1;
        private int apkVersionCode = Integer.MIN_VALUE;
        private String apkVersionName = "";
        private String apkSize = "";
        private String apkDescription = "";
        private boolean forcedUpgrade;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder apkUrl(String url) { apkUrl = url == null ? "" : url; return this; }
        public Builder apkName(String name) { apkName = name == null ? "" : name; return this; }
        public Builder smallIcon(int icon) { smallIcon = icon; return this; }
        public Builder apkVersionCode(int code) { apkVersionCode = code; return this; }
        public Builder apkVersionName(String name) { apkVersionName = name == null ? "" : name; return this; }
        public Builder apkSize(String size) { apkSize = size == null ? "" : size; return this; }
        public Builder apkDescription(String text) { apkDescription = text == null ? "" : text; return this; }
        public Builder forcedUpgrade(boolean forced) { forcedUpgrade = forced; return this; }

        /** Builds the update and makes it the current one. */
        public DownloadManager build() {
            DownloadManager manager = new DownloadManager(this);
            current = manager;
            return manager;
        }
    }
}

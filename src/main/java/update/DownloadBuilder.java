/*
 * A plain holder of one update's settings: strings start empty, numbers start at sentinels and
 * forceUpdate starts false, so any field the offer leaves alone keeps its default.
 */
package update;

import android.app.Activity;
import android.content.Context;

/**
 * The settings of one app update as the update offer fills them in; helpers.UpdateHelper turns them
 * into the AppUpdate DownloadManager. context and versionCode are filled in there.
 */
public final class DownloadBuilder {
    public final Activity activity;
    public Context context;
    public String apkUrl = "";
    public String apkName = "";
    public int smallIcon = -1;
    /**
     * Both version codes start at Integer.MIN_VALUE, below any real code, until something sets
     * them.
     */
    public int apkVersionCode = Integer.MIN_VALUE;
    public int versionCode = Integer.MIN_VALUE;
    public String apkVersionName = "";
    public String apkSize = "";
    public String apkDescription = "";
    public boolean forceUpdate;

    public DownloadBuilder(Activity activity) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
    }
}

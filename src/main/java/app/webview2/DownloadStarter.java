/*
 * Hands each download URL to whichever app handles ACTION_VIEW for it, started from the stored
 * context. User agent, content disposition, MIME type and length are ignored, and any failure is
 * silently dropped.
 */
package app.webview2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

public final class DownloadStarter implements DownloadListener {
    public final Context context;

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.setFlags(268435456);
            this.context.startActivity(intent);
        }
        catch (Throwable throwable) {
            return;
        }
    }

    public DownloadStarter(Context context) {
        this.context = context;
    }
}

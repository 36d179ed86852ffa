/*
 * Holds the activity and its WebView so that bridge calls from the page can steer them; both
 * methods only post work and return at once, so the page never waits for the outcome.
 */
package y6;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * The TQA page's JavaScript bridge, window.Android: the page can step back in its history or close
 * the screen. Calls arrive on a background thread and are run on the main thread.
 */
public final class ifT {
    public final Activity activity;
    public final WebView webView;

    public ifT(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /** Goes back one page, or closes the screen when there is no page to go back to. */
    @JavascriptInterface
    public void goBack() {
        activity.runOnUiThread(() -> {
            // canGoBack is read inside the posted task on the UI thread, so it sees the WebView's
            // history at the moment the step runs.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                activity.finish();
            }
        });
    }

    /** Closes the screen. */
    @JavascriptInterface
    public void close() {
        activity.runOnUiThread(activity::finish);
    }
}

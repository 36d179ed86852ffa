/*
 * A static entry point for opening a URL with a title; the flag bits pass through untouched to
 * CacheControlHeader.openWebView.
 */
package web;

import android.content.Context;

import app.callback.CacheControlHeader;

/** Opens a web page in the app's web view screen (CacheControlHeader.openWebView does the work). */
public final class WebViewLauncher {

    private WebViewLauncher() {
    }

    /** Bit 4 of flags drops the title; bit 8 sets a black title colour. */
    public static void open(Context context, String url, String title, int flags) {
        CacheControlHeader.openWebView(context, url, title, flags);
    }
}

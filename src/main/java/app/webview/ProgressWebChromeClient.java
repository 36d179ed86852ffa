/*
 * A chrome client that ignores page load progress: its progress callback does nothing.
 */
package app.webview;

import android.webkit.WebView;

import webclient.BaseWebChromeClient;

public final class ProgressWebChromeClient extends BaseWebChromeClient {
    @Override
    public final void onProgressChanged(WebView webView, int newProgress) {
    }
}

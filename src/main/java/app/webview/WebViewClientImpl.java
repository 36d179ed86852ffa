/*
 * Drives web page events for a WebViewActivity. When a page finishes loading, it shows the page's
 * title in the activity's header bar, but only if the activity has no title of its own. Request
 * interception and URL loading are passed to the base client unchanged, and the page-start
 * callback does nothing.
 */
package app.webview;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.selberen.library_common.ui.view.HeaderBarView;
import com.selberen.library_webview.ui.activity.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;

import webclient.BaseWebViewClient;

import android.text.TextUtils;

public final class WebViewClientImpl extends BaseWebViewClient {
    public final WebViewActivity webViewActivity;

    public WebViewClientImpl(WebViewActivity activity) {
        this.webViewActivity = activity;
    }

    /**
     * Overrides the base client without calling super, so no work is done when a page starts.
     */
    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        // A null view has no title to read, so nothing more happens.
        if (webView == null) return;

        // Only take the page's title when the activity has no title of its own and a URL was loaded
        String title = webViewActivity.title;
        // With a null or empty activity title and a non-empty URL, the page title is used; an
        // activity title such as "Help" leaves the header alone.
        boolean shouldSetTitle = TextUtils.isEmpty(title) && (str != null && !TextUtils.isEmpty(str));
        if (!shouldSetTitle) return;

        HeaderBarView headerBarView = this.webViewActivity.headerBar;
        // A header bar that is not yet set up raises Kotlin's uninitialized-property exception
        // under the name mHbvTitle; the throw after it is never reached.
        if (headerBarView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHbvTitle");
            throw null;
        }
        String title2 = webView.getTitle();
        // A page with no title clears the header text to an empty string instead of passing null.
        headerBarView.setTitle(title2 == null ? "" : title2);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }
}

package webclient;

import android.webkit.WebViewClient;

/**
 * Base of the app's web view clients; everything is the platform's default handling.
 */
public class BaseWebViewClient extends WebViewClient {
}

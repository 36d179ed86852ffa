package webclient;

import android.webkit.WebChromeClient;

/**
 * Base of the app's chrome clients; everything is the platform's default handling.
 */
public class BaseWebChromeClient extends WebChromeClient {
}

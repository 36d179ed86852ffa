/*
 * Hostname verifier that ignores the hostname it is given and checks the session against the host
 * fixed at construction, using the default HttpsURLConnection verifier.
 */
package app.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AppUtils implements HostnameVerifier {
    @Override
    public boolean verify(String ignored1, SSLSession ignored2) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, ignored2);
    }

    public AppUtils(String host) {
        this.host = host;
    }

    public final String host;
}

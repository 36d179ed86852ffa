/*
 * Shared DEFAULT instance holds an HttpConfig that starts out null.
 */
package app.crop;

import app.http.HttpConfig;

public final class CropConfigHolder {
    public static final CropConfigHolder DEFAULT = new CropConfigHolder();
    public HttpConfig config;

}

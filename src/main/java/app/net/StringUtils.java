/*
 * CacheControlHeader that also carries a retry count and an HttpSource.
 */
package app.net;

import app.http.HttpSource;

public final class StringUtils extends CacheControlHeader  {
    public int retries;
    public HttpSource source;
}

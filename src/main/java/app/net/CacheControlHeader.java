/*
 * Base holder for an input stream, its content length and a buffer.
 */
package app.net;

import java.io.InputStream;

public abstract class CacheControlHeader {
    public InputStream stream;
    public long contentLength;
    public app.buffer.BookCollectionAdapter buffer = new app.buffer.BookCollectionAdapter(0);
}

/*
 * Interceptor subtype receiving a raw long position; TimestampState implements it.
 */
package app.reader;

import ui.Interceptor;

public interface TimestampSink extends Interceptor {
    void setTimestamp(long pos);
}

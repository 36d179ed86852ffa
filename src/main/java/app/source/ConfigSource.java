/*
 * A subclass with no behaviour of its own.
 */
package app.source;

import source.SystemConfigSource;

/**
 * The system-configuration loader under the name this caller uses: source.SystemConfigSource.
 */
public final class ConfigSource extends SystemConfigSource {
    public ConfigSource(int kind) {
        // kind is passed on unchanged.
        super(kind);
    }
}

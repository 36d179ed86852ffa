/*
 * Adds nothing to its parent: the constructor passes kind straight on, so all behaviour comes from
 * SystemConfigSource.
 */
package configsource;

import source.SystemConfigSource;

/**
 * The system-configuration loader under the name this caller uses: source.SystemConfigSource.
 */
public final class SystemConfigSubscribe extends SystemConfigSource {
    public SystemConfigSubscribe(int kind) {
        super(kind);
    }
}

/*
 * Adds no behavior: the constructor forwards kind to SystemConfigSource, so subscribing fetches,
 * caches and emits exactly as that class does.
 */
package sysconfig;

import source.SystemConfigSource;

/**
 * The system-configuration loader under the name the user-protocol page uses: source.SystemConfigSource.
 */
public final class SystemConfigurationSubscriber extends SystemConfigSource {
    public SystemConfigurationSubscriber(int kind) {
        super(kind);
    }
}

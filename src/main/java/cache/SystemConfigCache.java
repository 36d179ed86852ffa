/*
 * A static holder for the loaded system configuration.
 */
package cache;

import com.selberen.library_business.bean.configuration.SystemConfigurationResultBean;

/**
 * The system configuration, once loaded; null until then. One of the names the configuration cache
 * stands under: source.SystemConfigSource fills them all.
 */
public final class SystemConfigCache {
    /**
     * Volatile, so a value written on one thread is seen by reads on others; readers must handle
     * null.
     */
    public static volatile SystemConfigurationResultBean systemConfiguration;

    private SystemConfigCache() {
    }
}

package cache.filter;

import datasource.DataSource;

public final class CacheStrategyFilter extends CacheFilter {
    public final int type;

    public CacheStrategyFilter(int type) {
        this.type = type;
    }

    // Whether data loaded from the given source should be kept in the cache, by strategy type
    @Override
    public final boolean isCacheable(DataSource dataSource) {
        // Type 1 never caches; type 2 caches anything not already read from a cache; other types
        // cache only remote data.
        return switch (type) {
            case 1 -> false;
            case 2 -> dataSource != DataSource.DATA_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
            default -> dataSource == DataSource.REMOTE;
        };
    }
}

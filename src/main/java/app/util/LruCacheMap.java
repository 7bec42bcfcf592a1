/*
 * Keeps entries in access order and drops the least recently used one once the map grows past the
 * config's maxSize.
 */
package app.util;

import cache.CacheConfig;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCacheMap extends LinkedHashMap {
    public final CacheConfig config;

    public LruCacheMap(CacheConfig cacheConfig, int initialCapacity) {
        super(initialCapacity, 0.75f, true);
        this.config = cacheConfig;
    }

    @Override // java.util.LinkedHashMap
    public final boolean removeEldestEntry(Map.Entry entry) {
        // Read after each insert, so a later change to maxSize takes effect on the next put.
        return size() > this.config.maxSize;
    }
}

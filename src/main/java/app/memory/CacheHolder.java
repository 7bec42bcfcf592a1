/*
 * A MemoryCache that exposes one BoundedCache, created with each holder.
 */
package app.memory;

import containers.BoundedCache;

import cache.MemoryCache;

public final class CacheHolder implements MemoryCache {
    public final BoundedCache cache = new BoundedCache(1024);
}

/*
 * Three fixed constants, named for ways of reading or bypassing a cache.
 */
package settings;

public enum CachePolicy {
    USE_CACHE,
    SKIP_CACHE_LOOKUP,
    IGNORE_CACHE_EXPIRATION
}

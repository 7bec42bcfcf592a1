/*
 * A BitmapTransformer implementation that declares no members of its own.
 */
package app.memory;

import cache.BitmapTransformer;

public final class CacheModule implements BitmapTransformer {}

package com.weldavik.app.helper

import android.graphics.Bitmap
import androidx.collection.LruCache
import com.weldavik.app.helper.base.IFileCache

/**
 * ImageFileCache
 *
 * Object used for caching and retrieving images from a cache of LRU,
 * Providing quick and easy storage and retrieval.
 */
class ImageFileCache : IFileCache<Bitmap> {

    /* Properties */

    override val lru: LruCache<String, Bitmap> = LruCache(1024)

    /* Methods */

    override fun toCache(key: String, bitmap: Bitmap) : Unit {
        try {
            // Without a sizeOf override, each bitmap counts as one entry, so more than 1024
            // entries evicts the least recently used one. Any exception is ignored.
            lru.put(key, bitmap)
        }
        catch (exception: Exception) {

        }
    }

    override fun fromCache(key: String) : Bitmap? {
        try {
            // A hit marks the entry as most recently used, and a missing key yields null.
            return lru.get(key)
        }
        catch (exception: Exception) {
            return null
        }
    }
}

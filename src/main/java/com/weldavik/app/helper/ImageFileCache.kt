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

    override val lru: LruCache<String, Bitmap> = object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 1024 / 8).toInt()) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
    }

    /* Methods */

    override fun toCache(key: String, bitmap: Bitmap) : Unit {
        try {
            // Each bitmap counts by its size in KiB, so going past an eighth of the heap evicts
            // the least recently used ones. Any exception is ignored.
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

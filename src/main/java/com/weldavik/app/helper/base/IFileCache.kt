/*
 * Contract for a string-keyed cache backed by an exposed LruCache.
 */
package com.weldavik.app.helper.base

import androidx.collection.LruCache

interface IFileCache<T> {
    val lru: LruCache<String, T>
    fun fromCache(key: String): T?
    fun toCache(key: String, bitmap: T)
}

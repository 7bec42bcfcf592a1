/*
 * An LRU bitmap cache. The LinkedHashMap keeps access order, so each get moves an entry to the
 * end, and removeEldestEntry drops the least recently used entry once a put grows the map past
 * maxSize.
 */
package com.weldavik.app.util;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the most recently used bitmaps of a screen by their url, at most maxSize of them.
 */
public class ImageCahceController {

	private final int maxSize;
	private final Map<String, Bitmap> thumbnailCacheList;

	public ImageCahceController(int maxSize) {
		this.maxSize = maxSize;
		// With maxSize 3, adding a fourth url evicts whichever of the first three was used longest
		// ago. isThumbnailCache also counts as a use.
		this.thumbnailCacheList = new LinkedHashMap<String, Bitmap>(maxSize, 0.75f, true) {
			@Override
			protected boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
				return size() > ImageCahceController.this.maxSize;
			}
		};
	}

	public synchronized void thumbnailCacheController(String key, Bitmap bitmap) {
		// Null keys and null bitmaps are ignored.
		if (key != null && bitmap != null) {
			thumbnailCacheList.put(key, bitmap);
		}
	}

	public synchronized Bitmap getThumbnailCache(String key) {
		return thumbnailCacheList.get(key);
	}

	public synchronized boolean isThumbnailCache(String key) {
		return key != null && thumbnailCacheList.get(key) != null;
	}

	/**
	 * Returns the live map without taking the controller's lock.
	 */
	public Map<String, Bitmap> getThumbnailCacheList() {
		return thumbnailCacheList;
	}

	public synchronized void clearThumbnailCache() {
		thumbnailCacheList.clear();
	}

}

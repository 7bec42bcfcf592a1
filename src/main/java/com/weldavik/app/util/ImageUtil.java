package com.weldavik.app.util;

import android.content.Context;
import android.graphics.BitmapFactory;

public class ImageUtil {

	/**
	 * The power of two by which the image at path is to be scaled down to fit maxWidth by maxHeight.
	 */
	public static int computeSampleSize(String path, int maxWidth, int maxHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		if (maxWidth > 0 && maxHeight > 0) {
			while (options.outWidth / (sampleSize * 2) >= maxWidth || options.outHeight / (sampleSize * 2) >= maxHeight) {
				sampleSize *= 2;
			}
		}
		return sampleSize;
	}

	/**
	 * Downloads url into savePath + fileName.
	 */
	public static boolean getFile(Context context, String url, String savePath, String fileName) {
		return HttpUtil.downloadFile(url, savePath + fileName);
	}

}

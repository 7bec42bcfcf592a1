/*
 * Receives a loaded bitmap, or null on failure, for a position and URL.
 */
package com.weldavik.app.runnable;

import android.graphics.Bitmap;

public interface ImageReceiverCallback {

	public void updateToView(Bitmap bitmap,int position,String url);
	
}

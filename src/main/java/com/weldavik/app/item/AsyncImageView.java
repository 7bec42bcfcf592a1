/*
 * Shows a url's bitmap in an ImageView. It takes the bitmap from a shared map when the screen has
 * supplied one; otherwise it hands a loader to the thread service, which calls back through
 * updateToView. The callback stores the bitmap in the map and, on the given handler's thread,
 * shows it only if the view still wants that url.
 */
package com.weldavik.app.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.runnable.ImageReceiver;
import com.weldavik.app.runnable.ImageReceiverCallback;

import java.util.Map;

/**
 * An image view that shows the image of a url: from the screen's cache when it is there, else
 * loaded on the image thread pool and then cached.
 */
public class AsyncImageView extends ImageView implements ImageReceiverCallback {

	private Map<String, Bitmap> thumbnailCacheList;
	private Handler handler;
	/**
	 * The url most recently asked for. A late result for an older url is cached but not shown,
	 * which matters when a list reuses this view for another row.
	 */
	private String requestingUrl;

	public AsyncImageView(Context context) {
		super(context);
	}

	public AsyncImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setThumbnailCacheList(Map<String, Bitmap> thumbnailCacheList) {
		this.thumbnailCacheList = thumbnailCacheList;
	}

	public void setRequestingUrl(Handler handler, String url, String savePath) {
		this.handler = handler;
		this.requestingUrl = url;
		Bitmap cached = thumbnailCacheList != null ? thumbnailCacheList.get(url) : null;
		if (cached != null) {
			setImageBitmap(cached);
		} else {
			// Clears the previous image so a reused view does not show another url's bitmap while
			// it loads.
			setImageBitmap(null);
			GeneralServiceFactory.getThreadService().executImageRunnable(
					new ImageReceiver(getContext(), url, savePath, this, 0, true));
		}
	}

	@Override
	public void updateToView(final Bitmap bitmap, int position, final String url) {
		if (bitmap == null || handler == null) {
			return;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (thumbnailCacheList != null) {
					thumbnailCacheList.put(url, bitmap);
				}
				if (url != null && url.equals(requestingUrl)) {
					setImageBitmap(bitmap);
				}
			}
		});
	}

}

/*
 * The work runs on whatever thread executes this Runnable. When a callback is set, run ends by
 * calling updateToView with the bitmap (or null), the slot position and the url, so the callback
 * can tell which slot and request the result belongs to. With saveImage set, it reuses the file
 * named after the last url segment under savePath, or has ImageUtil.getFile fetch it there, then
 * decodes that file. Without saveImage, it reads the url into memory and decodes the bytes. An
 * exception is logged and leaves the bitmap null.
 */
package com.weldavik.app.runnable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.weldavik.app.util.ImageUtil;
import com.weldavik.app.util.LogController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;

/**
 * Loads one image for a slot (position) and hands it to the callback: from the file cached under
 * savePath when there is one, else downloaded, into savePath when saveImage is set.
 */
public class ImageReceiver implements Runnable {

	protected Context context;
	protected String url;
	protected String savePath;
	protected ImageReceiverCallback imageReceiverCallback;
	protected int position;
	protected boolean saveImage;

	public ImageReceiver(Context context, String url, String savePath, ImageReceiverCallback imageReceiverCallback,
			int position, boolean saveImage) {
		this.context = context;
		this.url = url;
		this.savePath = savePath;
		this.imageReceiverCallback = imageReceiverCallback;
		this.position = position;
		this.saveImage = saveImage;
	}

	public int getPosition() {
		return position;
	}

	@Override
	public void run() {
		Bitmap bitmap = null;
		try {
			if (url != null && !url.equals("")) {
				// The file name is the part after the last slash, so a url ending in /img/a.png
				// gives a.png; a url with no slash gives the whole url. savePath is prefixed as
				// is, so it must end with a separator.
				String fileName = url.substring(url.lastIndexOf("/") + 1);
				String fileFullPath = savePath + fileName;
				if (saveImage) {
					if (new File(fileFullPath).exists() || ImageUtil.getFile(context, url, savePath, fileName)) {
						bitmap = BitmapFactory.decodeFile(fileFullPath);
					}
				} else {
					InputStream in = new URL(url).openStream();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					try {
						byte[] buffer = new byte[4096];
						int length;
						while ((length = in.read(buffer)) > 0) {
							out.write(buffer, 0, length);
						}
					} finally {
						in.close();
					}
					bitmap = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size());
				}
			}
		} catch (Exception e) {
			LogController.log("ImageReceiver failed " + url, e);
		}
		if (imageReceiverCallback != null) {
			imageReceiverCallback.updateToView(bitmap, position, url);
		}
	}

}

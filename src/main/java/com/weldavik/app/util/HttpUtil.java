/*
 * Downloads into a sibling ".download" file and renames it onto the target only after the whole
 * body is written. The target is therefore never partly written, and true means a 200 response, a
 * full copy and a successful rename.
 */
package com.weldavik.app.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtil {

	/**
	 * Downloads url to a temporary file beside path, then puts it in place of path.
	 */
	public static boolean downloadFile(String url, String path) {
		HttpURLConnection connection = null;
		File target = new File(path);
		File temp = new File(path + ".download");
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return false;
			}
			// Creates missing parent directories. A failure here shows up when the temporary file
			// is opened.
			target.getParentFile().mkdirs();
			try (InputStream in = connection.getInputStream();
					OutputStream out = new FileOutputStream(temp)) {
				byte[] buffer = new byte[4096];
				int length;
				while ((length = in.read(buffer)) > 0) {
					out.write(buffer, 0, length);
				}
			}
			return temp.renameTo(target);
		} catch (Exception e) {
			LogController.log("downloadFile failed " + url, e);
			// The partial temporary file is removed, and the target keeps its earlier content.
			temp.delete();
			return false;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

}

/*
 * Picks one ad banner at random from those stored in the database and downloads its Android image;
 * if the image arrives, it opens BannerPageActivity over the front activity with the banner id and
 * image url. onPreExecute starts the download with this task as the image callback. doInBackground
 * waits on a volatile flag that updateToView or the no-image path sets, then pauses one more
 * second. onPostExecute uses the fields that updateToView filled, and the bitmap serves only as
 * proof of a good download and is not passed to the activity.
 */
package com.weldavik.app.asynctask;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.weldavik.app.AndroidProjectApplication;
import com.weldavik.app.ApiConstant;
import com.weldavik.app.activity.home.BannerPageActivity;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.pojo.AdBanner;
import com.weldavik.app.runnable.ImageReceiver;
import com.weldavik.app.runnable.ImageReceiverCallback;
import com.weldavik.app.util.LogController;
import com.weldavik.app.util.StringUtil;

import java.util.List;

public class StartBannerAsyncTask extends AsyncTask<Void, Void, Void> implements ImageReceiverCallback {

	/**
	 * Set either by updateToView or by onPreExecute when no image was requested; without it
	 * doInBackground would keep polling.
	 */
	private volatile boolean callbackReceived = false;
	
	private String loadedBannerUrl;
	private String loadedBannerId;
	private Bitmap loadedBannerBitmap;
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		boolean imageRequested = false;
		try {
			List<AdBanner> list = CustomServiceFactory.getAdBannerService().getAdBannerListFromDatabase();
			if (list != null && list.size() > 0) {
				// Math.random() is below 1, so the index stays in range: with 3 banners and 0.72
				// it gives (int) 2.16 = 2.
				int randomIndex = (int)(Math.random() * list.size());
				LogController.log("randomIndex " + randomIndex);
				AdBanner adBanner = list.get(randomIndex);
				if (adBanner != null) {
					// Concatenation turns the id into a string for the intent extra.
					this.loadedBannerId = "" + adBanner.getId();
					
					String androidImage = adBanner.getAndroidImage();
					LogController.log("new banner imageUrl " + androidImage);
					if (!StringUtil.isStringEmpty(androidImage)) {
						// The url is built from the domain, the ad image prefix and the image
						// name, then passed through imageLinkTo2X. The sequence 0 given here is
						// what updateToView checks for.
						ImageReceiver imageReceiver = new ImageReceiver(
								AndroidProjectApplication.application, 
								StringUtil.imageLinkTo2X(
										new StringBuilder(String.valueOf(ApiConstant.getDomain())).append(ApiConstant.IMAGE_PREFIX_AD_IMAGE).append(androidImage).toString(), 
										AndroidProjectApplication.application, 
										true), 
								"/data/data/com.weldavik.app/files/images/", 
								this, 
								0, 
								true);
						GeneralServiceFactory.getThreadService().executImageRunnable(imageReceiver);
						imageRequested = true;
					}
				}
			}
		} catch (Exception ex) {
		}
		if (!imageRequested) {
			// no image download will call back, so do not wait for one
			this.callbackReceived = true;
		}
	}
	
	@Override
	protected Void doInBackground(Void... params) {	
		// Polls every 200 ms, and interruptions are ignored, so the loop keeps waiting for the
		// flag.
		while (!this.callbackReceived) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException ex) {
			}
		}
		
		try {
			// An extra one-second pause after the callback, before the banner screen can open.
			Thread.sleep(1000);
		} catch (InterruptedException ex) {
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		// Both are set only when updateToView received a non-null bitmap for sequence 0.
		if (this.loadedBannerBitmap != null && this.loadedBannerUrl != null) {
			try {
				Activity activity = AndroidProjectApplication.application.getFrontActivity();
				// Skips the launch when no activity is in front or the front one is already
				// finishing.
				if (activity != null && !activity.isFinishing()) {
					Intent intent = new Intent(activity, BannerPageActivity.class);
					intent.putExtra("banner_page_id_key", this.loadedBannerId);
					intent.putExtra("banner_page_image_url_key", this.loadedBannerUrl);
					activity.startActivity(intent);
				}
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void updateToView(Bitmap bitmap, int sequence, String url) {
		if (bitmap != null && sequence == 0) {
			this.loadedBannerUrl = url;
			this.loadedBannerBitmap = bitmap;
		}
		// Set even for a null bitmap, so a failed download still ends the wait.
		this.callbackReceived = true;
	}
}

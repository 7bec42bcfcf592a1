/*
 * Shows one image full screen on a black background, its URL taken from the intent extra that
 * InformativeActivity sets. The file name is rewritten to an Android variant, with @2x added on
 * screens denser than 1.0, and downloaded through ImageReceiver while a progress dialog is shown.
 * updateToView closes the dialog and posts the bitmap to the image view through the handler.
 */
package com.weldavik.app.activity.more;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.weldavik.app.R;
import com.weldavik.app.activity.AndroidProjectFrameworkActivity;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.item.LanghamProgressDialog;
import com.weldavik.app.runnable.ImageReceiver;
import com.weldavik.app.runnable.ImageReceiverCallback;
import com.weldavik.app.service.ThreadService;
import com.weldavik.app.util.DeviceUtil;
import com.weldavik.app.util.LogController;
import com.weldavik.app.util.StringUtil;

public class LocationBigMapActivity extends AndroidProjectFrameworkActivity implements ImageReceiverCallback {

	public static final String LOCATION_BIG_MAP_ACTIVITY_MAP_IMAGE_LINK = "location_big_map_activity_map_image_link";
	
	private ImageReceiver imageReceiver;
	
	private ThreadService 	threadService;
	
	private String mapImageLink = null;
	
	private RelativeLayout mainLayout;
	private ImageView mapImageView;
	
	private LanghamProgressDialog progressDialog;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout is built in code, with no XML resource.
		this.mainLayout = new RelativeLayout(this);
		this.mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,  RelativeLayout.LayoutParams.MATCH_PARENT));
		
		setContentView(mainLayout);
		
		this.threadService 	= GeneralServiceFactory.getThreadService();
		this.localeService 	= GeneralServiceFactory.getLocaleService();
		
		try {mapImageLink = this.getIntent().getStringExtra(LOCATION_BIG_MAP_ACTIVITY_MAP_IMAGE_LINK);} catch (Exception e) {}

		setupViews();
	}

	private void setupViews() {
		this.mapImageView = new ImageView(this);
		
		this.mapImageView.setBackgroundColor(Color.BLACK);
		
		// Scales the image down to fit, keeps its aspect ratio and never enlarges it, with black
		// filling the remaining space.
		this.mapImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		
		this.mapImageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,  RelativeLayout.LayoutParams.MATCH_PARENT));
		mainLayout.addView(mapImageView);
		
		String imageSize = "";
		
		// Density 2.0 adds "@2x"; a density of exactly 1.0 or lower leaves the suffix empty.
		if (DeviceUtil.getDeviceDenstity(this)  > 1.0f) {
			imageSize = "@2x";
		}
		
		// A null or empty link starts no download and shows no dialog, leaving a black screen.
		if (!StringUtil.isStringEmpty(mapImageLink)) {
			
			try {
				mapImageLink = mapImageLink.replace(".jpg", "@android" + imageSize + ".jpg");
			} catch (Exception e) {}
			
			try {
				mapImageLink = mapImageLink.replace(".png", "@android" + imageSize + ".png");
			} catch (Exception e) {}
			
			getBitmapFromURL(mapImageLink);
			
			this.progressDialog = new LanghamProgressDialog(this);
			this.progressDialog.setMessage(this.resources.getString(R.string.share_sns_loading));
			this.progressDialog.show();
		}
		
		LogController.log("mapImageLink " + mapImageLink);

	}
	
	private void getBitmapFromURL(String src) {

		this.imageReceiver = new ImageReceiver(
												this, 
												src,
												"/data/data/com.weldavik.app/files/images/image_more_page/",
												this, 
												0, 
												false);

		this.threadService.executImageRunnable(this.imageReceiver);
	}
	
	/**
	 * The dialog is closed at once and the view change runs in a Runnable posted to handler; a
	 * null bitmap leaves the black background.
	 */
	public void updateToView(final Bitmap bitmap, int position, String url){
		
		if (this.progressDialog != null) {
			this.progressDialog.dismiss();
		}
		
		handler.post(new Runnable() {
			public void run() {
				if (mapImageView != null && bitmap != null) {
					mapImageView.setImageBitmap(bitmap);
				}
					
			}
		});
		
	}

	public void databaseUpdated() {
		// not use
	}
}

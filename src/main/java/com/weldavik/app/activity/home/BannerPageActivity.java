/*
 * Shows a locally saved banner image full screen, sliding it up from the bottom on open and back
 * down on close. onCreate reads an image URL and a banner id from the intent extras. It takes the
 * last path segment of the URL as a file name in the app's images folder and decodes that file,
 * downsampled to fit the screen. With no URL, or a file that cannot be decoded, it closes at once
 * without the exit slide. The finishBeing flag links the two animations, so finish() slides out
 * only after the entry slide has ended, and only once.
 */
package com.weldavik.app.activity.home;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.weldavik.app.R;
import com.weldavik.app.activity.AndroidProjectFrameworkActivity;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.util.DeviceUtil;
import com.weldavik.app.util.ImageUtil;

public class BannerPageActivity extends AndroidProjectFrameworkActivity {
	
	/**
	 * Intent extra keys; the caller puts the image URL and the banner id under these.
	 */
	public final static String BANNER_PAGE_IMAGE_URL_KEY = "banner_page_image_url_key";
	public final static String BANNER_PAGE_ID_KEY = "banner_page_id_key";
	
	private String imageUrl = null;
	private String bannerId = null;
	
	private View bannerPageLayout;
	private ImageView imageView;
	private View closeBtn;
	
	/**
	 * True while no exit slide may start; it starts true, so a close tap before the entry slide
	 * ends is ignored, and it is set back to true once the exit slide begins.
	 */
	private boolean finishBeing = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.banner_page);		
		
		bannerPageLayout = this.findViewById(R.id.banner_page_layout);
		closeBtn = this.findViewById(R.id.banner_close_btn);
		imageView = (ImageView)this.findViewById(R.id.banner_async_image_view);
		
		try {
			// With no extras bundle, getExtras() returns null and the call throws; the catch
			// leaves the field null, so the page closes below.
			imageUrl = this.getIntent().getExtras().getString(BANNER_PAGE_IMAGE_URL_KEY);
		}
		catch (Exception e) {
			imageUrl = null;
		}
		
		try {
			bannerId = this.getIntent().getExtras().getString(BANNER_PAGE_ID_KEY);
		}
		catch (Exception e) {
			bannerId = null;
		}
		
		if (imageUrl != null) {
			String imageName = imageUrl
					.substring(imageUrl.lastIndexOf("/") + 1);

			String savePath = "/data/data/com.weldavik.app/files/images/";

			String fileFullPath = savePath + imageName;
			
			int sampleSize = ImageUtil.computeSampleSize(fileFullPath, DeviceUtil.getDeviceWidth(this), DeviceUtil.getDeviceHeight(this));

			BitmapFactory.Options options = new BitmapFactory.Options();
			// An inSampleSize of 4 decodes a quarter of the width and height, which keeps large
			// files from being decoded at full resolution.
			options.inSampleSize = sampleSize;
			Bitmap bitmap = BitmapFactory.decodeFile(fileFullPath, options);
			
			// decodeFile returns null for a missing or unreadable file; super.finish() skips the
			// animated override, and the rest of onCreate still runs.
			if (bitmap != null)
				imageView.setImageBitmap(bitmap);
			else
				super.finish();
			
			if (bannerId != null) {
				// Sent whenever both a URL and an id arrived, whether or not the image decoded.
				GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("A", bannerId);
			}
		}
		else{
			
			super.finish();
		}
		
		// Click to close
		closeBtn.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				BannerPageActivity.this.finish();
				
			}
		});
		
		animationFadeIn();
	}
	
	/**
	 * Animation : Push up from bottom
	 */
	private void animationFadeIn(){
		Animation a = AnimationUtils.loadAnimation(this,
				R.anim.push_in_from_bottom);

		a.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				finishBeing = false;
			}
		});

		// Attaching the animation and then making the layout visible plays the slide-in on the
		// next draw.
		this.bannerPageLayout.setAnimation(a);
		this.bannerPageLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void databaseUpdated() {
	}
	
	/**
	 * Animation : Pull down to bottom
	 */
	@Override
	public void finish() {
		// Skips the call while the entry slide is still running, and skips repeat calls once the
		// exit slide has begun.
		if (!finishBeing) {
			finishBeing = true;
			Animation a = AnimationUtils.loadAnimation(this,
					R.anim.pull_out_to_bottom);

			a.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// The activity closes only after the layout has finished sliding out; calling
					// this.finish() here would be blocked by the flag.
					BannerPageActivity.super.finish();
				}
			});

			this.bannerPageLayout.setAnimation(a);
			this.bannerPageLayout.setVisibility(View.GONE);
		}
	}

}

/*
 * Builds the carousel's item views from a list of display objects. Each object with a non-empty
 * image link becomes a CarouselItem appended to carouselItems, and its image is fetched by an
 * ImageReceiver run through the ThreadService, keyed by the item's index. When the bitmap comes
 * back through updateToView, it is cached, then on the UI thread optionally given a mirrored,
 * fading reflection, set on the item, and given a ribbon image view with a white ribbon. Ribbons
 * can be changed per position afterwards, and each change invalidates the carousel.
 */
package com.weldavik.app.item.carousel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.weldavik.app.R;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.pojo.CarouselDisplayItem;
import com.weldavik.app.runnable.ImageReceiver;
import com.weldavik.app.runnable.ImageReceiverCallback;
import com.weldavik.app.service.LocaleService;
import com.weldavik.app.service.ThreadService;
import com.weldavik.app.util.DataUtil;
import com.weldavik.app.util.ImageCahceController;
import com.weldavik.app.util.LogController;
import com.weldavik.app.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CarouselItemAdapter extends BaseAdapter implements
		ImageReceiverCallback {

	//Private Member
	private Context mContext;
	/**
	 * List order is the adapter position, and each item's stored index equals its slot here.
	 */
	private List<CarouselItem> carouselItems = new ArrayList<CarouselItem>();
	/**
	 * Only the latest receiver is kept; each download replaces the reference.
	 */
	private ImageReceiver imageReceiver;
	private ImageCahceController imageCahceController;
	private ThreadService threadService;
	private Carousel carousel;

	/**
	 * Set by the last setupImageAdapter call and read when each bitmap arrives, so it applies to
	 * every image delivered afterwards.
	 */
	private boolean reflected;

	//Constructor
	public CarouselItemAdapter(Context c, Carousel carousel) {
		super();
		mContext = c;

		imageCahceController = new ImageCahceController(10);
		threadService = GeneralServiceFactory.getThreadService();
		this.carousel = carousel;
	}
	
	//Methods
	public void setupImageAdapter(List<Object> objects){
		setupImageAdapter(objects, false);
	}
	
	/**
	 * Objects that are not CarouselDisplayItem, or that have an empty link, get no item, so
	 * positions count only accepted objects: for three objects where the second has no link, the
	 * others become positions 0 and 1. A second call appends to the existing items.
	 */
	public void setupImageAdapter(List<Object> objects, boolean reflected){
		this.reflected = reflected; 
		
		LocaleService localeService = GeneralServiceFactory.getLocaleService();
		
		for(int i = 0 ; i < objects.size() ; i ++){
			
			Object object = objects.get(i);
			
			if(object instanceof CarouselDisplayItem){
				
				CarouselDisplayItem carouselDisplayItem = (CarouselDisplayItem)object;
				
				String url = carouselDisplayItem.getImageLink();
				if(!StringUtil.isStringEmpty(url)){
										
					localeService.resourcesByLangaugeChooser(mContext, R.drawable.ribbon_white_en, R.drawable.ribbon_white_tc, R.drawable.ribbon_white_sc);
				
					CarouselItem item = new CarouselItem(mContext);
					item.setTag(url);
					int index = carouselItems.size();
					item.setIndex(index);
					carouselItems.add(item);
					// The tag keeps the link as given, while the download uses the converted link.
					url = StringUtil.imageLinkTo2X(url, mContext);
					// The download is keyed by the item's index in carouselItems, which
					// setCarouselItem later looks up.
					getBitmapFromURL(index, url);
				
				}
			}
			
		}
	}
	
	
	
	/**
	 * The adapter passes itself as the callback, and the index it passes comes back as the
	 * position in updateToView.
	 */
	private void getBitmapFromURL(int index, String src) {
		imageReceiver = new ImageReceiver(mContext, src,
				"/data/data/com.weldavik.app/files/images/directory_page/", this, index, false);

		threadService.executImageRunnable(imageReceiver);
		
	}
	
	/**
	 * position must be a valid index into carouselItems, or get throws; the null check covers only
	 * a null element. BLUE is the only ribbon that marks the item for sharing, and NONE is
	 * signalled internally by resourceId -1.
	 */
	public void setCarouselItemRibbon(int position,
			CarouselItem.CAROUSEL_RIBBON carouselRibbon) {

		CarouselItem carouselItem = carouselItems.get(position);
		
		if (carouselItem != null) {
			
			carouselItem.setNeedToFbShare(false);
			carouselItem.setCarouselRibbon(carouselRibbon);

			LocaleService localeService = GeneralServiceFactory.getLocaleService();
			
			int resourceId = localeService.resourcesByLangaugeChooser(mContext, R.drawable.ribbon_white_en, R.drawable.ribbon_white_tc, R.drawable.ribbon_white_sc);	
			
			if(carouselRibbon.equals(CarouselItem.CAROUSEL_RIBBON.WHITE)){
				resourceId = localeService.resourcesByLangaugeChooser(mContext, R.drawable.ribbon_white_en, R.drawable.ribbon_white_tc, R.drawable.ribbon_white_sc);
			
			}else if(carouselRibbon.equals(CarouselItem.CAROUSEL_RIBBON.BLUE)){
				carouselItem.setNeedToFbShare(true);	
				resourceId = localeService.resourcesByLangaugeChooser(mContext, R.drawable.ribbon_blue_en, R.drawable.ribbon_blue_tc, R.drawable.ribbon_blue_sc);
			
			}else if(carouselRibbon.equals(CarouselItem.CAROUSEL_RIBBON.GREY)){
				resourceId = localeService.resourcesByLangaugeChooser(mContext, R.drawable.ribbon_gray_en, R.drawable.ribbon_gray_tc, R.drawable.ribbon_gray_sc);
			
			}else if(carouselRibbon.equals(CarouselItem.CAROUSEL_RIBBON.RED)){
				resourceId = localeService.resourcesByLangaugeChooser(mContext, R.drawable.ribbon_red_en, R.drawable.ribbon_red_tc, R.drawable.ribbon_red_sc);

			}else if(carouselRibbon.equals(CarouselItem.CAROUSEL_RIBBON.NONE)){
				LogController.log( "android.R.color.transparent " + position );
				resourceId = -1;
			}
			
			// The ribbon view exists only after setCarouselItem ran, which then applies WHITE,
			// replacing any ribbon chosen earlier for that position.
			if(carouselItem.getRibbonImageView() != null){
				
				if(resourceId != -1){
					
					carouselItem.getRibbonImageView().setVisibility(View.VISIBLE);
					carouselItem.getRibbonImageView().setBackgroundResource(resourceId);
					// Clearing the foreground bitmap leaves only the ribbon background resource
					// visible.
					carouselItem.getRibbonImageView().setImageBitmap(null);
					
				}else{
					LogController.log( "android.R.color.transparent Gone View" );
					carouselItem.getRibbonImageView().setBackgroundColor(Color.TRANSPARENT);
					carouselItem.getRibbonImageView().setVisibility(View.GONE);
				}

			}
			
			carousel.invalidate();
		}

	}

	
	/**
	 * Runs on the UI thread, posted from updateToView.
	 */
	private void setCarouselItem(Bitmap bitmap, int position) {
		
		CarouselItem carouselItem = carouselItems.get(position);
		
		if (carouselItem != null) {
		
			Bitmap originalImage = bitmap;
			
			if(reflected){
			
				// Below code will add Reflection
				int width = originalImage.getWidth();
				int height = originalImage.getHeight();
				
				Matrix matrix = new Matrix();
	
				// Vertical Mirror
				matrix.preScale(1, -1); // Vertical
				
				// Takes the bottom half and flips it vertically: for a 200x300 image, the 200x150
				// rows from y=150 down, upside down.
				Bitmap reflectionImage = Bitmap.createBitmap(originalImage, 0, height/2, width, height/2, matrix, false);
				
				// The output is the original height plus half, so 200x450 in the example.
				Bitmap bitmapWithReflection = Bitmap.createBitmap(width, (height/2) + height, Bitmap.Config.ARGB_8888);
	
				Canvas canvas = new Canvas(bitmapWithReflection);
			
				canvas.drawBitmap(originalImage, 0, 0, null);
				
				Paint deafaultPaint = new Paint();
				// A 4-pixel strip drawn with a default Paint (opaque black) separates the image
				// from its reflection, which starts at y=height+4.
				canvas.drawRect(0, height, width, height+4, deafaultPaint);
	
				canvas.drawBitmap(reflectionImage,0, height+4, null);
				
				Paint paint = new Paint(); 
				// The alpha runs from 0x70 at the bottom of the original image down to 0 at the
				// end; with DST_IN, the pixels already drawn keep their colour but take this
				// alpha, fading the strip and the reflection.
				LinearGradient shader = new LinearGradient(0, originalImage.getHeight(), 0, 
				bitmapWithReflection.getHeight()+4, 0x70ffffff, 0x00ffffff, Shader.TileMode.CLAMP); 
				paint.setShader(shader);
				// Set the Transfer mode to be porter duff and destination in 
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN)); 
				
				// Draw a rectangle using the paint with our linear gradient 
				canvas.drawRect(0, height, width, 
				bitmapWithReflection.getHeight()+4, paint); 
			
				originalImage = bitmapWithReflection;
			}
		    
			carouselItem.setImageBitmap(originalImage);
			
			// A new ImageView is created and added each time a bitmap arrives for this item.
			ImageView mImage = new ImageView(mContext);
            
            RelativeLayout.LayoutParams paramsImage = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            mImage.setLayoutParams(paramsImage);
			carouselItem.addView(mImage);
			carouselItem.setRibbonImageView(mImage);
			
			//set white border first
			setCarouselItemRibbon(position, CarouselItem.CAROUSEL_RIBBON.WHITE);
		}

	}

	
	public int getCount() {
		return carouselItems == null ? 0 : carouselItems.size();
	}

	public Object getItem(int position) {
		// The position itself stands in for the item; getView returns the real view.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * The recycled view is ignored; each position always returns its stored CarouselItem.
	 */
	public View getView(int position, View view, ViewGroup parent) {

		return carouselItems.get(position);
	}
	
	/**
	 * The cache update runs on the calling thread, and view changes are posted to the UI thread.
	 * mContext must be an Activity, or the cast throws ClassCastException.
	 */
	public void updateToView(final Bitmap bitmap, final int position, String url){
		
		imageCahceController.thumbnailCacheController(url, bitmap);

		((Activity) mContext).runOnUiThread(new Runnable() {
			
			public void run() {

				setCarouselItem(bitmap, position);

			}
		});
		
	}
}

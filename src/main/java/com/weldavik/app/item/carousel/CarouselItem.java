/*
 * Holds one carousel card's image, which fills the card and keeps its aspect ratio. It also stores
 * values the carousel and its adapter set on it: an index, an angle, a ribbon view and colour, and
 * a share flag. Carousel.setSelection writes the angle as degrees from the front card, from 0 up
 * to but not including 360.
 */
package com.weldavik.app.item.carousel;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * One card of the carousel: its image, the status ribbon over it, and its angle from the front
 * (0 when it is in the centre).
 */
public class CarouselItem extends RelativeLayout {

	public enum CAROUSEL_RIBBON {
		NONE, WHITE, BLUE, GREY, RED
	}

	private ImageView imageView;
	/**
	 * Only stored here; this class never adds it to the layout.
	 */
	private ImageView ribbonImageView;
	private int index;
	private float currentAngle;
	private boolean needToFbShare = false;
	/**
	 * Null until setCarouselRibbon is called; NONE is a separate value from null.
	 */
	private CAROUSEL_RIBBON carouselRibbon;

	public CarouselItem(Context context) {
		super(context);
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setImageBitmap(Bitmap bitmap) {
		imageView.setImageBitmap(bitmap);
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public float getCurrentAngle() {
		return currentAngle;
	}

	public void setCurrentAngle(float currentAngle) {
		this.currentAngle = currentAngle;
	}

	public ImageView getRibbonImageView() {
		return ribbonImageView;
	}

	public void setRibbonImageView(ImageView ribbonImageView) {
		this.ribbonImageView = ribbonImageView;
	}

	public boolean isNeedToFbShare() {
		return needToFbShare;
	}

	public void setNeedToFbShare(boolean needToFbShare) {
		this.needToFbShare = needToFbShare;
	}

	public CAROUSEL_RIBBON getCarouselRibbon() {
		return carouselRibbon;
	}

	public void setCarouselRibbon(CAROUSEL_RIBBON carouselRibbon) {
		this.carouselRibbon = carouselRibbon;
	}

}

/*
 * A RelativeLayout that paints itself with a two-colour vertical gradient and adds a fixed-size
 * shadow image as its first child. The gradient is set on construction through setBackgroundStyle.
 */
package com.weldavik.app.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.weldavik.app.R;
import com.weldavik.app.util.DataUtil;

public class MainLayoutBackgroundRelative extends RelativeLayout {

	/**
	 * Styles accepted by setBackgroundStyle.
	 */
	public enum BACKGROUND_STYLE {
		STYLE_DIRECTORY, // Directory
		STYLE_MORE, // More
		STYLE_WHATHOT, // What's hot
		STYLE_SOCAL_WALL, // Social wall
		STYLE_HOME, // Home
	};

	public MainLayoutBackgroundRelative(Context context) {
		super(context);
		init();
	}

	public MainLayoutBackgroundRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MainLayoutBackgroundRelative(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setBackgroundStyle(BACKGROUND_STYLE.STYLE_HOME);
		ImageView image = new ImageView(getContext());
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		image.setImageResource(R.drawable.bg_gradient_shadow);
		// 211 by 473 dp, converted to pixels. With no layout rules the image sits at the layout's
		// top-left corner.
		LayoutParams params = new LayoutParams(DataUtil.dipToPx(211), DataUtil.dipToPx(473));
		addView(image, params);
	}

	/**
	 * A null style is ignored and the current background stays in place.
	 */
	public void setBackgroundStyle(BACKGROUND_STYLE backgroundStyle) {
		if ( backgroundStyle != null ) {
			// Every style is drawn with the home gradient
			backgroundStyle = BACKGROUND_STYLE.STYLE_HOME;
			if ( backgroundStyle.equals(BACKGROUND_STYLE.STYLE_HOME) ) {
				// Two colours with stops at positions 0 and 1; STYLE_WHATHOT lists the same pair.
				int[] colorsList = { 0xFF2A063F, 0xFF460C53 };
				setBackgroundDrawable(GradientDrawableMaker.makeDrawable(colorsList, new float[] { 0.0f, 1.0f }, 0.0f));
			} else if ( backgroundStyle.equals(BACKGROUND_STYLE.STYLE_DIRECTORY) ) {
				int[] colorsList = { 0xFF3A2828, 0xFF532924 };
				setBackgroundDrawable(GradientDrawableMaker.makeDrawable(colorsList, new float[] { 0.0f, 1.0f }, 0.0f));
			} else if ( backgroundStyle.equals(BACKGROUND_STYLE.STYLE_MORE) ) {
				int[] colorsList = { 0xFF233232, 0xFF223C3F };
				setBackgroundDrawable(GradientDrawableMaker.makeDrawable(colorsList, new float[] { 0.0f, 1.0f }, 0.0f));
			} else if ( backgroundStyle.equals(BACKGROUND_STYLE.STYLE_WHATHOT) ) {
				int[] colorsList = { 0xFF2A063F, 0xFF460C53 };
				setBackgroundDrawable(GradientDrawableMaker.makeDrawable(colorsList, new float[] { 0.0f, 1.0f }, 0.0f));
			} else if ( backgroundStyle.equals(BACKGROUND_STYLE.STYLE_SOCAL_WALL) ) {
				int[] colorsList = { 0xFF3F3021, 0xFF573D09 };
				setBackgroundDrawable(GradientDrawableMaker.makeDrawable(colorsList, new float[] { 0.0f, 1.0f }, 0.0f));
			}
		}
	}

}

/*
 * A switch drawn as an ImageView whose background is one of two checkbox drawables. Unlike the
 * form tick box it starts switched on, and the caller changes state through setClickOn and
 * setClickOff.
 */
package com.weldavik.app.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.weldavik.app.R;

public class MoreSettingSwitchButtonImageView extends ImageView {

	private Drawable tickOn;
	private Drawable tickOff;
	/**
	 * Tracks the drawable last set; nothing here toggles it on touch.
	 */
	private boolean isClickedOn = false;

	public MoreSettingSwitchButtonImageView(Context context) {
		super(context);
		init(context);
	}

	public MoreSettingSwitchButtonImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MoreSettingSwitchButtonImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		tickOn = context.getResources().getDrawable(R.drawable.btn_checkbox_checked);
		tickOff = context.getResources().getDrawable(R.drawable.btn_checkbox_uncheck);
		setClickOn();
	}

	public void setClickOn() {
		setBackgroundDrawable(tickOn);
		isClickedOn = true;
	}

	public void setClickOff() {
		setBackgroundDrawable(tickOff);
		isClickedOn = false;
	}
	
	public boolean isClickedOn() {
		return isClickedOn;
	}

}

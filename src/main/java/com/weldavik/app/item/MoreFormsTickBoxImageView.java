/*
 * An ImageView used as a tick box: it shows one of two checkbox drawables as its background,
 * starting unchecked. The caller switches state explicitly with setClickOn and setClickOff.
 */
package com.weldavik.app.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.weldavik.app.R;

public class MoreFormsTickBoxImageView extends ImageView {

	private Drawable tickOn;
	private Drawable tickOff;
	/**
	 * Mirrors which drawable is showing; the view never flips it on a click by itself.
	 */
	private boolean isClickedOn = false;

	public MoreFormsTickBoxImageView(Context context) {
		super(context);
		init(context);
	}

	public MoreFormsTickBoxImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MoreFormsTickBoxImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		tickOn = context.getResources().getDrawable(R.drawable.btn_checkbox_checked);
		tickOff = context.getResources().getDrawable(R.drawable.btn_checkbox_uncheck);
		setClickOff();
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

/*
 * A centred white TextView with a black shadow that acts as a login or logout button, swapping its
 * label and background together. It starts in the login state, and isLogined reports the flag each
 * setter last stored.
 */
package com.weldavik.app.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.weldavik.app.R;
import com.weldavik.app.util.DataUtil;

public class MoreSettingLoginButtonTextView extends TextView {

	private Drawable login;
	private Drawable logout;
	private String loginLabel;
	private String logoutLabel;
	private boolean isLogined = false;

	public MoreSettingLoginButtonTextView(Context context) {
		super(context);
		init(context);
	}

	public MoreSettingLoginButtonTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MoreSettingLoginButtonTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		setTextColor(Color.WHITE);
		login = context.getResources().getDrawable(R.drawable.btn_social_login);
		logout = context.getResources().getDrawable(R.drawable.btn_social_logout);
		loginLabel = context.getResources().getString(R.string.login);
		logoutLabel = context.getResources().getString(R.string.logout);
		// Shadow with 3 dp blur and a 1 dp offset both right and down, converted to pixels.
		setShadowLayer(DataUtil.dipToPx(3), DataUtil.dipToPx(1), DataUtil.dipToPx(1), Color.BLACK);
		setGravity(Gravity.CENTER);
		setGotoLogin();
	}

	/**
	 * Shows the login label and drawable and stores isLogined as true.
	 */
	public void setGotoLogin() {
		setText(loginLabel);
		setBackgroundDrawable(login);
		isLogined = true;
	}

	/**
	 * Shows the logout label and drawable and stores isLogined as false.
	 */
	public void setGotoLogout() {
		setText(logoutLabel);
		setBackgroundDrawable(logout);
		isLogined = false;
	}

	public boolean isLogined() {
		return isLogined;
	}

}

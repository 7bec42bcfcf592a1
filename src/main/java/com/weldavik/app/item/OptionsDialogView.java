package com.weldavik.app.item;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;

import com.weldavik.app.R;
import com.weldavik.app.item.callback.OptionsDialogSelectCallback;
import com.weldavik.app.util.DataUtil;

import java.util.Random;

/**
 * Options Dialog view.
 */
public class OptionsDialogView {

	/** options Dialog view type **/
	protected OPTIONS_DIALOG_VIEW_TYPE optionsDialogViewType;

	/** The dialog. **/
	protected Dialog dialog;

	/** The activity. **/
	protected Activity activity;

	/** The resources. **/
	protected Resources resources;

	/** The dialog width. **/
	protected int dialogWidth;

	/** The dialog height. **/
	protected int dialogHeight;

	/** The content layout height. **/
	protected int contentLayoutHeight;

	/** The content layout width. **/
	protected int contentLayoutWidth;

	/** The close button increase width. **/
	protected int closeBtnIncreaseWidth;

	/** The close button increase height. **/
	protected int closeBtnIncreaseHeight;

	/** The shadow layout holding the dialog content. **/
	protected RelativeLayout shadowLayout;

	/** The background layout. **/
	protected RelativeLayout backgroundLayout;

	/** The content layout. **/
	protected RelativeLayout contentLayout;

	/** The options dialog select callback. **/
	protected OptionsDialogSelectCallback optionsDialogSelectCallback;

	/** The close button image view. **/
	protected ImageView closeBtnImageView;

	/** The random. **/
	protected Random random;

	/**
	 * Instantiates a new options dialog view.
	 * 
	 * @param activity
	 *            the activity
	 * @param optionsDialogSelectCallback
	 *            the options dialog select callback
	 * @param dialogWidth
	 *            the dialog width
	 * @param dialogHeight
	 *            the dialog height
	 * @param optionsDialogViewType
	 *            the options dialog view type
	 */
	public OptionsDialogView(Activity activity, OptionsDialogSelectCallback optionsDialogSelectCallback,
			int dialogWidth, int dialogHeight, OPTIONS_DIALOG_VIEW_TYPE optionsDialogViewType) {
		// init calls drawDialogContent, so subclass overrides run before the subclass constructor
		// body and its field initializers.
		init(activity, optionsDialogSelectCallback, dialogWidth, dialogHeight, optionsDialogViewType);
	}

	/**
	 * Initialises the options dialog view.
	 * 
	 * @param activity
	 *            the activity
	 * @param optionsDialogSelectCallback
	 *            the options dialog select callback
	 * @param dialogWidth
	 *            the dialog width
	 * @param dialogHeight
	 *            the dialog height
	 * @param optionsDialogViewType
	 *            the options dialog view type
	 */
	private void init(Activity activity, OptionsDialogSelectCallback optionsDialogSelectCallback, int dialogWidth,
			int dialogHeight, OPTIONS_DIALOG_VIEW_TYPE optionsDialogViewType) {
		this.activity = activity;
		this.optionsDialogSelectCallback = optionsDialogSelectCallback;
		this.resources = activity.getResources();
		this.dialogWidth = dialogWidth;
		this.dialogHeight = dialogHeight;

		// Used only to give created views ids.
		this.random = new Random();

		/** set options dialog view type **/
		this.optionsDialogViewType = optionsDialogViewType;

		/** set close button increase width and height **/
		closeBtnIncreaseWidth = DataUtil.dipToPx(20);
		// The dialog keeps 20dp in each axis beyond the content for the close button.
		closeBtnIncreaseHeight = DataUtil.dipToPx(20);

		// A null type falls back to SHOP_CATE. This must happen before setDialogContentView, which
		// calls equals on it.
		if (this.optionsDialogViewType == null) {
			this.optionsDialogViewType = OPTIONS_DIALOG_VIEW_TYPE.SHOP_CATE;
		}

		// createDialog computes the content sizes used later. The background must exist before the
		// shadow and close button are added to it.
		createDialog();
		setDialogBackgroundView();
		setDialogContentView();
		setCloseBtnImageView();
		setViewToDialog();
		drawDialogContent();
		setViewToDialog();
	}

	/**
	 * Create dialog.
	 */
	private void createDialog() {
		// Example: dialogWidth 300px at density 2 gives 40px for 20dp, so the content is 260px.
		contentLayoutWidth = dialogWidth - closeBtnIncreaseWidth;
		contentLayoutHeight = dialogHeight - closeBtnIncreaseHeight;

		dialog = new Dialog(activity);
		// A transparent window background leaves only the drawn layouts visible.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// The platform requires window features to be requested before setContentView.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	/**
	 * Sets the view to dialog.
	 */
	private void setViewToDialog() {
		dialog.setContentView(backgroundLayout, new ViewGroup.LayoutParams(dialogWidth, dialogHeight));
	}

	/**
	 * Gets the dialog.
	 * 
	 * @return the dialog
	 */
	public Dialog getDialog() {
		return dialog;
	}

	/**
	 * Gets the dialog layout.
	 * 
	 * @return the dialog layout
	 */
	public RelativeLayout getDialogLayout() {
		return shadowLayout;
	}

	/**
	 * Gets the background layout.
	 * 
	 * @return the background layout
	 */
	public RelativeLayout getBackgroundLayout() {
		return backgroundLayout;
	}

	/**
	 * Sets the dialog background view.
	 */
	private void setDialogBackgroundView() {
		backgroundLayout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		backgroundLayout.setLayoutParams(layoutParams);
		backgroundLayout.setBackgroundColor(Color.TRANSPARENT);
	}

	/**
	 * Sets the dialog content view.
	 */
	private void setDialogContentView() {
		shadowLayout = new RelativeLayout(activity);
		// Shadow is the content plus 2dp per side. With 260px content at density 2 that gives
		// 268px, so 16px of margin stays on each side of the dialog.
		RelativeLayout.LayoutParams shadowLayoutParams = new RelativeLayout.LayoutParams(contentLayoutWidth
				+ DataUtil.dipToPx(2) * 2, contentLayoutHeight + DataUtil.dipToPx(2) * 2);
		shadowLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		shadowLayout.setLayoutParams(shadowLayoutParams);
		// Only SHARING gets the share background; every other type uses the directory one.
		if (optionsDialogViewType.equals(OPTIONS_DIALOG_VIEW_TYPE.SHARING)) {
			shadowLayout.setBackgroundResource(R.drawable.popup_bg_share);
		} else {
			shadowLayout.setBackgroundResource(R.drawable.popup_bg_directory);
		}
		backgroundLayout.addView(shadowLayout);
	}

	/**
	 * Sets the close btn image view.
	 */
	private void setCloseBtnImageView() {
		closeBtnImageView = new ImageView(activity);
		closeBtnImageView.setScaleType(ScaleType.FIT_XY);
		closeBtnImageView.setImageResource(R.drawable.btn_popup_close);
		closeBtnImageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// The 26dp button sits at the top right of the full dialog. The shadow sits 8dp in from
		// each side, so the button overlaps its corner by 18dp.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DataUtil.dipToPx(26),
				DataUtil.dipToPx(26));
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		closeBtnImageView.setLayoutParams(layoutParams);
		// Added after shadowLayout so it draws above it.
		backgroundLayout.addView(closeBtnImageView);
	}

	/**
	 * Show.
	 */
	public void show() {
		if (dialog != null) {
			dialog.show();
		}
	}

	/**
	 * Draw dialog content; overridden by subclasses.
	 */
	protected void drawDialogContent() {
	}

	/**
	 * The Enum OPTIONS_DIALOG_VIEW_TYPE.
	 */
	public enum OPTIONS_DIALOG_VIEW_TYPE {
		/**
		 * SHARING selects the share background; SHOP_CATE is also the default for null.
		 */
		SHARING, SHOP_CATE
	}

}

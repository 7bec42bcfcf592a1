/*
 * Builds the sharing variant of the options dialog: the base constructor creates the dialog and
 * its shadowLayout, then calls the overridden drawDialogContent, which fills it with three share
 * icons in a single row. drawDialogContent nests three layers in order: an icon area inside
 * shadowLayout, a horizontal row inside the area, and the icon cells inside the row. Tapping an
 * icon image passes that icon's code (1, 2 or 3) to the select callback and dismisses the dialog.
 */
package com.weldavik.app.item;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldavik.app.R;
import com.weldavik.app.item.callback.OptionsDialogSelectCallback;
import com.weldavik.app.util.DataUtil;

public class OptionsDialogSNSShareSelector extends OptionsDialogView {

	/** icon area layout **/
	private LinearLayout iconAreaLayout;

	/**
	 * Like the other view fields it has no initializer, so the value set while the superclass
	 * constructor runs drawDialogContent survives after super returns.
	 */
	private LinearLayout iconRowOneLayout;
	
	/**
	 * Icon cells built by getIconElement with return codes 1, 2 and 3 respectively.
	 */
	private LinearLayout facebookIcon;
	private LinearLayout weiboIcon;
	private LinearLayout emailIcon;

	/**
	 * Assigned only after super returns, so it is still 0 while drawDialogContent runs.
	 */
	private float screenDensity;

	public OptionsDialogSNSShareSelector(Activity activity, OptionsDialogSelectCallback optionsDialogSelectCallback,
			int dialogWidth, int dialogHeight) {
		// SHARING makes the base class use the share background; the base constructor also runs
		// drawDialogContent before the next line executes.
		super(activity, optionsDialogSelectCallback, dialogWidth, dialogHeight, OPTIONS_DIALOG_VIEW_TYPE.SHARING);
		this.screenDensity = activity.getResources().getDisplayMetrics().density;
	}

	@Override
	protected void drawDialogContent() {
		// Each step adds into the layout made by the step before, so reordering them throws a
		// NullPointerException on a null parent.
		setIconAreaLayout();
		setIconRowOne();
		setSNSIcon();
	}

	/**
	 * icon area layout
	 **/
	private void setIconAreaLayout() {
		RelativeLayout iconAreaRelativeLayout = new RelativeLayout(activity);
		iconAreaRelativeLayout.setId(random.nextInt());
		RelativeLayout.LayoutParams iconAreaRelativeLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		iconAreaRelativeLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

		iconAreaRelativeLayout.setLayoutParams(iconAreaRelativeLayoutParams);
		// shadowLayout already exists here, because the base class builds it before calling
		// drawDialogContent.
		shadowLayout.addView(iconAreaRelativeLayout);

		iconAreaLayout = new LinearLayout(activity);
		iconAreaLayout.setId(random.nextInt());
		iconAreaLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams iconAreaLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		iconAreaLayout.setLayoutParams(iconAreaLayoutParams);
		iconAreaRelativeLayout.addView(iconAreaLayout);
	}

	private void setIconRowOne() {
		iconRowOneLayout = new LinearLayout(activity);
		iconRowOneLayout.setId(random.nextInt());
		iconRowOneLayout.setOrientation(LinearLayout.HORIZONTAL);
		// If dipToPx(4) returns 9, the margins become 27 left, 4 top (integer division), 27 right
		// and 9 bottom.
		int margin = DataUtil.dipToPx(4);
		LinearLayout.LayoutParams rowOneLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				0);
		rowOneLayoutParams.setMargins(margin * 3, margin / 2, margin * 3, margin);
		rowOneLayoutParams.weight = 1;
		iconRowOneLayout.setLayoutParams(rowOneLayoutParams);
		
		this.iconAreaLayout.addView(iconRowOneLayout);
	}

	/**
	 * add SNS icon method
	 **/
	private void setSNSIcon() {
		// These codes are the only thing the callback receives to tell the targets apart.
		facebookIcon = getIconElement(resources.getString(R.string.facebook), R.drawable.btn_share_facebook, 1);
		weiboIcon = getIconElement(resources.getString(R.string.weibo), R.drawable.btn_share_weibo, 2);
		emailIcon = getIconElement(resources.getString(R.string.email_sharing_label), R.drawable.btn_share_email, 3);
		
		// Each cell has width 0 and weight 1, so the three split the row width equally, left to
		// right in this order.
		this.iconRowOneLayout.addView(facebookIcon);
		this.iconRowOneLayout.addView(weiboIcon);
		this.iconRowOneLayout.addView(emailIcon);
	}

	private LinearLayout getIconElement(String label, int iconResourcesId, final int returnCode) {

		LinearLayout linearLayout = new LinearLayout(activity);
		linearLayout.setId(random.nextInt());
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
		linearLayoutParams.weight = 1;
		linearLayoutParams.gravity = Gravity.CENTER_VERTICAL;
		linearLayout.setLayoutParams(linearLayoutParams);

		ImageView iconImageView = new ImageView(activity);
		iconImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		iconImageView.setImageResource(iconResourcesId);
		// Icon and label both use height 0 with weight 1, sharing the cell's height in equal
		// parts.
		LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 0);
		iconLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		iconLayoutParams.weight = 1;
		iconImageView.setLayoutParams(iconLayoutParams);

		TextView labelTextView = new TextView(activity);
		labelTextView.setTextColor(Color.WHITE);
		labelTextView.setTypeface(Typeface.DEFAULT_BOLD);
		labelTextView.setTextSize(16);
		// Density is read from the activity because screenDensity is not yet set during
		// drawDialogContent.
		float density = activity.getResources().getDisplayMetrics().density;
		// A 0.5dp shadow shifted 1dp upward; at density 2 this gives radius 1px and dy -2px.
		labelTextView.setShadowLayer(0.5f * density, 0 * density, -1 * density, Color.BLACK);
		labelTextView.setIncludeFontPadding(false);
		labelTextView.setGravity(Gravity.CENTER_HORIZONTAL);
		labelTextView.setText(label);
		LinearLayout.LayoutParams labelLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
		labelLayoutParams.weight = 1;
		labelLayoutParams.gravity = Gravity.TOP;
		labelLayoutParams.topMargin = DataUtil.dipToPx(5);
		labelTextView.setLayoutParams(labelLayoutParams);

		linearLayout.addView(iconImageView);
		linearLayout.addView(labelTextView);

		// With a null callback the icons still show but get no listener, so taps neither report
		// nor dismiss.
		if (optionsDialogSelectCallback != null) {
			// Only the image is clickable; taps on the label do nothing.
			iconImageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The callback runs before the dialog closes.
					optionsDialogSelectCallback.shareIconOnClick(returnCode);
					dialog.dismiss();
				}
			});
		}

		return linearLayout;
	}

}

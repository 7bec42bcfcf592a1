/*
 * Shows a dialog for signing in to Facebook (code 1) or Weibo (code 2), each as a tappable icon
 * with a label and a hidden logged-in badge. drawDialogContent builds a title above a single row
 * holding both icons, and getIconElement keeps each service's badge and label in fields. The
 * constructor then checks each service's login state and calls setToLogged to reveal its badge, so
 * those fields must be assigned by then. Tapping the icon of a service that is not signed in
 * passes its code to the callback and dismisses the dialog. The close button records the cancel
 * before dismissing.
 */
package com.weldavik.app.item;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldavik.app.R;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.item.callback.OptionsDialogSelectCallback;
import com.weldavik.app.util.DataUtil;

public class OptionsDialogSNSLoginSelector extends OptionsDialogView {
	
	private LinearLayout iconAreaLayout;
	
	private LinearLayout iconRowOneLayout;
	
	private LinearLayout facebookIcon;
	
	private LinearLayout weiboIcon;
	
	/**
	 * Badge and label views for each service, assigned in getIconElement and read by setToLogged.
	 */
	private ImageView facebookLoginStatusImageView;
	
	private ImageView weiboLoginStatusImageView;
	
	private TextView facebookLoginStatusTextView;
	
	private TextView weiboLoginStatusTextView;
	
	private float screenDensity;
	
	public OptionsDialogSNSLoginSelector(Activity activity, 
		OptionsDialogSelectCallback optionsDialogSelectCallback, 
		int width, int height) {
		super(activity, optionsDialogSelectCallback, width, height, OPTIONS_DIALOG_VIEW_TYPE.SHARING);
		
		screenDensity = activity.getResources().getDisplayMetrics().density;
		
		// setToLogged dereferences the status views, so getIconElement must already have run for
		// that code.
		if(CustomServiceFactory.getFacebookService(activity).isUserLoggedIn()) {
			setToLogged(1);
		}
		
		if(CustomServiceFactory.getWeiboService(activity).isUserLoggedIn()) {
			setToLogged(2);
		}
		
		// Replaces the close button's listener so a cancel is saved through the setting service
		// before the dialog is dismissed.
		overrideCloseBtnClickEvent();
	}

	/**
	 * Order matters: the row needs iconAreaLayout, and the icons need the row.
	 */
	@Override
	protected void drawDialogContent() {		
		
		setIconAreaLayout();
		
		setIconRowOne();
		
		setSNSIcon();
	}
	
	
	private void overrideCloseBtnClickEvent() {
		this.closeBtnImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CustomServiceFactory.getSettingService().saveUserCancelSNSLoginDialog(true);
				dialog.dismiss();
			}
		});
	}
	
	/**
	 * Stacks a 30dp title over the icon area; the area is placed BELOW the title by its random id,
	 * so the title needs its id first.
	 */
	private void setIconAreaLayout() {
		//RelativeLayout(icon area)> LinearLayout(icon parent) > RelativeLayout (facebook frame) -> FacebookIcon
		
		RelativeLayout iconAreaRelativeLayout = new RelativeLayout(activity);
		iconAreaRelativeLayout.setId(random.nextInt());
		RelativeLayout.LayoutParams iconAreaRelativeLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 
				RelativeLayout.LayoutParams.MATCH_PARENT);
		iconAreaRelativeLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		iconAreaRelativeLayout.setLayoutParams(iconAreaRelativeLayoutParams);
		shadowLayout.addView(iconAreaRelativeLayout);
		
		TextView titleTextView = new TextView(activity);
		titleTextView.setId(random.nextInt());
		titleTextView.setTextSize(14);
		titleTextView.setGravity(Gravity.CENTER);
		titleTextView.setText(resources.getString(R.string.sns_login_dailog_alert_title));
		RelativeLayout.LayoutParams titleTextLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 
				DataUtil.dipToPx(30));
		titleTextView.setLayoutParams(titleTextLayoutParams);
		
		iconAreaLayout = new LinearLayout(activity);
		iconAreaLayout.setId(random.nextInt());
		iconAreaLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams iconAreaLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		iconAreaLayoutParams.addRule(RelativeLayout.BELOW, titleTextView.getId());
		iconAreaLayout.setLayoutParams(iconAreaLayoutParams);
		iconAreaRelativeLayout.addView(titleTextView);
		iconAreaRelativeLayout.addView(iconAreaLayout);
	}
	
	private void setIconRowOne() {
		iconRowOneLayout = new LinearLayout(activity);
		iconRowOneLayout.setId(random.nextInt());
		iconRowOneLayout.setOrientation(LinearLayout.HORIZONTAL);
		final int margin = DataUtil.dipToPx(4);
		LinearLayout.LayoutParams rowOneLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		// 12dp side margins and a 4dp bottom margin; weight 1 lets the row take the free height.
		rowOneLayoutParams.setMargins(margin * 3, 0, margin * 3, margin);
		rowOneLayoutParams.weight = 1.0f;
		
		iconRowOneLayout.setLayoutParams(rowOneLayoutParams);
		iconAreaLayout.addView(iconRowOneLayout);
	}
	/**
	 * Codes 1 and 2 select Facebook and Weibo in getIconElement, in its click handler and in
	 * setToLogged. The labels are passed empty and filled in by code.
	 */
	private void setSNSIcon() {
		facebookIcon = getIconElement("", R.drawable.btn_share_facebook, 1);
		weiboIcon = getIconElement("", R.drawable.btn_share_weibo, 2);
		iconRowOneLayout.addView(facebookIcon);
		iconRowOneLayout.addView(weiboIcon);
	}
	
	/**
	 * Builds a cell: a 75 x 65dp frame with the 55dp icon centred and a 30dp badge pinned to its
	 * bottom-right corner, over a label. Both cells have weight 1, so they split the row width in
	 * half.
	 */
	private LinearLayout getIconElement(String label, int iconResourcesId, final int returnCode) {
	    LinearLayout linearLayout = new LinearLayout(activity);
		linearLayout.setId(random.nextInt());
	    linearLayout.setOrientation(LinearLayout.VERTICAL);
	    LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
				0,
				LinearLayout.LayoutParams.WRAP_CONTENT);
	    linearLayoutParams.weight = 1.0f;
	    linearLayoutParams.gravity = Gravity.CENTER_VERTICAL;
	    linearLayout.setLayoutParams(linearLayoutParams);
	    
	    RelativeLayout iconBackgroundLayout = new RelativeLayout(activity);
	    LinearLayout.LayoutParams iconBackgroundLayoutParams = new LinearLayout.LayoutParams(
				DataUtil.dipToPx(75),
				DataUtil.dipToPx(65));
	    iconBackgroundLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
	    iconBackgroundLayoutParams.weight = 1.0f;
	    iconBackgroundLayout.setLayoutParams(iconBackgroundLayoutParams);
	    
	    ImageView iconImageView = new ImageView(activity);
	    iconImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
	    iconImageView.setImageResource(iconResourcesId);
	    RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(
				DataUtil.dipToPx(55),
				DataUtil.dipToPx(55));
	    iconLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
	    iconImageView.setLayoutParams(iconLayoutParams);
	    
	    // The badge stays GONE until setToLogged shows it.
	    ImageView loginStatusImageView = new ImageView(activity);
		loginStatusImageView.setScaleType(ImageView.ScaleType.FIT_XY);
		loginStatusImageView.setImageResource(R.drawable.ico_social_wall_login);
		loginStatusImageView.setVisibility(View.GONE);
		RelativeLayout.LayoutParams loginStatusLayoutParams = new RelativeLayout.LayoutParams(
				DataUtil.dipToPx(30),
				DataUtil.dipToPx(30));
		loginStatusLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		loginStatusLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		loginStatusImageView.setLayoutParams(loginStatusLayoutParams);

		TextView labelTextView = new TextView(activity);
			labelTextView.setTextColor(Color.WHITE);
			labelTextView.setTypeface(Typeface.DEFAULT_BOLD);
			labelTextView.setTextSize(12);
			screenDensity = activity.getResources().getDisplayMetrics().density;
			labelTextView.setShadowLayer(0.5f * screenDensity, 0.0f * screenDensity , -1.0f * screenDensity, Color.BLACK);
	        labelTextView.setIncludeFontPadding(false);
	        labelTextView.setGravity(Gravity.CENTER_HORIZONTAL);
			labelTextView.setText(label);
		    LinearLayout.LayoutParams labelLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
		    labelLayoutParams.weight = 1.0f;
		    labelLayoutParams.gravity = Gravity.TOP;
		    labelLayoutParams.topMargin = DataUtil.dipToPx(0);
		    labelTextView.setLayoutParams(labelLayoutParams);
		
		iconBackgroundLayout.addView(iconImageView);
		iconBackgroundLayout.addView(loginStatusImageView);
		linearLayout.addView(iconBackgroundLayout);
		linearLayout.addView(labelTextView);
		// Only the icon image is clickable, not the label or the frame.
		iconImageView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(optionsDialogSelectCallback != null) {
					// Login state is checked at tap time, not read from the badge. A tap on a
					// service that is already signed in is ignored and the dialog stays open, and
					// any other code does nothing.
					switch(returnCode){
						case 1:
							if(!CustomServiceFactory.getFacebookService(activity).isUserLoggedIn()) {
								optionsDialogSelectCallback.shareIconOnClick(returnCode);
								dialog.dismiss();
							}
							break;
						case 2:
							if(!CustomServiceFactory.getWeiboService(activity).isUserLoggedIn()) {
								optionsDialogSelectCallback.shareIconOnClick(returnCode);
								dialog.dismiss();
							}
							break;
					}
				}
			}
		});
		
		// Stores the badge and label for setToLogged and replaces the empty label with the service
		// name.
		if(returnCode == 1) {
			facebookLoginStatusImageView = loginStatusImageView;
			facebookLoginStatusTextView = labelTextView;
			labelTextView.setText(resources.getString(R.string.facebook));
		} else if (returnCode == 2) {
			weiboLoginStatusImageView = loginStatusImageView;
			weiboLoginStatusTextView = labelTextView;
			labelTextView.setText(resources.getString(R.string.weibo));
		}
		
	    return linearLayout;
	}	
	
	/**
	 * Shows the badge for snsCode 1 or 2 and resets its label to the service name; any other code
	 * changes nothing.
	 */
	private void setToLogged(int snsCode) {
		String alert = resources.getString(R.string.sns_login_dailog_alert_logged);
		switch(snsCode) {
			case 1:
				facebookLoginStatusImageView.setVisibility(View.VISIBLE);
				this.facebookLoginStatusTextView.setText(resources.getString(R.string.facebook));
				break;
			case 2:
				weiboLoginStatusImageView.setVisibility(View.VISIBLE);
				this.weiboLoginStatusTextView.setText(resources.getString(R.string.weibo));
				break;
		}
	}

}

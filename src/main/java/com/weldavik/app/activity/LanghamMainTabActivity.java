/*
 * Sets up the shared five-button bottom menu and the home button for the screens built on this
 * activity. A screen calls setupMenuButtonListener with its own tab index after its layout is in
 * place; each button then opens the matching screen unless it is already the current one, and the
 * current screen may finish itself afterwards. The selected tab gets its on-state images, and the
 * fifth tab's icon switches to a notification variant while the static moreTabHaveIndicator flag
 * is set.
 */
package com.weldavik.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.weldavik.app.R;
import com.weldavik.app.activity.directory.DirectoryGuideActivity;
import com.weldavik.app.activity.icoupon.ICouponActivity;
import com.weldavik.app.activity.more.MoreActivity;
import com.weldavik.app.activity.promotion.PromotionActivity;
import com.weldavik.app.activity.social.NewInfomationActivity;

public class LanghamMainTabActivity extends AndroidProjectFrameworkActivity {

	/**
	 * Static, so one value is shared by every menu screen; setting it does not redraw anything
	 * until refreshMoreTabStatus runs.
	 */
	static public boolean moreTabHaveIndicator = false;

	/**
	 * The starting value -1 matches no tab, so until setupMenuButtonListener runs no tab is
	 * highlighted and every button would navigate.
	 */
	private int currentTabIndex = -1;
	/**
	 * When true, the current screen finishes right after opening another tab, so it is not left on
	 * the back stack.
	 */
	private boolean isNeedFinish = false;

	private View btn1 = null;
	private View btn2 = null;
	private View btn3 = null;
	private View btn4 = null;
	private View btn5 = null;
	private View btn1Icon = null;
	private View btn2Icon = null;
	private View btn3Icon = null;
	private View btn4Icon = null;
	private View btn5Icon = null;
	
	/**
	 * Required by the base class; this menu screen does nothing when the database changes.
	 */
	@Override
	public void databaseUpdated() {
	}


	@Override
	protected void onResume() {
		super.onResume();
		
		// home button for all page
		
	 	if(!btnHomeLayoutEventSetted){
	 		btnHomeLayoutEventSetted = true;
	        View btn_home = findViewById(R.id.btn_home_layout);
	        if (btn_home != null) {
	        	btn_home.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						// The qualified super call runs the base class's back handling, skipping
						// any onBackPressed override in this class or a subclass.
						LanghamMainTabActivity.super.onBackPressed();
					}
	            });	
	        }
	 	}
	}
	
	protected boolean btnHomeLayoutEventSetted = false;

	/**
	 * Must be called after the content view is set, since the buttons are looked up by id; any
	 * button missing from the layout is null and simply gets no listener.
	 */
	protected void setupMenuButtonListener(int currentTabIndex, boolean isNeedFinish) {
		this.currentTabIndex = currentTabIndex;
		this.isNeedFinish = isNeedFinish;
		
		btn1 = findViewById(R.id.main_menu_btn1);
		btn2 = findViewById(R.id.main_menu_btn2);
		btn3 = findViewById(R.id.main_menu_btn3);
		btn4 = findViewById(R.id.main_menu_btn4);
		btn5 = findViewById(R.id.main_menu_btn5);
		btn1Icon = findViewById(R.id.main_menu_btn1_icon);
		btn2Icon = findViewById(R.id.main_menu_btn2_icon);
		btn3Icon = findViewById(R.id.main_menu_btn3_icon);
		btn4Icon = findViewById(R.id.main_menu_btn4_icon);
		btn5Icon = findViewById(R.id.main_menu_btn5_icon);
		
		if (btn1 != null) {
			btn1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Clicking the tab that is already shown does nothing, so the same screen is
					// never stacked on itself.
					if (LanghamMainTabActivity.this.currentTabIndex != 0) {
						Intent intent = new Intent(LanghamMainTabActivity.this, NewInfomationActivity.class);
						startActivity(intent);
						globalActivityAnimation();
						// Runs after startActivity and the animation, so the next screen is
						// already launching when this one finishes.
						checkFinishAfterOpenNextActivity();
					}
				}

			});
		}
		if (btn2 != null) {
			btn2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (LanghamMainTabActivity.this.currentTabIndex != 1) {
						Intent intent = new Intent(LanghamMainTabActivity.this, PromotionActivity.class);
						startActivity(intent);
						globalActivityAnimation();
						checkFinishAfterOpenNextActivity();
					}
				}
			});
		}
		if (btn3 != null) {
			btn3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (LanghamMainTabActivity.this.currentTabIndex != 2) {
						Intent intent = new Intent(LanghamMainTabActivity.this, ICouponActivity.class);
						startActivity(intent);
						globalActivityAnimation();
						checkFinishAfterOpenNextActivity();
					}
				}
			});
		}
		if (btn4 != null) {
			btn4.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (LanghamMainTabActivity.this.currentTabIndex != 3) {
						Intent intent = new Intent(LanghamMainTabActivity.this, DirectoryGuideActivity.class);
						startActivity(intent);
						globalActivityAnimation();
						checkFinishAfterOpenNextActivity();
					}
				}
			});
		}
		if (btn5 != null) {
			btn5.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (LanghamMainTabActivity.this.currentTabIndex != 4) {
						Intent intent = new Intent(LanghamMainTabActivity.this, MoreActivity.class);
						startActivity(intent);
						globalActivityAnimation();
						checkFinishAfterOpenNextActivity();
					}
				}
			});
			// Brings the fifth icon in line with moreTabHaveIndicator as soon as the menu is
			// wired.
			refreshMoreTabStatus();
		}
		
		// set session button on
		
		setSessionButtonOn();
	}

	private void setSessionButtonOn() {

		// A button or icon missing from the layout throws here; the catch swallows it, so that tab
		// just stays unhighlighted.
		try {
			switch (currentTabIndex) {
			case 0:
				btn1.setBackgroundResource(R.drawable.tab_bg_on);
				btn1Icon.setBackgroundResource(R.drawable.ico_social_wall_on);
				break;
			case 1:
				btn2.setBackgroundResource(R.drawable.tab_bg_on);
				btn2Icon.setBackgroundResource(R.drawable.ico_highlight_on);
				break;
			case 2:
				btn3.setBackgroundResource(R.drawable.tab_bg_on);
				btn3Icon.setBackgroundResource(R.drawable.ico_pincast_on);
				break;
			case 3:
				btn4.setBackgroundResource(R.drawable.tab_bg_on);
				btn4Icon.setBackgroundResource(R.drawable.ico_directory_on);
				break;
			case 4:
				btn5.setBackgroundResource(R.drawable.tab_bg_on);
				btn5Icon.setBackgroundResource(R.drawable.ico_more_on);
				// Runs after the plain on icon is set, so with the indicator on, the fifth tab
				// ends up showing ico_more_notification_on instead of ico_more_on.
				refreshMoreTabStatus();
				break;
			default:
				break;
			}
		} catch (Exception e) {
		}
	}

	private void checkFinishAfterOpenNextActivity() {
		if (isNeedFinish) {
			this.finish();
		}
	}
	
	/**
	 * Picks one of four icons from two flags, for example indicator set and tab 4 current gives
	 * ico_more_notification_on, indicator clear on another tab gives ico_more_off; does nothing
	 * when the fifth icon is absent.
	 */
	public void refreshMoreTabStatus(){
		if(btn5Icon!=null){
			if(moreTabHaveIndicator){
				// The cast requires the fifth icon view in the layout to be a RelativeLayout,
				// otherwise it throws ClassCastException.
				RelativeLayout btn5IconRelativeLayout = ((RelativeLayout)btn5Icon);
				if(currentTabIndex == 4){
					btn5IconRelativeLayout.setBackgroundResource(R.drawable.ico_more_notification_on);
				}else{
					btn5IconRelativeLayout.setBackgroundResource(R.drawable.ico_more_notification_off);
				}
			}else{
				RelativeLayout btn5IconRelativeLayout = ((RelativeLayout)btn5Icon);
				if(currentTabIndex == 4){
					btn5IconRelativeLayout.setBackgroundResource(R.drawable.ico_more_on);
				}else{
					btn5IconRelativeLayout.setBackgroundResource(R.drawable.ico_more_off);
				}
			}
		}
	}
	
}

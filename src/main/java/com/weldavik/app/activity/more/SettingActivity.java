/*
 * Shows a settings page with two on/off switches and login buttons for Facebook and Weibo. At
 * creation, each button's label is set from its service's current login state. A tap registers
 * this activity as the service callback and then starts a login or logout. logginStatus and
 * loggoutStatus flip the matching button only when the call succeeded, posting the change through
 * the inherited handler. In this class the two switches only toggle their own look; nothing here
 * reads or stores their state.
 */
package com.weldavik.app.activity.more;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.weldavik.app.Constants;
import com.weldavik.app.R;
import com.weldavik.app.activity.AndroidProjectFrameworkActivity;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.item.MainLayoutBackgroundRelative;
import com.weldavik.app.item.MoreSettingLoginButtonTextView;
import com.weldavik.app.item.MoreSettingSwitchButtonImageView;
import com.weldavik.app.service.SNSService;
import com.weldavik.app.service.sns.SNSServiceCallback;
import com.weldavik.app.util.LogController;

public class SettingActivity extends AndroidProjectFrameworkActivity implements SNSServiceCallback {
	
	private View pageBackBtn;
	private View pageShareBtn;
	private TextView pageTitle;
	
	private MoreSettingSwitchButtonImageView locationSwitch;
	private MoreSettingSwitchButtonImageView messageSwitch;
	
	private MoreSettingLoginButtonTextView facebookBtn;
	private MoreSettingLoginButtonTextView weiboBtn;
	
	private SNSService facebookService;
	private SNSService weiboService;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_setting_page);		
		
		// The services must exist before setupViews, which asks them for the login state straight
		// away.
		facebookService = CustomServiceFactory.getFacebookService(this);
		weiboService = CustomServiceFactory.getWeiboService(this);
		
		setupViews();
		setHeaderButonEvent();
		setSpecialStyle();
	}
	
	private void setSpecialStyle() {
		MainLayoutBackgroundRelative mainLayoutBackgroundRelative = (MainLayoutBackgroundRelative) findViewById(R.id.main_layout_background_relative_layout);
		mainLayoutBackgroundRelative.setBackgroundStyle(MainLayoutBackgroundRelative.BACKGROUND_STYLE.STYLE_MORE);
	}
	
	private void setHeaderButonEvent() {
		pageTitle = (TextView) findViewById(R.id.header_button_banner_title);
		pageBackBtn = findViewById(R.id.header_button_banner_back_btn);
		pageShareBtn = findViewById(R.id.header_button_banner_share_btn);
		
		pageTitle.setText(resources.getString(R.string.more_page_btn_label_setting));
		pageShareBtn.setVisibility(View.GONE);
		
		pageBackBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	private void setupViews() {
		//Setup views
		locationSwitch = (MoreSettingSwitchButtonImageView) findViewById(R.id.more_setting_page_location_notification_btn);
		messageSwitch = (MoreSettingSwitchButtonImageView) findViewById(R.id.more_setting_page_discount_notification_btn);
		facebookBtn = (MoreSettingLoginButtonTextView) findViewById(R.id.more_setting_page_facebook_btn);
		weiboBtn = (MoreSettingLoginButtonTextView) findViewById(R.id.more_setting_page_weibo_btn);
		
		
		//////Set functionality of buttons begins///////
		//Facebook
		
		if (facebookService.isUserLoggedIn()) {
			// When a user is recorded but isLoggedIn reports no session for this context, login is
			// started again. The button still shows logout at once, without waiting for the
			// result.
			if (!facebookService.isLoggedIn(this)) {
				facebookService.login(this);
			}
			facebookBtn.setGotoLogout();
		}
		else {
			facebookBtn.setGotoLogin();
		}
		
		
		//Weibo
		if (weiboService.isUserLoggedIn()) {
			if (!weiboService.isLoggedIn(this)) {
				weiboService.login(this);
			}
			weiboBtn.setGotoLogout();
		} else {
			weiboBtn.setGotoLogin();
		}
		
		//Switches
		locationSwitch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap inverts the switch's current state; the message switch below works the
				// same way.
				if (locationSwitch.isClickedOn()) {
					locationSwitch.setClickOff();
				}
				else {
					locationSwitch.setClickOn();
				}
			}
		});
		
		messageSwitch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (messageSwitch.isClickedOn()) {
					messageSwitch.setClickOff();
				}
				else {
					messageSwitch.setClickOn();
				}
			}
		});
		
		
		
		facebookBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The Facebook tap checks only isUserLoggedIn, while the Weibo tap also needs
				// isLoggedIn. Any other combination starts a login.
				if (facebookService.isUserLoggedIn()) { 
					logoutFromSNS(1);
				} else {
					loginToSNS(1);
				}
				
			}
		});
		
		
		weiboBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LogController.log("Langham Place weiboBtn is log??? " + weiboService.isUserLoggedIn());
				
				if (weiboService.isUserLoggedIn() && weiboService.isLoggedIn(SettingActivity.this)) { 
					logoutFromSNS(2);
				} else {
					loginToSNS(2);
				}
			}
		});
		
		
	}

	// 1 = Facebook, 2 = Weibo
	private void loginToSNS(int returnCode) {
		
		
		// The literals passed by the click handlers must equal Constants.FACEBOOK_CODE or
		// WEIBO_CODE. Any other value falls to the default and nothing happens.
		switch (returnCode) {
			case Constants.FACEBOOK_CODE :
				// The callback is set before login so that the result reaches logginStatus on this
				// activity.
				facebookService.setSNSServiceCallback(this);
				facebookService.login(this);
			break;
			
			case Constants.WEIBO_CODE :
				weiboService.setSNSServiceCallback(this);
				weiboService.login(this);
			break;
			
			
			default :
				break;
		}
		
		
	}
	private void logoutFromSNS(int returnCode) {
		
		
		switch (returnCode) {
			case Constants.FACEBOOK_CODE :
				facebookService.setSNSServiceCallback(this);
				// The inherited handler is passed on so the service can post back through it.
				facebookService.logout(this, handler);
			break;
			
			case Constants.WEIBO_CODE :
				weiboService.setSNSServiceCallback(this);
				weiboService.logout(this, handler);
			break;
			
			
			default :
				break;
		}
	}
	
	@Override
	public void getLanghamFeedListResult(boolean isSuccess, Object langhamFeedList, Object errorObject) {
		
	}
	
	@Override
	public void logginStatus(final int snsCode, boolean isSuccessLogin, Object userIndenify) {
		
		LogController.log("Langham Place logginStatus " + snsCode + " " + isSuccessLogin);
		// A failed login leaves the button unchanged. snsCode is final so the posted Runnable can
		// capture it.
		if (isSuccessLogin) {
			handler.post(new Runnable(){
				public void run(){
				
					switch (snsCode) {
						case Constants.FACEBOOK_CODE :
							
							facebookBtn.setGotoLogout();
						break;
						
						case Constants.WEIBO_CODE:
							
							
							weiboBtn.setGotoLogout();
						break;
						
						default :
							break;
						}
					}
				});
			}
	}

	@Override
	public void loggoutStatus(final int snsCode, boolean isSuccessLogout, Object userIndenify) {
		
		LogController.log("Langham Place loggoutStatus " + snsCode + " " + isSuccessLogout);
		
		// Mirrors logginStatus: only a successful logout switches the button back to its login
		// state.
		if (isSuccessLogout) {
			handler.post(new Runnable(){
				public void run(){
			
					switch (snsCode) {
						case Constants.FACEBOOK_CODE :
							
							
							facebookBtn.setGotoLogin();
						break;
						
						case Constants.WEIBO_CODE:
							
							
							weiboBtn.setGotoLogin();
						break;
						
						
						default :
							break;
						}
					}
				});
			}
		
	}

	@Override
	public void postStatus(int snsCode, boolean isSuccessPost) {
		
	}

	@Override
	public void databaseUpdated() {
		
	}
	
	@Override
	public void likePageStatus(int snsCode, boolean isSuccessPost) {
		
	}

	
}

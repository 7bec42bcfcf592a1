/*
 * Shows the detail page of one lucky-draw event, loads how many draw chances the user has, and
 * routes to the other lucky-draw screens. onCreate takes the LuckyDraw from the launching intent,
 * or starts LuckyDrawGetLatestAsyncTask, whose answer comes back in getLuckyDrawByIdResult.
 * onResume starts LuckyDrawChanceAsyncTask, whose answer comes back in getLuckyDrawChanceResult.
 * The two results may arrive in either order, so both callbacks check for status "3" and hand off
 * to LuckyDrawRotationActivity once both the draw and the status are known. The footer buttons
 * read the shared fields isChanceDownloading, luckyDraw, chance and chanceResult, and do nothing
 * until those are filled.
 */
package com.weldavik.app.activity.icoupon;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldavik.app.Constants;
import com.weldavik.app.ApiConstant;
import com.weldavik.app.R;
import com.weldavik.app.activity.AndroidProjectFrameworkActivity;
import com.weldavik.app.asynctask.LuckyDrawChanceAsyncTask;
import com.weldavik.app.asynctask.LuckyDrawGetLatestAsyncTask;
import com.weldavik.app.asynctask.callback.LuckyDrawAsyncTaskCallback;
import com.weldavik.app.asynctask.callback.LuckyDrawChanceAsyncTaskCallback;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.item.GradientDrawableMaker;
import com.weldavik.app.item.LanghamProgressDialog;
import com.weldavik.app.item.OptionsDialogSNSShareSelector;
import com.weldavik.app.item.callback.OptionsDialogSelectCallback;
import com.weldavik.app.pojo.CheckLuckyDrawStatusResult;
import com.weldavik.app.pojo.LuckyDraw;
import com.weldavik.app.pojo.SNSShareDetail;
import com.weldavik.app.runnable.ImageReceiver;
import com.weldavik.app.runnable.ImageReceiverCallback;
import com.weldavik.app.service.LocaleService;
import com.weldavik.app.service.SNSService;
import com.weldavik.app.service.ThreadService;
import com.weldavik.app.service.sns.SNSServiceCallback;
import com.weldavik.app.util.DataUtil;
import com.weldavik.app.util.DeviceUtil;
import com.weldavik.app.util.ImageCahceController;
import com.weldavik.app.util.LogController;
import com.weldavik.app.util.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Serves as its own callback for image loading, the share selector, both async tasks and the SNS
 * services, so every result comes back into the fields of this activity.
 */
public class LuckyDrawMainActivity extends AndroidProjectFrameworkActivity implements ImageReceiverCallback, OptionsDialogSelectCallback, LuckyDrawChanceAsyncTaskCallback, SNSServiceCallback, LuckyDrawAsyncTaskCallback {

	/**
	 * Extra keys that LuckyDrawMyGiftActivity is given when opened from the gift button, and the
	 * key under which callers can ask to jump straight to another page.
	 */
	public final static String LUCKY_DRAW_MAIN_ACTIVITY_LUCKY_DRAW_STATUS_RESULT = "lucky_draw_main_activity_lucky_draw_status_result";
	public final static String LUCKY_DRAW_MAIN_ACTIVITY_LUCKY_DRAW_PASSING_KEY = "lucky_draw_main_activity_lucky_draw_passing_key";
	public final static String LUCKY_DRAW_MAIN_ACTIVITY_START_PAGE_KEY = "lucky_draw_main_activity_start_page_key";
	
	/**
	 * Caches each downloaded thumbnail by its URL, and is cleared in destory.
	 */
	private ImageCahceController imageCahceController;
	private ThreadService threadService;
	private LocaleService localeService;
	private ImageReceiver imageReceiver;
	
	private SNSService facebookService;
	private SNSService weiboService;
	private SNSService emailService;
	
	/**
	 * Stays null when the intent carries no usable draw, until getLuckyDrawByIdResult supplies
	 * one.
	 */
	private LuckyDraw luckyDraw;
	/**
	 * The latest successful chance-task result, passed on to the gift page and to the rotation
	 * page.
	 */
	private CheckLuckyDrawStatusResult chanceResult;
	
	private LinearLayout footerArea;
	private LinearLayout gotoLuckDrawBtn;
	private TextView myGiftBtn;
	private TextView chanceText;
	/**
	 * The chance count exactly as the server sent it, kept as a string and parsed only when the
	 * draw button is tapped.
	 */
	private String chance;
	
	private TextView pageTitle;
	private ImageView thumbnail;
	private ImageView shopTypeIcon;
	private TextView detailTitle, detailLabel1, detailLabel2, detailLabel3, detailText1, detailText2, detailText3, detailDescription, remarksLabel;
	private View discountArea;
	private View pageShareBtn, pageBackBtn;
	
	/**
	 * Server datetimes are parsed with the first pattern and shown as day/month with the second,
	 * so only the day and month reach the screen.
	 */
	private SimpleDateFormat formatFromServer = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.ENGLISH);
	private SimpleDateFormat formatForDisplay = new SimpleDateFormat("dd/MM",Locale.ENGLISH);
	
	/**
	 * Read from the intent; directToLuckyDrawPage acts only on the value "8".
	 */
	private String startPageStatus = null;
	
	/**
	 * True while a chance task is running; it stops onResume from starting a second task and makes
	 * both footer buttons ignore taps.
	 */
	private boolean isChanceDownloading = false;
	private LanghamProgressDialog progressDialog;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.event_and_promotion_details_view_page);
		
		imageCahceController = new ImageCahceController(10);
		
		threadService = GeneralServiceFactory.getThreadService();
		localeService = GeneralServiceFactory.getLocaleService();
		
		facebookService = CustomServiceFactory.getFacebookService(this);
		weiboService = CustomServiceFactory.getWeiboService(this);
		emailService = CustomServiceFactory.getEmailService();
		
		// Any failure here is swallowed: with no extras, a wrong type, or a null draw (its
		// toString throws), luckyDraw stays null and the latest draw is fetched below instead.
		try{
			luckyDraw = (LuckyDraw) getIntent().getExtras().getSerializable("icoupon_activity_lucky_draw_detail_intent");
			LogController.log("LuckyDrawMainActivity luckyDraw: " + luckyDraw.toString());
		}catch(Exception e){}
		
		try{
			startPageStatus = getIntent().getExtras().getString(LUCKY_DRAW_MAIN_ACTIVITY_START_PAGE_KEY);
		}catch(Exception e){}
		
		LogController.log("LuckyDrawMainActivity luckyDraw=null? " + (luckyDraw == null));
		
		// With a draw in hand, the start-page redirect runs at once; otherwise it runs later from
		// getLuckyDrawByIdResult.
		if(luckyDraw != null){
			directToLuckyDrawPage();			
		}else{
			LuckyDrawGetLatestAsyncTask luckyDrawGetLatestAsyncTask = new LuckyDrawGetLatestAsyncTask(this);
			luckyDrawGetLatestAsyncTask.execute((Void) null);	
		}
		
		// pageTitle and the detail views must be looked up by these three calls before setDetail
		// writes into them.
		setHeaderButonEvent();
		setFooterView();
		setupViews();
		setDetail();
		
		// The thanks dialog is shown only when the caller sets this flag; missing extras just skip
		// it.
		try{
			boolean showThanksDialog  = getIntent().getExtras().getBoolean("lucky_draw_show_thanks_use_dialog_key", false);
			if(showThanksDialog){
				application.displayICouponThanksToUse();
			}
		}catch(Exception e){}
	}
	
	protected void onResume(){
		super.onResume();
		
		// onResume runs on every return to the page, so a finished download is fetched again, but
		// never twice at the same time.
		if(!isChanceDownloading){
			isChanceDownloading = true;
			LuckyDrawChanceAsyncTask asyncTask = new LuckyDrawChanceAsyncTask(this);
			asyncTask.execute((Void) null);
			
			// Dismissed in getLuckyDrawChanceResult whether the task succeeded or not.
			progressDialog = new LanghamProgressDialog(this);
			progressDialog.setMessage(resources.getString(R.string.share_sns_loading));
			progressDialog.show();
		}
	}
	
	/**
	 * Asks the application to open the "more" page before leaving, the same as the header back
	 * button does.
	 */
	public void onBackPressed(){
		application.requestToOpenMoreActivity();
		super.onBackPressed();
	}
	
	private void setFooterView(){
		footerArea = (LinearLayout) findViewById(R.id.lucky_draw_main_page_footer_area);
		myGiftBtn = (TextView) findViewById(R.id.lucky_draw_main_page_footer_my_gift_btn);
		
		gotoLuckDrawBtn = (LinearLayout) findViewById(R.id.lucky_draw_main_page_footer_draw_btn);
		chanceText = (TextView) findViewById(R.id.lucky_draw_main_page_footer_draw_btn_chance_label);
		
		int[] colorList = {Color.rgb(114, 110, 113), Color.rgb(43, 44, 43)};
		float[] positionList = {0.0f, 1.0f};
		footerArea.setBackgroundDrawable(GradientDrawableMaker.makeDrawable(colorList, positionList, 0.0f));
		footerArea.setVisibility(View.VISIBLE); 
		
		int[] colorListChance = {Color.rgb(71, 72, 71), Color.rgb(71, 72, 71)};
		float[] positionListChance = {0.0f, 1.0f};
		chanceText.setBackgroundDrawable(GradientDrawableMaker.makeDrawable(colorListChance, positionListChance, DataUtil.dipToPx(2)));
		// Shows zero until getLuckyDrawChanceResult writes the real count.
		chanceText.setText("0");
		
		myGiftBtn.setOnClickListener(new View.OnClickListener(){@Override
			public void onClick(View v) {
				String title, positiveBtnLabel, userNoGiftMessage;
				// Taps are ignored until the draw and a successful chance result are both present
				// and no download is running.
				if(!isChanceDownloading && luckyDraw != null && chanceResult != null){
					userNoGiftMessage = resources.getString(R.string.lucky_draw_user_no_gift_message);
					
					// A null award list and an empty one both end in the same no-gift message;
					// only a list with one or more awards opens the gift page.
					if(chanceResult.getAwardList() != null){
						if(chanceResult.getAwardList().size() > 0){
							Intent intent = new Intent(LuckyDrawMainActivity.this, LuckyDrawMyGiftActivity.class);
							intent.putExtra(LUCKY_DRAW_MAIN_ACTIVITY_LUCKY_DRAW_STATUS_RESULT, chanceResult);
							intent.putExtra(LUCKY_DRAW_MAIN_ACTIVITY_LUCKY_DRAW_PASSING_KEY, luckyDraw);
							startActivity(intent); 
						}else{
							title = null;
							positiveBtnLabel = resources.getString(R.string.ok);
							GeneralServiceFactory.getAlertDialogService().makeNativeDialog(LuckyDrawMainActivity.this, title, userNoGiftMessage, positiveBtnLabel, null, null, null, true, false);	
						}
					}else{
						title = null;
						positiveBtnLabel = resources.getString(R.string.ok);
						GeneralServiceFactory.getAlertDialogService().makeNativeDialog(LuckyDrawMainActivity.this, title, userNoGiftMessage, positiveBtnLabel, null, null, null, true, false);
					}
				}
				
			}});
		
		gotoLuckDrawBtn.setOnClickListener(new View.OnClickListener(){@Override
			public void onClick(View v) {
				// The chance string must be non-empty and parse to more than zero: "2" opens
				// LuckyDrawReadyGoActivity, "0" does nothing.
				if(!isChanceDownloading  && luckyDraw != null && !StringUtil.isStringEmpty(chance) && Integer.parseInt(chance) > 0){
					Intent intent = new Intent(LuckyDrawMainActivity.this, LuckyDrawReadyGoActivity.class);
					intent.putExtra("icoupon_activity_lucky_draw_detail_intent", luckyDraw);
					startActivity(intent);
				}
			}});
	}
	
	private void setHeaderButonEvent(){
		pageTitle = (TextView) findViewById(R.id.header_button_banner_title);
		pageBackBtn = findViewById(R.id.header_button_banner_back_btn);
		pageShareBtn = findViewById(R.id.header_button_banner_share_btn);
		
		// Left blank until setDetail sets the localized draw title.
		pageTitle.setText("");
		
		pageBackBtn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				application.requestToOpenMoreActivity();
				finish();
			}
		});
		
		pageShareBtn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				// The share selector is as wide as the device and half as tall, for example 1080
				// by 540 pixels on a 1080-pixel-wide screen; the choice comes back in
				// shareIconOnClick.
				OptionsDialogSNSShareSelector optionsDialogSNSSelector = new OptionsDialogSNSShareSelector(LuckyDrawMainActivity.this, LuckyDrawMainActivity.this, DeviceUtil.getDeviceWidth(LuckyDrawMainActivity.this), Math.round(DeviceUtil.getDeviceWidth(LuckyDrawMainActivity.this)/2.0f));
				optionsDialogSNSSelector.show();
			}
			
		});
	}
	
	private void setupViews(){
		thumbnail = (ImageView) findViewById(R.id.shop_detail_pic_whats_hot);
		shopTypeIcon = (ImageView) findViewById(R.id.shop_details_shop_title_icon);
		
		discountArea = findViewById(R.id.shop_details_shop_details_dicount_area);
		
		detailTitle = (TextView) findViewById(R.id.shop_details_shop_title);
		detailLabel1 = (TextView) findViewById(R.id.shop_details_shop_label1);
		detailLabel2 = (TextView) findViewById(R.id.shop_details_shop_label2);
		detailLabel3 = (TextView) findViewById(R.id.shop_details_shop_label3);
		detailText1 = (TextView) findViewById(R.id.shop_details_shop_text1);
		detailText2 = (TextView) findViewById(R.id.shop_details_shop_text2);
		detailText3 = (TextView) findViewById(R.id.shop_details_shop_text3);
		detailDescription  = (TextView) findViewById(R.id.shop_details_shop_details_description_text_view);
		remarksLabel = (TextView) findViewById(R.id.shop_details_shop_details_remarks);
	
		// This layout is shared with other detail pages, so the parts a lucky draw does not use
		// are hidden, leaving one date row, the picture and the remarks.
		discountArea.setVisibility(View.GONE);
		shopTypeIcon.setVisibility(View.GONE);
		detailLabel2.setVisibility(View.GONE);
		detailLabel3.setVisibility(View.GONE);
		detailText2.setVisibility(View.GONE);
		detailText3.setVisibility(View.GONE);
		thumbnail.setVisibility(View.VISIBLE);
		remarksLabel.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Does nothing while luckyDraw is null, which is why getLuckyDrawByIdResult calls it again
	 * once the draw arrives.
	 */
	private void setDetail() {
		String title = null;
		String thumbnailString = null;
		String descriptionString = null;
		String startDate = "", endDate = "";
		String remarkString = null;
		
		if (luckyDraw != null) {
			title = localeService.textByLangaugeChooser(this, luckyDraw.getTitleEn(), luckyDraw.getTitleTc(), luckyDraw.getTitleSc());
			
			if (title != null) {
				// Trims the title and removes every CRLF pair, so "Spring Draw\r\n" becomes
				// "Spring Draw".
				title = title.trim().replace("\r\n", "");
				pageTitle.setText(title);
			}
			
			// The image URL is the API domain, the lucky-draw image prefix and the draw's
			// thumbnail name joined together; it is then changed by StringUtil.imageLinkTo2X
			// before the download.
			thumbnailString = ApiConstant.getDomain() + ApiConstant.IMAGE_PREFIX_LUCKY_DRAW_IMAGE + luckyDraw.getThumbnail();
			
			descriptionString = localeService.textByLangaugeChooser(this, luckyDraw.getDescriptionEn(), luckyDraw.getDescriptionTc(), luckyDraw.getDescriptionSc());
			remarkString = localeService.textByLangaugeChooser(this, luckyDraw.getRemarkEn(), luckyDraw.getRemarkTc(), luckyDraw.getRemarkSc());
			
			// If the first parse fails, both dates stay empty and the row reads " - "; if only the
			// second fails, the row shows the start date followed by " - ".
			try {
				startDate = formatForDisplay.format(formatFromServer.parse(luckyDraw.getEventStartDatetime()));
				endDate = formatForDisplay.format(formatFromServer.parse(luckyDraw.getEventEndDatetime()));
			} catch (ParseException e) {}

			if (thumbnailString != null) {
				thumbnailString = StringUtil.imageLinkTo2X(thumbnailString, this);
				getBitmapFromURL(1, thumbnailString);
				
			} 

			if (startDate != null && endDate != null) {
				detailLabel1.setVisibility(View.VISIBLE);
				detailText1.setVisibility(View.VISIBLE);

				detailLabel1.setText(resources.getString(R.string.event_and_promotion_details_date_label));
				detailText1.setText(startDate + " - " + endDate);
			} else {
				detailLabel1.setVisibility(View.GONE);
				detailText1.setVisibility(View.GONE);
			}

			// The localized description goes into the title view and the remark goes into the
			// description view.
			if (descriptionString != null) {
				detailTitle.setText(descriptionString);
			}

			if (remarkString != null) {
				detailDescription.setText(remarkString);
			}
		}
	}
	
	/**
	 * Runs an ImageReceiver for this URL on the thread service's image runner, with this activity
	 * as its callback, so the bitmap comes back through updateToView.
	 */
	private void getBitmapFromURL(int position, String src) {
		this.imageReceiver = new ImageReceiver(this, src, "/data/data/com.weldavik.app/files/images/lucky_draw_page/", this, position, false);
		threadService.executImageRunnable(imageReceiver);
	}
	
	/**
	 * The cache entry is written before the null check, and the thumbnail is replaced only when a
	 * bitmap actually arrived.
	 */
	public void updateToView(Bitmap image, int imagePosition, String src) {
		imageCahceController.thumbnailCacheController(src, image);
		if (image != null) {
			thumbnail.setImageBitmap(image);
		}
	}
	
	public void destory() {
		if (imageCahceController != null) {
			imageCahceController.clearThumbnailCache();
		}
	}
	
	/**
	 * Facebook and Weibo post at once when logged in; otherwise they start a login, and
	 * logginStatus posts after the login succeeds.
	 */
	public void shareIconOnClick(int returnCode) {
		LogController.log("returnCode " + returnCode);
		
		// 1 = Facebook, 2 = Weibo, 3 = e-mail
		if(returnCode == Constants.FACEBOOK_CODE){
			facebookService.setSNSServiceCallback(this);
			if(facebookService.isUserLoggedIn()){
				SNSShareDetail snsShareDetail = facebookService.luckyDrawToSNShareDetail(luckyDraw);
				facebookService.post(LuckyDrawMainActivity.this, snsShareDetail);
			}else{
				facebookService.login(this);
			}
		}else if(returnCode == Constants.WEIBO_CODE){
			weiboService.setSNSServiceCallback(this);
			// Weibo posts only when both login checks pass; if either fails, a login is started.
			if(weiboService.isUserLoggedIn() && weiboService.isLoggedIn(this)){
				SNSShareDetail snsShareDetail = weiboService.luckyDrawToSNShareDetail(luckyDraw);
				weiboService.post(LuckyDrawMainActivity.this, snsShareDetail);
			}else{
				weiboService.login(this);
			}
		}else if(returnCode == Constants.EMAIL_CODE){
			// E-mail needs no login and builds its share from the current draw straight away.
			SNSShareDetail snsShareDetail = emailService.luckyDrawToSNShareDetail(luckyDraw);
			emailService.post(LuckyDrawMainActivity.this, snsShareDetail);
		}
	}
	
	public void databaseUpdated() {}

	/**
	 * The flag is cleared and the dialog dismissed even on failure, so the buttons are unblocked;
	 * after a failure chanceResult and chance keep their earlier values.
	 */
	public void getLuckyDrawChanceResult(boolean isSuccess, CheckLuckyDrawStatusResult result, Object errorObject) {
		
		LogController.log("getLuckyDrawChanceResult isSuccess?" + isSuccess + ", result=null? " + (result == null));
		
		isChanceDownloading = false;
		
		if(progressDialog != null){
			progressDialog.dismiss();
		}
		
		if(isSuccess && result != null){
			chanceResult = result;
			chance = result.getChance();
			
			// The label is looked up again so the count is written to whatever view currently has
			// this id.
			chanceText = (TextView) findViewById(R.id.lucky_draw_main_page_footer_draw_btn_chance_label);

			if(chanceText != null){
				LogController.log("getLuckyDrawChanceResult chanceText set to " + chance);
				chanceText.setText(chance);
			}
			
			LogController.log("getLuckyDrawChanceResult 1313 chance " + chance);

			LogController.log("getLuckyDrawChanceResult getStatus " + result.getStatus());
			
			// When the status is "3" and the lucky draw is loaded, this page hands off to
			// LuckyDrawRotationActivity and finishes, so it is not left on the back stack.
			if(result.getStatus().equals("3") && luckyDraw != null){
				Intent intent = new Intent(this,LuckyDrawRotationActivity.class);
				intent.putExtra("lucky_draw_rotation_activity_go_to_from_key", result);
				intent.putExtra("icoupon_activity_lucky_draw_detail_intent", luckyDraw);
				startActivity(intent);
				finish();
			}
		}
	}
	/**
	 * Finishes a share that shareIconOnClick started: after a successful Facebook or Weibo login
	 * it sets the callback and posts the current draw; a failed login or another code does
	 * nothing.
	 */
	public void logginStatus(int snsCode, boolean isSuccessLogin, Object errorObject) {
		LogController.log("logginStatus isSuccessLogin:" + isSuccessLogin);
		if(isSuccessLogin){
			switch(snsCode){
			case Constants.FACEBOOK_CODE:
				facebookService.setSNSServiceCallback(this);
				SNSShareDetail snsShareDetail = facebookService.luckyDrawToSNShareDetail(luckyDraw);
				facebookService.post(LuckyDrawMainActivity.this, snsShareDetail);
				break;
			case Constants.WEIBO_CODE:
				weiboService.setSNSServiceCallback(this);
				snsShareDetail = weiboService.luckyDrawToSNShareDetail(luckyDraw);
				weiboService.post(LuckyDrawMainActivity.this, snsShareDetail);
				break;
			default:
				break;
			}
		}
	}

	public void loggoutStatus(int snsCode, boolean isSuccessLogout, Object errorObject) {}

	public void postStatus(int snsCode, boolean isSuccessPost) {
		
	}

	public void getLanghamFeedListResult(boolean isSuccess, Object feedList,
			Object errorObject) {
		
	}

	public void likePageStatus(int snsCode, boolean isSuccessPost){}

	/**
	 * A null draw leaves the page as it was; a non-null one is stored, then the redirect and the
	 * detail fill-in run.
	 */
	@Override
	public void getLuckyDrawByIdResult(boolean isSuccess, LuckyDraw luckyDraw,
			Object errorObject) {
		LogController.log("getLuckyDrawByIdResult isSuccess?" + isSuccess + ", luckyDraw=null? " + (luckyDraw == null));
		if(luckyDraw != null){
			this.luckyDraw = luckyDraw;
			directToLuckyDrawPage();
			
			setDetail();
			
			// Covers the case where the chance result came in first and was stored while luckyDraw
			// was still null, so its own status "3" check could not move on.
			if(chanceResult != null && "3".equals(chanceResult.getStatus())){
				Intent intent = new Intent(this,LuckyDrawRotationActivity.class);
				intent.putExtra("lucky_draw_rotation_activity_go_to_from_key", chanceResult);
				intent.putExtra("icoupon_activity_lucky_draw_detail_intent", luckyDraw);
				startActivity(intent);
				finish();
			}
		}
	}

	/**
	 * Only the start-page value "8" opens LuckyDrawReadyGoActivity; this page is not finished, so
	 * it stays on the back stack underneath.
	 */
	private void directToLuckyDrawPage(){
		if(!StringUtil.isStringEmpty(startPageStatus)){
			if(startPageStatus.equals("8")){
				Intent intent = new Intent(LuckyDrawMainActivity.this, LuckyDrawReadyGoActivity.class);
				intent.putExtra("icoupon_activity_lucky_draw_detail_intent", luckyDraw);
				startActivity(intent);
			}
		}
	}
}

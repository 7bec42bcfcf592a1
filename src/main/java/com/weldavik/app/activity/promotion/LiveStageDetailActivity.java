/*
 * Shows the detail page of one live-stage promotion read from the intent extras, and lets the user
 * share it by Facebook, Weibo or email. onCreate gets the services, looks up the views and hides
 * those unused here, fills the texts from the bundle, and starts a background thumbnail download
 * whose bitmap comes back through updateToView. The share button opens a selector dialog that
 * calls shareIconOnClick; for Facebook and Weibo a login is started when needed and logginStatus
 * posts after it succeeds. postStatus sends a tracking event tagged with the event id and reports
 * the outcome in a native dialog.
 */
package com.weldavik.app.activity.promotion;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldavik.app.Constants;
import com.weldavik.app.ApiConstant;
import com.weldavik.app.R;
import com.weldavik.app.activity.AndroidProjectFrameworkActivity;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.item.OptionsDialogSNSShareSelector;
import com.weldavik.app.item.callback.OptionsDialogSelectCallback;
import com.weldavik.app.pojo.PromotionLiveStage;
import com.weldavik.app.pojo.PromotionLiveStageType;
import com.weldavik.app.pojo.SNSShareDetail;
import com.weldavik.app.runnable.ImageReceiver;
import com.weldavik.app.runnable.ImageReceiverCallback;
import com.weldavik.app.service.LocaleService;
import com.weldavik.app.service.SNSService;
import com.weldavik.app.service.ThreadService;
import com.weldavik.app.service.sns.SNSServiceCallback;
import com.weldavik.app.util.DeviceUtil;
import com.weldavik.app.util.ImageCahceController;
import com.weldavik.app.util.StringUtil;

public class LiveStageDetailActivity extends AndroidProjectFrameworkActivity
		implements ImageReceiverCallback, OptionsDialogSelectCallback,
		SNSServiceCallback {

	private TextView pageTitle;
	private View pageBackBtn;
	private View pageShareBtn;
	
	private ThreadService threadService;
	private LocaleService localeService;
	private ImageReceiver imageReceiver;
	private ImageCahceController imageCahceController;
	
	private PromotionLiveStage liveStage;
	private SNSShareDetail snsShareDetail;
	private SNSService facebookService;
	private SNSService weiboService;
	private SNSService emailService;
	
	private View discountArea;
	private ImageView thumbnail;
	private ImageView shopTypeIcon;
	private TextView detailTitle;
	private TextView detailLabel1; 
	private TextView detailLabel2;
	private TextView detailLabel3;
	private TextView detailText1;
	private TextView detailText2;
	private TextView detailText3;
	private TextView detailDescription;
	
	/**
	 * Stays null unless setDetail reads a live stage, so tracking calls then carry a null id.
	 */
	private String eventId = null;
	private String thumbnailString = null;
	/**
	 * The empty defaults let setDetail fill the views even when the bundle is missing or reading
	 * it fails.
	 */
	private String detailTitleString = "";
	private String detailDate = "";
	private String detailTime = "";
	private String detailDescriptionString = "";
	
	/**
	 * Does nothing on database updates; the content comes only from the intent extras.
	 */
	@Override
	public void databaseUpdated() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.event_and_promotion_details_view_page);

		// Cache keyed by thumbnail URL, fed in updateToView and emptied by destory.
		imageCahceController = new ImageCahceController(10);
		threadService = GeneralServiceFactory.getThreadService();
		localeService = GeneralServiceFactory.getLocaleService();
		facebookService = CustomServiceFactory.getFacebookService(this);
		weiboService = CustomServiceFactory.getWeiboService(this);
		emailService = CustomServiceFactory.getEmailService();
		
		// setupViews must run first, because setDetail writes into its views and
		// setHeaderButonEvent attaches listeners to its buttons.
		setupViews();
		setDetail();
		setHeaderButonEvent();
	}

	private void setHeaderButonEvent () {
		
		pageBackBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		pageShareBtn.setOnClickListener(new View.OnClickListener() {
	
			@Override
			public void onClick(View v) {
				
				// A tracking event is sent on every share-button tap, before the dialog opens.
				GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("2.3.1.1", eventId);
				
				// The dialog is as wide as the device and half as tall, rounded; e.g. width 1080
				// gives 540, and width 1081 gives 540.5, which rounds to 541.
				OptionsDialogSNSShareSelector optionsDialogSNSSelector = new OptionsDialogSNSShareSelector(
						LiveStageDetailActivity.this,
						LiveStageDetailActivity.this,
						DeviceUtil.getDeviceWidth(LiveStageDetailActivity.this),
						Math.round((float) DeviceUtil.getDeviceWidth(LiveStageDetailActivity.this) / 2));
				optionsDialogSNSSelector.show();
			}
	
		});
	}
	
	private void setupViews(){
		pageTitle = (TextView) this.findViewById(R.id.header_button_banner_title);
		pageBackBtn = this.findViewById(R.id.header_button_banner_back_btn);
		pageShareBtn = this.findViewById(R.id.header_button_banner_share_btn);
		
		thumbnail = (ImageView) this.findViewById(R.id.shop_detail_pic_live_stage);
		shopTypeIcon = (ImageView) this.findViewById(R.id.shop_details_shop_title_icon);
		discountArea = (View) this.findViewById(R.id.shop_details_shop_details_dicount_area);
		detailTitle = (TextView) this.findViewById(R.id.shop_details_shop_title);
		detailLabel1 = (TextView) this.findViewById(R.id.shop_details_shop_label1);
		detailLabel2 = (TextView) this.findViewById(R.id.shop_details_shop_label2);
		detailLabel3 = (TextView) this.findViewById(R.id.shop_details_shop_label3);
		detailText1 = (TextView) this.findViewById(R.id.shop_details_shop_text1);
		detailText2 = (TextView) this.findViewById(R.id.shop_details_shop_text2);
		detailText3 = (TextView) this.findViewById(R.id.shop_details_shop_text3);
		detailDescription = (TextView) this.findViewById(R.id.shop_details_shop_details_description_text_view);
		
		// Only two label/text rows are used, for date and time; the third row, the discount area
		// and the type icon are hidden.
		discountArea.setVisibility(View.GONE);
		shopTypeIcon.setVisibility(View.GONE);
		detailLabel3.setVisibility(View.GONE);
		detailText3.setVisibility(View.GONE);
		thumbnail.setVisibility(View.VISIBLE);
		
		pageTitle.setText(resources.getString(R.string.event_and_promotion_header_menu_btn3));
		
		detailLabel1.setText(resources.getString(R.string.event_and_promotion_details_date_label));
		detailLabel2.setText(resources.getString(R.string.event_and_promotion_details_time_label));
		
	}
	
	private void setDetail(){
		
		Bundle bundle = getIntent().getExtras();
		
		if(bundle != null){
			
			// Any exception, such as a missing extra leaving liveStage null, is swallowed. Fields
			// assigned before the failure keep their values, and the views below are still set.
			try{
				liveStage = (PromotionLiveStage)bundle.getSerializable("promotion_activity_object_detail_key");
				PromotionLiveStageType liveStageType = (PromotionLiveStageType)bundle.getSerializable("promotion_live_stage_list_key");
				
				detailTitleString = liveStage.getPerformer();
				thumbnailString = localeService.textByLangaugeChooser(this, liveStage.getAppImageEn(), liveStage.getAppImageTc(), liveStage.getAppImageSc());
				
				// A null localized image name means no prefix and no download, so the thumbnail
				// stays empty.
				if(thumbnailString != null){
					thumbnailString = ApiConstant.getDomain() + ApiConstant.IMAGE_PREFIX_LIVESTAGE_IMAGE + thumbnailString;
				}
				if(thumbnailString != null){
					thumbnailString = StringUtil.imageLinkTo2X(thumbnailString, this);
					// Position 1 is passed through to updateToView, which does not use it.
					getBitmapFromURL(1, thumbnailString);
				}
				detailDate = liveStage.getDate();

				if(liveStageType != null){
					// Without the type extra the time stays an empty string.
					detailTime = liveStageType.getTime();
				}
				detailDescriptionString = localeService.textByLangaugeChooser(this, liveStage.getDescriptionEn(), liveStage.getDescriptionTc(), liveStage.getDescriptionSc());
				eventId = liveStage.getId();
				
				GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("2.3.1", eventId);
			}catch(Exception e){
			
			}			
		}
		
		// Runs whether or not the bundle was read, so the views show empty strings when no data
		// arrived.
		detailTitle.setText(detailTitleString);
		detailText1.setText(detailDate);
		detailText2.setText(detailTime);
		StringUtil.setHtmlTextToTextView(detailDescription, detailDescriptionString);
		
	}
	
	private void getBitmapFromURL(int position,String src){
		// The download runs on the thread service's image executor, with the given directory for
		// its files, and reports back to this activity through updateToView.
		imageReceiver = new ImageReceiver(this, src, "/data/data/com.weldavik.app/files/images/promotion_page/", this, position, false);
		threadService.executImageRunnable(imageReceiver);
	}
		
	@Override
	public void updateToView(Bitmap result,int position, String currentThumbnailUrl) {
		
		// URL and bitmap go to the cache before the null check, so a failed download is passed to
		// it as well.
		imageCahceController.thumbnailCacheController(currentThumbnailUrl, result);
		
		if(result != null){
			thumbnail.setImageBitmap(result);
		}

	}

	// code: 1 = Facebook, 2 = Weibo, 3 = email
	private SNSShareDetail createSnsShareDetail(int code){
		// While snsShareDetail is null, each call builds a new detail from liveStage through the
		// chosen service; an unknown code returns the field itself.
		if(snsShareDetail == null){
			if (code == 1){
				return facebookService.promotionLiveStageToSNShareDetail(liveStage);
			}
			if (code == 2){
				return weiboService.promotionLiveStageToSNShareDetail(liveStage);
			}
			if (code == 3){
				return emailService.promotionLiveStageToSNShareDetail(liveStage);
			}
		}
		
		return snsShareDetail;
	}
	
	/**
	 * Empties the thumbnail cache. It is not a lifecycle override, so it runs only when a caller
	 * invokes it.
	 */
	public void destory(){
		if(imageCahceController != null){
			imageCahceController.clearThumbnailCache();
		}
	}

	@Override
	public void shareIconOnClick(int code) {
		
		// Facebook and Weibo register this activity as callback before either login or post, so
		// logginStatus or postStatus comes back here. Email posts at once and needs no login.
		switch (code) {
			case Constants.FACEBOOK_CODE:
				if(!facebookService.isLoggedIn(this)){
					facebookService.setSNSServiceCallback(this);
					facebookService.login(LiveStageDetailActivity.this);
				}else{
					facebookService.setSNSServiceCallback(this);
					facebookService.post(this, createSnsShareDetail(Constants.FACEBOOK_CODE));
				}
				break;
			case Constants.WEIBO_CODE:
				if(!weiboService.isLoggedIn(this)){
					weiboService.setSNSServiceCallback(this);
					weiboService.login(LiveStageDetailActivity.this);
				}else{
					weiboService.setSNSServiceCallback(this);
					weiboService.post(this, createSnsShareDetail(Constants.WEIBO_CODE));
				}
				break;
			case Constants.EMAIL_CODE:
				emailService.post(this, createSnsShareDetail(Constants.EMAIL_CODE));
				break;
			default:
				break;
		}

	}

	@Override
	public void logginStatus(int snsCode, boolean status, Object object) {
		
		// Only a successful login continues to the post; a failed one ends the share silently.
		// Email never arrives here because it never logs in.
		if(status){
			switch (snsCode) {
			case Constants.FACEBOOK_CODE:
				facebookService.setSNSServiceCallback(this);
				facebookService.post(this, createSnsShareDetail(Constants.FACEBOOK_CODE));
				break;
			case Constants.WEIBO_CODE:
				weiboService.setSNSServiceCallback(this);
				weiboService.post(this, createSnsShareDetail(Constants.WEIBO_CODE));
				break;
			default:
				break;
		}
		}
		
	}

	/**
	 * Logout, feed and like results need no handling on this page.
	 */
	@Override
	public void loggoutStatus(int snsCode, boolean status, Object object) {
		
	}

	@Override
	public void postStatus(int snsCode, boolean status) {
		// For an unknown code no tracking is sent and the dialog title stays null.
		String messageSnsName = null;

		switch (snsCode) {
		case Constants.FACEBOOK_CODE:
			GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("2.3.1.2", eventId);
			messageSnsName = resources.getString(R.string.facebook);
			break;
		case Constants.WEIBO_CODE:
			GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("2.3.1.3", eventId);
			messageSnsName = resources.getString(R.string.weibo);
			break;	
		case Constants.EMAIL_CODE:
			GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("2.3.1.4", eventId);
			messageSnsName = resources.getString(R.string.email_sharing_label);
			break;
		default:
			break;
		}
		
		// The status decides only the message text; the dialog shows either way with a single OK
		// button.
		String alertMessage = status?resources.getString(R.string.sharing_successful):resources.getString(R.string.sharing_fail);
		String positiveMessage = resources.getString(R.string.ok);
		
		GeneralServiceFactory.getAlertDialogService().makeNativeDialog(this, messageSnsName, alertMessage, positiveMessage, null, null, null, true, false);
		
	}
	
	@Override
	public void getLanghamFeedListResult(boolean status, Object object,
			Object error) {
		
	}

	@Override
	public void likePageStatus(int snsCode, boolean status) {
		
	}
	
}

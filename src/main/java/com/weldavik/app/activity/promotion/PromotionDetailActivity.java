/*
 * Shows the details of one promotion event handed over in the launching intent and lets the user
 * share it. onCreate gets the services, then setupViews finds the views, setDetail reads the
 * PromotionEvent extra, fills the views and starts the thumbnail download, and setHeaderButonEvent
 * wires the back and share buttons. The share dialog reports the chosen icon to shareIconOnClick.
 * Facebook and Weibo log in first when needed, and logginStatus then posts. postStatus shows the
 * outcome. comeFrom, read in setDetail, chooses which analytics codes are sent when the page is
 * viewed and when it is shared.
 */
package com.weldavik.app.activity.promotion;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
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
import com.weldavik.app.pojo.PromotionEvent;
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

/**
 * The class be prepared for displaying details of E&P when user click of cell of E&P.
 */
public class PromotionDetailActivity
	extends AndroidProjectFrameworkActivity
	implements ImageReceiverCallback, OptionsDialogSelectCallback, SNSServiceCallback {

	private ThreadService threadService;
	private ImageReceiver imageReceiver;
	private LocaleService localeService;
	private ImageCahceController imageCahceController;

	/** For management SNS message transmit. */
	private SNSService emailService;
	private SNSService facebookService;
	private SNSService weiboService;

	/** The header view objects. */
	private TextView pageTitle;
	private View pageBackBtn;
	private View pageShareBtn;
	/** The main view objects. */
	private ImageView thumbnail, shopTypeIcon;
	private TextView detailTitle, detailLabel1, detailLabel2, detailLabel3, detailText1, detailText2, detailText3, remarks;
	private WebView detailDescriptionView;
	/** The discount view objects. */
	private View discountArea;

	private PromotionEvent promotionEvent;
	/** SNS content be prepared for post. By Facebook, Weibo, or email sharing. */
	private SNSShareDetail snsShareDetail;

	private String eventId = null;
	private String comeFrom = "";
	private String thumbnailString = null;
	private String detailTitleString = "";
	private String detailDate = "";
	private String detailTime = "";
	private String detailAddress = "";
	private String detailDescriptionString = "";

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.event_and_promotion_details_view_page);
		
		// The cache receives every downloaded bitmap in updateToView and is emptied by destory.
		this.imageCahceController = new ImageCahceController(10);
		this.threadService = GeneralServiceFactory.getThreadService();
		this.localeService = GeneralServiceFactory.getLocaleService();
		// Facebook and Weibo services are built with this activity, and the same instances are
		// reused for login and posting in the share callbacks below.
		this.facebookService = CustomServiceFactory.getFacebookService(this);
		this.weiboService = CustomServiceFactory.getWeiboService(this);
		this.emailService = CustomServiceFactory.getEmailService();
		// Order matters: setDetail and setHeaderButonEvent both write to views that setupViews
		// looks up, so calling either first would dereference null view fields.
		this.setupViews();
		this.setDetail();
		this.setHeaderButonEvent();
	}

	/**
	 * Initiate header object's action event.
	 */
	private void setHeaderButonEvent() {
		this.pageBackBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				PromotionDetailActivity.this.finish();
			}
		});
		this.pageShareBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// comeFrom starts as "" and setDetail never makes it null, so equals cannot throw
				// here; any other origin sends no tracking at all.
				if (PromotionDetailActivity.this.comeFrom.equals("from_home_page")) {
					GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("0.1.1", PromotionDetailActivity.this.eventId);
				} else if (PromotionDetailActivity.this.comeFrom.equals("from_promotion_page_promotion_tab")) {
					GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("2.1.1.1", PromotionDetailActivity.this.eventId);
				}
				// Share selector dialog is full device width and half as high.
				OptionsDialogSNSShareSelector optionsDialogSNSSelector = new OptionsDialogSNSShareSelector(PromotionDetailActivity.this,
					PromotionDetailActivity.this, DeviceUtil.getDeviceWidth(PromotionDetailActivity.this),
					Math.round(DeviceUtil.getDeviceWidth(PromotionDetailActivity.this) / 2.0F));
				optionsDialogSNSSelector.show();
			}
		});
	}

	/**
	 * Initial and setup all views
	 */
	private void setupViews() {
		// The layout ids are shop detail ids, so the reused rows are relabelled below as date,
		// time and location.
		this.pageTitle = (TextView) this.findViewById(R.id.header_button_banner_title);
		this.pageBackBtn = this.findViewById(R.id.header_button_banner_back_btn);
		this.pageShareBtn = this.findViewById(R.id.header_button_banner_share_btn);
		this.thumbnail = (ImageView) this.findViewById(R.id.shop_detail_pic_whats_hot);
		this.shopTypeIcon = (ImageView) this.findViewById(R.id.shop_details_shop_title_icon);
		this.discountArea = this.findViewById(R.id.shop_details_shop_details_dicount_area);
		this.detailTitle = (TextView) this.findViewById(R.id.shop_details_shop_title);
		this.detailLabel1 = (TextView) this.findViewById(R.id.shop_details_shop_label1);
		this.detailLabel2 = (TextView) this.findViewById(R.id.shop_details_shop_label2);
		this.detailLabel3 = (TextView) this.findViewById(R.id.shop_details_shop_label3);
		this.detailText1 = (TextView) this.findViewById(R.id.shop_details_shop_text1);
		this.detailText2 = (TextView) this.findViewById(R.id.shop_details_shop_text2);
		this.detailText3 = (TextView) this.findViewById(R.id.shop_details_shop_text3);
		this.detailDescriptionView = (WebView) this.findViewById(R.id.shop_details_shop_details_description_web_view);
		this.remarks = (TextView) this.findViewById(R.id.shop_details_shop_details_remarks);

		// Hide the price and icon for promotion page only.
		this.discountArea.setVisibility(View.GONE);
		this.shopTypeIcon.setVisibility(View.GONE);
		this.thumbnail.setVisibility(View.VISIBLE);
		this.remarks.setVisibility(View.VISIBLE);

		// The header always shows the event tab's label, whichever page opened this screen.
		this.pageTitle.setText(this.resources.getString(R.string.event_and_promotion_header_menu_btn1));
		this.detailLabel1.setText(this.resources.getString(R.string.event_and_promotion_details_date_label));
		this.detailLabel2.setText(this.resources.getString(R.string.event_and_promotion_details_time_label));
		this.detailLabel3.setText(this.resources.getString(R.string.event_and_promotion_details_location_label));
	}

	/**
	 * According to the language to choose the correct text to set into the object.
	 */
	private void setDetail() {
		// With no extras, every field keeps its default: thumbnailString stays null so no image is
		// requested, and the text views are set to empty strings.
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			try {
				// If the extra is absent, the cast yields null and getId throws
				// NullPointerException, so promotionEvent stays null and comeFrom stays "", which
				// later disables share tracking.
				this.promotionEvent = (PromotionEvent) bundle.getSerializable(PromotionActivity.PROMOTION_ACTIVITY_OBJECT_DETAIL_KEY);
				this.eventId = this.promotionEvent.getId();
				// Each localized field passes its English, traditional and simplified Chinese
				// variants to localeService, which returns one of them for this context.
				this.thumbnailString = this.localeService.textByLangaugeChooser(this, this.promotionEvent.getAppImageEn(),
					this.promotionEvent.getAppImageTc(), this.promotionEvent.getAppImageSc());
				this.detailTitleString = this.localeService.textByLangaugeChooser(this, this.promotionEvent.getNameEn(),
					this.promotionEvent.getNameTc(), this.promotionEvent.getNameSc());
				this.detailDate = this.promotionEvent.getEventDate();
				this.detailTime = this.promotionEvent.getEventTime();
				this.detailAddress = this.localeService.textByLangaugeChooser(this, this.promotionEvent.getAddressEn(),
					this.promotionEvent.getAddressTc(), this.promotionEvent.getAddressSc());
				this.detailDescriptionString = this.localeService.textByLangaugeChooser(this, this.promotionEvent.getDescriptionEn(),
					this.promotionEvent.getDescriptionTc(), this.promotionEvent.getDescriptionSc());
				// PromotionActivity sets "from_promotion_page_promotion_tab" for its event tab. A
				// missing extra becomes "" so later comparisons need no null check.
				String fromPage = this.getIntent().getStringExtra("from_page_key");
				this.comeFrom = fromPage != null ? fromPage : "";
				
				if (comeFrom.equals("from_home_page")) {
					GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("0.1", eventId);
				} else if (comeFrom.equals("from_promotion_page_promotion_tab")) {
					GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("2.1.1", eventId);
				}
			} catch (Exception e) {
			// Keep whatever was read so far.
			}
		}
		// The stored value is only an image name. For example, a name "a.jpg" becomes getDomain()
		// plus IMAGE_PREFIX_PROMOTION plus "a.jpg", and that URL is then adjusted by imageLinkTo2X
		// for this device before the download starts.
		if (this.thumbnailString != null) {
			this.thumbnailString = ApiConstant.getDomain() + ApiConstant.IMAGE_PREFIX_PROMOTION + this.thumbnailString;
			this.thumbnailString = StringUtil.imageLinkTo2X(this.thumbnailString, this);
			this.getBitmapFromURL(1, this.thumbnailString);
		}
		// These run even when reading the extra failed, showing whatever defaults or partial
		// values remain.
		this.detailTitle.setText(this.detailTitleString);
		this.detailText1.setText(this.detailDate);
		this.detailText2.setText(this.detailTime);
		this.detailText3.setText(this.detailAddress);
		// The description is treated as HTML and rendered in the WebView instead of a TextView.
		StringUtil.setHtmlTextToWebView(this.detailDescriptionView, this.detailDescriptionString);
	}

	/**
	 * Auto downloading image through ImageRunnable.
	 * 
	 * @param position Not necessary. Be prepared for indicate the correct image to set for the correct position for List type of Object.
	 * @param src The URL of image.
	 */
	private void getBitmapFromURL(int position, String src) {
		// The receiver stores files under this fixed promotion_page folder and reports back to
		// updateToView on this activity. Each call replaces the single imageReceiver field.
		this.imageReceiver = new ImageReceiver(this, src, "/data/data/com.weldavik.app/files/images/promotion_page/", this,
			position, false);
		this.threadService.executImageRunnable(this.imageReceiver);
	}

	/**
	 * Callback method for object ImageRunnable if the download is finished. The method will be called by ImageRunnable.
	 * 
	 * @param bmp The image object of the downloaded image.
	 * @param position Not necessary. Only for the List type of Object.
	 * @param url The URL of the image. For image caching.
	 * 
	 * @see ImageReceiver.java
	 */
	public void updateToView(Bitmap bmp, int position, String url) {
		// The cache is given the URL and bitmap before the null check, so a failed download is
		// passed to it as a null bitmap. The thumbnail then keeps its previous image.
		this.imageCahceController.thumbnailCacheController(url, bmp);
		if (bmp != null) {
			this.thumbnail.setImageBitmap(bmp);
		}
	}

	/**
	 * SNShareDetail is a special DT object that framework using to post the data to the SNS server.
	 * 
	 * @param snsCode Be able to clarify which type of SNS to send the data.
	 * 
	 * @return SNSShareDetail content for send.
	 */
	private SNSShareDetail createSnsShareDetail(int snsCode) {
		// snsShareDetail is only read in this class, so each call builds a new detail from the
		// service that matches snsCode. A code other than the three falls through and returns the
		// field, which is null.
		if (this.snsShareDetail == null) {
			if (snsCode == Constants.FACEBOOK_CODE) {
				return this.facebookService.promotionEventToSNShareDetail(this.promotionEvent);
			} else if (snsCode == Constants.WEIBO_CODE) {
				return this.weiboService.promotionEventToSNShareDetail(this.promotionEvent);
			} else if (snsCode == Constants.EMAIL_CODE) {
				return this.emailService.promotionEventToSNShareDetail(this.promotionEvent);
			}
		}

		return this.snsShareDetail;
	}


	/**
	 * To clear and remove the old bitmap objects or relative memory for system.
	 */
	public void destory() {
		// This is not an Android lifecycle method and nothing here calls it, so cached thumbnails
		// are released only when some caller invokes it.
		if (this.imageCahceController != null) {
			this.imageCahceController.clearThumbnailCache();
		}
	}
	
	// For OptionsDialogSNSShareSelector.
	/**
	 * Callback method for each share dialog icon listener event.
	 * 
	 * @param returnCode Share icon onClick code. For Facebook, Weibo, Email SNS servie.
	 */
	public void shareIconOnClick(int returnCode) {
		// returnCode comes from OptionsDialogSNSShareSelector. Each branch first sends the
		// tracking code for the page of origin, then shares. Codes other than the three are
		// ignored.
		switch (returnCode) {
			case Constants.FACEBOOK_CODE: {
				if(this.comeFrom.equals("from_home_page")){
					GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("0.1.2", this.eventId);
				} else if (this.comeFrom.equals("from_promotion_page_promotion_tab")) {
					GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("2.1.1.2", this.eventId);
				}
				// The callback is set on both paths, so a login result reaches logginStatus and a
				// post result reaches postStatus.
				if (!this.facebookService.isLoggedIn(this)) {
					this.facebookService.setSNSServiceCallback(this);
					this.facebookService.login(this);
				} else {
					this.facebookService.setSNSServiceCallback(this);
					this.facebookService.post(this, this.createSnsShareDetail(Constants.FACEBOOK_CODE));
				}
			} break;
			case Constants.WEIBO_CODE: {
				if(this.comeFrom.equals("from_home_page")){
					GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("0.1.3", this.eventId);
				} else if (this.comeFrom.equals("from_promotion_page_promotion_tab")) {
					GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("2.1.1.3", this.eventId);
				}
				if (!this.weiboService.isLoggedIn(this)) {
					this.weiboService.setSNSServiceCallback(this);
					this.weiboService.login(this);
				} else {
					this.weiboService.setSNSServiceCallback(this);
					this.weiboService.post(this, this.createSnsShareDetail(Constants.WEIBO_CODE));
				}

			} break;
			// Email needs no login step, so it posts directly.
			case Constants.EMAIL_CODE: {
				if(this.comeFrom.equals("from_home_page")){
					GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("0.1.4", this.eventId);
				} else if (this.comeFrom.equals("from_promotion_page_promotion_tab")) {
					GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("2.1.1.4", this.eventId);
				}
				this.emailService.post(this, this.createSnsShareDetail(Constants.EMAIL_CODE));
			} break;
		}
	}

	/**
	 * After a successful login this repeats the logged-in path of shareIconOnClick. A failed
	 * login, or an email code, does nothing, and errorObject is not examined.
	 */
	public void logginStatus(int snsCode, boolean isSuccessLogin, Object errorObject) {
		if (isSuccessLogin) {
			switch (snsCode) {
				case Constants.FACEBOOK_CODE: {
					this.facebookService.setSNSServiceCallback(this);
					this.facebookService.post(this, this.createSnsShareDetail(Constants.FACEBOOK_CODE));
				} break;
				case Constants.WEIBO_CODE: {
					this.weiboService.setSNSServiceCallback(this);
					this.weiboService.post(this, this.createSnsShareDetail(Constants.WEIBO_CODE));
				} break;
			}
		}
	}

	/**
	 * This and the other empty callbacks below do nothing, because this screen reacts only to
	 * login and post results.
	 */
	public void loggoutStatus(int snsCode, boolean isSuccessLogout, Object errorObject) {
	}

	public void postStatus(int snsCode, boolean isSuccessPost) {
		String title = null;
		// An unrecognized code leaves title null, and the dialog is still shown with only the
		// message.
		switch (snsCode) {
			case Constants.FACEBOOK_CODE: {
				title = this.resources.getString(R.string.facebook);
			} break;
			case Constants.WEIBO_CODE: {
				title = this.resources.getString(R.string.weibo);
			} break;
			case Constants.EMAIL_CODE: {
				title = this.resources.getString(R.string.email_sharing_label);
			} break;
		}
		String message = null;
		if (isSuccessPost) {
			message = this.resources.getString(R.string.sharing_successful);
		} else {
			message = this.resources.getString(R.string.sharing_fail);
		}
		String positiveBtnLabel = this.resources.getString(R.string.ok);
		GeneralServiceFactory.getAlertDialogService().makeNativeDialog(this, title, message, positiveBtnLabel, null, null, null, true, false);
	}

	public void likePageStatus(int snsCode, boolean isSuccessPost) {
	}

	public void databaseUpdated() {
	}

	public void getLanghamFeedListResult(boolean isSuccess, Object feedList, Object errorObject) {
	}
}

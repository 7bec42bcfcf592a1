/*
 * Displays the details of one shop passed in through the launching intent: a header title,
 * localized name, category, phone, location and description, a swipeable image pager with an icon
 * indicator, and a list of discount rows. onCreate styles the shared layout for the directory,
 * obtains its services from the factories, binds views, fills them from the intent extras and then
 * wires the header buttons. Sharing runs through a selector dialog that calls back into
 * shareIconOnClick; Facebook and Weibo log in first when needed and post from logginStatus, and
 * postStatus reports the outcome in a native dialog.
 */
package com.weldavik.app.activity.directory;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldavik.app.Constants;
import com.weldavik.app.ApiConstant;
import com.weldavik.app.R;
import com.weldavik.app.activity.AndroidProjectFrameworkActivity;
import com.weldavik.app.adapter.DirectoryShopViewPagerAdapter;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.item.MainLayoutBackgroundRelative;
import com.weldavik.app.item.OptionsDialogSNSShareSelector;
import com.weldavik.app.item.callback.OptionsDialogSelectCallback;
import com.weldavik.app.pojo.SNSShareDetail;
import com.weldavik.app.pojo.Shop;
import com.weldavik.app.pojo.ShopIconMapping;
import com.weldavik.app.runnable.ImageReceiverCallback;
import com.weldavik.app.service.DirectoryService;
import com.weldavik.app.service.LocaleService;
import com.weldavik.app.service.PromotionService;
import com.weldavik.app.service.SNSService;
import com.weldavik.app.service.impl.LocaleServiceImpl;
import com.weldavik.app.service.sns.SNSServiceCallback;
import com.weldavik.app.util.DataUtil;
import com.weldavik.app.util.DeviceUtil;
import com.weldavik.app.util.ImageCahceController;
import com.weldavik.app.util.LogController;
import com.weldavik.app.util.StringUtil;
import com.viewpagerindicator.IconPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own callback for image loading, SNS login and post results, and the share
 * selector, so each service reports back to the handlers below.
 */
public class DirectoryShopDetailActivity extends AndroidProjectFrameworkActivity
		implements ImageReceiverCallback, SNSServiceCallback,
		OptionsDialogSelectCallback {

	// Layout
	private ImageView shopDetailIcon;
	/**
	 * The numbered text views pair with the label views above them; the labels get fixed resource
	 * strings in setupViews while the values come from setDetail.
	 */
	private TextView detailTitle;

	private TextView detailShopCategoryLabel;
	private TextView detailText1; // Shop category
	private TextView detailShopPhoneLabel;
	private TextView detailText2; // Phone
	private TextView detailLocationLabel;
	private TextView detailText3; // Location
	private TextView detailDescription;
	private LinearLayout discountArea;

	private IconPageIndicator iconPageIndicator;

	private RelativeLayout viewPageRelativeLayout;
	private LinearLayout viewPageArea;
	private ViewPager imageViewPager;
	/**
	 * Holds the bitmaps that the pager adapter delivers through updateToView, keyed by tag;
	 * destory empties it.
	 */
	private ImageCahceController imageCahceController;
	/**
	 * Setting the indicator colour in setIndexImageOn has an effect only once this list holds
	 * views.
	 */
	private List<ImageView> imageIndexList = new ArrayList<ImageView>();

	/**
	 * Set to the shop id as text in setDetail and sent as the analytics label.
	 */
	private String eventId = null;
	/**
	 * Full image URLs built from the shop's image list; the pager adapter reads this list, and its
	 * size decides whether the pager and indicator are shown.
	 */
	private List<String> thumbnailLinkList = new ArrayList<String>();
	private LocaleService localeService;
	private PromotionService promotionService;
	private DirectoryService directoryService;

	private Shop shop = null;
	/**
	 * Read from the extras; the value 1 selects the second directory header title and tracking
	 * code "4.2.1", any other value the first title and "4.1.1".
	 */
	private int shopType;
	/**
	 * These strings default to empty, so when the extras are missing or setDetail fails partway
	 * the views show blank text instead of null.
	 */
	private String detailTitleString = "";

	private String detailType = "";
	private String detailTelephone = "";
	private String detailLocation = "";
	private String detailDescriptionString = "";

	private TextView pageTitle;
	private View pageBackBtn;
	private View pageShareBtn;

	/**
	 * createSnsShareDetail returns this field when it is non-null; otherwise it builds a fresh
	 * share detail for each call.
	 */
	private SNSShareDetail snsShareDetail;
	private SNSService facebookSnsService = null;
	private SNSService weiboSnsService = null;
	private SNSService emailService = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The order below matters: services must exist before setDetail uses localeService, and
		// setupViews must bind the views before setDetail and setHeaderButonEvent touch them.
		super.onCreate(savedInstanceState);

		// Settings for activity
		setContentView(R.layout.event_and_promotion_details_view_page);
		setSpecialStyleForDirectory();
	
		
		// Initial Service
		imageCahceController = new ImageCahceController(10);
		
		
		localeService = GeneralServiceFactory.getLocaleService();
		promotionService = CustomServiceFactory.getPromotionService();
		directoryService = CustomServiceFactory.getDirectoryService();
		facebookSnsService = CustomServiceFactory.getFacebookService(this);
		weiboSnsService = CustomServiceFactory.getWeiboService(this);
		emailService = CustomServiceFactory.getEmailService();

		// Bind layout
		setupViews();

		// Set layout values
		setDetail();

		// view completed event button clicking
		setHeaderButonEvent();
	}
	
	/**
	 * The content view is a layout shared with event and promotion details, so it is restyled here
	 * with the directory background and detail box drawables.
	 */
	private void setSpecialStyleForDirectory() {
		MainLayoutBackgroundRelative mainLayoutBackgroundRelative = (MainLayoutBackgroundRelative)findViewById(R.id.main_layout_background_relative_layout);
		mainLayoutBackgroundRelative.setBackgroundStyle(MainLayoutBackgroundRelative.BACKGROUND_STYLE.STYLE_DIRECTORY);
		findViewById(R.id.detail_box_upper_layout).setBackgroundResource(R.drawable.directory_detail_box_upper);
		findViewById(R.id.detail_box_lower_layout).setBackgroundResource(R.drawable.directory_detail_box_lower);

	}

	private void setHeaderButonEvent() {

		// Back simply finishes the activity.
		pageBackBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}

		});

		// The listener is attached even though setupViews makes the share button invisible, so it
		// only fires if the button is shown again.
		pageShareBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog is sized to the full device width and half that as height, for
				// example 1080 by 540 pixels on a 1080-pixel-wide screen.
				OptionsDialogSNSShareSelector optionsDialogSNSSelector = new OptionsDialogSNSShareSelector(
						DirectoryShopDetailActivity.this,
						DirectoryShopDetailActivity.this,
						DeviceUtil.getDeviceWidth(DirectoryShopDetailActivity.this),
						Math.round(DeviceUtil
								.getDeviceWidth(DirectoryShopDetailActivity.this) / 2f));
				optionsDialogSNSSelector.show();
			}

		});
	}

	/**
	 * Binds the header and detail views, builds the image pager area in code and sets the fixed
	 * label texts.
	 */
	private void setupViews() {

		// Header
		pageTitle = (TextView) findViewById(R.id.header_button_banner_title);
		pageBackBtn = findViewById(R.id.header_button_banner_back_btn);
		pageShareBtn = findViewById(R.id.header_button_banner_share_btn);

		// Hide share button
		pageShareBtn.setVisibility(View.INVISIBLE);

		viewPageRelativeLayout = (RelativeLayout) findViewById(R.id.shop_details_image_layout);
		discountArea = (LinearLayout) findViewById(R.id.shop_details_shop_details_dicount_area);

		// Title
		detailTitle = (TextView) findViewById(R.id.shop_details_shop_title);

		// Shop category
		detailShopCategoryLabel = (TextView) findViewById(R.id.shop_details_shop_label1);
		detailText1 = (TextView) findViewById(R.id.shop_details_shop_text1);

		// Telephone
		detailShopPhoneLabel = (TextView) findViewById(R.id.shop_details_shop_label2);
		detailText2 = (TextView) findViewById(R.id.shop_details_shop_text2);

		// Location
		detailLocationLabel = (TextView) findViewById(R.id.shop_details_shop_label3);
		detailText3 = (TextView) findViewById(R.id.shop_details_shop_text3);

		// Detail description
		detailDescription = (TextView) findViewById(R.id.shop_details_shop_details_description_text_view);

		// Icon
		shopDetailIcon = (ImageView) findViewById(R.id.shop_details_shop_title_icon);

		// The pager height keeps a 480 by 360 aspect on 90 percent of the device width: a
		// 1080-pixel screen gives 972 wide and 972 / 480 * 360 = 729 high. Only the height is
		// applied; the pager itself uses MATCH_PARENT width.
		final int imageLayoutWidth = Math.round((float) (0.9f * DeviceUtil
				.getDeviceWidth(this)));
		final int imageLayoutHeight = Math.round((float) (imageLayoutWidth /* image original width */
		/ (float) 480 * (float) 360 /* image original height */));

		// The pager and its indicator are stacked in a vertical, centred container that is added
		// to the image layout from the XML.
		viewPageArea = new LinearLayout(this);
		viewPageArea.setOrientation(LinearLayout.VERTICAL);
		viewPageArea.setGravity(Gravity.CENTER);

		imageViewPager = new ViewPager(this);
		imageViewPager.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, /* width */
				imageLayoutHeight /* height */));
		viewPageArea.addView(imageViewPager);

		final LinearLayout.LayoutParams iconPageIndicatorLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, /* width */
				LinearLayout.LayoutParams.WRAP_CONTENT /* height */);
		// Keeps a 10 dip gap between the pager and the indicator icons.
		iconPageIndicatorLayoutParams.topMargin = DataUtil.dipToPx(10);

		iconPageIndicator = new IconPageIndicator(this);
		viewPageArea.addView(iconPageIndicator,
				iconPageIndicatorLayoutParams);

		// Auto link Support
		detailText2.setAutoLinkMask(Linkify.PHONE_NUMBERS);

		viewPageRelativeLayout.addView(viewPageArea);

		detailShopCategoryLabel
				.setText(resources
						.getString(R.string.event_and_promotion_new_shop_details_shop_category_label));
		detailShopPhoneLabel
				.setText(resources
						.getString(R.string.event_and_promotion_new_shop_details_phone_label));
		detailLocationLabel
				.setText(resources
						.getString(R.string.event_and_promotion_new_shop_details_location_label));
	}

	/**
	 * Get object from result and convert it for displaying.
	 */
	private void setDetail() {
		// Without extras the try block is skipped and every view gets the empty defaults, while
		// the pager still receives an empty list and is hidden.
		final Bundle extras = getIntent().getExtras();

		if (extras != null) {
			// Any exception here, such as a missing shop, a null category or a null icon mapping
			// list, is only logged; fields already assigned keep their values and the views below
			// are still filled.
			try {
				shop = (Shop) extras
						.getSerializable("directory_guide_activity_shop_detail");
				shopType = extras
						.getInt("directory_guide_activity_shop_type");

				if (shop.getImageList() != null) {
					// Each image path is prefixed with the API domain and the image prefix whose
					// %shopType% marker is replaced by the shop type, then passed to
					// StringUtil.imageLinkTo2X; null entries are skipped so they never reach the
					// adapter.
					for (int i = 0; i < shop.getImageList().size(); i++) {
						String thumbnailLink = shop.getImageList().get(i);


						if (thumbnailLink != null) {
							thumbnailLink = StringUtil
									.imageLinkTo2X(
											ApiConstant.getDomain()
													+ ApiConstant.IMAGE_PREFIX_TYPE_IMAGE
															.replace(
																	"%shopType%",
																	shop.getType())
													+ thumbnailLink, this, true);
							thumbnailLinkList.add(thumbnailLink);
						}


					}
				}

				eventId = String.valueOf(shop.getId());

				if (shopType == 1) {
					pageTitle
							.setText(resources
									.getString(R.string.directory_header_menu_btn2));

					// send google analytics tracking
					GeneralServiceFactory.getGoogleAnalyticsService()
							.sendTracking("4.2.1",
									eventId);

				} else {
					pageTitle
							.setText(resources
									.getString(R.string.directory_header_menu_btn1));

					// send google analytics tracking
					GeneralServiceFactory.getGoogleAnalyticsService()
							.sendTracking("4.1.1",
									eventId);

				}

				// Each localized value is chosen by textByLangaugeChooser from the English,
				// traditional and simplified Chinese variants.
				detailTitleString = localeService.textByLangaugeChooser(this,
						shop.getNameEn(), shop.getNameTc(), shop.getNameSc());

				detailType = localeService.textByLangaugeChooser(this, shop
						.getShopCategory().getNameEn(), shop
						.getShopCategory().getNameTc(), shop
						.getShopCategory().getNameSc());

				detailTelephone = shop.getPhone();
				// The location list is turned into an address string once per language, and the
				// chooser then picks one of the three results.
				detailLocation = localeService.textByLangaugeChooser(this,
						promotionService.locationListToAddressStr(
								shop.getLocationList(),
								LocaleServiceImpl.LANGUAGE_TYPE.EN),
						promotionService.locationListToAddressStr(
								shop.getLocationList(),
								LocaleServiceImpl.LANGUAGE_TYPE.TC),
						promotionService.locationListToAddressStr(
								shop.getLocationList(),
								LocaleServiceImpl.LANGUAGE_TYPE.SC));

				detailDescriptionString = localeService
						.textByLangaugeChooser(this, shop.getDescriptionEn(),
								shop.getDescriptionTc(),
								shop.getDescriptionSc());

				// Discount rows are added inside the try, so an error here also falls through to
				// the log.
				setDiscountView(shop.getShopIconMappingList());

				// A resource id of -1 means no category icon, leaving the layout's default image
				// in place.
				if (shop.getShopCateIconResId() != -1) {
					shopDetailIcon.setImageResource(shop.getShopCateIconResId());
				}

			} catch (Exception e) {
				LogController.log("setDetail failed: " + e);
			}
		}

		detailTitle.setText(detailTitleString);
		detailText1.setText(detailType);
		detailText2.setText(detailTelephone);
		detailText3.setText(detailLocation);
		detailDescription.setText(detailDescriptionString);

		// Has no effect while imageIndexList is empty.
		setIndexImageOn(0);
		// The adapter receives the activity handler and reports loaded bitmaps back through
		// updateToView.
		imageViewPager
				.setAdapter(new DirectoryShopViewPagerAdapter(
						this,
						thumbnailLinkList,
						this.handler,
						DirectoryShopViewPagerAdapter.DIRECTORY_SHOP_VIEWPAGER_ADAPTER_TYPE.DIRECTORY_SHOP));
		imageViewPager.setCurrentItem(0);

		// The indicator is attached only after the adapter is set so it can read the page count.
		iconPageIndicator.setViewPager(imageViewPager);

		LogController.log("(thumbnailLinkList == null) "
				+ (thumbnailLinkList == null));

		// The list is created at field initialization, so visibility is decided by its size: zero
		// links hide the whole image area, one link keeps the image but hides the indicator, two
		// or more show both.
		if (thumbnailLinkList == null) {
			viewPageRelativeLayout.setVisibility(View.GONE);
		} else {
			if (thumbnailLinkList.size() <= 1) {
				iconPageIndicator.setVisibility(View.GONE);
			}

			if (thumbnailLinkList.size() <= 0) {
				viewPageRelativeLayout.setVisibility(View.GONE);
			}

			LogController.log("thumbnailLinkList.size() "
					+ thumbnailLinkList.size());
		}
	}

	/**
	 * For each mapping a separator and a row are appended, and one closing separator follows the
	 * last row, so n mappings add 2n + 1 views; for example two mappings give separator, row,
	 * separator, row, separator. An empty list adds nothing.
	 */
	private void setDiscountView(final List<ShopIconMapping> shopIconMappingList) {

		// These layout params objects are reused for every separator and every row added in the
		// loop.
		final LinearLayout.LayoutParams separateLineLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, /* width */
				DataUtil.dipToPx(1) /* height */);
		separateLineLayoutParams.leftMargin = DataUtil.dipToPx(5); /* left */
		separateLineLayoutParams.rightMargin = DataUtil.dipToPx(3); /* right */

		final LinearLayout.LayoutParams discountLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, /* width */
				LinearLayout.LayoutParams.WRAP_CONTENT /* height */);

		for (int i = 0; i < shopIconMappingList.size(); i++) {

			final ShopIconMapping shopIconMapping = shopIconMappingList.get(i);

			final RelativeLayout separateLine = (RelativeLayout) getLayoutInflater()
					.inflate(R.layout.separate_line, null);
			final RelativeLayout discountBackgroundLayout = (RelativeLayout) getLayoutInflater()
					.inflate(R.layout.shop_detail_discount_row, null);
			final RelativeLayout discountIconLayout = (RelativeLayout) discountBackgroundLayout
					.findViewById(R.id.shop_detail_discount_icon);
			final TextView discountDescLayout = (TextView) discountBackgroundLayout
					.findViewById(R.id.shop_detail_discount_text);

			// A null icon code, or one missing from the directory service icon map, leaves the
			// row's default icon background.
			final String discountIconCode = shopIconMapping.getIconCode();

			if (discountIconCode != null) {
				final Integer discountResourceId = directoryService
						.getShopDetailDiscountIconMap().get(discountIconCode);
				if (discountResourceId != null) {
					discountIconLayout.setBackgroundResource(discountResourceId);
				}
			}

			discountDescLayout.setText(localeService.textByLangaugeChooser(
					this, shopIconMapping.getDescriptionEn(),
					shopIconMapping.getDescriptionTc(),
					shopIconMapping.getDescriptionSc()));

			discountArea.addView(separateLine, separateLineLayoutParams);

			discountArea.addView(discountBackgroundLayout,
					discountLayoutParams);

			// Closing separator after the last row
			if ((i + 1) >= shopIconMappingList.size()) {
				final RelativeLayout separateLine1 = (RelativeLayout) getLayoutInflater()
						.inflate(R.layout.separate_line, null);

				discountArea.addView(separateLine1, separateLineLayoutParams);
			}
		}
	}

	/**
	 * Paints every index view gray and the one at index red; index must be within the list when it
	 * is non-empty.
	 */
	private void setIndexImageOn(int index) {
		if (imageIndexList != null && imageIndexList.size() > 0) {
			for (final ImageView iv : imageIndexList) {
				iv.setBackgroundColor(Color.GRAY);
			}
			imageIndexList.get(index).setBackgroundColor(Color.RED);
		}

	}

	/**
	 * Builds the share content from the current shop with the service matching the code; a code
	 * other than Facebook, Weibo or email falls through and returns the field, which is null
	 * unless set.
	 */
	private SNSShareDetail createSnsShareDetail(int snsCode) {
		if (snsShareDetail == null) {
			if (snsCode == Constants.FACEBOOK_CODE) {
				return facebookSnsService.shopToSNShareDetail(shop);
			} // end of if
			else if (snsCode == Constants.WEIBO_CODE) {
				return weiboSnsService.shopToSNShareDetail(shop);
			}// end of else if
			else if (snsCode == Constants.EMAIL_CODE) {
				return emailService.shopToSNShareDetail(shop);
			}// end of else if
		}
		return snsShareDetail;
	}

	@Override
	public void updateToView(final Bitmap image, int index, final String tag) {
		// Only the tag and bitmap are cached; the index argument is not used.
		imageCahceController.thumbnailCacheController(tag, image);
	}

	/**
	 * Clears the thumbnail cache if the controller was created; this runs only when something
	 * calls it.
	 */
	public void destory() {
		if (imageCahceController != null) {
			// finish this activity, clear all cache.
			imageCahceController.clearThumbnailCache();
		}
	}

	/**
	 * Required by the callback interface; this screen ignores feed results.
	 */
	@Override
	public void getLanghamFeedListResult(boolean isSuccess, Object feedList,
			Object errorObject) {

	}

	/**
	 * Required by the callback interface; database updates need no action here.
	 */
	@Override
	public void databaseUpdated() {

	}

	/**
	 * SNS Callback function
	 */
	@Override
	public void shareIconOnClick(int returnCode) {
		// return_code = 1: launch Facebook dialog
		// return_code = 2: launch Weibo dialog
		// return_code = 3: launch Email activity

		switch (returnCode) {
		// When not logged in, the callback is registered before login so logginStatus can finish
		// the post; otherwise it posts at once.
		case Constants.FACEBOOK_CODE:
			if (!facebookSnsService.isLoggedIn(this)) {
				facebookSnsService.setSNSServiceCallback(this);
				facebookSnsService.login(this);
			} else {
				facebookSnsService.setSNSServiceCallback(this);
				facebookSnsService.post(this,
						createSnsShareDetail(Constants.FACEBOOK_CODE));
			}
			break;

		case Constants.WEIBO_CODE:
			if (!weiboSnsService.isLoggedIn(this)) {
				weiboSnsService.setSNSServiceCallback(this);
				weiboSnsService.login(this);
			} else {
				weiboSnsService.setSNSServiceCallback(this);
				weiboSnsService.post(this,
						createSnsShareDetail(Constants.WEIBO_CODE));
			}
			break;

		// Email needs no login, so it posts directly without registering a callback.
		case Constants.EMAIL_CODE:
			emailService
					.post(this, createSnsShareDetail(Constants.EMAIL_CODE));
			break;
		}

	}

	/**
	 * Only a successful Facebook or Weibo login triggers the pending post; a failed login, or any
	 * other code, does nothing.
	 */
	@Override
	public void logginStatus(int snsCode, boolean isSuccessLogin,
			Object errorObject) {
		// Auto post after successful login
		if (isSuccessLogin) {
			switch (snsCode) {
			case Constants.FACEBOOK_CODE:
				facebookSnsService.setSNSServiceCallback(this);
				facebookSnsService.post(this,
						createSnsShareDetail(Constants.FACEBOOK_CODE));
				break;
			case Constants.WEIBO_CODE:
				weiboSnsService.setSNSServiceCallback(this);
				weiboSnsService.post(this,
						createSnsShareDetail(Constants.WEIBO_CODE));
				break;
			}
		}

	}

	/**
	 * Required by the callback interface; logout results are ignored.
	 */
	@Override
	public void loggoutStatus(int snsCode, boolean isSuccessLogout,
			Object errorObject) {

	}

	@Override
	public void postStatus(int snsCode, boolean isSuccessPost) {

		// An unrecognised code leaves the title null, and the dialog is shown without one.
		String title = null;

		switch (snsCode) {
		case Constants.FACEBOOK_CODE:
			title = resources.getString(R.string.facebook);
			break;
		case Constants.WEIBO_CODE:
			title = resources.getString(R.string.weibo);
			break;

		case Constants.EMAIL_CODE:
			title = resources.getString(R.string.email_sharing_label);
			break;
		}

		String positiveBtnLabel = null;
		String message = null;
		if (isSuccessPost) {
			message = resources.getString(R.string.sharing_successful);
		} else {
			message = resources.getString(R.string.sharing_fail);
		}
		positiveBtnLabel = resources.getString(R.string.ok);

		// Shows a single OK button; the remaining null arguments leave out the other buttons and
		// listeners.
		GeneralServiceFactory.getAlertDialogService().makeNativeDialog(this,
				title, message, positiveBtnLabel, null, null,
				null, true, false);

	}

	/**
	 * Required by the callback interface; page like results are ignored here.
	 */
	@Override
	public void likePageStatus(int snsCode, boolean isSuccessPost) {

	}
}

/*
 * Shows the detail page for one More item passed in the launching intent. onCreate reads the
 * extras, wires the header, hides the shop-only widgets, fills the title, thumbnail and
 * description in the current language, and finally applies a background style chosen by another
 * extra. The thumbnail is downloaded through an ImageReceiver run by ThreadService, which hands
 * the bitmap back to updateToView. Other extras decide whether tapping the thumbnail opens
 * LocationBigMapActivity, which path prefix the image URL uses and how the description is
 * rendered.
 */
package com.weldavik.app.activity.more;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weldavik.app.ApiConstant;
import com.weldavik.app.R;
import com.weldavik.app.activity.AndroidProjectFrameworkActivity;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.item.MainLayoutBackgroundRelative;
import com.weldavik.app.item.OptionsDialogSNSShareSelector;
import com.weldavik.app.item.callback.OptionsDialogSelectCallback;
import com.weldavik.app.pojo.More;
import com.weldavik.app.runnable.ImageReceiver;
import com.weldavik.app.runnable.ImageReceiverCallback;
import com.weldavik.app.service.LocaleService;
import com.weldavik.app.service.ThreadService;
import com.weldavik.app.util.DeviceUtil;
import com.weldavik.app.util.ImageCahceController;
import com.weldavik.app.util.LogController;
import com.weldavik.app.util.StringUtil;

/**
 * Acts as the ImageReceiverCallback for the thumbnail download and as the
 * OptionsDialogSelectCallback for the share dialog opened from the header.
 */
public class InformativeActivity extends AndroidProjectFrameworkActivity implements ImageReceiverCallback,
		OptionsDialogSelectCallback {

	// ******************************* Input keys ****************************************
	public static final String	LOCATION_INFORMATION_KEY					= "LOCATION_INFORMATION_KEY";

	/**
	 * Accepted values of BACKGROUND_STYLE_KEY, compared in setSpecialStyle; any other value
	 * matches no branch and leaves the layout's own background.
	 */
	public static final String	STYLE_KEY_HOME								= "style_key_home";
	public static final String	STYLE_KEY_MORE								= "style_key_more";
	public static final String	STYLE_KEY_DIRECTORY							= "style_key_directory";
	public static final String	STYLE_KEY_WHATHOT							= "style_key_whathot";
	public static final String	STYLE_KEY_SOCIAL_WALL						= "style_key_social_wall";

	/**
	 * Only TEXT_STYLE_AUTO_LINK_ALL switches the description to a linkified TextView; any other
	 * value, or none, uses the WebView.
	 */
	public static final String	TEXT_STYLE_KEY								= "text_style_key";
	public static final String	TEXT_STYLE_AUTO_LINK_ALL					= "text_style_auto_link_all";

	public static final String	BACKGROUND_STYLE_KEY						= "background_style_key";

	/**
	 * When this extra is non-empty it replaces imagePrefix in the thumbnail URL.
	 */
	public static final String	CUSTOM_IMAGE_PREFIX_KEY						= "custom_image_prefix_key";

	// ***********************************************************************************

	private boolean				showlocationInformation						= false;
	/**
	 * Localised image file name; setDetail turns it into the full URL, and while it is null the
	 * thumbnail is hidden and the map tap does nothing.
	 */
	private String				thumbnailString								= null;
	/**
	 * Start as empty strings but are overwritten by the language chooser's result whenever an item
	 * is present, which may be null, so setDetail checks each before use.
	 */
	private String				detailTitleString							= "";
	private String				detailDescriptionString						= "";

	private ImageReceiver		imageReceiver;

	/**
	 * Receives every downloaded bitmap in updateToView and is emptied by destory.
	 */
	private ImageCahceController	imageCahceController;

	private ThreadService		threadService;
	private LocaleService		localeService;

	private ImageView			thumbnail;

	private ImageView			shopTypeIcon;
	private TextView			detailTitle;
	private TextView			detailLabel1;
	private TextView			detailLabel2;
	private TextView			detailLabel3;
	private TextView			detailText1;
	private TextView			detailText2;
	private TextView			detailText3;

	private View				discountArea;

	// ***********************************************************************************

	private More				selectedMoreItem;
	/**
	 * Path segment placed between the domain and the file name when the thumbnail URL is built.
	 */
	private String				imagePrefix									= ApiConstant.IMAGE_PREFIX_MORE_IMAGE;

	// ***********************************************************************************

	public String				currentStyle								= STYLE_KEY_HOME;
	/**
	 * Reset to null and re-read from the intent inside setDetail.
	 */
	public String				textStyle									= "";

	// ***********************************************************************************

	private TextView			pageTitle;
	private View				pageBackBtn;
	private View				pageShareBtn;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.event_and_promotion_details_view_page);

		GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("5.4.1", null);

		imageCahceController = new ImageCahceController(10);
		threadService = GeneralServiceFactory.getThreadService();
		localeService = GeneralServiceFactory.getLocaleService();

		// getBooleanExtra already defaults to false; the catch keeps the flag false if reading the
		// intent throws.
		try {
			showlocationInformation = this.getIntent().getBooleanExtra(LOCATION_INFORMATION_KEY, false);
		} catch (Exception e) {
			showlocationInformation = false;
		}

		// getExtras() returns null when the intent carries no extras, so this throws; the catch
		// leaves selectedMoreItem null and imagePrefix at its default, giving a page with no item
		// content.
		try {
			this.selectedMoreItem = (More) this.getIntent().getExtras().getSerializable("intent_selected_more_item_key");
			String customImagePrefix = this.getIntent().getExtras().getString(CUSTOM_IMAGE_PREFIX_KEY);

			if (!StringUtil.isStringEmpty(customImagePrefix)) {
				imagePrefix = customImagePrefix;
			}
		} catch (Exception e) {
		}

		// Order matters: setHeaderButonEvent assigns pageTitle and setupViews assigns thumbnail
		// and detailTitle, all of which setDetail writes to.
		setHeaderButonEvent();
		setupViews();
		setDetail();
		setSpecialStyle();
	}

	/**
	 * Only the MORE and DIRECTORY styles also recolour the detail box; the other styles change
	 * just the main background.
	 */
	private void setSpecialStyle() {
		try {
			currentStyle = getIntent().getExtras().getString(BACKGROUND_STYLE_KEY);
		} catch (Exception e) {
		}
		// getString returns null for a missing key, so a missing extra falls back to HOME here.
		if (currentStyle == null) {
			currentStyle = STYLE_KEY_HOME;
		}

		MainLayoutBackgroundRelative mainLayoutBackgroundRelative = (MainLayoutBackgroundRelative) this
				.findViewById(R.id.main_layout_background_relative_layout);
		View upperLayout = findViewById(R.id.detail_box_upper_layout);
		View contentLayout = findViewById(R.id.detail_box_content_layout);
		View lowerLayout = findViewById(R.id.detail_box_lower_layout);
		LinearLayout titleLayout = (LinearLayout) findViewById(R.id.detail_box_title_layout);

		if (currentStyle.equals(STYLE_KEY_HOME)) {
			mainLayoutBackgroundRelative.setBackgroundStyle(MainLayoutBackgroundRelative.BACKGROUND_STYLE.STYLE_HOME);

		} else if (currentStyle.equals(STYLE_KEY_MORE)) {
			mainLayoutBackgroundRelative.setBackgroundStyle(MainLayoutBackgroundRelative.BACKGROUND_STYLE.STYLE_MORE);

			// Upper and lower drawables frame the box while the content and title areas get the
			// same solid colour, so the pieces read as one box.
			upperLayout.setBackgroundDrawable(resources.getDrawable(R.drawable.more_detail_box_upper));
			contentLayout.setBackgroundColor(0xff172222);
			titleLayout.setBackgroundColor(0xff172222);
			lowerLayout.setBackgroundDrawable(resources.getDrawable(R.drawable.more_detail_box_lower));

		} else if (currentStyle.equals(STYLE_KEY_DIRECTORY)) {
			mainLayoutBackgroundRelative.setBackgroundStyle(MainLayoutBackgroundRelative.BACKGROUND_STYLE.STYLE_DIRECTORY);

			upperLayout.setBackgroundDrawable(resources.getDrawable(R.drawable.directory_detail_box_upper));
			contentLayout.setBackgroundColor(0xff352323);
			titleLayout.setBackgroundColor(0xff352323);
			lowerLayout.setBackgroundDrawable(resources.getDrawable(R.drawable.directory_detail_box_lower));

		} else if (currentStyle.equals(STYLE_KEY_WHATHOT)) {
			mainLayoutBackgroundRelative.setBackgroundStyle(MainLayoutBackgroundRelative.BACKGROUND_STYLE.STYLE_WHATHOT);

		} else if (currentStyle.equals(STYLE_KEY_SOCIAL_WALL)) {
			mainLayoutBackgroundRelative.setBackgroundStyle(MainLayoutBackgroundRelative.BACKGROUND_STYLE.STYLE_SOCAL_WALL);

		}
	}

	private void setHeaderButonEvent() {
		this.pageTitle 		= (TextView) this.findViewById(R.id.header_button_banner_title);
		this.pageBackBtn 	= this.findViewById(R.id.header_button_banner_back_btn);
		this.pageShareBtn 	= this.findViewById(R.id.header_button_banner_share_btn);

		// Cleared here; setDetail later fills it with the item's localised name.
		this.pageTitle.setText("");

		this.pageBackBtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				InformativeActivity.this.finish();
			}
		});

		this.pageShareBtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// The dialog gets the device width and half of it, rounded: a width of 1080 gives
				// 1080 and 540, and 721 gives 721 and 361 because 360.5 rounds up. This activity
				// is both context and the callback receiving shareIconOnClick.
				OptionsDialogSNSShareSelector optionsDialogSNSSelector = new OptionsDialogSNSShareSelector(
						InformativeActivity.this,
						InformativeActivity.this,
						DeviceUtil.getDeviceWidth(InformativeActivity.this),
						Math.round( DeviceUtil.getDeviceWidth(InformativeActivity.this) / 2.0f)
						);
				optionsDialogSNSSelector.show();
			}
		});
	}

	/**
	 * Looks up the shared detail layout's widgets and hides the shop-only parts (discount area,
	 * type icon, the three label and text pairs) plus the share button, leaving the thumbnail,
	 * title and description.
	 */
	private void setupViews() {
		this.thumbnail 		= (ImageView) findViewById(R.id.shop_detail_pic_whats_hot);
		this.shopTypeIcon 	= (ImageView) findViewById(R.id.shop_details_shop_title_icon);
		this.discountArea 	= findViewById(R.id.shop_details_shop_details_dicount_area);
		this.detailTitle 	= (TextView) findViewById(R.id.shop_details_shop_title);
		this.detailLabel1 	= (TextView) findViewById(R.id.shop_details_shop_label1);
		this.detailLabel2 	= (TextView) findViewById(R.id.shop_details_shop_label2);
		this.detailLabel3 	= (TextView) findViewById(R.id.shop_details_shop_label3);
		this.detailText1 	= (TextView) findViewById(R.id.shop_details_shop_text1);
		this.detailText2 	= (TextView) findViewById(R.id.shop_details_shop_text2);
		this.detailText3 	= (TextView) findViewById(R.id.shop_details_shop_text3);
		// Same id as in setHeaderButonEvent, so this is the same view whose click listener was set
		// there.
		this.pageShareBtn 	= this.findViewById(R.id.header_button_banner_share_btn);

		this.discountArea.setVisibility(View.GONE);
		this.shopTypeIcon.setVisibility(View.GONE);
		this.detailLabel1.setVisibility(View.GONE);
		this.detailLabel2.setVisibility(View.GONE);
		this.detailLabel3.setVisibility(View.GONE);
		this.detailText1.setVisibility(View.GONE);
		this.detailText2.setVisibility(View.GONE);
		this.detailText3.setVisibility(View.GONE);
		this.pageShareBtn.setVisibility(View.GONE);
		this.thumbnail.setVisibility(View.VISIBLE);
	}
		
	/**
	 * Each of name, image, title and content is picked from its English, traditional or simplified
	 * Chinese field by LocaleService.
	 */
	private void setDetail() {

		if (selectedMoreItem != null) {

			String title = localeService.textByLangaugeChooser( this, 
																selectedMoreItem.getNameEn(), 
																selectedMoreItem.getNameTc(), 
																selectedMoreItem.getNameSc());

			if (title != null) {
				// Trims and removes CRLF pairs so the header shows one line: " Spa\r\nHours "
				// becomes "SpaHours"; a lone \n is kept.
				title = title.trim().replace("\r\n", "");
				pageTitle.setText(title);
			}

			this.thumbnailString = localeService.textByLangaugeChooser( this, 
																		selectedMoreItem.getImageEn(), 
																		selectedMoreItem.getImageTc(), 
																		selectedMoreItem.getImageSc());

			this.detailTitleString = localeService.textByLangaugeChooser(this, 
																		 selectedMoreItem.getTitleEn(),
																		 selectedMoreItem.getTitleTc(), 
																		 selectedMoreItem.getTitleSc());

			this.detailDescriptionString = localeService.textByLangaugeChooser( this, 
																				selectedMoreItem.getContentEn(),
																				selectedMoreItem.getContentTc(), 
																				selectedMoreItem.getContentSc());
		}

		LogController.log("Informative thumbnailString " + thumbnailString);

		if (thumbnailString != null) {

			// The full URL is kept in thumbnailString so the map tap sends it, while only the copy
			// passed through imageLinkTo2X is downloaded.
			thumbnailString = ApiConstant.getDomain() + this.imagePrefix + thumbnailString;
			String formattedthumbnailString = StringUtil.imageLinkTo2X(thumbnailString, this);
			getBitmapFromURL(1, formattedthumbnailString);

		} else {
			// No image for the current language, so the thumbnail area is hidden.
			thumbnail.setVisibility(View.GONE);
		}

		if (detailTitleString != null) {
			detailTitle.setText(detailTitleString);
		}

		// An empty string still counts as present and is rendered.
		if (detailDescriptionString != null) {

			// Reset first so a failed read of the extra falls through to the WebView path.
			this.textStyle = null;

			try {
				this.textStyle = getIntent().getStringExtra(TEXT_STYLE_KEY);
			} catch (Exception e) {
			}

			if (this.textStyle != null) {
				if (this.textStyle.equals(TEXT_STYLE_AUTO_LINK_ALL)) {
					// Auto-link mode: all link kinds are linkified, text is 13sp white, and
					// StringUtil applies the HTML to the TextView.
					TextView textView = (TextView) findViewById(R.id.shop_details_shop_details_description_text_view);
					textView.setAutoLinkMask(Linkify.ALL);
					textView.setTextSize(13);
					textView.setTextColor(Color.WHITE);
					StringUtil.setHtmlTextToTextView(textView, detailDescriptionString);
				} else {
					WebView webView = (WebView) findViewById(R.id.shop_details_shop_details_description_web_view);
					StringUtil.setHtmlTextToWebView(webView, detailDescriptionString);
				}
			} else {
				WebView webView = (WebView) findViewById(R.id.shop_details_shop_details_description_web_view);
				StringUtil.setHtmlTextToWebView(webView, detailDescriptionString);
			}
		}

		// Only when the intent asked for location information does a thumbnail tap open the
		// full-screen map.
		if (showlocationInformation) {

			thumbnail.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {

					LogController.log("showlocationInformation");

					// Sends the un-resized full URL; LocationBigMapActivity rewrites the file name
					// itself.
					if (thumbnailString != null) {

						Intent intent = new Intent(InformativeActivity.this, LocationBigMapActivity.class);
						intent.putExtra(LocationBigMapActivity.LOCATION_BIG_MAP_ACTIVITY_MAP_IMAGE_LINK, thumbnailString);
						startActivity(intent);
					}

				}
			});
		}
	}

	/**
	 * Queues the download on ThreadService with this activity as callback, so the result arrives
	 * in updateToView carrying the given position.
	 */
	private void getBitmapFromURL(int position, String src) {

		imageReceiver = new ImageReceiver(this, src, 
		"/data/data/com.weldavik.app/files/images/promotion_page/", 
		this, position, false);

		threadService.executImageRunnable(imageReceiver);
	}

	/**
	 * Passes every result to the cache controller, even a null one, but only a non-null bitmap
	 * replaces the thumbnail, so a failed download leaves the view unchanged.
	 */
	public void updateToView(Bitmap bitmap, int position, String url) {

		imageCahceController.thumbnailCacheController(url, bitmap);

		if (bitmap != null) {
			thumbnail.setImageBitmap(bitmap);
		}
	}

	/**
	 * The guard covers the case where onCreate never created the cache controller.
	 */
	public void destory() {
		if (this.imageCahceController != null) {
			this.imageCahceController.clearThumbnailCache();
		}
	}
	
	public void databaseUpdated() {}

	/**
	 * Share dialog callback: shows a long toast with the returned code and nothing else.
	 */
	public void shareIconOnClick(int returnCode) {
		Toast.makeText(this, "shareIconOnClick >>> " + returnCode, Toast.LENGTH_LONG).show();
	}
}

/*
 * Shows the introduction page for a cash voucher item passed in through the intent: a localized
 * title, a picture fetched in the background, an HTML description in a WebView, and two links
 * onward. onCreate reads the More item, then setupHeaderView and setupView wire the views.
 * setupView picks the localized strings, starts the image download through getBitmapFromURL, and
 * the ImageReceiver later hands the bitmap back through updateToView. The go-to button forwards
 * the same item to the shop list screen. The terms link builds a copy of the item whose text comes
 * from the "cashVoucherTnC" setting and opens it in InformativeActivity.
 */
package com.weldavik.app.activity.more;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldavik.app.ApiConstant;
import com.weldavik.app.R;
import com.weldavik.app.activity.AndroidProjectFrameworkActivity;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.item.MainLayoutBackgroundRelative;
import com.weldavik.app.pojo.More;
import com.weldavik.app.pojo.Setting;
import com.weldavik.app.runnable.ImageReceiver;
import com.weldavik.app.runnable.ImageReceiverCallback;
import com.weldavik.app.service.ContentService;
import com.weldavik.app.service.ThreadService;
import com.weldavik.app.util.ImageCahceController;
import com.weldavik.app.util.StringUtil;

public class CashVouncherIntroDetailActivity extends
		AndroidProjectFrameworkActivity implements ImageReceiverCallback {

	/**
	 * Read from the intent extras in onCreate; it stays null when the extras are missing or hold
	 * something else, and setupView then skips all the localized text.
	 */
	private More selectedMoreItem;

	private TextView pageTitle;
	private ImageView picture;
	private WebView contentTextView;
	private TextView tAndCTextView;
	private TextView titleTextView;
	private View pageBackBtn;
	private View pageShareBtn;

	private View goToDetailPageBtn;

	/**
	 * A null value means there is no picture to load; setupView replaces a non-null value with the
	 * full download URL.
	 */
	private String thumbnailString = null;
	/**
	 * Starts empty rather than null, so the WebView still gets a string when there is no item.
	 */
	private String detailDescriptionString = "";

	private ImageCahceController imageCahceController;
	private ThreadService threadService;
	private ImageReceiver imageReceiver;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_cash_voucher_intro_page);

		// Holds the bitmaps that updateToView receives, stored under the receiver's key.
		imageCahceController = new ImageCahceController(10);
		threadService = GeneralServiceFactory.getThreadService();

		// Any exception here, such as when there are no extras at all, is swallowed and leaves
		// selectedMoreItem null, so the page still opens with empty content.
		try {
			this.selectedMoreItem = (More) this.getIntent().getExtras()
					.getSerializable("intent_selected_more_item_key");
		} catch (Exception e) {
		}

		// These run after the extras are read, because setupView depends on selectedMoreItem.
		setupHeaderView();
		setupView();

		setSpecialStyle();
	}

	private void setSpecialStyle() {
		MainLayoutBackgroundRelative mainLayoutBackgroundRelative = (MainLayoutBackgroundRelative) findViewById(R.id.main_layout_background_relative_layout);
		mainLayoutBackgroundRelative
				.setBackgroundStyle(MainLayoutBackgroundRelative.BACKGROUND_STYLE.STYLE_MORE);

	}

	private void setupHeaderView() {
		pageBackBtn = findViewById(R.id.header_button_banner_back_btn);
		pageShareBtn = findViewById(R.id.header_button_banner_share_btn);

		// There is nothing to share on this page, so the share button is hidden.
		pageShareBtn.setVisibility(View.GONE);

		pageBackBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	private void setupView() {
		String title;

		pageTitle = (TextView) findViewById(R.id.header_button_banner_title);

		picture = (ImageView) findViewById(R.id.more_cash_voucher_intro_page_pic);
		tAndCTextView = (TextView) findViewById(R.id.more_cash_voucher_intro_page_t_and_c);
		contentTextView = (WebView) findViewById(R.id.more_cash_voucher_intro_page_description);
		goToDetailPageBtn = findViewById(R.id.more_cash_voucher_intro_page_goto_btn);
		titleTextView = (TextView) findViewById(R.id.more_title);

		if (this.selectedMoreItem != null) {
			title = this.localeService.textByLangaugeChooser(this,
					this.selectedMoreItem.getNameEn(),
					this.selectedMoreItem.getNameTc(),
					this.selectedMoreItem.getNameSc());
			if (title != null) {
				// Trims the title and removes CRLF pairs, so "Cash\r\nVoucher " becomes
				// "CashVoucher" in both the header and the page title.
				title = title.trim().replace("\r\n", "");
				pageTitle.setText(title);
				titleTextView.setText(title);
			}

			// picture Layout
			this.thumbnailString = this.localeService.textByLangaugeChooser(
					this, this.selectedMoreItem.getImageEn(),
					this.selectedMoreItem.getImageTc(),
					this.selectedMoreItem.getImageSc());

			// Deatil description
			this.detailDescriptionString = this.localeService
					.textByLangaugeChooser(this,
							this.selectedMoreItem.getContentEn(),
							this.selectedMoreItem.getContentTc(),
							this.selectedMoreItem.getContentSc());
		}

		// load the picture in the background, or hide it when there is none
		if (this.thumbnailString != null) {
			// Builds the URL as domain plus the more-image prefix plus the localized image path,
			// then passes it through imageLinkTo2X before the download starts.
			this.thumbnailString = ApiConstant.getDomain()
					+ ApiConstant.IMAGE_PREFIX_MORE_IMAGE + this.thumbnailString;
			this.thumbnailString = StringUtil.imageLinkTo2X(
					this.thumbnailString, this);
			// The position 1 comes back in updateToView, which does not use it.
			getBitmapFromURL(1, this.thumbnailString);
		} else {
			// Reached when there is no item or no localized image path, so no empty picture area
			// is shown.
			picture.setVisibility(View.GONE);
		}

		StringUtil.setHtmlTextToWebView(contentTextView,
				this.detailDescriptionString);

		goToDetailPageBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CashVouncherIntroDetailActivity.this,
						CashVouncherShopListActivity.class);
				// Forwards the same item under the same key, so the shop list reads it the same
				// way this page did.
				intent.putExtra("intent_selected_more_item_key",
						CashVouncherIntroDetailActivity.this.selectedMoreItem);
				startActivity(intent);
			}
		});

		if (tAndCTextView != null) {
			tAndCTextView.setText(Html
					.fromHtml("<u>"
							+ resources
									.getString(R.string.more_cash_voucher_intro_page_t_and_c_btn_label)
							+ "</u>"));
			tAndCTextView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// If anything here throws, for example when selectedMoreItem is null, the
					// catch swallows it and no page opens.
					try {
						ContentService contentService = CustomServiceFactory
								.getContentService();
						// The terms text is loaded by setting type instead of being taken from the
						// selected item.
						Setting entity = contentService
								.getSettingByType("cashVoucherTnC");
						// Copies the id, type, icon, names, titles, display flag and sequence from
						// the selected item, passes null for the three arguments after the titles,
						// and fills the next three with the setting's English, Traditional and
						// Simplified descriptions.
						More cashVouncherTnCMore = new More(
								CashVouncherIntroDetailActivity.this.selectedMoreItem
										.getId(),
								CashVouncherIntroDetailActivity.this.selectedMoreItem
										.getType(),
								CashVouncherIntroDetailActivity.this.selectedMoreItem
										.getIcon(),
								CashVouncherIntroDetailActivity.this.selectedMoreItem
										.getNameEn(),
								CashVouncherIntroDetailActivity.this.selectedMoreItem
										.getNameTc(),
								CashVouncherIntroDetailActivity.this.selectedMoreItem
										.getNameSc(),
								CashVouncherIntroDetailActivity.this.selectedMoreItem
										.getTitleEn(),
								CashVouncherIntroDetailActivity.this.selectedMoreItem
										.getTitleTc(),
								CashVouncherIntroDetailActivity.this.selectedMoreItem
										.getTitleSc(), null, null, null, entity
										.getDescriptionEn(), entity
										.getDescriptionTc(), entity
										.getDescriptionSc(),
								CashVouncherIntroDetailActivity.this.selectedMoreItem
										.getIsDisplay(),
								CashVouncherIntroDetailActivity.this.selectedMoreItem
										.getSequence());

						Intent intent = new Intent(
								CashVouncherIntroDetailActivity.this,
								InformativeActivity.class);
						intent.putExtra("intent_selected_more_item_key",
								cashVouncherTnCMore);
						intent.putExtra("background_style_key", "style_key_more");
						startActivity(intent);
					} catch (Exception e) {
					}
				}
			});
		}

	}

	/**
	 * Builds a receiver that downloads src, with this activity as the callback and the given
	 * directory path, and runs it on the thread service's image executor.
	 */
	private void getBitmapFromURL(int position, String src) {
		this.imageReceiver = new ImageReceiver(this, src,
				"/data/data/com.weldavik.app/files/images/image_more_page/",
				this, position, false);
		threadService.executImageRunnable(this.imageReceiver);
	}

	@Override
	public void updateToView(Bitmap bitmap, int position, String key) {
		// The bitmap is cached under its key even when it is null, but only a non-null bitmap
		// replaces the picture.
		imageCahceController.thumbnailCacheController(key, bitmap);
		if (bitmap != null) {
			this.picture.setImageBitmap(bitmap);
		}
	}

	@Override
	public void databaseUpdated() {
	}

}

/*
 * Shows the detail page for one parking entry that the calling screen passes in as a serialized
 * More extra. onCreate reads that extra before building the header and body, because setupView
 * reads both the item and the header title view. Title, image name and HTML content are each
 * picked in the user's language. The image loads in the background through an ImageReceiver on the
 * shared thread service, and the result comes back through updateToView. The terms link builds a
 * copy of the item whose content comes from the "parkingTnC" setting and opens it in
 * InformativeActivity.
 */
package com.weldavik.app.activity.more;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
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
import com.weldavik.app.util.LogController;
import com.weldavik.app.util.StringUtil;

public class ParkingDetailActivity extends AndroidProjectFrameworkActivity  implements  ImageReceiverCallback {

	private View pageBackBtn;
	private View pageShareBtn;
	private TextView pageTitle;
	
	private More selectedMoreItem;
	
	/**
	 * Every bitmap delivered to updateToView is handed to this cache under its URL.
	 */
	private ImageCahceController imageCahceController;
	private ThreadService threadService;
	private ImageReceiver imageReceiver;
	
	/**
	 * Stays null when there is no item or no image name for the chosen language; setupView then
	 * hides the picture.
	 */
	private String thumbnailString = null;
	/**
	 * Starts empty so the WebView gets empty content rather than null when no item arrives.
	 */
	private String detailDescriptionString = "";
	
	private ImageView picture;
	private TextView titleTextView;
	private TextView tAndCTextView;
	private WebView contentTextView;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_parking_page);
		
		imageCahceController = new ImageCahceController(10);
		threadService = GeneralServiceFactory.getThreadService(); 
		
		try {
			Intent intent = getIntent();
			// If the intent has no extras, getExtras() returns null and the exception is
			// swallowed. selectedMoreItem then stays null, the page keeps its layout defaults and
			// the picture is hidden.
			selectedMoreItem = (More) intent.getExtras().getSerializable("intent_selected_more_item_key");
		}
		catch (Exception ex) {
		}
		
		// setupHeaderView must run before setupView, because setupView writes the item title into
		// pageTitle.
		setupHeaderView();
		setupView();
		setSpecialStyle();
		
	}
	
	private void setSpecialStyle() {
		MainLayoutBackgroundRelative mainLayoutBackgroundRelative = (MainLayoutBackgroundRelative) findViewById(R.id.main_layout_background_relative_layout);
		mainLayoutBackgroundRelative.setBackgroundStyle(MainLayoutBackgroundRelative.BACKGROUND_STYLE.STYLE_MORE);
	}
	
	private void setupHeaderView() {
		pageBackBtn = findViewById(R.id.header_button_banner_back_btn);
		pageShareBtn = findViewById(R.id.header_button_banner_share_btn);
		pageTitle = (TextView) findViewById(R.id.header_button_banner_title);
		
	
		pageShareBtn.setVisibility(View.GONE);
		
		pageBackBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	private void setupView() {
		//Get detailed view elements
		picture = (ImageView) findViewById(R.id.more_pic);
		titleTextView = (TextView) findViewById(R.id.more_title);
		tAndCTextView = (TextView) findViewById(R.id.more_t_and_c);
		contentTextView = (WebView) findViewById(R.id.more_description);
		
		LogController.log("setupView ");
		
		//Get the information from last activity
		
		if (selectedMoreItem!=null) {
			
			String moreItemTitle = localeService.textByLangaugeChooser(this, selectedMoreItem.getNameEn(), selectedMoreItem.getNameTc(), selectedMoreItem.getNameSc());
			
			
			
			if (moreItemTitle!=null) {
				// trim() strips outer whitespace, including a trailing line break, and replace()
				// drops any inner CRLF pairs. For example, " Car\r\nPark\r\n" becomes "CarPark".
				moreItemTitle = moreItemTitle.trim().replace("\r\n","");
				pageTitle.setText(moreItemTitle);
				titleTextView.setText(moreItemTitle);
			}
			
			thumbnailString = localeService.textByLangaugeChooser(this, selectedMoreItem.getImageEn(), selectedMoreItem.getImageTc(), selectedMoreItem.getImageSc());
			detailDescriptionString = localeService.textByLangaugeChooser(this, selectedMoreItem.getContentEn(), selectedMoreItem.getContentTc(), selectedMoreItem.getContentSc());
		
		}
	
		if (thumbnailString != null) {
			// The stored value is only an image name. It gets the domain and the more-image prefix
			// in front and is then rewritten by StringUtil.imageLinkTo2X before the download
			// starts.
			thumbnailString = ApiConstant.getDomain() + ApiConstant.IMAGE_PREFIX_MORE_IMAGE + thumbnailString;
			thumbnailString = StringUtil.imageLinkTo2X(thumbnailString,this);
			// Position 1 is echoed back to updateToView, which ignores it because this page has a
			// single picture.
			getBitmapFromURL(1, thumbnailString);
		}
		else {
			picture.setVisibility(View.GONE);
		}
		
		
		
		StringUtil.setHtmlTextToWebView(contentTextView, detailDescriptionString);
		
		// The null check lets layouts without a terms view use this activity.
		if (tAndCTextView != null) {
			
			StringUtil.setHtmlTextToTextView(tAndCTextView, "<u>" + resources.getString(R.string.more_cash_voucher_intro_page_t_and_c_btn_label) + "</u>");
			tAndCTextView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
					//Launch t and c
					try {
						
						ContentService contentService = CustomServiceFactory.getContentService();
						// Any exception while building or launching, including one from a missing
						// selected item or setting, is caught below, and the click then does
						// nothing.
						Setting tcSetting = contentService.getSettingByType("parkingTnC");
						
						
						// Copies the selected item but sets the three image fields to null and
						// takes the three content fields from the setting's descriptions. The
						// arguments are positional, so their order must match the More
						// constructor.
						More tAndCItem = new More(selectedMoreItem.getId(), selectedMoreItem.getType(), selectedMoreItem.getIcon(), selectedMoreItem.getNameEn(), selectedMoreItem.getNameTc(), selectedMoreItem.getNameSc(), selectedMoreItem.getTitleEn(), selectedMoreItem.getTitleTc(), selectedMoreItem.getTitleSc(), null, null, null, tcSetting.getDescriptionEn(), tcSetting.getDescriptionTc(), tcSetting.getDescriptionSc(), selectedMoreItem.getIsDisplay(), selectedMoreItem.getSequence());
						
						Intent intent = new Intent(ParkingDetailActivity.this, InformativeActivity.class);
						intent.putExtra("intent_selected_more_item_key", tAndCItem);
						// Tells InformativeActivity to use the same background style as this page.
						intent.putExtra("background_style_key", "style_key_more");
						
						startActivity(intent);
					
					} catch (Exception ex) {  }
					
				
				}
				});
		}
	}
	
	private void getBitmapFromURL(int position, String src) {
		
		// This activity serves as both the context and the receiver callback. Files are written
		// under the given app-private directory. Each call replaces the previous receiver in the
		// field.
		imageReceiver = new ImageReceiver(this, src, "/data/data/com.weldavik.app/files/images/image_more_page/", this, position, false);
		threadService.executImageRunnable(imageReceiver);
	}


	@Override
	public void updateToView(Bitmap bitmap, int position, String imageUrl) {
		// The result goes to the cache before the null check, so a failed load is passed on as
		// well; only a non-null bitmap replaces the picture.
		imageCahceController.thumbnailCacheController(imageUrl, bitmap);
		
		if (bitmap != null){
			picture.setImageBitmap(bitmap);
		}
		
	}
	@Override
	public void databaseUpdated() {
		
	}
	


}

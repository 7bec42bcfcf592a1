/*
 * Shows JetSo items as rows with a name in the current language, a thumbnail and an optional
 * lucky-draw icon. Thumbnail URLs are built from the API domain, an image prefix and the item's
 * relative path. Each URL is looked up in a local ImageCahceController first. On a miss an
 * ImageReceiver is either run at once on the thread service or added to the inherited pending list
 * while the list is busy. Results come back through updateToView, which caches every image but
 * pushes it to a view only when its position is near the last visible row.
 */
package com.weldavik.app.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldavik.app.ApiConstant;
import com.weldavik.app.R;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.item.AsyncImageView;
import com.weldavik.app.pojo.JetSo;
import com.weldavik.app.pojo.More;
import com.weldavik.app.runnable.ImageReceiver;
import com.weldavik.app.runnable.ImageReceiverCallback;
import com.weldavik.app.service.LocaleService;
import com.weldavik.app.service.ThreadService;
import com.weldavik.app.util.ImageCahceController;
import com.weldavik.app.util.LogController;
import com.weldavik.app.util.StringUtil;

import java.util.List;

public class JetSoListViewAdapter extends GeneralSuperAdapter implements ImageReceiverCallback {

	private Activity activity;
	private ListView listView;
	private List<Object> objectList;
	private Object object;
	private JetSo jetSo;
	private String thumailLink;
	private String name;
	/**
	 * Counts the rows actually created, which roughly bounds how many rows exist at once;
	 * updateToView uses it as the distance window for deciding whether a loaded image can still be
	 * on screen.
	 */
	private int viewHolderCount = 0;
	
	private LocaleService localeService;
	private ThreadService threadService;
	
	private ImageReceiver imageReceiver;
	private ImageCahceController imageCahceController;

	public JetSoListViewAdapter(Activity activity, ListView listView, List<Object> objectList, Handler handler) {
		super(activity, 0, handler);
		this.activity = activity;
		this.listView = listView;
		this.objectList = objectList;
		
		localeService = GeneralServiceFactory.getLocaleService();
		threadService = GeneralServiceFactory.getThreadService();
		// The cache is private to this adapter, so destory clears only this list's thumbnails.
		imageCahceController = new ImageCahceController(10);
		
		try {
			// The lucky-draw settings object is read once, at construction; if reading it throws,
			// it stays null and getView then never changes any row's lucky-draw icon visibility.
			luckyDrawMoreObject = CustomServiceFactory.getSettingService().getLuckyDrawMoreObject();
		} catch (LanghamException e) {
			// do nothing if getLuckyDrawMoreObject is error
			luckyDrawMoreObject = null;
		}
	}

	public int getViewTypeCount() {
		return 1;
	}

	public int getItemViewType(int position) {
		return 0;
	}

	public int getCount() {
		if(objectList != null)
			return objectList.size();
		else
			return 0;
	}

	public String getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	/**
	 * The field's null initializer runs before the constructor body, so the value assigned during
	 * construction is the one kept.
	 */
	private More luckyDrawMoreObject = null;
	
	public View getView(int position, View convertView, ViewGroup parent) {

		object = objectList.get(position);
		ViewHolder viewHolder;
		
		if (convertView == null) {
			viewHolder = new ViewHolder();
			getLayout(viewHolder);
			RelativeLayout mainLayout = new RelativeLayout(activity);
			mainLayout.addView(viewHolder.backgroundLayout);
			convertView = mainLayout;
			convertView.setTag(viewHolder);
			viewHolderCount++;
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		if (object != null) {			
			
			// Both are reset per row so an item without a thumbnail or name can't inherit the
			// previous row's values.
			thumailLink = null;
			name = null;
			
			if (object instanceof JetSo) {
				jetSo = (JetSo) object;
				thumailLink = jetSo.getThumbnail();
				name = localeService.textByLangaugeChooser(activity, jetSo.getNameEn(), jetSo.getNameTc(), jetSo.getNameSc());

				viewHolder.content.setText(name);
			
				// Records this row's ImageView under its position in the inherited map, the same
				// position later handed back to updateToView.
				imageViewList.put(position, viewHolder.thumail);
				
				if (viewHolder.thumail != null) {
					
					// Clearing first stops a recycled row from showing the previous item's picture
					// while the new one loads.
					viewHolder.thumail.setImageBitmap(null);
					
					if (thumailLink != null) {
						// get icon
						String realThumailLink = new StringBuilder(String.valueOf(ApiConstant.getDomain())).append(ApiConstant.IMAGE_PREFIX_ICOUPON_IMAGE).append(thumailLink).toString();
						
						// The link passed through imageLinkTo2X is the one used as tag, cache key
						// and download source, so all three agree.
						realThumailLink = super.imageLinkTo2X(realThumailLink);
						
						viewHolder.thumail.setTag(realThumailLink);

						//set image to viewHolder
						if (imageCahceController.isThumbnailCache(realThumailLink)) {
							viewHolder.thumail.setImageBitmap(imageCahceController.getThumbnailCache(realThumailLink));
						} else {
							viewHolder.thumail.setImageBitmap(null);
							// On a cache miss the image is requested with this row's position, so
							// the callback can decide whether the row is still near the screen.
							getBitmapFromURL(viewHolder.thumail, position, realThumailLink);
						}
					} else {
						viewHolder.thumail.setImageBitmap(null);
					}
				}
				
				if (viewHolder.luckyDrawAlertIcon != null) {
					// The alert icon is shown only when both the settings object exists and this
					// item has a non-empty lucky-draw id; otherwise it is hidden with GONE so it
					// takes no space.
					if ( luckyDrawMoreObject != null ) {
						
						if (!StringUtil.isStringEmpty(jetSo.getLuckyDrawId())) {
							
							String alertIconPath = super.imageLinkTo2X(new StringBuilder(String.valueOf(ApiConstant.getDomain())).append(ApiConstant.IMAGE_PREFIX_MORE_IMAGE).append(luckyDrawMoreObject.getIcon()).toString(), true);
							
							// The AsyncImageView loads this icon itself through the adapter's
							// handler, separately from the thumbnail cache.
							viewHolder.luckyDrawAlertIcon.setRequestingUrl(handler, alertIconPath, "/data/data/com.weldavik.app/files/images/");
							
							viewHolder.luckyDrawAlertIcon.setVisibility(View.VISIBLE);
							
						} else {
							viewHolder.luckyDrawAlertIcon.setVisibility(View.GONE);
						}
					}
				}

			}
		}

		return convertView;
	}

	private void getBitmapFromURL(ImageView imagView, int position, String src) {
		// This adapter is the ImageReceiver's callback, so the result arrives in updateToView with
		// the same position and link.
		imageReceiver = new ImageReceiver(activity, src, "/data/data/com.weldavik.app/files/images/promotion_page/", this, position, false);
		
		// While the inherited busy flag is set, the receiver is only queued in the inherited list
		// rather than started.
		if (!isListViewBusy) {
			threadService.executImageRunnable(imageReceiver);
		} else {
			imageThreadRunnableList.add(imageReceiver);
		}
	}

	@Override
	public void updateToView(Bitmap image, int position, String link) {
		
		// Every delivered image is cached, even when it is not shown, so scrolling back to that
		// row hits the cache.
		imageCahceController.thumbnailCacheController(link, image);
		
		LogController.log("updateImageView position " + position);

		if (listView != null) {

			LogController.log("updateImageView listView.getLastVisiblePosition() " + listView.getLastVisiblePosition());
			LogController.log("updateImageView viewHolderCount" + viewHolderCount);
			
			// Example: with 8 rows created and last visible position 20, an image for position 13
			// (distance 7) is applied, but one for position 11 (distance 9) is only cached.
			if (Math.abs(position - listView.getLastVisiblePosition()) <= viewHolderCount) {
				setToImageView(position, image , link);
			}
			
		}
		
	}
	
	/**
	 * Frees the thumbnails this adapter cached; later getView calls would simply download them
	 * again.
	 */
	public void destory() {
		if ( imageCahceController != null )
			imageCahceController.clearThumbnailCache();
	}

	private void getLayout(ViewHolder viewHolder) {
		

		viewHolder.backgroundLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.event_and_promotion_list_view_row, null);
		
		viewHolder.thumail = (ImageView) viewHolder.backgroundLayout.findViewById(R.id.event_and_promotion_list_view_row_icon);
		viewHolder.luckyDrawAlertIcon = (AsyncImageView) viewHolder.backgroundLayout.findViewById(R.id.lucky_draw_alert_icon);
		viewHolder.dateTime = (TextView) viewHolder.backgroundLayout.findViewById(R.id.event_and_promotion_list_view_row_event_period);
		viewHolder.content = (TextView) viewHolder.backgroundLayout.findViewById(R.id.event_and_promotion_list_view_row_event_title);

		// The period field of the shared row layout is hidden because these rows show only a name
		// and images.
		viewHolder.dateTime.setVisibility(View.GONE);

	}


	/*
	 * *************** INNER CLASS *********************
	 */
	class ViewHolder {
		LinearLayout backgroundLayout;

		TextView dateTime;
		TextView content;
		ImageView thumail;
		AsyncImageView luckyDrawAlertIcon;

	}

}

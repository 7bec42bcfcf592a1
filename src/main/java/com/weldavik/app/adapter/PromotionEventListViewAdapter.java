/*
 * Shows a mixed list of promotion events and new shops, each row inflated from a layout with an
 * image, a title and a date line. For each row, getView picks the localized title and image name
 * and builds an image URL, using a promotion prefix for events and a shop-type prefix for shops.
 * It then shows a cached bitmap or starts an ImageReceiver whose callback is this adapter. The
 * receiver runs right away unless the list is busy, in which case it is queued on the inherited
 * list. updateToView caches each arriving bitmap and applies it only to rows near the visible end
 * of the list, and destory empties the cache.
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
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.pojo.NewShop;
import com.weldavik.app.pojo.PromotionEvent;
import com.weldavik.app.runnable.ImageReceiver;
import com.weldavik.app.runnable.ImageReceiverCallback;
import com.weldavik.app.service.LocaleService;
import com.weldavik.app.service.ThreadService;
import com.weldavik.app.util.ImageCahceController;
import com.weldavik.app.util.LogController;

import java.util.List;

public class PromotionEventListViewAdapter extends
		GeneralSuperAdapter implements ImageReceiverCallback {

	private ListView listView;
	private Activity activity;

	private List<Object> objectList;
	private Object object;

	private ImageReceiver imageReceiver;

	private LocaleService localeService;
	private ThreadService threadService;

	final int VIEW_TYPE_COUNT = 2;
	final int PROMOTION_EVENT = 0;
	final int NEW_SHOP = 1;

	private ImageCahceController imageCahceController;

	/**
	 * Counts the row views created so far; updateToView uses it as the width of the window of
	 * positions that may still be on screen.
	 */
	private int viewHolderCount = 0;

	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE_COUNT;
	}

	/**
	 * Any object that is not a PromotionEvent counts as NEW_SHOP. A failed lookup, such as a bad
	 * position or a null list, falls back to 0.
	 */
	@Override
	public int getItemViewType(int position) {

		int result = 0;

		try {

			if (objectList.get(position) instanceof PromotionEvent) {
				result = PROMOTION_EVENT;
			} else {
				result = NEW_SHOP;
			}

		} catch (Exception e) {
			result = 0;
		}

		return result;
	}

	public PromotionEventListViewAdapter(Activity activity, ListView listView,
			List<Object> objectList, Handler handler) {

		super(activity, 0, handler);

		this.activity = activity;
		this.listView = listView;
		this.objectList = objectList;
		localeService = GeneralServiceFactory.getLocaleService();
		threadService = GeneralServiceFactory.getThreadService();
		imageCahceController = new ImageCahceController(10);

		super.setListViewListener(listView);

	}

	@Override
	public int getCount() {
		return objectList != null ? objectList.size() : 0;
	}

	/**
	 * Items are not exposed through getItem or getItemId; getView reads objectList directly.
	 */
	@Override
	public String getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;

		object = objectList.get(position);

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

			// para use by object
			textEn = null;
			textTc = null;
			textSc = null;
			pictureLinkEn = null;
			pictureLinkTc = null;
			pictureLinkSc = null;
			contentText = null;
			contentImage = null;

			if (object instanceof PromotionEvent) {

				PromotionEvent promotionEvent = (PromotionEvent) object;

				textEn = promotionEvent.getNameEn();
				textTc = promotionEvent.getNameTc();
				textSc = promotionEvent.getNameSc();

				pictureLinkEn = promotionEvent.getAppImageEn();
				pictureLinkTc = promotionEvent.getAppImageTc();
				pictureLinkSc = promotionEvent.getAppImageSc();

				contentText = GeneralServiceFactory.getLocaleService()
						.textByLangaugeChooser(activity, textEn, textTc,
								textSc);

				contentImage = GeneralServiceFactory.getLocaleService()
						.textByLangaugeChooser(activity, pictureLinkEn,
								pictureLinkTc, pictureLinkSc);

				// The stored value is a file name only and becomes a full URL here.
				if (contentImage != null) {
					
					contentImage = ApiConstant.getDomain()
							+ ApiConstant.IMAGE_PREFIX_PROMOTION + contentImage;

					contentImage = super.imageLinkTo2X(contentImage);
				}

				// The date line is shown only for events and is removed with GONE for shops.
				viewHolder.updateTimeText.setVisibility(View.VISIBLE);
				viewHolder.updateTimeText.setText(promotionEvent.getEventDate());

			} else if (object instanceof NewShop) {

				NewShop newShop = (NewShop) object;

				textEn = newShop.getTitleEn();
				textTc = newShop.getTitleTc();
				textSc = newShop.getTitleSc();

				contentText = localeService.textByLangaugeChooser(activity,
						textEn, textTc, textSc);

				contentImage = localeService.textByLangaugeChooser(activity,
						newShop.getAppImageEn(), newShop.getAppImageTc(),
						newShop.getAppImageSc());

				
				viewHolder.updateTimeText.setVisibility(View.GONE);
				
				if (contentImage != null) {
					
					// The "%shopType%" placeholder in the prefix is replaced by the shop's type,
					// so each shop type gets its own image path.
					contentImage = ApiConstant.getDomain()
							+ ApiConstant.IMAGE_PREFIX_TYPE_IMAGE.replace(
									"%shopType%", newShop.getShop().getType())
							+ contentImage;

					contentImage = super.imageLinkTo2X(contentImage);

				}

			}

			// A null title is shown as empty text, so a recycled row never keeps an old title.
			if (contentText != null) {
				viewHolder.contentText.setText(contentText);
			} else {
				viewHolder.contentText.setText("");
			}

			// image part
			imageViewList.put(position, viewHolder.pictureImage);

			if (viewHolder.pictureImage != null) {

				// Cleared first, so a recycled row shows no old picture while the new one loads.
				viewHolder.pictureImage.setImageBitmap(null);

				if (contentImage != null) {
					
					viewHolder.pictureImage.setTag(contentImage);

					// On a cache hit the bitmap is shown at once; on a miss a download is started
					// for this position.
					if (imageCahceController.isThumbnailCache(contentImage)) {

						viewHolder.pictureImage
								.setImageBitmap(imageCahceController
										.getThumbnailCache(contentImage));
					} else {
						viewHolder.pictureImage.setImageBitmap(null);
						getBitmapFromURL(viewHolder.pictureImage, position,
								contentImage);
					}
				} else {
					viewHolder.pictureImage.setImageBitmap(null);
				}

			}

		}

		return convertView;
	}

	/**
	 * Creates a new receiver for each call and passes the row position, which comes back as
	 * imageViewId in updateToView. While the list is busy the receiver is only queued.
	 */
	private void getBitmapFromURL(ImageView imageView, int position, String url) {
		
		imageReceiver = new ImageReceiver(activity, url,
				"/data/data/com.weldavik.app/files/images/promotion_page/", this,
				position, false);

		if (!isListViewBusy) {
			threadService.executImageRunnable(imageReceiver);
		} else {
			imageThreadRunnableList.add(imageReceiver);
		}

	}

	/**
	 * The bitmap is cached first, so later getView calls hit the cache even when no view is
	 * updated now. For example, with last visible position 20 and viewHolderCount 8, positions 12
	 * to 28 are updated, while position 5 is only cached.
	 */
	@Override
	public void updateToView(Bitmap bitmap, int imageViewId, String url) {
		imageCahceController.thumbnailCacheController(url, bitmap);

		LogController
				.log("updateImageView position " + imageViewId);

		if (listView != null) {

			LogController
					.log("updateImageView listView.getLastVisiblePosition() "
							+ listView.getLastVisiblePosition());
			LogController.log("updateImageView viewHolderCount" + viewHolderCount);
			
			if (Math.abs(imageViewId - listView.getLastVisiblePosition()) <= viewHolderCount) {
				
				super.setToImageView(imageViewId, bitmap, url);

			}

		}
	}

	/**
	 * Scratch fields that getView fills for each row; they hold no state between rows.
	 */
	private String contentText;
	private String contentImage;

	private String textEn;
	private String textTc;
	private String textSc;

	private String pictureLinkEn = null;
	private String pictureLinkTc = null;
	private String pictureLinkSc = null;

	/**
	 * The root of the row layout must be a LinearLayout for the cast to work; the three children
	 * are looked up by their IDs in that layout.
	 */
	private void getLayout(ViewHolder viewHolder) {

		viewHolder.backgroundLayout = (LinearLayout) (activity
				.getLayoutInflater()
				.inflate(R.layout.event_and_promotion_list_view_row, null));
		viewHolder.pictureImage = (ImageView) (viewHolder.backgroundLayout
				.findViewById(R.id.event_and_promotion_list_view_row_icon));
		viewHolder.contentText = (TextView) (viewHolder.backgroundLayout
				.findViewById(R.id.event_and_promotion_list_view_row_event_title));
		viewHolder.updateTimeText = (TextView) (viewHolder.backgroundLayout
				.findViewById(R.id.event_and_promotion_list_view_row_event_period));

	}

	class ViewHolder {

		LinearLayout backgroundLayout;
		ImageView pictureImage;
		TextView contentText;
		TextView updateTimeText;

	}

	/**
	 * Empties the bitmap cache; the adapter's other state is left unchanged.
	 */
	public void destory() {

		if (imageCahceController != null) {
			imageCahceController.clearThumbnailCache();
		}

	}
}

/*
 * Shows live stages as a sectioned list: PromotionLiveStageType items are header rows, and each
 * PromotionLiveStageAdapterObject is a row with stage A on the left and an optional stage B on the
 * right. The two kinds use separate view types and layouts, so recycled rows always match their
 * item. A tap on either half opens LiveStageDetailActivity with that stage and the header above
 * it, found by scanning the list. Thumbnails are served from a local cache or fetched by
 * ImageReceiver. The result comes back through updateToView, and setToImageView posts it to the
 * handler, which sets it on every tracked ImageView whose tag still equals the loaded URL.
 */
package com.weldavik.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldavik.app.ApiConstant;
import com.weldavik.app.R;
import com.weldavik.app.activity.promotion.LiveStageDetailActivity;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.pojo.PromotionLiveStage;
import com.weldavik.app.pojo.PromotionLiveStageAdapterObject;
import com.weldavik.app.pojo.PromotionLiveStageType;
import com.weldavik.app.runnable.ImageReceiver;
import com.weldavik.app.runnable.ImageReceiverCallback;
import com.weldavik.app.service.LocaleService;
import com.weldavik.app.service.ThreadService;
import com.weldavik.app.util.DataUtil;
import com.weldavik.app.util.ImageCahceController;
import com.weldavik.app.util.LogController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LiveStageListViewAdapter extends GeneralSuperAdapter implements ImageReceiverCallback, Filterable {

	// data list
	private List<Object> displayingList;

	// context
	private Activity activity;

	// listview
	private ListView listView;

	/**
	 * Holds thumbnails by URL; getBitmap reads it and updateToView fills it.
	 */
	private ImageCahceController imageCahceController;
	private ImageReceiver imageReceiver;
	
	// constant
	final int VIEW_TYPE_COUNT = 2;
	/**
	 * These two values are what getItemViewType returns; both are below the count of 2 returned by
	 * getViewTypeCount, as ListView requires.
	 */
	final int LIVE_STAGE_TYPE = 0;
	final int PERIOD_TYPE = 1;

	// current displaying object
	private PromotionLiveStageType promotionLiveStageType;
	/**
	 * Scratch fields overwritten on each getView call; promotionLiveStageType also ends up holding
	 * the last header bound and serves as the fallback in findStageType.
	 */
	private Object object;
	private PromotionLiveStage promotionLiveStageA;
	private PromotionLiveStage promotionLiveStageB;

	// used for setBitmap
	private int viewHolderCount = 0;

	// onclick event
	private View.OnClickListener liveStageOnClickListener = null;

	// service
	private LocaleService localeService;
	private ThreadService threadService;
	
	/**
	 * Each getView call appends the row's icons, so the same ImageView can be listed many times;
	 * matching in setToImageView is by tag, so repeats only set the same bitmap again.
	 */
	private List<ImageView> liveStageImageViewList = new ArrayList<ImageView>();

	public LiveStageListViewAdapter(Activity activity, ListView listView, List<Object> allObjectItemsArray, Handler handler) {
		super(activity, 0, handler);
		this.activity = activity;
		this.listView = listView;
		this.displayingList = allObjectItemsArray;

		localeService = GeneralServiceFactory.getLocaleService();
		threadService = GeneralServiceFactory.getThreadService();
		
		imageCahceController = new ImageCahceController(10);

		// Registers the inherited listener on the list view.
		super.setListViewListener(listView);
		// Must run before any row is inflated, since getLayout attaches this single listener
		// instance to every stage cell.
		initOnClickEvent();
	}

	private void initOnClickEvent() {
		liveStageOnClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The cell's tag is the stage set in getView, so a cell that was never bound to a
				// stage is ignored.
				if (view.getTag() instanceof PromotionLiveStage) {
					
					Intent intent = new Intent();
					intent.setClass(activity, LiveStageDetailActivity.class);
					intent.putExtra(
							"promotion_activity_object_detail_key",
							(Serializable) ((PromotionLiveStage) view.getTag()));
					
					// The type sent is the header of the section that holds the tapped stage.
					intent.putExtra(
							"promotion_live_stage_list_key",
							(Serializable) (findStageType((PromotionLiveStage) view.getTag())));
					
					activity.startActivity(intent);
					
				}
			}

		};
	}

	/**
	 * Walks the list in order, remembering the last header seen, and returns it when it reaches
	 * the row holding this exact stage instance (compared by reference). Example: for [T1, row(a,
	 * b), T2, row(c, null)] and stage c the result is T2. If no row holds the stage, the last
	 * header bound in getView is returned instead, which may be null.
	 */
	private PromotionLiveStageType findStageType(PromotionLiveStage stage) {
		PromotionLiveStageType type = null;
		for (Object item : displayingList) {
			if (item instanceof PromotionLiveStageType) {
				type = (PromotionLiveStageType) item;
			} else if (item instanceof PromotionLiveStageAdapterObject
					&& (((PromotionLiveStageAdapterObject) item).getPromotionLiveStageA() == stage
					|| ((PromotionLiveStageAdapterObject) item).getPromotionLiveStageB() == stage)) {
				return type;
			}
		}
		return promotionLiveStageType;
	}

	// type of the view
	public int getViewTypeCount() {
		return 2;
	}

	/**
	 * Headers get PERIOD_TYPE and everything else LIVE_STAGE_TYPE, so ListView only recycles a
	 * view into a row of the same kind and the holder built by getLayout has the fields that row
	 * needs.
	 */
	public int getItemViewType(int position) {
		if (displayingList.get(position) instanceof PromotionLiveStageType) {
			return PERIOD_TYPE;
		} else {
			return LIVE_STAGE_TYPE;
		}
	}

	public int getCount() {
		if (displayingList != null)
			return displayingList.size();
		else
			return 0;
	}

	public String getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		object = displayingList.get(position);

		ViewHolder viewHolder;

		if (convertView == null) {
			viewHolder = new ViewHolder();
			// The layout is chosen from the item at creation time only; reuse is correct because
			// recycling stays within one view type.
			getLayout(viewHolder, object);

			RelativeLayout mainLayout = new RelativeLayout(activity);
			mainLayout.addView(viewHolder.backgroundLayout);
			// The row is given full-width, content-height list params since the wrapping
			// RelativeLayout is built in code.
			mainLayout.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, ListView.LayoutParams.WRAP_CONTENT));
			
			convertView = mainLayout;
			convertView.setTag(viewHolder);
			viewHolderCount++;
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// Header rows have a hidden icon and no icon2, and only non-null icons are tracked.
		if ( viewHolder.icon != null )
			this.liveStageImageViewList.add(viewHolder.icon);
		
		if ( viewHolder.icon2 != null )
			this.liveStageImageViewList.add(viewHolder.icon2);

		if (object != null) {
			
			if (object instanceof PromotionLiveStageAdapterObject) {
				promotionLiveStageA = ((PromotionLiveStageAdapterObject) object).getPromotionLiveStageA();
				promotionLiveStageB = ((PromotionLiveStageAdapterObject) object).getPromotionLiveStageB();
				
				if (promotionLiveStageA != null) {

					viewHolder.title.setText(promotionLiveStageA.getPerformer());
					viewHolder.period.setText(promotionLiveStageA.getDate());
					
					// The stage is stored on the cell so the click listener can read it back and
					// send it to the detail screen.
					viewHolder.leftLayout.setTag(promotionLiveStageA);

					String appThumbnail = promotionLiveStageA.getAppThumbnail();
					if (appThumbnail != null) {
						appThumbnail = new StringBuilder(String.valueOf(ApiConstant.getDomain()))
								.append(ApiConstant.IMAGE_PREFIX_LIVESTAGE_IMAGE)
								.append(appThumbnail).toString();
						LogController.log("appThumbnail A " + appThumbnail);
						// Both halves pass the same row position; images are matched back to views
						// by URL, not by position.
						getBitmap(viewHolder.icon, position, appThumbnail);
					} else {
						// Clearing the tag means a late download for an earlier URL no longer
						// matches this view in setToImageView.
						viewHolder.icon.setTag(null);
						viewHolder.icon.setImageBitmap(null);
					}

				}
				if (promotionLiveStageB != null) {
					// Made visible again because a recycled row may have had its right cell
					// hidden.
					viewHolder.rightLayout.setVisibility (View.VISIBLE); 
					
					viewHolder.title2.setText(promotionLiveStageB.getPerformer());
					viewHolder.period2.setText(promotionLiveStageB.getDate());
					
					viewHolder.rightLayout.setTag(promotionLiveStageB);

					String appThumbnail = promotionLiveStageB.getAppThumbnail();
					if (appThumbnail != null) {
						appThumbnail = new StringBuilder(String.valueOf(ApiConstant.getDomain()))
								.append(ApiConstant.IMAGE_PREFIX_LIVESTAGE_IMAGE)
								.append(appThumbnail).toString();
						LogController.log("appThumbnail B " + appThumbnail);
						getBitmap(viewHolder.icon2, position, appThumbnail);
					} else {
						viewHolder.icon2.setTag(null);
						viewHolder.icon2.setImageBitmap(null);
					}

				} else {
					// INVISIBLE hides the right cell but keeps its space in the layout.
					viewHolder.rightLayout.setVisibility (View.INVISIBLE); 
				}
				
			} else if (object instanceof PromotionLiveStageType) {
				promotionLiveStageType = (PromotionLiveStageType) object;

				// The header text is the type's time run through DataUtil's formatter with the
				// locale service.
				if (promotionLiveStageType != null) {
					// Set all value
					viewHolder.title.setText(DataUtil
							.promotionLiveStageTimeStrFormatter(activity,
									localeService, promotionLiveStageType,
									promotionLiveStageType.getTime()));
				}
				
			}

		}

		return convertView;

	}

	/**
	 * Does nothing if either the URL or the view is null.
	 */
	private void getBitmap(ImageView imageView, int position, String src) {
		
		if ((src != null) && (imageView != null)) {
			
			// The tag is set before lookup or download, so an async result can later be matched to
			// this view by URL.
			imageView.setTag(src);
			imageView.setImageBitmap(null);
			
			if (imageCahceController.isThumbnailCache(src)) {
				imageView.setImageBitmap(imageCahceController.getThumbnailCache(src));
			} else {
				imageReceiver = new ImageReceiver(activity, src, "/data/data/com.weldavik.app/files/images/promotion_page/", this, position, false);
				// While the inherited busy flag is set, the receiver is only queued instead of
				// run.
				if (!isListViewBusy) {
					threadService.executImageRunnable(imageReceiver);
				} else {
					imageThreadRunnableList.add(imageReceiver);
				}
			}
			
		}
	}

	@Override
	public void updateToView(Bitmap image, int position, String link) {
		
		imageCahceController.thumbnailCacheController(link, image);
		
		LogController.log("updateImageView position " + position);

		if (listView != null) {

			// Same window as the row count: an image whose position is farther than
			// viewHolderCount from the last visible position is cached but not applied.
			if (Math.abs(position - listView.getLastVisiblePosition()) <= viewHolderCount) {
				setToImageView(position, image, link);
			}
			
		}
		
	}
	
	/**
	 * Blocks the calling thread for 50 ms, then posts the update to the handler. The position
	 * argument isn't used; any tracked view whose tag equals the URL receives the bitmap, and
	 * views recycled to another URL are skipped.
	 */
	@Override
	protected void setToImageView(final Integer position, final Bitmap bitmap, final String url) {

		try {
	    	Thread.sleep(50);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		handler.post(new Runnable() {

			@Override
			public void run() {
				// update the listview
				
				for (ImageView imageViewElement : liveStageImageViewList) {
					if ( imageViewElement != null && imageViewElement.getTag() != null && imageViewElement.getTag().equals(url) ) {
						imageViewElement.setImageBitmap(bitmap);
					}
				}

			}

		});
	}
	
	private void getLayout(ViewHolder viewHolder, Object object) {

		if (object != null) {

			if (object instanceof PromotionLiveStageType) {
				// Headers reuse the shopping type row layout with its icon hidden, leaving just
				// the title.
				viewHolder.backgroundLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.directory_shopping_type_list_row, null);
				viewHolder.icon = (ImageView) viewHolder.backgroundLayout.findViewById(R.id.directory_shopping_type_list_row_type_icon);
				viewHolder.title = (TextView) viewHolder.backgroundLayout.findViewById(R.id.directory_shopping_type_list_row_type_textview);
				viewHolder.icon.setVisibility(View.GONE);
			} else {
				viewHolder.backgroundLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.event_and_promotion_live_stage_list_view_row, null);
				viewHolder.leftLayout = (LinearLayout) viewHolder.backgroundLayout.findViewById(R.id.event_and_promotion_live_stage_list_view_row_layout_left);
				viewHolder.icon = (ImageView) viewHolder.backgroundLayout.findViewById(R.id.event_and_promotion_live_stage_list_view_row_pic1);
				viewHolder.title = (TextView) viewHolder.backgroundLayout.findViewById(R.id.event_and_promotion_live_stage_list_view_row_title1);
				viewHolder.period = (TextView) viewHolder.backgroundLayout.findViewById(R.id.event_and_promotion_live_stage_list_view_row_period1);
				viewHolder.rightLayout = (LinearLayout) viewHolder.backgroundLayout.findViewById(R.id.event_and_promotion_live_stage_list_view_row_layout_right);
				viewHolder.icon2 = (ImageView) viewHolder.backgroundLayout.findViewById(R.id.event_and_promotion_live_stage_list_view_row_pic2);
				viewHolder.title2 = (TextView) viewHolder.backgroundLayout.findViewById(R.id.event_and_promotion_live_stage_list_view_row_title2);
				viewHolder.period2 = (TextView) viewHolder.backgroundLayout.findViewById(R.id.event_and_promotion_live_stage_list_view_row_period2);

				// Listeners are attached once when a stage row is inflated; recycled rows keep
				// them and only their tags change.
				viewHolder.leftLayout.setOnClickListener(liveStageOnClickListener);
				viewHolder.rightLayout.setOnClickListener(liveStageOnClickListener);
			}
		}
	}

	
	/**
	 * Frees this adapter's cached thumbnails; views already showing them keep their bitmaps.
	 */
	public void destory() {
		if ( imageCahceController != null )
			imageCahceController.clearThumbnailCache();
	}

	class ViewHolder {

		LinearLayout backgroundLayout;
		ImageView icon;
		TextView title;
		TextView period;

		LinearLayout leftLayout;
		LinearLayout rightLayout;

		ImageView icon2;
		TextView title2;
		TextView period2;
		
	}
	
	/**
	 * Returns the adapter's own list rather than a copy, so changes made through it change what
	 * the adapter shows.
	 */
	public List<Object> getCurrentDisplayList () {
		return this.displayingList;
	}

}

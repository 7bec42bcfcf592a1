package com.weldavik.app.activity.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.weldavik.app.R;
import com.weldavik.app.activity.LanghamMainTabActivity;
import com.weldavik.app.adapter.LiveStageAsyncTaskCallback;
import com.weldavik.app.adapter.LiveStageListViewAdapter;
import com.weldavik.app.adapter.PromotionEventListViewAdapter;
import com.weldavik.app.asynctask.LiveStageListAsyncTask;
import com.weldavik.app.asynctask.LiveStageTypeAsyncTask;
import com.weldavik.app.asynctask.PromotionEventAsyncTask;
import com.weldavik.app.asynctask.PromotionNewShopAsyncTask;
import com.weldavik.app.asynctask.callback.PromotionEventAsyncTaskCallback;
import com.weldavik.app.asynctask.callback.PromotionNewShopAsyncTaskCallback;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.item.LanghamProgressDialog;
import com.weldavik.app.pojo.NewShop;
import com.weldavik.app.pojo.PromotionEvent;
import com.weldavik.app.pojo.PromotionLiveStage;
import com.weldavik.app.pojo.PromotionLiveStageType;
import com.weldavik.app.util.DataUtil;
import com.weldavik.app.util.LogController;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts three tabs (event, new shop, live stage) that all draw into one ListView. Downloaded items
 * land in tempObjectList and are copied into displayObjectList one second after each download
 * step.
 */
public class PromotionActivity
	extends LanghamMainTabActivity
	implements PromotionEventAsyncTaskCallback, PromotionNewShopAsyncTaskCallback, LiveStageAsyncTaskCallback {
	/** Event & Promotion type code. (Event code = 0) */
	public static final int PROMOTION_EVENT = 0;
	/** Event & Promotion type code. (New Shop code = 1) */
	public static final int NEW_SHOP = 1;
	/**
	 * The tab codes double as indexes into tabButtons, tabTextViews and the TAB_IMAGE arrays, so
	 * they must stay 0, 1 and 2.
	 */
	public static final int LIVE_STAGE = 2;

	/** A key for putting the promotion information to next page. */
	public static final String PROMOTION_ACTIVITY_OBJECT_DETAIL_KEY = "promotion_activity_object_detail_key";
	
	public static final String PROMOTION_LIVE_STAGE_LIST_KEY="promotion_live_stage_list_key";

	/** The list view for whole page. */
	private ListView listView;
	/** The list view Adapter for Event & Promotion list. */
	private PromotionEventListViewAdapter shopListViewAdapter;
	/**
	 * Both adapters wrap the same displayObjectList. Switching tabs swaps which adapter the
	 * ListView uses.
	 */
	private LiveStageListViewAdapter liveStageListViewAdapter;
	/** To display the loading progress bar when the page is loading. */
	private LanghamProgressDialog progressDialog;
	/** Swapping list that is filled with the downloaded items of the selected tab. */
	private List<Object> tempObjectList = null;
	/** The list is for the listview displaying. */
	private List<Object> displayObjectList = null;
	/** For preventing the user click another tab during the list is downloading. */
	private boolean contentDownloading = false;
	/** Store downloaded live stage type items. */
	private List<PromotionLiveStageType> liveStageTypeList = null;
	/** Store downloaded live stage items. */
	private List<PromotionLiveStage> liveStageList = null;

	/** Record of current selected tab's index. */
	private int currentTabIndex = -1;
	/** The three tab buttons. */
	private List<View> tabButtons = new ArrayList<View>();
	/** The text views of three tabs buttons. */
	private List<TextView> tabTextViews = new ArrayList<TextView>();

	/**
	 * Ordered left, middle, right to match tab codes 0, 1 and 2.
	 */
	private final int[] TAB_IMAGE_ID_ON = new int[] { R.drawable.btn_sub_menu_3_left_on, R.drawable.btn_sub_menu_3_mid_on,
		R.drawable.btn_sub_menu_3_right_on };
	private final int[] TAB_IMAGE_ID_OFF = new int[] { R.drawable.btn_sub_menu_3_left_off, R.drawable.btn_sub_menu_3_mid_off,
		R.drawable.btn_sub_menu_3_right_off };

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.event_and_promotion_page);
		
		GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("2", null);
		super.setupMenuButtonListener(1, true);
		
		// The list must be set up before setTabOnClick(0), because the first download clears
		// tempObjectList. The tab lists must be filled before it indexes them.
		this.setupListView();
		this.setupTabButtonListener();
		// Draw tab button.
		this.setTabOnClick(0);
	}

	/**
	 * Initial and setup the listener of tab buttons.
	 */
	private void setupTabButtonListener() {
		this.tabButtons.add(this.findViewById(R.id.event_and_promotion_header_menu_btn1));
		this.tabButtons.add(this.findViewById(R.id.event_and_promotion_header_menu_btn2));
		this.tabButtons.add(this.findViewById(R.id.event_and_promotion_header_menu_btn3));
		this.tabTextViews.add((TextView) this.findViewById(R.id.event_and_promotion_header_menu_text1));
		this.tabTextViews.add((TextView) this.findViewById(R.id.event_and_promotion_header_menu_text2));
		this.tabTextViews.add((TextView) this.findViewById(R.id.event_and_promotion_header_menu_text3));

		this.tabButtons.get(PROMOTION_EVENT).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Tab clicks are ignored until the delayed copy clears contentDownloading.
				if (!PromotionActivity.this.contentDownloading) {
					PromotionActivity.this.setTabOnClick(PromotionActivity.PROMOTION_EVENT);
				}
			}
		});
		this.tabButtons.get(PromotionActivity.NEW_SHOP).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (!PromotionActivity.this.contentDownloading) {
					PromotionActivity.this.setTabOnClick(PromotionActivity.NEW_SHOP);
				}
			}
		});
		this.tabButtons.get(PromotionActivity.LIVE_STAGE).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (!PromotionActivity.this.contentDownloading) {
					PromotionActivity.this.setTabOnClick(PromotionActivity.LIVE_STAGE);
				}
			}
		});
	}

	/**
	 * Set the selected tab button.
	 * 
	 * @param tabIndex The code of the selected tab button. (Event code = 0, New Shop code = 1, Live Stage code = 2)
	 */
	private void setTabOnClick(int tabIndex) {
		// Clicking the selected tab again does nothing. currentTabIndex starts at -1, so the first
		// call with 0 always draws.
		if (tabIndex != this.currentTabIndex) {
			// Set before the download starts. The item click listener reads it to keep live stage
			// rows from opening a detail page.
			this.currentTabIndex = tabIndex;
			// Set unselected tab UI
			for (int i = 0; i < this.tabTextViews.size(); i++) {
				if (i != tabIndex) {
					this.tabTextViews.get(i).setTextColor(this.resources.getColor(R.color.white));
					this.tabButtons.get(i).setBackgroundResource(this.TAB_IMAGE_ID_OFF[i]);
				}
			}
			// Set selected tab UI
			this.tabTextViews.get(tabIndex).setTextColor(this.resources.getColor(R.color.yellow_tab));
			this.tabButtons.get(tabIndex).setBackgroundResource(this.TAB_IMAGE_ID_ON[tabIndex]);
			// Draw shop item list by selected tab.
			this.downloadObjectList(tabIndex);
		}
	}

	/**
	 * Initial and setup the list view.
	 */
	private void setupListView() {
		this.listView = (ListView) this.findViewById(R.id.event_and_promotion_page_List_view);
		this.tempObjectList = new ArrayList<Object>();
		this.displayObjectList = new ArrayList<Object>();
		this.shopListViewAdapter = new PromotionEventListViewAdapter(this, this.listView, this.displayObjectList, this.handler);
		this.liveStageListViewAdapter = new LiveStageListViewAdapter(this, this.listView, this.displayObjectList, this.handler);

		// Setup the listener for clicking the item in listView.
		this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Live stage items have no detail page.
				if (PromotionActivity.this.displayObjectList != null && PromotionActivity.this.currentTabIndex != 2) {
					// position indexes displayObjectList, the list the current adapter wraps.
					Object displayObject = PromotionActivity.this.displayObjectList.get(position);
					if (displayObject != null) {
						Intent intent = new Intent();
						if (displayObject instanceof PromotionEvent) {
							intent.setClass(PromotionActivity.this, PromotionDetailActivity.class);
							intent.putExtra(PromotionActivity.PROMOTION_ACTIVITY_OBJECT_DETAIL_KEY, (PromotionEvent) displayObject);
							// PromotionDetailActivity reads this value to pick its tracking codes.
							intent.putExtra("from_page_key", "from_promotion_page_promotion_tab");
						} else if (displayObject instanceof NewShop) {
							intent.setClass(PromotionActivity.this, NewShopDetailActivity.class);
							intent.putExtra(PromotionActivity.PROMOTION_ACTIVITY_OBJECT_DETAIL_KEY, (NewShop)displayObject);
						}
						PromotionActivity.this.startActivity(intent);
					}
				}
			}
		});
	}

	/**
	 * Download object list by the current tab's index.
	 * 
	 * @param tabIndex The code of the selected tab button. (Event code = 0, New Shop code = 1, Live Stage code = 2)
	 */
	private void downloadObjectList(int tabIndex) {
		// The flag stays true until a delayed copy clears it, so overlapping downloads cannot fill
		// tempObjectList twice.
		if (!this.contentDownloading) {
			this.progressDialog = new LanghamProgressDialog(this);
			this.progressDialog.setMessage(this.resources.getString(R.string.share_sns_loading));
			this.progressDialog.show();
			this.contentDownloading = true;
			
			this.tempObjectList.clear();
			switch (tabIndex) {
				case PromotionActivity.PROMOTION_EVENT:
					GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("2.1", null);
					this.downloadPromotionEventList();
					break;
				// New shop and live stage also schedule a copy right away, besides the one their
				// callbacks schedule. That early copy shows whatever tempObjectList holds after
				// one second and always releases the flag and dialog. This covers a failed live
				// stage type download, whose callback schedules nothing.
				case PromotionActivity.NEW_SHOP:
					GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("2.2", null);
					this.downloadNewShopList();
					this.copyTempListToDisplayList(this.shopListViewAdapter);
					break;
				case PromotionActivity.LIVE_STAGE:
					GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("2.3", null);
					this.downloadLiveStageTypeList();
					this.copyTempListToDisplayList(this.liveStageListViewAdapter);
					break;
			}
		}
	}

	/**
	 * Wait for the tempObjectList have already created then copy the tempObjectList everything to a display List and draw the listView
	 */
	private void copyTempListToDisplayList(final ArrayAdapter<String> adapter) {
		// Runs 1000 ms later. It always clears contentDownloading and dismisses the dialog, even
		// when a list is null.
		this.handler.postDelayed(new Runnable() {
			public void run() {
				// Checking the tempObjectList have created, otherwise system will display nothing.
				if (PromotionActivity.this.tempObjectList != null && PromotionActivity.this.displayObjectList != null
					&& PromotionActivity.this.listView != null) {
					// Copies element by element so the adapters keep their shared list reference.
					// tempObjectList itself may be replaced by a live stage result.
					PromotionActivity.this.displayObjectList.clear();
					for (int i = 0; i < PromotionActivity.this.tempObjectList.size(); i++) {
						PromotionActivity.this.displayObjectList.add(PromotionActivity.this.tempObjectList.get(i));
					}
					adapter.notifyDataSetChanged();
					// Set again each time because the two adapters take turns on one ListView.
					PromotionActivity.this.listView.setAdapter(adapter);
				}
				PromotionActivity.this.contentDownloading = false;
				if (PromotionActivity.this.progressDialog != null) {
					PromotionActivity.this.progressDialog.dismiss();
				}
			}
		}, 1000);
	}
	
	private void downloadPromotionEventList() {
		PromotionEventAsyncTask promotionEventAsyncTask = new PromotionEventAsyncTask(this);
		promotionEventAsyncTask.execute(new Void[] { null });
	}
	
	private void downloadLiveStageTypeList(){
		LiveStageTypeAsyncTask liveStageTypeAsyncTask=new LiveStageTypeAsyncTask(this);
		liveStageTypeAsyncTask.execute(new Void[] { null });
	}

	private void downloadNewShopList() {
		PromotionNewShopAsyncTask promotionNewShopAsyncTask = new PromotionNewShopAsyncTask(this);
		promotionNewShopAsyncTask.execute(new Void[] { null });
	}

	/**
	 * Callback method when Event & Promotion's async task finished.
	 * 
	 * @param success True for get the result without error, otherwise is false.
	 * @param promotionEventList E & P list.
	 */
	public void getPromotionEventResult(boolean success, List<PromotionEvent> promotionEventList) {
		// A null list, as on failure, leaves the tab showing an empty list. The success flag is
		// not read.
		this.tempObjectList.clear();
		if (promotionEventList != null) {
			this.tempObjectList.addAll(promotionEventList);
		}
		this.copyTempListToDisplayList(this.shopListViewAdapter);
	}

	/**
	 * Callback method when New Shop's async task finished.
	 * 
	 * @param success True for get the result without error, otherwise is false.
	 * @param newShopList New Shop list.
	 */
	public void getNewShopResult(boolean success, List<NewShop> newShopList) {
		if (this.currentTabIndex != PromotionActivity.NEW_SHOP) {
			return;
		}
		this.tempObjectList.clear();
		if (newShopList != null) {
			this.tempObjectList.addAll(newShopList);
		}

		this.copyTempListToDisplayList(this.shopListViewAdapter);
	}

	@Override
	public void getLiveStageTypeResult(boolean success, List<PromotionLiveStageType> promotionLiveStageTypeList) {
		// On failure or a null list no live stage list is requested, and this callback schedules
		// no copy.
		if (promotionLiveStageTypeList != null && success == true) {
			this.liveStageTypeList = promotionLiveStageTypeList;
			// Stage items are fetched only after types, because sorting needs both lists.
			LiveStageListAsyncTask liveStageListAsyncTask = new LiveStageListAsyncTask(this);
			liveStageListAsyncTask.execute(new Void[] { null });
		}

	}

	@Override
	public void getLiveStageListResult(boolean success, List<PromotionLiveStage> promotionLiveStages) {
		if (this.currentTabIndex != PromotionActivity.LIVE_STAGE) {
			return;
		}
		this.tempObjectList.clear();
		if (promotionLiveStages != null && success == true) {
			this.liveStageList = promotionLiveStages;
			LogController.log("liveStageList " + liveStageList.size());
			// This replaces the tempObjectList reference with the sorted result. Later tabs clear
			// and refill that new list.
			this.tempObjectList = DataUtil.liveStageSorting(this.liveStageTypeList, this.liveStageList);
			LogController.log("tempObjectList " + tempObjectList.size());
		}
		this.copyTempListToDisplayList(this.liveStageListViewAdapter);
	}

}

/*
 * Runs a two-tab screen: a carousel of iCoupons with a detail panel, and a list of JetSo offers.
 * Choosing a tab starts an async database load the first time, and its callback builds the display
 * lists and shows the view; later visits reuse the cached lists. The contentDownloading flag
 * blocks tab switches and repeat loads while a load is in flight. Coupon statuses from the local
 * cache and then the server are drawn as carousel ribbons after a 500 ms post. Tapping a coupon
 * flagged for a Facebook share logs in or posts, and a successful post starts activation, whose
 * result feeds the same ribbon update.
 */
package com.weldavik.app.activity.icoupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldavik.app.Constants;
import com.weldavik.app.ApiConstant;
import com.weldavik.app.R;
import com.weldavik.app.activity.LanghamMainTabActivity;
import com.weldavik.app.adapter.JetSoListViewAdapter;
import com.weldavik.app.asynctask.ICouponActivateAsyncTask;
import com.weldavik.app.asynctask.ICouponAsyncTask;
import com.weldavik.app.asynctask.ICouponStatusListFromServerAsyncTask;
import com.weldavik.app.asynctask.JetSoListAsyncTask;
import com.weldavik.app.asynctask.LuckyDrawFromBdBtIdAsyncTask;
import com.weldavik.app.asynctask.SenstationRefreshAsyncTask;
import com.weldavik.app.asynctask.callback.ICouponActivateAsyncTaskCallback;
import com.weldavik.app.asynctask.callback.ICouponAsyncTaskCallback;
import com.weldavik.app.asynctask.callback.ICouponStatusListFromServerAsyncTaskCallback;
import com.weldavik.app.asynctask.callback.JetSoListAsyncTaskCallback;
import com.weldavik.app.asynctask.callback.LuckyDrawAsyncTaskCallback;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.item.ICouponTransactionImageView;
import com.weldavik.app.item.ICouponTransactionLayout;
import com.weldavik.app.item.LanghamProgressDialog;
import com.weldavik.app.item.callback.CarouselCallback;
import com.weldavik.app.item.carousel.Carousel;
import com.weldavik.app.item.carousel.CarouselAdapter;
import com.weldavik.app.item.carousel.CarouselItem;
import com.weldavik.app.pojo.CarouselDisplayItem;
import com.weldavik.app.pojo.ICoupon;
import com.weldavik.app.pojo.ICouponStatus;
import com.weldavik.app.pojo.JetSo;
import com.weldavik.app.pojo.Location;
import com.weldavik.app.pojo.LuckyDraw;
import com.weldavik.app.pojo.SNSShareDetail;
import com.weldavik.app.service.ICouponService;
import com.weldavik.app.service.SNSService;
import com.weldavik.app.service.callback.ICouponServiceCallback;
import com.weldavik.app.service.sns.SNSServiceCallback;
import com.weldavik.app.util.LogController;
import com.weldavik.app.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Each async task and service reports back to this activity through these callback interfaces;
 * handler, resources and localeService are not declared here and so come from
 * LanghamMainTabActivity.
 */
public class ICouponActivity extends LanghamMainTabActivity implements ICouponAsyncTaskCallback,
		JetSoListAsyncTaskCallback, LuckyDrawAsyncTaskCallback, ICouponStatusListFromServerAsyncTaskCallback, SNSServiceCallback, ICouponActivateAsyncTaskCallback,
		CarouselCallback, ICouponServiceCallback {

	/**
	 * ICOUPON and JETSO are indexes into tabButtons, tabTextViews and both TAB_IMAGE arrays, so
	 * they must match the order in which the tab views are added.
	 */
	public static final int ICOUPON = 0;

	public static final int JETSO = 1;

	public static final String ICOUPON_ACTIVITY_LUCKY_DRAW_DETAIL_INTENT = "icoupon_activity_lucky_draw_detail_intent";

	private View detailArea;

	private LinearLayout detailUpperArea;

	private RelativeLayout descriptionArea;

	private Carousel carousel;

	private TextView titleTextView, locationTextView, dateTextView;

	private WebView descriptionView;

	private ICouponTransactionImageView descriptionIcon;

	// JetSo list view
	private ListView listView;

	/**
	 * Holds the JetSo list entry tapped most recently.
	 */
	private Object object;

	private ICouponTransactionLayout transactionLayout;

	private ImageView transactionBtn;

	private LanghamProgressDialog progressDialog;

	/**
	 * Kept in step with carouselDisplayItemList: both get an entry only for coupons with an image
	 * link, so carousel position i is coupon i here.
	 */
	private List<ICoupon> displayICouponList;

	/**
	 * Non-null once the carousel has been filled, so returning to the iCoupon tab skips a second
	 * setupCarousel.
	 */
	private List<Object> displayICouponObjectList = null;

	private List<Object> displayJetsoObjectList = null;

	private List<CarouselDisplayItem> carouselDisplayItemList = null;

	/**
	 * Non-null after the first successful JetSo load; later tab switches reuse it instead of
	 * querying the database.
	 */
	private List<JetSo> jetsoCacheList = null;

	private JetSoListViewAdapter jetSoListViewAdapter;

	/**
	 * True while a load runs; tab clicks and lucky-draw taps are ignored until a display method or
	 * result callback clears it.
	 */
	private boolean contentDownloading = false;

	/**
	 * Starts at -1 so the first setTabOnClick(ICOUPON) passes the "tab changed" check.
	 */
	private int currentTabIndex = -1;

	private List<View> tabButtons = new ArrayList<View>();

	private List<TextView> tabTextViews = new ArrayList<TextView>();

	private final int[] TAB_IMAGE_ID_ON = new int[] { R.drawable.btn_sub_menu_2_left_on, R.drawable.btn_sub_menu_2_right_on };

	private final int[] TAB_IMAGE_ID_OFF = new int[] { R.drawable.btn_sub_menu_2_left_off, R.drawable.btn_sub_menu_2_right_off };

	private JetSo jetSoObject;

	/**
	 * Last carousel position reported as selected; the click handler and the Facebook callbacks
	 * use it rather than the clicked position.
	 */
	private int lastSelectPosition = 0;

	// Sns
	private SNSService facebookService;

	// iCoupon
	private ICouponService iCouponService;

	/**
	 * Latest non-null status list, kept so it can be reapplied when the carousel is built later
	 * and searched for transactions.
	 */
	private List<ICouponStatus> iCouponStatusList;

	/**
	 * Coupon id, as a string, of the share in progress; null means no share is pending.
	 */
	private String sharingId = null;

	/**
	 * Sent to the activation task once the Facebook post succeeds.
	 */
	private String sharingSenstationId = "";
	
	/**
	 * Cleared when the item leaves the centre, so a delayed show of the transaction layout is
	 * skipped.
	 */
	private boolean transactionToDisplay = false;

	/**
	 * onCreate
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.icoupon_page);
		
		//GA Tracking
		GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("3", null);

		super.setupMenuButtonListener(2, true);

		iCouponService = CustomServiceFactory.getICouponService();

		// Sns
		facebookService = CustomServiceFactory.getFacebookService(this);

		// The tab views, carousel and detail views must all be looked up before setTabOnClick,
		// because it ends in displayCarousel, which touches each of them.
		setupTabButtonListener();

		setupCarousel();

		setupView();

		setTabOnClick(ICOUPON);
	}

	/**
	 * setuyp view
	 */
	private void setupView() {
		detailArea = findViewById(R.id.icoupon_page_detail_area);
		detailUpperArea = (LinearLayout) findViewById(R.id.icoupon_page_detail_upper_area);
		descriptionArea = (RelativeLayout) findViewById(R.id.icoupon_page_detail_description_area);
		titleTextView = (TextView) findViewById(R.id.icoupon_page_detail_title_textview);
		locationTextView = (TextView) findViewById(R.id.icoupon_page_detail_location_text);
		dateTextView = (TextView) findViewById(R.id.icoupon_page_detail_date_text);
		descriptionIcon = (ICouponTransactionImageView) findViewById(R.id.icoupon_page_detail_description_icon);
		descriptionView = (WebView) findViewById(R.id.icoupon_page_detail_description_text);
		listView = (ListView) findViewById(R.id.icoupon_page_jetso_list_view);
		transactionLayout = (ICouponTransactionLayout) findViewById(R.id.icoupon_page_detail_transaction_layout);
		transactionBtn = (ImageView) findViewById(R.id.icoupon_page_detail_transaction_btn);

		// The detail panel stays hidden until displayCarousel finds at least one coupon.
		detailArea.setVisibility(View.GONE);

		transactionBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// The tag is the carousel position stored by viewInCenter; any exception from
					// the lookup, such as a missing tag, is swallowed and the tap does nothing.
					showDisplayTransactionHistory((Integer) v.getTag());
				} catch (Exception e) {
				}
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Row positions index jetsoCacheList directly, because the adapter list is a copy
				// of that same list in the same order.
				object = jetsoCacheList.get(position);

				if (!(object == null) && object instanceof JetSo) {
					jetSoObject = (JetSo) object;
					// JetSos without a lucky-draw id open their detail screen directly; the others
					// need a database lookup first, and getLuckyDrawByIdResult opens the
					// lucky-draw screen.
					if (StringUtil.isStringEmpty(jetSoObject.getLuckyDrawId())) {
						Intent intent = new Intent(ICouponActivity.this, JetSoDetailActivity.class);

						intent.putExtra("intent_selected_more_item_key", jetSoObject);

						intent.putExtra("custom_image_prefix_key", ApiConstant.IMAGE_PREFIX_ICOUPON_IMAGE);

						intent.putExtra("background_style_key", "style_key_home");

						startActivity(intent);

					} else {
						if (!contentDownloading) {
							getLuckyDrawFromDatabaseById(jetSoObject.getLuckyDrawId());
						}
					}
				}

			}
		});

	}

	/**
	 * download Object List
	 * 
	 * @param position
	 */
	private void downloadObjectList(int position) {

		// The flag is set before any work starts; displayCarousel, displayListView or the matching
		// result callback clears it.
		if (!this.contentDownloading) {
			contentDownloading = true;
			switch (position) {
			case ICOUPON:
				GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("3.1", null);
				// The first visit loads from the database and getICouponListResult later calls
				// displayCarousel; later visits display the cached items at once.
				if (carouselDisplayItemList == null) {
					getICouponListFromDatabase();
				} else {
					displayCarousel();
				}
				break;

			case JETSO:
				GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("3.2", null);
				// Dismissed by displayListView, or by getJetSoListResult when the load fails.
				progressDialog = new LanghamProgressDialog(this);
				progressDialog.setMessage(resources.getString(R.string.share_sns_loading));
				progressDialog.show();
				if (jetsoCacheList == null) {
					getJetSoListFromDatabase();
				} else {
					displayListView();
				}
				break;

			default:
				break;
			}
		}
	}

	/**
	 * display carousel
	 */
	private void displayCarousel() {
		// Everything is hidden first; the checks below then decide whether the detail panel and
		// transaction layout reappear.
		detailArea.setVisibility(View.INVISIBLE);
		carousel.setVisibility(View.VISIBLE);
		transactionLayout.displayWithOutAnimation();
		descriptionIcon.hiddenWithOutAnimation();
		listView.setVisibility(View.INVISIBLE);

		// The carousel is filled only once; later calls only toggle visibility.
		if (displayICouponObjectList == null) {
			displayICouponObjectList = new ArrayList<Object>();
			displayICouponObjectList.clear();
			displayICouponObjectList.addAll(carouselDisplayItemList);

			carousel.setupCarousel(displayICouponObjectList, 500, false);
			
			// Statuses that arrived before the carousel existed could not be drawn, so they are
			// reapplied to the new items after 500 ms.
			if(iCouponStatusList != null){
				handler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						updateICouponStatusToList(true, iCouponStatusList);
					}
				}, 500);
			}
		}

		// The detail panel is shown only for a non-empty coupon list; a null or empty list also
		// hides the transaction layout.
		if (displayICouponList != null) {
			if (displayICouponList.size() == 0) {
				detailArea.setVisibility(View.GONE);
				transactionLayout.hiddenWithOutAnimation();
			} else {
				detailArea.setVisibility(View.VISIBLE);
			}
		} else {
			detailArea.setVisibility(View.GONE);
			transactionLayout.hiddenWithOutAnimation();
		}

		contentDownloading = false;
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * dsiplay list view
	 */
	private void displayListView() {

		detailArea.setVisibility(View.INVISIBLE);
		carousel.setVisibility(View.INVISIBLE);
		transactionLayout.hiddenWithOutAnimation();
		descriptionIcon.hiddenWithOutAnimation();
		listView.setVisibility(View.VISIBLE);

		// jetSo
		if (displayJetsoObjectList == null) {
			displayJetsoObjectList = new ArrayList<Object>();
			jetSoListViewAdapter = new JetSoListViewAdapter(this, listView, displayJetsoObjectList, handler);
			listView.setAdapter(jetSoListViewAdapter);

			displayJetsoObjectList.clear();
			displayJetsoObjectList.addAll(jetsoCacheList);
			jetSoListViewAdapter.notifyDataSetChanged();
		}

		contentDownloading = false;
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * set tab on click
	 * 
	 * @param position
	 */
	private void setTabOnClick(int position) {

		// Tapping the tab already shown does nothing, so no reload and no tracking call.
		if (currentTabIndex != position) {

			currentTabIndex = position;

			// Every other tab gets white text and its off image, then the chosen tab gets yellow
			// text and its on image, all looked up by the same index.
			for (int i = 0; i < tabTextViews.size(); i++) {
				if (i != position) {

					tabTextViews.get(i).setTextColor(resources.getColor(R.color.white));
					tabButtons.get(i).setBackgroundResource(TAB_IMAGE_ID_OFF[i]);

				}
			}

			tabTextViews.get(position).setTextColor(resources.getColor(R.color.yellow_tab));
			tabButtons.get(position).setBackgroundResource(TAB_IMAGE_ID_ON[position]);

			downloadObjectList(position);
			
			// Each switch to the iCoupon tab, after 500 ms, applies any locally stored statuses
			// and then asks the server for fresh ones.
			if(currentTabIndex == ICOUPON){
				handler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						getICouponListFromCache();
						getICouponListFromNetwort();
					}
				}, 500);
			}
		}
	}

	/**
	 * setup tab button listener
	 */
	private void setupTabButtonListener() {

		// Adding btn1 before btn2 makes index 0 the iCoupon tab and index 1 the JetSo tab,
		// matching ICOUPON and JETSO.
		tabButtons.add(findViewById(R.id.directory_header_menu_btn1));
		tabButtons.add(findViewById(R.id.directory_header_menu_btn2));

		tabTextViews.add((TextView) findViewById(R.id.directory_header_menu_text1));
		tabTextViews.add((TextView) findViewById(R.id.directory_header_menu_text2));

		tabTextViews.get(0).setText(resources.getString(R.string.icoupon_page_header_btn1));
		tabTextViews.get(1).setText(resources.getString(R.string.icoupon_page_header_btn2));

		tabButtons.get(ICOUPON).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Clicks during a load are dropped rather than queued.
				if (!contentDownloading) {
					setTabOnClick(ICOUPON);	
				}
			}
		});
		
		tabButtons.get(JETSO).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (!contentDownloading) {
					setTabOnClick(JETSO);
				}
			}
		});

	}

	private void setupCarousel() {
		// iCoupon Carousel
		carousel = (Carousel) findViewById(R.id.icoupon_page_carousel);
		carousel.setCarouselCallback(this);
		carousel.setOnItemSelectedListener(new CarouselAdapter.OnItemSelectedListener() {

			@Override
			public void onItemSelected(CarouselAdapter<?> parent, View view, int position, long id) {
				// A position past the end of displayICouponList leaves the detail unchanged, but
				// the position is still recorded below.
				if (displayICouponList != null && position < displayICouponList.size()) {
					setDetail(displayICouponList.get(position));
				}

				lastSelectPosition = position;

			}

			@Override
			public void onNothingSelected(CarouselAdapter<?> parent) {

			}

		});

		carousel.setOnItemClickListener(new CarouselAdapter.OnItemClickListener() {

			@Override
			public void onItemClick(CarouselAdapter<?> parent, View view, int position, long id) {

				// The item is rebuilt through the adapter for lastSelectPosition, so the clicked
				// view and position are not used.
				View selectedCarouselItem = carousel.getAdapter().getView(lastSelectPosition, null, null);

				if (selectedCarouselItem instanceof CarouselItem) {

					CarouselItem carouselItem = (CarouselItem) selectedCarouselItem;

					// The share starts only for an item flagged for a Facebook share and only at
					// angle 0 or 360.
					if (carouselItem.isNeedToFbShare() && (carouselItem.getCurrentAngle() == 0 || carouselItem.getCurrentAngle() == 360)) {
						// Share Facebook
						sharingSenstationId = displayICouponList.get(lastSelectPosition).getSenstationActivateId();
						// Stored as a string because the service's share flags are looked up by
						// string id.
						sharingId = displayICouponList.get(lastSelectPosition).getId() + "";
						facebookService.setSNSServiceCallback(ICouponActivity.this);
						if (!facebookService.isLoggedIn(ICouponActivity.this)) {
							// As on the other share pages: log in first, logginStatus then posts.
							facebookService.login(ICouponActivity.this);
						} else {
						SNSShareDetail snsShareDetail = facebookService.iCouponToSNShareDetail(displayICouponList.get(lastSelectPosition));
						facebookService.post(ICouponActivity.this, snsShareDetail);
						}
					}

					// A null or BLUE ribbon (the pending-share mark) skips the refresh dialog;
					// NONE, GREY, RED and WHITE show it.
					if (carouselItem.getCarouselRibbon() != null && 
							(carouselItem.getCarouselRibbon().equals(CarouselItem.CAROUSEL_RIBBON.NONE) ||
							carouselItem.getCarouselRibbon().equals(CarouselItem.CAROUSEL_RIBBON.GREY) ||
							carouselItem.getCarouselRibbon().equals(CarouselItem.CAROUSEL_RIBBON.RED) ||
							carouselItem.getCarouselRibbon().equals(CarouselItem.CAROUSEL_RIBBON.WHITE))) {

						// This activity is passed as the ICouponServiceCallback, the interface
						// that declares senstationRefreshConfirmed.
						iCouponService.showToggleRefreshSenstationDialog(ICouponActivity.this, ICouponActivity.this);
					}
				}
			}
		});

	}

	/**
	 * set detail of ICoupon
	 * 
	 * @param iCoupon
	 *            data
	 */
	private void setDetail(ICoupon iCoupon) {
		// Fields are cleared first so a coupon missing a title, location or dates never shows the
		// previous coupon's values.
		titleTextView.setText("");
		locationTextView.setText("");
		dateTextView.setText("");

		if (iCoupon != null) {
			GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("3.1.1", iCoupon.getId() + "");

			String title = localeService.textByLangaugeChooser(this, iCoupon.getTitleEn(), iCoupon.getTitleTc(), iCoupon.getTitleSc());

			String locationStr = "";
			Location location = iCoupon.getLocation();
			if (location != null) {

				// The floor code comes first with a trailing space, so floor "L3" and name "Lobby"
				// give "L3 Lobby"; either part may be missing.
				if (!StringUtil.isStringEmpty(location.getFloorCode())) {
					locationStr = locationStr + location.getFloorCode() + " ";
				}

				String locationName = localeService.textByLangaugeChooser(this, location.getNameEn(), location.getNameTc(), location.getNameSc());
				if (!StringUtil.isStringEmpty(locationName)) {
					locationStr = locationStr + locationName;
				}
			}

			String startDateStr = "";
			String endDateStr = "";
			// Both dates are parsed before either is formatted, so if either fails to parse, both
			// stay empty and the date line stays blank.
			try {
				SimpleDateFormat formatInDb = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
				SimpleDateFormat formatForDisplat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

				String startDateStrInDb = iCoupon.getPublishStartDatetime();
				Date startDateInDb = formatInDb.parse(startDateStrInDb);

				String endDateStrInDb = iCoupon.getPublishEndDatetime();
				Date endDateInDb = formatInDb.parse(endDateStrInDb);

				startDateStr = formatForDisplat.format(startDateInDb);
				endDateStr = formatForDisplat.format(endDateInDb);
			} catch (Exception e) {
				LogController.log("ICoupon Page Detail Parse Date Failed");
			}

			// The detail text is appended straight after the description, with no separator.
			String description = localeService.textByLangaugeChooser(this, iCoupon.getDescriptionEn(), iCoupon.getDescriptionTc(), iCoupon.getDescriptionSc());
			description += localeService.textByLangaugeChooser(this, iCoupon.getDetailEn(), iCoupon.getDetailTc(), iCoupon.getDetailSc());

			if (title != null) {
				titleTextView.setText(title);
			}

			if (locationStr != null) {
				locationTextView.setText(locationStr);
			}

			if (!StringUtil.isStringEmpty(startDateStr) && !StringUtil.isStringEmpty(endDateStr)) {
				dateTextView.setText(startDateStr + "-" + endDateStr);
			}

			if (!StringUtil.isStringEmpty(description)) {
				// webview
				StringUtil.setHtmlTextToWebView(descriptionView, description);

				// The heights are read 350 ms later rather than at once, using whatever sizes the
				// views have by then.
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {

						if (!(detailArea == null)) {
							if (!(detailArea == null) && !(detailUpperArea == null) && !(descriptionIcon == null)) {
								LogController.log("detailArea " + detailArea.getHeight() + ", detailUpperArea " + detailUpperArea.getHeight()
										+ ", descriptionArea " + descriptionArea.getHeight());
								// show the icon when the description does not fit below the upper area
								if ((detailArea.getHeight() - detailUpperArea.getHeight()) < descriptionArea.getHeight()) {
									descriptionIcon.displayWithAnimation();
								}
							}
						}
					}
				}, 350);

			}

		}
	}

	private void getLuckyDrawFromDatabaseById(String id) {
		// The flag and dialog are both cleared in getLuckyDrawByIdResult, whether or not the
		// lookup succeeds.
		contentDownloading = true;
		progressDialog = new LanghamProgressDialog(this);
		progressDialog.setMessage(resources.getString(R.string.share_sns_loading));
		progressDialog.show();
		LuckyDrawFromBdBtIdAsyncTask luckyDrawAsyncTask = new LuckyDrawFromBdBtIdAsyncTask(this, id);
		luckyDrawAsyncTask.execute((Void) null);
	}

	/**
	 * get jetso list from database
	 */
	private void getJetSoListFromDatabase() {
		JetSoListAsyncTask jetSoAsyncTask = new JetSoListAsyncTask(this);
		jetSoAsyncTask.execute((Void) null);
	}

	/**
	 * get ICoupon list from database
	 */
	private void getICouponListFromDatabase() {
		ICouponAsyncTask iCouponAsyncTask = new ICouponAsyncTask(this);
		iCouponAsyncTask.execute((Void) null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void getICouponListResult(boolean isSuccess, List<ICoupon> iCouponList, Object errorObject) {
		// A failed or null result leaves the carousel progress bar showing and hides only the
		// transaction layout.
		if (isSuccess && iCouponList != null) {

			displayICouponList = new ArrayList<ICoupon>();

			((ProgressBar) findViewById(R.id.icoupon_page_carousel_progress_bar)).setVisibility(View.GONE);

			carouselDisplayItemList = new ArrayList<CarouselDisplayItem>();

			for (ICoupon iCoupon : iCouponList) {
				if (iCoupon != null) {

					String imageLink = localeService.textByLangaugeChooser(this, iCoupon.getImageEn(), iCoupon.getImageTc(), iCoupon.getImageSc());

					// Coupons whose chosen image link is null are dropped from both lists; with
					// three coupons and the second lacking an image, carousel position 1 is the
					// third coupon.
					if (imageLink != null) {
						// The full image URL is the domain, then the iCoupon image prefix, then
						// the stored link.
						imageLink = ApiConstant.getDomain() + ApiConstant.IMAGE_PREFIX_ICOUPON_IMAGE + imageLink;

						CarouselDisplayItem carouselDisplayItem = new CarouselDisplayItem(imageLink, iCoupon.getSenstationActivateId());

						carouselDisplayItemList.add(carouselDisplayItem);
						displayICouponList.add(iCoupon);
					}
				}
			}

			displayCarousel();
		} else {
			// no data
			transactionLayout.hiddenWithOutAnimation();
		}
		// Cleared on success and failure alike, so the tabs become usable again.
		contentDownloading = false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void getJetSoListResult(boolean isSuccess, List<JetSo> jetSoList, Object errorObject) {
		LogController.log("getJetSoListResult isSuccess=" + isSuccess + ", jetSoList.size=" + (jetSoList == null ? "null" : String.valueOf(jetSoList.size())));
		if (isSuccess && jetSoList != null) {

			// Caching here is what lets later JetSo tab visits skip the database.
			jetsoCacheList = jetSoList;

			displayListView();
		} else {
			contentDownloading = false;
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void getLuckyDrawByIdResult(boolean isSuccess, LuckyDraw luckyDraw, Object errorObject) {

		LogController.log("isSuccess?" + isSuccess + ", luckyDraw==null?" + (luckyDraw == null));

		// A failed or empty lookup opens nothing; only the dialog and flag are reset.
		if (isSuccess && luckyDraw != null) {
			Intent intent = new Intent(this, LuckyDrawMainActivity.class);
			intent.putExtra(ICOUPON_ACTIVITY_LUCKY_DRAW_DETAIL_INTENT, luckyDraw);
			startActivity(intent);
		}

		contentDownloading = false;
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	private void getICouponListFromCache() {

		// A locally stored list goes through the same path as a server reply, so ribbons show
		// before the network answers.
		if (iCouponService.getICouponStatusListFromLocal() != null) {
			getICouponStatusListFromServerResult(true, iCouponService.getICouponStatusListFromLocal(), null);
		}
	}

	private void getICouponListFromNetwort() {

		ICouponStatusListFromServerAsyncTask iCouponStatusListFromServerAsyncTask = new ICouponStatusListFromServerAsyncTask(this);
		iCouponStatusListFromServerAsyncTask.execute((Void) null);
	}

	@Override
	public synchronized void getICouponStatusListFromServerResult(final boolean isSuccess, final List<ICouponStatus> iCouponStatusList, Object errorObject) {

		if (iCouponStatusList != null) {
			this.iCouponStatusList = iCouponStatusList;
			for (ICouponStatus iCouponStatus : iCouponStatusList) {
				LogController.log("getICouponStatusListFromServerResult " + iCouponStatus.toString());
			}
		}

		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				updateICouponStatusToList(isSuccess, iCouponStatusList);
			}
		}, 500);

	}

	public void updateICouponStatusToList(boolean isSuccess, List<ICouponStatus> iCouponStatusList) {
		// A coupon flagged for a Facebook share always gets BLUE, whatever its status; otherwise
		// its status sets the ribbon.
		if (isSuccess && iCouponStatusList != null) {

			if (carousel != null && displayICouponList != null && carousel.getAdapter() != null) {

				for (int i = 0; i < displayICouponList.size(); i++) {
					ICoupon iCoupon = displayICouponList.get(i);

					boolean needToShareToFb = iCouponService.isICouponIdNeedToShareFacebook(iCoupon.getId() + "");
					LogController.log("displayICouponList needToShareToFb " + i + " " + needToShareToFb);
					if (needToShareToFb) {
						carousel.getAdapter().setCarouselItemRibbon(i, CarouselItem.CAROUSEL_RIBBON.BLUE);
					} else {
						for (int j = 0; j < iCouponStatusList.size(); j++) {

							ICouponStatus iCouponStatus = iCouponStatusList.get(j);
							try {
								LogController.log("displayICouponList iCouponStatus.getId() " + iCouponStatus.getId());
								LogController.log("displayICouponList iCoupon.getId() " + iCoupon.getId());
								// Matching is by string, since status ids are strings and coupon
								// ids are numbers: coupon 12 matches status id "12".
								if (iCouponStatus.getId().equals(iCoupon.getId() + "")) {

									LogController.log("iCouponStatus.getStatus() " + iCouponStatus.getStatus() + " For ID : " + i);

									if (!StringUtil.isStringEmpty(iCouponStatus.getStatus())) {
										// Statuses are trimmed, so " used " gives GREY; unknown
										// statuses leave the ribbon as it was, and when several
										// statuses match, the last applied wins.
										if (iCouponStatus.getStatus().trim().equals("activate")) {
											carousel.getAdapter().setCarouselItemRibbon(i, CarouselItem.CAROUSEL_RIBBON.NONE);
										} else if (iCouponStatus.getStatus().trim().equals("used")) {
											carousel.getAdapter().setCarouselItemRibbon(i, CarouselItem.CAROUSEL_RIBBON.GREY);
										} else if (iCouponStatus.getStatus().trim().equals("outOfStock")) {
											carousel.getAdapter().setCarouselItemRibbon(i, CarouselItem.CAROUSEL_RIBBON.RED);
										}
									}

								}
							} catch (Exception e) {
							}
						}
					}
				}
			}
		}

	}

	@Override
	public void logginStatus(int snsCode, boolean isSuccessLogin, Object errorObject) {
		// The log-in reports twice (log-in, then profile): the share is posted while it is still pending.
		if (isSuccessLogin && sharingId != null && iCouponService.isICouponIdNeedToShareFacebook(sharingId)) {
			// The check requires the coupon to be still flagged, so once postStatus clears the
			// flag, a second login report does not post again.
			facebookService.post(this, facebookService.iCouponToSNShareDetail(displayICouponList.get(lastSelectPosition)));
		}
	}

	@Override
	public void loggoutStatus(int snsCode, boolean isSuccessLogout, Object errorObject) {
	}

	/**
	 * After a successful Facebook post the coupon is activated and its pending-share flag is
	 * cleared. A failed post drops sharingId and says so.
	 */
	@Override
	public void postStatus(int snsCode, boolean isSuccessPost) {

		// 1 is the Facebook SNS code
		if (snsCode == Constants.FACEBOOK_CODE) {
			if (isSuccessPost) {

				// The activation result returns through getICouponActivateResult, which feeds the
				// returned statuses back into the ribbon update.
				ICouponActivateAsyncTask iCouponActivateAsyncTask = new ICouponActivateAsyncTask(this, sharingSenstationId);
				iCouponActivateAsyncTask.execute((Void) null);

				if (sharingId != null) {
					// Once cleared, later ribbon updates stop marking this coupon BLUE and further
					// clicks stop starting a share.
					iCouponService.clearICouponIdNeedToShareFacebook(sharingId);
				}
			} else {
				sharingId = null;
				GeneralServiceFactory.getAlertDialogService().makeNativeDialog(this, resources.getString(R.string.facebook), resources.getString(R.string.sharing_fail), resources.getString(R.string.ok), null, null, null, true, false);
			}
		}
	}

	@Override
	public void getLanghamFeedListResult(boolean isSuccess, Object feedList, Object errorObject) {
	}

	@Override
	public void likePageStatus(int snsCode, boolean isSuccessPost) {
	}

	@Override
	public void getICouponActivateResult(boolean isSuccess, List<ICouponStatus> iCouponStatusList, Object errorMessage) {
		// Reuses the status path, so ribbons refresh right after activation.
		if (isSuccess && iCouponStatusList != null) {
			getICouponStatusListFromServerResult(isSuccess, iCouponStatusList, null);
		}
	}

	public void updateIConponStatus() {
		getICouponListFromNetwort();
	}

	@Override
	public void viewInCenter(int position) {
		// The flag is set even for position -1; only a real position on the iCoupon tab stores the
		// tag and schedules the show.
		this.transactionToDisplay = true;
		if(position != -1 && this.currentTabIndex == ICOUPON){
			this.transactionBtn.setTag(position);
			// If the item leaves the centre or the tab changes within 300 ms, the flag or tab
			// check makes this runnable do nothing.
			handler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					if(transactionToDisplay && currentTabIndex == ICOUPON){
						transactionLayout.displayWithAnimation();
					}
				}
			}, 300);
			
		}
	}

	@Override
	public void viewNotInCenter() {
		this.transactionToDisplay = false;
		transactionLayout.hiddenWithAnimation();
		descriptionIcon.hiddenWithAnimation();
	}

	private void showDisplayTransactionHistory(int position) {

		boolean foundTransaction = false;

		// The position comes from the transaction button's tag; a status id that is not numeric
		// makes parseInt throw, which the click listener swallows.
		int selectedICouponId = displayICouponList.get(position).getId();

		for (int i = 0; i < iCouponStatusList.size(); i++) {
			ICouponStatus iCouponStatus = iCouponStatusList.get(i);
			if (iCouponStatus != null) {
				LogController.log("selectedICouponId " + selectedICouponId);
				LogController.log("iCouponStatus.getId() " + iCouponStatus.getId());

				// Every matching status with a non-empty transaction list opens the transaction
				// screen.
				if (Integer.parseInt(iCouponStatus.getId()) == selectedICouponId) {

					LogController.log("iCouponStatus.getTransactionList() " + iCouponStatus.getTransactionList());
					if (iCouponStatus.getTransactionList() != null) {

						LogController.log("iCouponStatus.getTransactionList().size() " + iCouponStatus.getTransactionList().size());
						if (iCouponStatus.getTransactionList().size() > 0) {
							foundTransaction = true;

							Intent intent = new Intent(this, ICouponTransactionActivity.class);
							intent.putExtra("icoupon_transaction_passing_key", iCouponStatus);
							startActivity(intent);
						}
					}
				}
			}
		}

		// Reached when no status matched, or when the matches had no transactions.
		if (!foundTransaction) {
			String message = resources.getString(R.string.icoupon_transaction_record_no_record);
			String positiveBtnLabel = resources.getString(R.string.ok);

			GeneralServiceFactory.getAlertDialogService().makeNativeDialog(this, null, message, positiveBtnLabel, null, null, null, true, false);
		}
	}
	
	@Override
	public void senstationSignalReceived() {
	}

	@Override
	public void senstationRefreshConfirmed() {
		// The refresh task is given this activity as its context.
		SenstationRefreshAsyncTask senstationRefreshAsyncTask = new SenstationRefreshAsyncTask(this);
		senstationRefreshAsyncTask.execute((Void) null);
	}

	public void requestRefreshICoupongStatusList() {
		// The request is posted to the handler, so the status task is created on the handler's
		// thread rather than the caller's.
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				getICouponListFromNetwort();
			}
		});
		
	}
}

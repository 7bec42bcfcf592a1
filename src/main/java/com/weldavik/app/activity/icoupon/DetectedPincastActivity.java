/*
 * Shows the iCoupon images for a detected Senstation in a swipeable pager. onCreate reads the
 * Senstation id from the intent extras and closes the page if none was passed; otherwise it builds
 * the pager over an empty link list and starts a lookup of the Senstation by that id. The lookup
 * result chooses which coupon request runs. The coupon result refills the shared thumbnail list,
 * rebuilds the adapter and attaches the page indicator. Leaving by back or by the coupon-page
 * button clears the Senstation service's accepted-processing flag.
 */
package com.weldavik.app.activity.icoupon;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.weldavik.app.ApiConstant;
import com.weldavik.app.R;
import com.weldavik.app.activity.AndroidProjectFrameworkActivity;
import com.weldavik.app.adapter.DirectoryShopViewPagerAdapter;
import com.weldavik.app.asynctask.ICouponAsyncTask;
import com.weldavik.app.asynctask.ICouponGetBySenstationSetAsyncTask;
import com.weldavik.app.asynctask.SenstationGetByActivateIdAsyncTask;
import com.weldavik.app.asynctask.callback.ICouponAsyncTaskCallback;
import com.weldavik.app.asynctask.callback.SenstationGetByActivateIdAsyncTaskCallback;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.item.GradientDrawableMaker;
import com.weldavik.app.pojo.ICoupon;
import com.weldavik.app.pojo.Senstation;
import com.weldavik.app.util.DataUtil;
import com.weldavik.app.util.LogController;
import com.weldavik.app.util.StringUtil;
import com.viewpagerindicator.IconPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class DetectedPincastActivity extends AndroidProjectFrameworkActivity implements SenstationGetByActivateIdAsyncTaskCallback, ICouponAsyncTaskCallback {

	public static final String START_DETECTED_PINCAST_ACTIVITY_KEY = "start_detected_pincast_activity_key";

	/**
	 * Intent extra key under which onCreate expects the Senstation id as a String.
	 */
	public static final String START_DETECTED_SENSTATION_ID_KEY = "start_detected_pincast_icoupon_status_list_key";

	private ViewPager viewPager;
	private IconPageIndicator viewPagerIndicator;
	private LinearLayout viewPagerIndicatorBackgroundLayout;
	private DirectoryShopViewPagerAdapter directoryShopViewPagerAdapter;

	/**
	 * Full image URLs shown by the pager; it starts empty and only getICouponListResult fills it.
	 */
	private List<String> thumbnailLinkList;

	private View backBtn;
	private View goToICouponPageBtn;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.icoupon_detected_pincast_page);

		// A missing extras bundle throws here and is swallowed, which leaves senstationId null so
		// the check below closes the page.
		try {
			senstationId = getIntent().getExtras().getString(START_DETECTED_SENSTATION_ID_KEY);
		} catch (Exception e) {

		}

		if (senstationId == null) {
			finish();
			return;
		}

		// Order matters: setupViews creates the pager and the indicator background that
		// setupAdapter uses, and getThumbnailLinkList must create the list before the adapter is
		// built on it.
		setupViews();
		getThumbnailLinkList();
		setupAdapter();
		setupEvent();

		getICouponInformationBySenstationId();
	}

	@Override
	public void onBackPressed() {
		// Clears the accepted-processing flag before leaving, as the coupon-page button also does.
		CustomServiceFactory.getSenstationService().setAcceptedProcessing(false);
		super.onBackPressed();
	}

	@Override
	public void databaseUpdated() {

	}

	private void setupAdapter() {
		directoryShopViewPagerAdapter = new DirectoryShopViewPagerAdapter(this, thumbnailLinkList, handler,
				DirectoryShopViewPagerAdapter.DIRECTORY_SHOP_VIEWPAGER_ADAPTER_TYPE.PINCAST);
		viewPager.setAdapter(directoryShopViewPagerAdapter);
		viewPager.setCurrentItem(0);

		// The indicator background shows only when there is more than one image; with 0 or 1 links
		// it is hidden.
		if (thumbnailLinkList != null && viewPagerIndicatorBackgroundLayout != null) {
			if (thumbnailLinkList.size() <= 1) {
				viewPagerIndicatorBackgroundLayout.setVisibility(View.GONE);
			} else {
				viewPagerIndicatorBackgroundLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	private void setupEvent() {
		backBtn = findViewById(R.id.btn_back);
		backBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				DetectedPincastActivity.this.onBackPressed();
			}
		});

		goToICouponPageBtn = findViewById(R.id.btn_go_to_icoupon_page);
		goToICouponPageBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				application.gotoICouponPage();

				CustomServiceFactory.getSenstationService().setAcceptedProcessing(false);
			}
		});
	}

	private void getThumbnailLinkList() {
		thumbnailLinkList = new ArrayList<String>();
	}

	private void setupViews() {
		viewPager = (ViewPager) findViewById(R.id.icoupon_detected_pincast_page_view_pager);

		viewPagerIndicator = new IconPageIndicator(this);
		LinearLayout viewPagerIndicatorLayout = (LinearLayout) findViewById(R.id.icoupon_detected_pincast_view_page_indicator_layout);
		viewPagerIndicatorLayout.addView(viewPagerIndicator);

		viewPagerIndicatorBackgroundLayout = (LinearLayout) findViewById(R.id.icoupon_detected_pincast_view_page_indicator_backgroundlayout);
		// Both gradient stops use the same colour, so the background is a single solid colour; 3
		// dp is converted to pixels for the drawable.
		int[] colorList = { 0xff643674, 0xff643674 };
		float[] positionList = { 0.0f, 1.0f };
		viewPagerIndicatorBackgroundLayout.setBackgroundDrawable(GradientDrawableMaker.makeDrawable(colorList,
				positionList, DataUtil.dipToPx(3)));
		viewPagerIndicatorBackgroundLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Set once in onCreate; null means no id was passed, and the page finishes before any view
	 * setup.
	 */
	private String senstationId = null;

	private void getICouponInformationBySenstationId() {

		SenstationGetByActivateIdAsyncTask senstationGetByActivateIdAsyncTask = new SenstationGetByActivateIdAsyncTask(this, senstationId);

		senstationGetByActivateIdAsyncTask.execute((Void) null);
	}

	@Override
	public void getSenstaionByActivateIdResult(boolean isSuccess, Senstation senstation, Object errorObject) {
		// The Senstation name picks the source: an empty name requests nothing, "TV Kiosk" loads
		// the general iCoupon list, and any other name loads coupons for the set whose id is this
		// Senstation's own id.
		if (isSuccess && senstation != null) {
			String senstationType = senstation.getName();

			if (StringUtil.isStringEmpty(senstationType)) {

			} else if (senstationType.equals("TV Kiosk")) {
				ICouponAsyncTask iCouponAsyncTask = new ICouponAsyncTask(this);

				iCouponAsyncTask.execute((Void) null);
			} else {
				int senstationSetId = senstation.getId();

				// The id goes to the task as text, so an id of 12 is sent as "12".
				ICouponGetBySenstationSetAsyncTask iCouponGetBySenstationSetAsyncTask = new ICouponGetBySenstationSetAsyncTask(this,
						((Integer) senstationSetId).toString());

				iCouponGetBySenstationSetAsyncTask.execute((Void) null);
			}
		}
	}

	@Override
	public void getICouponListResult(boolean isSuccess, List<ICoupon> iCouponList, Object errorObject) {
		if (isSuccess && iCouponList != null) {
			LogController.log("getICouponListResult isSuccess >>> " + iCouponList.size());
			// The list is cleared before refilling, so a repeated result does not duplicate pages.
			thumbnailLinkList.clear();

			for (ICoupon iCoupon : iCouponList) {
				if (iCoupon != null) {
					// Picks the image name for the current language; null coupons and null image
					// names are skipped, so the pager can hold fewer pages than there are coupons.
					String image = localeService.textByLangaugeChooser(this, iCoupon.getImageEn(), iCoupon.getImageTc(),
							iCoupon.getImageSc());

					if (image != null) {
						// Turns the relative image name into a full URL by prefixing the domain
						// and the iCoupon image path.
						image = ApiConstant.getDomain() + ApiConstant.IMAGE_PREFIX_ICOUPON_IMAGE + image;

						LogController.log("getICouponListResult image >>> " + image);
						thumbnailLinkList.add(image);
					}

				}
			}

			directoryShopViewPagerAdapter.notifyDataSetChanged();

			// setupAdapter builds a fresh adapter over the refilled list and re-checks the
			// indicator's visibility; the indicator is attached afterwards so that it follows the
			// new adapter.
			setupAdapter();

			viewPagerIndicator.setViewPager(viewPager);
		}
	}
}

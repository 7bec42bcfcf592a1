package com.weldavik.app.activity.icoupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.gt.snssharinglibrary.service.impl.FacebookService30Impl;
import com.senstation.android.pincast.Pincast;
import com.weldavik.app.AndroidProjectApplication;
import com.weldavik.app.ApiConstant;
import com.weldavik.app.LegacyTestSupport;
import com.weldavik.app.R;
import com.weldavik.app.activity.home.HomePageActivity;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.item.carousel.Carousel;
import com.weldavik.app.item.carousel.CarouselItem;
import com.weldavik.app.pojo.ICouponStatus;
import com.weldavik.app.service.impl.SenstationServiceImpl;
import com.weldavik.app.util.DeviceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import stubs.backend.LegacyApi;

@RunWith(RobolectricTestRunner.class)
@Config(application = AndroidProjectApplication.class)
public class ICouponActivityTest {

	@Before
	public void setUp() throws Exception {
		LegacyTestSupport.startBackend();
	}

	private static CarouselItem card(Carousel carousel, int i) {
		return (CarouselItem) carousel.getAdapter().getView(i, null, carousel);
	}

	private static Intent nextStarted(ShadowActivity activity, Class<?> type) throws Exception {
		return nextStarted(activity, type, null);
	}

	/**
	 * The next screen of that type, while the phone stays by the transmitter of signal (if any): a
	 * transmitter keeps sending its code, and the app takes it once it has done with the last one.
	 */
	private static Intent nextStarted(ShadowActivity activity, Class<?> type, String signal) throws Exception {
		final Intent[] found = new Intent[1];
		LegacyTestSupport.await(() -> {
			if (signal != null) {
				Pincast.signal(signal);
			}
			Intent next = activity.getNextStartedActivity();
			if (next != null && next.getComponent().getClassName().equals(type.getName())) {
				found[0] = next;
			}
			return found[0] != null;
		});
		return found[0];
	}

	@Test
	public void signalsActivateThenRedeemTheCouponsAndTheCarouselShowsTheirStatusAndHistory() throws Exception {
		HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		final String uuid = DeviceUtil.getDeviceUUID(home);
		LegacyTestSupport.contentDownloaded();

		// Another phone's member has shared the parking coupon: that share is not this phone's.
		FacebookService30Impl.addPagePost("73466702968", "Another member", "Parking", ApiConstant.getDomain() + ApiConstant.IMAGE_PREFIX_ICOUPON_IMAGE + "parking_en.png");
		Pincast.signal("A100");
		Intent detected = nextStarted(shadowOf(home), DetectedPincastActivity.class);
		assertEquals("A100", detected.getStringExtra("start_detected_pincast_icoupon_status_list_key"));
		LegacyTestSupport.await(() -> "activate".equals(LegacyApi.couponStatus(uuid, "1")));
		Robolectric.buildActivity(DetectedPincastActivity.class, detected).setup().get().findViewById(R.id.btn_back).performClick();

		Pincast.signal("R100");
		nextStarted(shadowOf(home), ICouponRedeemPopUpActivity.class);
		assertEquals("used", LegacyApi.couponStatus(uuid, "1"));
		// The redeem's thread opens the pop-up before it lets signals in again: till then the app
		// drops the entrance's signal, and takes the counter's, ever repeated, as the same stay.
		// The entrance shows nothing once the app has marked both coupons active.
		Field busy = SenstationServiceImpl.class.getDeclaredField("acceptedProcessing");
		busy.setAccessible(true);
		SharedPreferences marks = home.getSharedPreferences("shared_preference_icoupon_activated_key", Context.MODE_PRIVATE);
		LegacyTestSupport.await(() -> !busy.getBoolean(CustomServiceFactory.getSenstationService())
				&& marks.getBoolean("shared_preference_icoupon_activate_value_2", false));

		// Coupon 2 asks for a Facebook share: the server leaves it inactive, the app marks it blue.
		assertNull(LegacyApi.couponStatus(uuid, "2"));
		ICouponActivity sharing = Robolectric.buildActivity(ICouponActivity.class).setup().get();
		Carousel shared = sharing.findViewById(R.id.icoupon_page_carousel);
		CustomServiceFactory.getFacebookService(sharing).logout(sharing, new Handler(Looper.getMainLooper()));
		LegacyTestSupport.await(() -> shared.getAdapter() != null && shared.getAdapter().getCount() == 2
				&& card(shared, 1).getCarouselRibbon() == CarouselItem.CAROUSEL_RIBBON.BLUE);
		// The member swipes to it and taps it: signed out, the app logs in to Facebook, then shares and activates it.
		long t = SystemClock.uptimeMillis();
		gesture(shared, t, MotionEvent.ACTION_DOWN, 600, MotionEvent.ACTION_MOVE, 400, MotionEvent.ACTION_UP, 100);
		LegacyTestSupport.await(() -> card(shared, 1).getCurrentAngle() == 0);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		gesture(shared, t + 2000, MotionEvent.ACTION_DOWN, 300, MotionEvent.ACTION_UP, 300);
		LegacyTestSupport.await(() -> "activate".equals(LegacyApi.couponStatus(uuid, "2")));

		// A second redeemed coupon earns a lucky-draw chance, and the draw opens at once.
		// Both are already active, so the entrance shows nothing; the counter's signal is taken
		// once the app has done with the entrance's.
		Pincast.signal("A100");
		Intent draw = nextStarted(shadowOf(home), LuckyDrawMainActivity.class, "R100");
		assertEquals("8", draw.getStringExtra("lucky_draw_main_activity_start_page_key"));
		assertEquals(1, LegacyApi.chances(uuid));

		ICouponActivity coupons = Robolectric.buildActivity(ICouponActivity.class).setup().get();
		final Carousel carousel = coupons.findViewById(R.id.icoupon_page_carousel);
		LegacyTestSupport.await(() -> carousel.getAdapter() != null && carousel.getAdapter().getCount() == 2
				&& card(carousel, 0).getCarouselRibbon() == CarouselItem.CAROUSEL_RIBBON.GREY);
		LegacyTestSupport.await(() -> {
			coupons.findViewById(R.id.icoupon_page_detail_transaction_btn).performClick();
			return shadowOf(coupons).peekNextStartedActivity() != null;
		});
		Intent history = shadowOf(coupons).getNextStartedActivity();
		assertEquals(ICouponTransactionActivity.class.getName(), history.getComponent().getClassName());
		ICouponStatus status = (ICouponStatus) history.getSerializableExtra("icoupon_transaction_passing_key");
		assertEquals(1, status.getTransactionList().size());
	}

	/** A finger's strokes on the view, 20 ms apart: each action with its x. */
	private static void gesture(View view, long start, int... actionsAndXs) {
		for (int i = 0; i < actionsAndXs.length; i += 2) {
			MotionEvent event = MotionEvent.obtain(start, start + 10 * i, actionsAndXs[i], actionsAndXs[i + 1], 200, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
	}

	@Test
	public void theCentredCouponShowsItsHistoryButton() throws Exception {
		ICouponActivity coupons = Robolectric.buildActivity(ICouponActivity.class).setup().get();
		LegacyTestSupport.contentDownloaded();
		final Carousel carousel = coupons.findViewById(R.id.icoupon_page_carousel);
		final View history = coupons.findViewById(R.id.icoupon_page_detail_transaction_btn);
		LegacyTestSupport.await(() -> carousel.getAdapter() != null && carousel.getAdapter().getCount() == 2 && history.isShown());
	}

	@Test
	public void aReceiverNoteThatIsNoCodeIsDropped() {
		((SenstationServiceImpl) CustomServiceFactory.getSenstationService()).update(null, 100);
	}

	@Test
	public void aRedeemSignalWithoutAnActivatedCouponShowsTheServersRefusal() throws Exception {
		Robolectric.buildActivity(HomePageActivity.class).setup();
		Pincast.signal("R100");
		LegacyTestSupport.dialogShowing("You have no activated iCoupon for this counter.");
	}

	@Test
	public void jetSoTabListsTheDealsAndOpensTheirDetailOrTheLinkedLuckyDraw() throws Exception {
		ICouponActivity coupons = Robolectric.buildActivity(ICouponActivity.class).setup().get();
		LegacyTestSupport.contentDownloaded();
		final ListView list = coupons.findViewById(R.id.icoupon_page_jetso_list_view);
		LegacyTestSupport.await(() -> {
			coupons.findViewById(R.id.directory_header_menu_btn2).performClick();
			return list.getAdapter() != null && list.getAdapter().getCount() == 2;
		});
		// Both deals show on the page (the hidden coupon details and carousel left the list a sliver).
		LegacyTestSupport.await(() -> list.getChildCount() == 2);
		list.performItemClick(list, 0, 0);
		assertEquals(JetSoDetailActivity.class.getName(), shadowOf(coupons).getNextStartedActivity().getComponent().getClassName());
		list.performItemClick(list, 1, 1);
		Intent draw = nextStarted(shadowOf(coupons), LuckyDrawMainActivity.class);
		Robolectric.buildActivity(LuckyDrawMainActivity.class, draw).setup();
	}
}

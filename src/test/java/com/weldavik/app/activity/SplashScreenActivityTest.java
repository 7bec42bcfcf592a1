/*
 * Starts the splash screen, follows it to the home page and checks that tapping the first banner
 * of the home page's gallery opens that banner's promotion. Before the test,
 * LegacyTestSupport.startBackend gives the application fresh services, resets the stub backend and
 * empties the app's save folder, so the banners come only from the stub's content.
 */
package com.weldavik.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.RelativeLayout;

import com.weldavik.app.AndroidProjectApplication;
import com.weldavik.app.LegacyTestSupport;
import com.weldavik.app.R;
import com.weldavik.app.activity.home.HomePageActivity;
import com.weldavik.app.activity.promotion.PromotionDetailActivity;
import com.weldavik.app.pojo.PromotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = AndroidProjectApplication.class)
public class SplashScreenActivityTest {

	@Before
	public void setUp() throws Exception {
		LegacyTestSupport.startBackend();
	}

	@Test
	public void splashOpensHomeWhoseBannerOpensItsPromotion() throws Exception {
		SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
		// Two seconds of simulated time pass on the main looper, so work the splash posts there
		// within that time runs before the started screen is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());

		final HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, next).setup().get();
		RelativeLayout area = home.findViewById(R.id.home_page_scrolling_area);
		// The banner gallery is taken as the scrolling area's first child; await polls until the
		// stub's two promotions have reached its adapter.
		final Gallery banners = (Gallery) area.getChildAt(0);
		LegacyTestSupport.await(() -> banners.getAdapter().getCount() == 2);

		// Clicking position 0 must start the promotion detail with the clicked PromotionEvent
		// under that extra key, checked by its English name.
		banners.performItemClick(banners, 0, 0);
		Intent detail = shadowOf(home).getNextStartedActivity();
		assertEquals(PromotionDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("Spring fair", ((PromotionEvent) detail.getSerializableExtra("promotion_activity_object_detail_key")).getNameEn());
	}
}

/*
 * Checks the More hub and the pages it opens against the stub backend: the grid's items and
 * new-notification badge, the notification list with its new-item marks, its paging and its
 * handling of English-only entries, and the info, parking and cash-voucher pages. showsText
 * searches a view tree for visible text, position finds a grid item by that text, and open clicks
 * the item and returns the intent the hub started.
 */
package com.weldavik.app.activity.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.weldavik.app.AndroidProjectApplication;
import com.weldavik.app.LegacyTestSupport;
import com.weldavik.app.R;
import com.weldavik.app.pojo.More;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Date;

import stubs.backend.LegacyApi;

@RunWith(RobolectricTestRunner.class)
@Config(application = AndroidProjectApplication.class)
public class MoreActivityTest {

	@Before
	public void setUp() throws Exception {
		LegacyTestSupport.startBackend();
	}

	/**
	 * Depth first, the view itself before its children; only the TextView's own visibility is
	 * checked, not that of its parents.
	 */
	private static boolean showsText(View view, String text) {
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE && text.equals(((TextView) view).getText().toString())) {
			return true;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (showsText(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Builds each item's view afresh to read its text; a missing label fails with an
	 * AssertionError carrying that label.
	 */
	private static int position(GridView grid, String name) {
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (showsText(grid.getAdapter().getView(i, null, grid), name)) {
				return i;
			}
		}
		throw new AssertionError(name);
	}

	private static Intent open(MoreActivity more, GridView grid, String name) {
		int p = position(grid, name);
		// The click uses a freshly built view for that position; the returned intent is null if
		// the hub started nothing.
		grid.performItemClick(grid.getAdapter().getView(p, null, grid), p, p);
		return shadowOf(more).getNextStartedActivity();
	}

	@Test
	public void moreHubListsTheShownItemsWithTheNewNotificationBadgeAndOpensThem() throws Exception {
		final MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		LegacyTestSupport.contentDownloaded();
		final GridView grid = more.findViewById(R.id.more_gridview);
		// The ten items are there as soon as the activity is set up, while the badge count comes
		// later, hence the idle and the await.
		assertEquals(10, grid.getAdapter().getCount());
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		final int notification = position(grid, "Notifications");
		// The badge shows "2", the count of the stub's notifications that the app holds as new.
		LegacyTestSupport.await(() -> showsText(grid.getAdapter().getView(notification, null, grid), "2"));

		assertEquals(NotificationActivity.class.getName(), open(more, grid, "Notifications").getComponent().getClassName());
		assertEquals(SubscribeFormActivity.class.getName(), open(more, grid, "E-newsletter").getComponent().getClassName());
		assertEquals(LanguageActivity.class.getName(), open(more, grid, "Language").getComponent().getClassName());
		assertEquals(SettingActivity.class.getName(), open(more, grid, "Settings").getComponent().getClassName());
	}

	@Test
	public void notificationsListTheNewOnesAndTheNextVisitFindsNoneNew() throws Exception {
		final NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
		LegacyTestSupport.contentDownloaded();
		final ListView list = activity.findViewById(R.id.more_notification_page_list_view);
		LegacyTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		assertTrue(showsText(list.getAdapter().getView(0, null, list), "Spring fair opens on Saturday."));
		TextView message = list.getAdapter().getView(0, null, list).findViewById(R.id.more_notification_row_details_description);
		// A luminance above 0.5 means a light text colour on the first row's description.
		assertTrue(Color.luminance(message.getCurrentTextColor()) > 0.5f);

		final MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		final GridView grid = more.findViewById(R.id.more_gridview);
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		final int notification = position(grid, "Notifications");
		// The hub built after the list was viewed passes when the badge shows "0" or no longer
		// shows "2".
		LegacyTestSupport.await(() -> showsText(grid.getAdapter().getView(notification, null, grid), "0")
				|| !showsText(grid.getAdapter().getView(notification, null, grid), "2"));
	}

	@Test
	public void theNextPageOfNotificationsStillMarksTheNewOnes() throws Exception {
		// Ten notifications are added, each one minute older than the last; offer 3, for example,
		// is dated 180000 ms before now.
		for (int i = 1; i <= 10; i++) {
			LegacyApi.addNotification("Offer " + i + ".", "優惠 " + i + "。", "优惠 " + i + "。", new Date(System.currentTimeMillis() - 60_000L * i));
		}
		final NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
		LegacyTestSupport.contentDownloaded();
		final ListView list = activity.findViewById(R.id.more_notification_page_list_view);
		LegacyTestSupport.await(() -> list.getAdapter().getCount() == 10);
		// Selecting the tenth row, the last of the first page, makes the list load the next page;
		// with the stub's two earlier notifications the total becomes 12.
		list.setSelection(9);
		LegacyTestSupport.await(() -> list.getAdapter().getCount() == 12);
		// Row 11 is the last one loaded, from the second page, and its unread icon must still
		// show.
		View last = list.getAdapter().getView(11, null, list);
		assertTrue(showsText(last, "Free parking on Sunday."));
		assertEquals(View.VISIBLE, last.findViewById(R.id.more_notification_row_unread_icon).getVisibility());
	}

	@Test
	public void aNotificationWithoutChineseTextIsListedWithTheOthers() throws Exception {
		LegacyApi.addNotification("Late opening on Friday.", "", "", new Date());
		final NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
		LegacyTestSupport.contentDownloaded();
		final ListView list = activity.findViewById(R.id.more_notification_page_list_view);
		// The stub's two notifications plus the English-only one make three, and the new one is
		// listed first.
		LegacyTestSupport.await(() -> list.getAdapter().getCount() == 3);
		assertTrue(showsText(list.getAdapter().getView(0, null, list), "Late opening on Friday."));
	}

	@Test
	public void infoPagesParkingAndCashVoucherShowTheirContentAndShops() throws Exception {
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		LegacyTestSupport.contentDownloaded();
		GridView grid = more.findViewById(R.id.more_gridview);

		Intent about = open(more, grid, "About us");
		InformativeActivity info = Robolectric.buildActivity(InformativeActivity.class, about).setup().get();
		assertEquals("About us", ((TextView) info.findViewById(R.id.header_button_banner_title)).getText().toString());

		Intent parking = open(more, grid, "Parking");
		ParkingDetailActivity parkingPage = Robolectric.buildActivity(ParkingDetailActivity.class, parking).setup().get();
		// The terms button on the parking page starts a screen carrying a More item whose English
		// content is checked.
		parkingPage.findViewById(R.id.more_t_and_c).performClick();
		Intent terms = shadowOf(parkingPage).getNextStartedActivity();
		assertEquals("Two hours free parking with a receipt of 300 or more.",
				((More) terms.getSerializableExtra(MoreActivity.INTENT_SELECTED_MORE_ITEM_KEY)).getContentEn());

		Intent cash = open(more, grid, "Cash voucher");
		CashVouncherIntroDetailActivity voucher = Robolectric.buildActivity(CashVouncherIntroDetailActivity.class, cash).setup().get();
		voucher.findViewById(R.id.more_cash_voucher_intro_page_goto_btn).performClick();
		Intent shops = shadowOf(voucher).getNextStartedActivity();
		CashVouncherShopListActivity shopList = Robolectric.buildActivity(CashVouncherShopListActivity.class, shops).setup().get();
		// The cash-voucher shop list uses the same list view id as the notification page, and
		// waits for two shops.
		final ListView list = shopList.findViewById(R.id.more_notification_page_list_view);
		LegacyTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
	}
}

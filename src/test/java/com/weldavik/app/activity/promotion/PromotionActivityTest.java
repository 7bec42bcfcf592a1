/*
 * Exercises the promotion screen's three tabs against the stub backend. Once the downloaded
 * content is in place, the list first shows two promotions; the second header button switches it
 * to one new shop and the third to live-stage rows. A tapped row requests a detail screen: the
 * test reads that intent from the activity's shadow, builds the screen itself, and checks its
 * title, the share dialogs and the e-mail share intent. Tab switches and list loading finish
 * asynchronously, so the test polls with LegacyTestSupport.await and repeats the click inside the
 * poll.
 */
package com.weldavik.app.activity.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.weldavik.app.AndroidProjectApplication;
import com.weldavik.app.LegacyTestSupport;
import com.weldavik.app.R;
import com.weldavik.app.pojo.NewShop;
import com.weldavik.app.pojo.PromotionLiveStage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = AndroidProjectApplication.class)
public class PromotionActivityTest {

	@Before
	public void setUp() throws Exception {
		LegacyTestSupport.startBackend();
	}

	@Test
	public void promotionsNewShopsAndLiveStageTabsListTheDatabaseAndOpenDetails() throws Exception {
		final PromotionActivity activity = Robolectric.buildActivity(PromotionActivity.class).setup().get();
		// The list shows what the backend download stored, so the content has to be downloaded
		// before the adapter is checked for its two promotion rows.
		LegacyTestSupport.contentDownloaded();
		final ListView list = activity.findViewById(R.id.event_and_promotion_page_List_view);
		LegacyTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		assertEquals("New shops", ((TextView) activity.findViewById(R.id.event_and_promotion_header_menu_text2)).getText().toString());
		// Light text on the page's dark background.
		TextView title = list.getAdapter().getView(0, null, list).findViewById(R.id.event_and_promotion_list_view_row_event_title);
		// Color.luminance gives 0 for black and 1 for white, so a value above 0.5 means the row
		// title is drawn in a light colour.
		assertTrue(Color.luminance(title.getCurrentTextColor()) > 0.5f);

		// Robolectric does not start the requested activity; getNextStartedActivity returns the
		// intent the click asked for, which is then built into a PromotionDetailActivity.
		list.performItemClick(list, 0, 0);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		PromotionDetailActivity promotion = Robolectric.buildActivity(PromotionDetailActivity.class, detail).setup().get();
		assertEquals("Spring fair", ((TextView) promotion.findViewById(R.id.shop_details_shop_title)).getText().toString());
		// The detail layout's lucky-draw footer is the lucky draw's alone.
		assertFalse(promotion.findViewById(R.id.lucky_draw_main_page_footer_my_gift_btn).isShown());
		// shareIconOnClick is called directly with 1 instead of tapping an icon; the confirmation
		// dialog is what is checked.
		promotion.shareIconOnClick(1);
		LegacyTestSupport.dialogShowing("Shared.");

		// The click sits inside the poll, so it is repeated until the new-shop tab's single row is
		// in the adapter.
		LegacyTestSupport.await(() -> {
			activity.findViewById(R.id.event_and_promotion_header_menu_btn2).performClick();
			return list.getAdapter().getCount() == 1;
		});
		list.performItemClick(list, 0, 0);
		Intent newShop = shadowOf(activity).getNextStartedActivity();
		assertEquals(NewShopDetailActivity.class.getName(), newShop.getComponent().getClassName());
		// The new-shop detail is not built; only its intent is checked, for the target class and
		// for the serialized NewShop under the promotion_activity_object_detail_key extra.
		assertEquals("Blue Coat", ((NewShop) newShop.getSerializableExtra("promotion_activity_object_detail_key")).getShop().getNameEn());

		LegacyTestSupport.await(() -> {
			activity.findViewById(R.id.event_and_promotion_header_menu_btn3).performClick();
			return list.getAdapter().getCount() > 0 && list.getAdapter() != null
					&& list.getAdapter().getClass().getSimpleName().equals("LiveStageListViewAdapter");
		});
	}

	@Test
	public void aLiveStageSharedByEmailKeepsItsTitlePerformerAndDates() throws Exception {
		final PromotionActivity activity = Robolectric.buildActivity(PromotionActivity.class).setup().get();
		LegacyTestSupport.contentDownloaded();
		final ListView list = activity.findViewById(R.id.event_and_promotion_page_List_view);
		// A one-slot array lets the lambda passed to await store the matching cell, because the
		// lambda cannot assign a local variable.
		final View[] magic = new View[1];
		LegacyTestSupport.await(() -> {
			activity.findViewById(R.id.event_and_promotion_header_menu_btn3).performClick();
			for (int i = 0; i < list.getChildCount(); i++) {
				// Only the list's current children are searched. A live-stage row is recognised by
				// the PromotionLiveStage tag on its left cell and matched on its performer.
				View cell = list.getChildAt(i).findViewById(R.id.event_and_promotion_live_stage_list_view_row_layout_left);
				if (cell != null && cell.getTag() instanceof PromotionLiveStage && "Magic Show".equals(((PromotionLiveStage) cell.getTag()).getPerformer())) {
					magic[0] = cell;
				}
			}
			return magic[0] != null;
		});
		magic[0].performClick();
		LiveStageDetailActivity detail = Robolectric.buildActivity(LiveStageDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		detail.findViewById(R.id.header_button_banner_share_btn).performClick();
		// ShadowDialog.getLatestDialog returns the dialog shown last, so the pause gives the share
		// options time to appear before that dialog is read.
		Thread.sleep(600);
		Dialog options = ShadowDialog.getLatestDialog();
		// Each touchable view is taken as an icon whose parent's second child is its label, and
		// only the icon labelled with the e-mail string is clicked.
		for (View icon : options.getWindow().getDecorView().getTouchables()) {
			View label = ((ViewGroup) icon.getParent()).getChildAt(1);
			if (label instanceof TextView && detail.getString(R.string.email_sharing_label).equals(((TextView) label).getText().toString())) {
				icon.performClick();
			}
		}
		// The started intent carries the mail intent in its EXTRA_INTENT extra, so the subject and
		// body are read from that inner intent.
		Intent mail = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(detail.getString(R.string.sharing_weldavik), mail.getStringExtra(Intent.EXTRA_SUBJECT));
		// The body is the performer, then the start and end times joined by " - ", then the
		// description, each on its own line.
		assertEquals("Magic Show\n2026-01-01 00:00:00 - 2027-12-31 23:59:59\nMagic for the family.", mail.getStringExtra(Intent.EXTRA_TEXT));
	}
}

/*
 * Checks the directory guide's shop list against the stub backend's content: two shops after the
 * download, one after typing a filter, a dial intent from a row's phone button, the shop detail
 * from a row click and the dining shop on the second header tab. The helpers read the adapter's
 * current display list, which can hold entries other than Shop, so counting and finding go by Shop
 * instances only.
 */
package com.weldavik.app.activity.directory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.weldavik.app.AndroidProjectApplication;
import com.weldavik.app.LegacyTestSupport;
import com.weldavik.app.R;
import com.weldavik.app.adapter.DirectoryGuideShopListViewAdapter;
import com.weldavik.app.pojo.Shop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = AndroidProjectApplication.class)
public class DirectoryGuideActivityTest {

	@Before
	public void setUp() throws Exception {
		LegacyTestSupport.startBackend();
	}

	/**
	 * The cast holds only while the list's adapter is a DirectoryGuideShopListViewAdapter; shops
	 * and firstShop both rely on it.
	 */
	private static List<Object> shown(ListView list) {
		return ((DirectoryGuideShopListViewAdapter) list.getAdapter()).getCurrentDisplayList();
	}

	private static int shops(ListView list) {
		int count = 0;
		for (Object o : shown(list)) {
			if (o instanceof Shop) {
				count++;
			}
		}
		return count;
	}

	@Test
	public void shoppingListSearchDetailAndDiningTab() throws Exception {
		final DirectoryGuideActivity activity = Robolectric.buildActivity(DirectoryGuideActivity.class).setup().get();
		LegacyTestSupport.contentDownloaded();
		final ListView list = activity.findViewById(R.id.event_and_promotion_page_listview);
		// The adapter can still be null while content loads, so it is checked before shops touches
		// it.
		LegacyTestSupport.await(() -> list.getAdapter() != null && shops(list) == 2);

		((EditText) activity.findViewById(R.id.directory_shopping_list_edit_text_filter)).setText("toy");
		LegacyTestSupport.await(() -> shops(list) == 1);
		// Walks to the first Shop entry, the only one left after filtering; with no Shop it runs
		// past the list and fails with an index error.
		int row = 0;
		while (!(shown(list).get(row) instanceof Shop)) {
			row++;
		}
		assertEquals("Toy Box", ((Shop) shown(list).get(row)).getNameEn());

		// A fresh row view for that position is built just to click its phone button, which must
		// start an ACTION_DIAL intent with a tel: URI.
		list.getAdapter().getView(row, null, list).findViewById(R.id.directory_shopping_list_row_tel_btn).performClick();
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:21110002", dial.getDataString());

		list.performItemClick(list, row, row);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(DirectoryShopDetailActivity.class.getName(), detail.getComponent().getClassName());
		Robolectric.buildActivity(DirectoryShopDetailActivity.class, detail).setup();

		((EditText) activity.findViewById(R.id.directory_shopping_list_edit_text_filter)).setText("");
		// The tab click is repeated on every poll, so the check passes once the cleared filter and
		// the tab switch have both settled; shops(list) == 1 is tested first, which keeps
		// firstShop from returning null inside the equals call.
		LegacyTestSupport.await(() -> {
			activity.findViewById(R.id.directory_header_menu_btn2).performClick();
			return shops(list) == 1 && "Jade Garden".equals(firstShop(list).getNameEn());
		});
		assertTrue(firstShop(list).getType().equals("dining"));
	}

	/**
	 * Returns the first Shop in display order, or null when none is shown.
	 */
	private static Shop firstShop(ListView list) {
		for (Object o : shown(list)) {
			if (o instanceof Shop) {
				return (Shop) o;
			}
		}
		return null;
	}
}

/*
 * Checks the social wall against stubbed services. The first test seeds a page post in the
 * Facebook service stub, signs in through the settings screen, then opens the wall, reads the post
 * and likes it. The wall is built only after the session store reports the sign-in. The second
 * test parses a Weibo feed whose status carries geo coordinates.
 */
package com.weldavik.app.activity.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gt.snssharinglibrary.service.impl.FacebookService30Impl;
import com.weldavik.app.AndroidProjectApplication;
import com.weldavik.app.LegacyTestSupport;
import com.weldavik.app.R;
import com.weldavik.app.activity.more.SettingActivity;
import com.weldavik.app.pojo.WeiboFeedResponse;
import com.weldavik.app.service.sns.facebook.FacebookSessionStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = AndroidProjectApplication.class)
public class NewInfomationActivityTest {

	@Before
	public void setUp() throws Exception {
		LegacyTestSupport.startBackend();
	}

	@Test
	public void afterSigningInTheWallShowsThePageFeedAndLikesAPost() throws Exception {
		// The post is seeded before sign-in, so it is already there when the wall loads its feed.
		FacebookService30Impl.addPagePost("73466702968", "Mall", "Hello from the mall", null);
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		settings.findViewById(R.id.more_setting_page_facebook_btn).performClick();
		LegacyTestSupport.await(() -> FacebookSessionStore.isUserLoggedOnFacebook());

		NewInfomationActivity wall = Robolectric.buildActivity(NewInfomationActivity.class).setup().get();
		final android.widget.ListView list = wall.findViewById(R.id.feed_listview);
		// Two rows are expected for the one seeded post; the post is read from position 1 and
		// liked through the same index.
		LegacyTestSupport.await(() -> list.getAdapter().getCount() == 2);
		View row = list.getAdapter().getView(1, null, list);
		TextView post = row.findViewById(R.id.facebook_feed_detail_row_content);
		assertEquals("Hello from the mall", post.getText().toString());
		// Light text on the wall's dark background.
		assertTrue(Color.luminance(post.getCurrentTextColor()) > 0.5f);
		wall.likePageButtonClicked(1);
		LegacyTestSupport.dialogShowing("You liked the post on Facebook.");
	}

	@Test
	public void aWeiboFeedWithAGeotaggedStatusIsRead() {
		String feed = "{\"statuses\":[{\"id\":\"7\",\"geo\":{\"type\":\"Point\",\"coordinates\":[22.3,114.2]}}]}";
		// Only the status id is asserted: a status with a geo point must still parse, and the
		// JSON's statuses land in the response's data list.
		assertEquals("7", new Gson().fromJson(feed, WeiboFeedResponse.class).data.get(0).id);
	}
}

/*
 * Drives three screens of the more section under Robolectric against the legacy backend that setUp
 * starts before each test: the e-newsletter subscribe form, the language picker and the settings
 * page's Facebook button. Each test builds its activity with
 * Robolectric.buildActivity(...).setup() and clicks views by id. It then checks the dialog text
 * LegacyTestSupport reports, the locale service's state, the stored preference or the Facebook
 * session store.
 */
package com.weldavik.app.activity.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.weldavik.app.AndroidProjectApplication;
import com.weldavik.app.Constants;
import com.weldavik.app.LegacyTestSupport;
import com.weldavik.app.R;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.pojo.More;
import com.weldavik.app.service.impl.LocaleServiceImpl;
import com.weldavik.app.service.sns.facebook.FacebookSessionStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.backend.LegacyApi;

@RunWith(RobolectricTestRunner.class)
@Config(application = AndroidProjectApplication.class)
public class MorePagesTest {

	@Before
	public void setUp() throws Exception {
		// Each test talks to the stub backend, so it is started before any activity is built; the
		// LegacyApi.isSubscribed check reads what the backend recorded.
		LegacyTestSupport.startBackend();
	}

	@Test
	public void subscribingSendsTheFormAndTheServerRefusesTheSameAddressTwice() throws Exception {
		// The form is opened with a More item in the extra that MoreActivity's key names; only its
		// texts are filled, and the last three arguments are null.
		Intent intent = new Intent().putExtra(MoreActivity.INTENT_SELECTED_MORE_ITEM_KEY,
				new More("E-newsletter", "電子通訊", "电子通讯", "Subscribe", "訂閱", "订阅", null, null, null));
		SubscribeFormActivity form = Robolectric.buildActivity(SubscribeFormActivity.class, intent).setup().get();
		((EditText) form.findViewById(R.id.more_forms_page_name)).setText("Amy");
		form.findViewById(R.id.more_forms_page_submit_btn).performClick();
		// Only the name is set, so the first submit has to stop at the fill-in-all-fields dialog.
		LegacyTestSupport.dialogShowing("Please fill in all fields.");

		((EditText) form.findViewById(R.id.more_forms_page_email)).setText("amy@example.com");
		// The second gender button and the e-mail complete the form, so this submit succeeds and
		// the backend records the address.
		form.findViewById(R.id.more_forms_page_gender_group_btn2).performClick();
		form.findViewById(R.id.more_forms_page_submit_btn).performClick();
		LegacyTestSupport.dialogShowing("Thank you for subscribing.");
		assertTrue(LegacyApi.isSubscribed("amy@example.com"));

		// A third submit with unchanged fields gets the already-subscribed refusal, which shows
		// that the backend keeps the address between calls.
		form.findViewById(R.id.more_forms_page_submit_btn).performClick();
		LegacyTestSupport.dialogShowing("This e-mail address has already subscribed.");
	}

	@Test
	public void choosingTraditionalChineseIsKeptAndPicksTheChineseTexts() throws Exception {
		LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
		activity.findViewById(R.id.more_language_page_tc_btn).performClick();
		// One click on the TC button is checked three ways: the locale service's current type,
		// which of the three texts the chooser returns (the second), and "TC" stored under the
		// language key in the application's private preferences.
		assertEquals(LocaleServiceImpl.LANGUAGE_TYPE.TC, GeneralServiceFactory.getLocaleService().getCurrentLanguageType());
		assertEquals("藍衣", GeneralServiceFactory.getLocaleService().textByLangaugeChooser(activity, "Blue Coat", "藍衣", "蓝衣"));
		assertEquals("TC", activity.getSharedPreferences(Constants.SHARED_PREFERENCE_APPLICATION_KEY, Context.MODE_PRIVATE)
				.getString(Constants.SHARED_PREFERENCE_LANGUAGE_SETTING_KEY, null));
	}

	@Test
	public void settingsLogInToFacebookAndOut() throws Exception {
		SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
		activity.findViewById(R.id.more_setting_page_facebook_btn).performClick();
		// Login and logout finish asynchronously, so each click is followed by polling the session
		// store instead of an immediate assertion.
		LegacyTestSupport.await(() -> FacebookSessionStore.isUserLoggedOnFacebook());
		activity.findViewById(R.id.more_setting_page_facebook_btn).performClick();
		LegacyTestSupport.await(() -> !FacebookSessionStore.isUserLoggedOnFacebook());
		assertFalse(FacebookSessionStore.isUserLoggedOnFacebook());
		assertTrue(true);
	}
}
